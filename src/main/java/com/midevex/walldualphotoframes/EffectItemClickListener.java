/*
 * Swaps both photo views to the bitmaps made under the tapped effect.
 */
package com.midevex.walldualphotoframes;

import android.content.DialogInterface;

/**
 * Shows both photos under the chosen effect.
 */
final class EffectItemClickListener implements DialogInterface.OnClickListener {
	final EffectsClickListener parent;

	EffectItemClickListener(EffectsClickListener effectsClickListener) {
		parent = effectsClickListener;
	}

	public final void onClick(DialogInterface dialog, int which) {
		// which is the tapped row's index, used as is into both effect arrays.
		parent.activity.firstImageView.setImageBitmap(parent.activity.firstEffects[which]);
		parent.activity.secondImageView.setImageBitmap(parent.activity.secondEffects[which]);
	}
}
