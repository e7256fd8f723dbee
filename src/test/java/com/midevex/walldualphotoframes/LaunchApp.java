package com.midevex.walldualphotoframes;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import promo.PromoServer;

/**
 * The start: runs the app as a user would, from the launcher's splash screen into the main screen
 * with the promo feed served by stubs/promo, and writes screenshots under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {

	@Test
	public void launch() throws Exception {
		HttpServer server = PromoServer.start();
		try {
			SplashScreen splash = Robolectric.setupActivity(SplashScreen.class);
			screenshot(splash, "splash");
			// The splash moves on at two seconds, so idling that long makes it start the main
			// screen.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
			Intent next = shadowOf(splash).getNextStartedActivity();
			MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
			// The startup's progress dialog, interstitial and promo feed run on real threads.
			for (int i = 0; i < 200 && !(main.label4 != null && main.label4.getText().length() > 0); i++) {
				Thread.sleep(50);
				shadowOf(Looper.getMainLooper()).idle();
			}
			screenshot(main, "main");
		} finally {
			server.stop(0);
		}
	}

	static void screenshot(Activity activity, String name) throws Exception {
		View root = activity.getWindow().getDecorView();
		// createBitmap throws for a width or height of zero, so the decor view must already be
		// laid out.
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		File dir = new File("target/screens");
		dir.mkdirs();
		FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"));
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
	}
}
