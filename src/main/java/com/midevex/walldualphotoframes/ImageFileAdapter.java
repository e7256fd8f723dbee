/*
 * Shows GalleryActivity's imageFiles as padded thumbnails in a gallery. Each getView call loads
 * its file again through a file URI. The background comes from galleryItemAttrs and is read once
 * in the constructor.
 */
package com.midevex.walldualphotoframes;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

public final class ImageFileAdapter extends BaseAdapter {
	final GalleryActivity activity;
	private Context context;
	private int backgroundResId;

	public ImageFileAdapter(GalleryActivity galleryActivity, Context context) {
		super();
		activity = galleryActivity;
		this.context = context;
		android.content.res.TypedArray typedarray = galleryActivity
				.obtainStyledAttributes(StyleableIds.galleryItemAttrs);
		// Falls back to 0 when the attribute is missing; setBackgroundResource(0) then leaves
		// items with no background.
		backgroundResId = typedarray.getResourceId(0, 0);
		typedarray.recycle();
	}

	@Override
	public final int getCount() {
		return activity.imageFiles.length;
	}

	@Override
	public final Object getItem(int i) {
		return Integer.valueOf(i);
	}

	@Override
	public final long getItemId(int i) {
		return i;
	}

	@Override
	public final View getView(int i, View view, ViewGroup viewgroup) {
		ImageView imageview = new ImageView(context);
		try {
			imageview.setPadding(5, 5, 5, 5);
			imageview
					.setImageURI(Uri.fromFile(activity.imageFiles[i]));
			// Width is a third and height a quarter of MainActivity.screenWidth; 1080 gives
			// 360x270.
			imageview.setLayoutParams(new Gallery.LayoutParams(
					MainActivity.screenWidth / 3,
					MainActivity.screenWidth / 4));
			imageview.setBackgroundResource(backgroundResId);
		} catch (Exception exception) {
		}
		return imageview;
	}
}
