/*
 * Shows a full-screen, portrait splash layout and, after two seconds, runs SplashLaunchRunnable on
 * the main thread. Back presses are ignored while it shows.
 */
package com.midevex.walldualphotoframes;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;

@SuppressLint("NewApi")
public class SplashScreen extends Activity{
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
				
		try{
			
			this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			
			// Window features must be requested before setContentView, so the title removal and
			// fullscreen flag come first.
			this.requestWindowFeature(Window.FEATURE_NO_TITLE);
	
			this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);			
			
			setContentView(R.layout.splash_screen);
						
	        // The Handler is created on the main thread, so the runnable runs there once the delay
	        // ends.
	        new Handler().postDelayed(new SplashLaunchRunnable(this), 2000); // time duration is 2 seconds    
			
		}catch(Exception ex){
			
		}		

	}	

	@Override
	public void onBackPressed(){
		
		// No implementation.
		
	}
	
}
