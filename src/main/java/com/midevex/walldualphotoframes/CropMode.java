/*
 * Crop interaction states; in Changing mode, CropHighlightView draws handles only during Grow.
 */
package com.midevex.walldualphotoframes;

enum CropMode {
	None, Move, Grow;
}
