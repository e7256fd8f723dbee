/*
 * Fetches the promo app list on a worker thread by parsing a remote XML feed. Back on the main
 * thread, it copies names and images from the shared MainActivity.apps entries into the activity's
 * four promo slots. The background result only reports whether parsing threw, and the slot code
 * reads the list whatever that result is.
 */
package com.midevex.walldualphotoframes;

import android.os.AsyncTask;

final class AppListLoader extends AsyncTask<String, Void, Boolean> {
    final MainActivity activity;

    AppListLoader(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    protected final Boolean doInBackground(String... params) {
        // Any exception while building the parser or parsing the feed becomes a false result
        // instead of escaping the worker thread.
        try {
            AppsXmlParser parser = new AppsXmlParser();
            parser.parseXmlData("http://promo.example/apps.xml");
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    @Override
    protected final void onPostExecute(Boolean result) {
        super.onPostExecute(result);
        // Entries 4 to 7 feed promo slots one to four, so the slots are filled only when all eight
        // are loaded. Any exception here is swallowed.
        try {
            if ((MainActivity.apps != null) && (MainActivity.apps.size() >= 8)) {
                activity.label1.setText(MainActivity.apps.get(4).getAppName());
                activity.label2.setText(MainActivity.apps.get(5).getAppName());
                activity.label3.setText(MainActivity.apps.get(6).getAppName());
                activity.label4.setText(MainActivity.apps.get(7).getAppName());
            }
            if ((MainActivity.apps != null) && (MainActivity.apps.size() >= 8)) {
                activity.shapeView1.setImageBitmap(MainActivity.apps.get(4).getImage());
                activity.shapeView2.setImageBitmap(MainActivity.apps.get(5).getImage());
                activity.shapeView3.setImageBitmap(MainActivity.apps.get(6).getImage());
                activity.shapeView4.setImageBitmap(MainActivity.apps.get(7).getImage());
            }
            // Click listeners are attached only when the activity reports a connection. Offline,
            // the slots can show names and images but get no click action from this method.
            if (activity.connected && (MainActivity.apps != null) && (MainActivity.apps.size() >= 8)) {
                activity.shapeView1.setOnClickListener(new PromoFirstClickListener(this));
                activity.shapeView2.setOnClickListener(new PromoSecondClickListener(this));
                activity.shapeView3.setOnClickListener(new PromoThirdClickListener(this));
                activity.shapeView4.setOnClickListener(new PromoFourthClickListener(this));
            }
        } catch (Exception e) {
        }
    }
}
