/*
 * Controls when CropHighlightView draws handles; ordinals match the integers read from the crop
 * style.
 */
package com.midevex.walldualphotoframes;

enum ShowMode {
	Changing, Always, Never;
}
