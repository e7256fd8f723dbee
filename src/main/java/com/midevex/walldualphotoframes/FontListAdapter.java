/*
 * Lists font names in rows whose labels are cyan and set in FrameActivity typefaces. Row i uses
 * typeface i for i from 0 to 14; any later row keeps the default typeface.
 */
package com.midevex.walldualphotoframes;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

final class FontListAdapter extends BaseAdapter {
	final FrameActivity activity;
	/**
	 * One row per label; getCount returns the array length.
	 */
	String[] labels;

	public FontListAdapter(FrameActivity frameActivity, String[] labels) {
		super();
		activity = frameActivity;
		this.labels = labels;
	}

	@Override
	public final int getCount() {
		return labels.length;
	}

	@Override
	public final Object getItem(int i) {
		// Returns null for every position, so callers must work from the position or id.
		return null;
	}

	@Override
	public final long getItemId(int i) {
		return i;
	}

	@Override
	public final View getView(int i, View view, ViewGroup viewgroup) {
		// Inflates a new row on every call and does not reuse the convertView passed in.
		View row = activity.getLayoutInflater().inflate(R.layout.list,
				viewgroup, false);
		TextView textview = (TextView) row.findViewById(R.id.title);
		textview.setText(labels[i]);
		textview.setTextColor(Color.CYAN);
		switch (i) {
		case 0:
			textview.setTypeface(activity.typeface0);
			break;

		case 1:
			textview.setTypeface(activity.typeface1);
			break;

		case 2:
			textview.setTypeface(activity.typeface2);
			break;

		case 3:
			textview.setTypeface(activity.typeface3);
			break;

		case 4:
			textview.setTypeface(activity.typeface4);
			break;

		case 5:
			textview.setTypeface(activity.typeface5);
			break;

		case 6:
			textview.setTypeface(activity.typeface6);
			break;

		case 7:
			textview.setTypeface(activity.typeface7);
			break;

		case 8:
			textview.setTypeface(activity.typeface8);
			break;

		case 9:
			textview.setTypeface(activity.typeface9);
			break;

		case 10:
			textview.setTypeface(activity.typeface10);
			break;

		case 11:
			textview.setTypeface(activity.typeface11);
			break;

		case 12:
			textview.setTypeface(activity.typeface12);
			break;

		case 13:
			textview.setTypeface(activity.typeface13);
			break;

		case 14:
			textview.setTypeface(activity.typeface14);
			break;
		}
		return row;
	}
}
