/*
 * Supplies gallery thumbnails for the drawable ids in FrameActivity.frameBitmapIds. Each getView
 * call decodes its resource again as subsampled ARGB_8888. Item and id are both the position
 * itself.
 */
package com.midevex.walldualphotoframes;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

public final class FrameBitmapAdapter extends BaseAdapter
{
    final FrameActivity activity;
    private Context context;

    public FrameBitmapAdapter( FrameActivity frameActivity, Context context )
    {
        super();
        activity = frameActivity;
        this.context = context;
    }

    public final int getCount()
    {
        return activity.frameBitmapIds.length;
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
        android.graphics.BitmapFactory.Options options = new android.graphics.BitmapFactory.Options();
        options.inPreferredConfig = android.graphics.Bitmap.Config.ARGB_8888;
        // inSampleSize 3 asks the decoder to subsample, so each thumbnail holds fewer pixels than
        // the source drawable.
        options.inSampleSize = 3;
        imageview.setImageBitmap(BitmapFactory.decodeResource(activity.getResources(), activity.frameBitmapIds[i], options));
        // Each cell is an eighth of the screen width and a fifth of its height; 1080x1920 gives
        // 135x384.
        imageview.setLayoutParams(new Gallery.LayoutParams(activity.screenWidth / 8, activity.screenHeight / 5));
        return imageview;
    }
}
