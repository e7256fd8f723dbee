/*
 * Shows each drawable in FrameActivity.frameResourceIds as an ImageView in a gallery, creating a
 * new view on every getView call and setting the resource directly, without the subsampled decode
 * that FrameBitmapAdapter uses.
 */
package com.midevex.walldualphotoframes;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

public final class FrameResourceAdapter extends BaseAdapter
{
    final FrameActivity activity;
    private Context context;

    public FrameResourceAdapter( FrameActivity frameActivity, Context context )
    {
        super();
        activity = frameActivity;
        this.context = context;
    }

    public final int getCount()
    {
        return activity.frameResourceIds.length;
    }

    public final Object getItem(int i)
    {
        return Integer.valueOf(i);
    }

    public final long getItemId( int i )
    {
        return i;
    }

    public final View getView( int i, View view, ViewGroup viewgroup )
    {
        ImageView imageview = new ImageView( context );
        imageview.setImageResource(activity.frameResourceIds[i]);
        // Half the screen in each dimension, so 720x1280 gives 360x640; FIT_XY stretches the image
        // to fill that box regardless of its aspect ratio.
        imageview.setLayoutParams(new Gallery.LayoutParams(activity.screenWidth / 2, activity.screenHeight / 2));
        imageview.setScaleType(ImageView.ScaleType.FIT_XY);
        return imageview;
    }
}
