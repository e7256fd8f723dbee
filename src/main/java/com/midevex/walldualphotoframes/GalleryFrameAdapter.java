/*
 * Feeds FramesGallery's frameIds drawables into a gallery as ImageViews decoded at reduced size,
 * stretched to fill, and set on a styled background. The background id is read once in the
 * constructor and reused for every item; each getView call decodes its resource again.
 */
package com.midevex.walldualphotoframes;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

public final class GalleryFrameAdapter extends BaseAdapter {
	final FramesGallery gallery;
	private Context context;
	int backgroundResId;

	public GalleryFrameAdapter(FramesGallery framesGallery, Context context) {
		super();
		gallery = framesGallery;
		this.context = context;
		android.content.res.TypedArray typedarray = framesGallery
				.obtainStyledAttributes(StyleableIds.galleryItemAttrs);
		// The first attribute of galleryItemAttrs supplies the background drawn behind each item.
		backgroundResId = typedarray.getResourceId(0, 1);
		typedarray.recycle();
	}

	@Override
	public final int getCount() {
		return gallery.frameIds.length;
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
		android.graphics.BitmapFactory.Options options = new android.graphics.BitmapFactory.Options();
		// inSampleSize 2 decodes at half width and half height, a quarter of the pixels.
		options.inSampleSize = 2;
		imageview.setImageBitmap(BitmapFactory.decodeResource(
				gallery.getResources(), gallery.frameIds[i], options));
		imageview.setScaleType(ImageView.ScaleType.FIT_XY);
		// Item size is the FramesGallery item size divided by 1.2 and truncated; 300 becomes 250.
		imageview.setLayoutParams(new Gallery.LayoutParams(
				(int) (FramesGallery.itemWidth / 1.2D),
				(int) (FramesGallery.itemHeight / 1.2D)));
		imageview.setBackgroundResource(backgroundResId);
		return imageview;
	}
}
