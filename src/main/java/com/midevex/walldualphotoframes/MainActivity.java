/*
 * Runs the home screen, which fixes portrait orientation, checks connectivity once and then takes
 * one of two paths. When online it creates and loads an interstitial ad, shows a blocking progress
 * dialog and starts a timer that runs StartupTimerTask every 500 ms, with InterstitialAdListener
 * attached. When offline it sets the main layout and sizes its buttons at once through initViews.
 * Screen size lives in static fields that the exit dialog scales from. A back press opens a custom
 * exit dialog that shows up to four promoted apps from the static apps list, and each resume
 * replaces the banner ad.
 */
package com.midevex.walldualphotoframes;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

@SuppressLint({ "NewApi", "ShowToast" })
public class MainActivity extends Activity{
	
	// Display size in pixels, written by initViews; static, so all instances share it, and both
	// stay 0 until initViews has run, making every size derived from them 0 before then.
	public static int screenWidth, screenHeight; 
	
	// Banner Ad ID
	public static String bannerAdUnitId = "YOUR_BANNER_AD_UNIT_ID";
	
	// Interstitial ad objects
	com.google.android.gms.ads.InterstitialAd interstitialAd;
	
	// Interstitial ad id.
	public String interstitialAdUnitId = "YOUR_INTERSTITIAL_AD_UNIT_ID";
	
	// One scale animation shared by the four app icons in the exit dialog; it is built near the
	// end of onCreate.
	private Animation pulseAnimation ;		
		
		// Holds the latest exit dialog; each exit() call replaces it with a new one.
		Dialog exitDialog ;
		
		// List containing our apps.
		public static List<AppItem>  		apps ;
		
		public static List<AppInfo>		frames;
		
		// Action Buttons.
		ImageView shapeView1, shapeView2, shapeView3, shapeView4, rateButton, moreAppsButton, startButton, viewFilesButton ;
		
		// text labels.
		TextView  label1, label2, label3, label4;
		
		private NetworkChecker networkChecker;
		
		// Sampled once in onCreate and never rechecked here; it picks the startup path, whether
		// the app list is fetched, and whether the exit dialog lays out and wires the app icons.
		Boolean connected = false;
			
		private boolean adLoadedFlag = false;

		// Progress dialog.
		
		ProgressDialog progressDialog ;
		
		public static int adCounter = 0;
		
		/*********************************Analytics ************************************************/
    	
    	//
    	// Map of tracker that have been created already.
    	//
    	HashMap<TrackerId,com.google.android.gms.analytics.Tracker> trackers = new HashMap<TrackerId,com.google.android.gms.analytics.Tracker>();

    	/**
    	 * Returns the tracker for the given id. If no tracker has been created yet, creates one.
    	 * 
    	 * @return Tracker object to report tracks to.
    	 */
    	private synchronized com.google.android.gms.analytics.Tracker getTracker( final TrackerId trackerId ) {
    	  	
    		// Creates one tracker per id on first request from the R.xml.app_tracker
    		// configuration. The method is synchronized so two threads cannot both miss the key
    		// and create two trackers.
    		if (!trackers.containsKey(trackerId)) {
    			    	  		
    	  		com.google.android.gms.analytics.Tracker tracker = com.google.android.gms.analytics.GoogleAnalytics.getInstance(this).newTracker(R.xml.app_tracker);
    	  		
    	  		trackers.put(trackerId, tracker);
    	  		
    	  	}
    	  	
    	  	return trackers.get(trackerId);
    	  	
    	 }
    	
    	/**************************************************************************************************************/

		
		@SuppressWarnings("deprecation")
		@SuppressLint("NewApi")
		final void initViews(){				
			
			// The measured width and height drive every size set in this method and in exit().
			DisplayMetrics metrics = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(metrics);
			screenWidth = metrics.widthPixels;
			screenHeight = metrics.heightPixels;
			
			label1 = (TextView) findViewById(R.id.txt1);
    		label2 = (TextView) findViewById(R.id.txt2);
    		label3 = (TextView) findViewById(R.id.txt3);
    		label4 = (TextView) findViewById(R.id.txt4);
			    		
    		rateButton = (ImageView) findViewById( R.id.rate);
    		
            // The view's own layout params are changed in place without a setLayoutParams call, so
            // the new size applies at the next layout pass. The rate and more-apps buttons are
            // squares a tenth of the screen height, e.g. 128 px on a 1280 px tall screen.
            ViewGroup.LayoutParams rateButtonParams    =   rateButton.getLayoutParams();
            
            rateButtonParams.width    = (screenHeight / 10);
            
            rateButtonParams.height    = (screenHeight / 10);
            
    		moreAppsButton = (ImageView) findViewById( R.id.more);
    		
            ViewGroup.LayoutParams moreappsButtonParams    =   moreAppsButton.getLayoutParams();
            
            moreappsButtonParams.width    = (screenHeight / 10);
            
            moreappsButtonParams.height    = (screenHeight / 10);
    		    		    		
    		startButton = (ImageView) findViewById( R.id.start);

            ViewGroup.LayoutParams startButtonParams    =   startButton.getLayoutParams();
            
            // The start and view-files buttons are squares a third of the screen width, e.g. 240
            // px each on a 720 px wide screen.
            startButtonParams.width    = (screenWidth /3);
            
            startButtonParams.height    = (screenWidth/3);
            
    		viewFilesButton = (ImageView) findViewById( R.id.viewfiles);
    		
            ViewGroup.LayoutParams viewfilesButtonParams    =   viewFilesButton.getLayoutParams();
            
            viewfilesButtonParams.width    = (screenWidth / 3);
            
            viewfilesButtonParams.height    = (screenWidth/3);
    		
    		
    		shapeView1 = (ImageView) findViewById(R.id.shapp1);
            ViewGroup.LayoutParams shapeView1Params    =   shapeView1.getLayoutParams();
            // The four shape icons are squares a fifth of the width: 144 px on a 720 px screen.
            shapeView1Params.width    = (screenWidth/5);
            shapeView1Params.height    = (screenWidth/5);
            
    		shapeView2 = (ImageView) findViewById(R.id.shapp2);
            ViewGroup.LayoutParams shapeView2Params    =   shapeView2.getLayoutParams();
            shapeView2Params.width    = (screenWidth/5);
            shapeView2Params.height    = (screenWidth/5);
            
    		shapeView3 = (ImageView) findViewById(R.id.shapp3);
            ViewGroup.LayoutParams shapeView3Params    =   shapeView3.getLayoutParams();
            shapeView3Params.width    = (screenWidth/5);
            shapeView3Params.height    = (screenWidth/5);
            
    		shapeView4 = (ImageView) findViewById(R.id.shapp4);
            ViewGroup.LayoutParams shapeView4Params    =   shapeView4.getLayoutParams();
            shapeView4Params.width    = (screenWidth/5);
            shapeView4Params.height    = (screenWidth/5);
            
			// more apps selector
			StateListDrawable stateListDrawable1 = new StateListDrawable();
	
			// A StateListDrawable uses the first entry whose states match, and the empty state set
			// matches anything, so the default entry must be added last or it would hide the
			// pressed and focused entries.
			stateListDrawable1.addState(new int[] { android.R.attr.state_pressed }, this.getResources().getDrawable(R.drawable.moreapps));
	
			stateListDrawable1.addState(new int[] { android.R.attr.state_focused }, this.getResources().getDrawable(R.drawable.moreapps));

			stateListDrawable1.addState(new int[] {}, this.getResources().getDrawable(R.drawable.moreappspress));

				// setBackgroundDrawable is deprecated, which is what the method's
				// @SuppressWarnings covers.
				moreAppsButton.setBackgroundDrawable(stateListDrawable1);

				// Like selector
				StateListDrawable stateListDrawable2 = new StateListDrawable();
								
				stateListDrawable2.addState(new int[] { android.R.attr.state_pressed }, this.getResources().getDrawable(R.drawable.like));
							
				stateListDrawable2.addState(new int[] { android.R.attr.state_focused }, this.getResources().getDrawable(R.drawable.like));

				stateListDrawable2.addState(new int[] {}, this.getResources().getDrawable(R.drawable.likepress));
				
				rateButton.setBackgroundDrawable(stateListDrawable2);
				
				StateListDrawable stateListDrawable3 = new StateListDrawable();
				
				stateListDrawable3.addState(new int[] { android.R.attr.state_pressed }, this.getResources().getDrawable(R.drawable.createpress));
							
				stateListDrawable3.addState(new int[] { android.R.attr.state_focused }, this.getResources().getDrawable(R.drawable.createpress));

				stateListDrawable3.addState(new int[] {}, this.getResources().getDrawable(R.drawable.create));

				startButton.setBackgroundDrawable(stateListDrawable3);
				
				StateListDrawable stateListDrawable4 = new StateListDrawable();
				
				stateListDrawable4.addState(new int[] { android.R.attr.state_pressed }, this.getResources().getDrawable(R.drawable.viewcreationspress));
							
				stateListDrawable4.addState(new int[] { android.R.attr.state_focused }, this.getResources().getDrawable(R.drawable.viewcreationspress));

				stateListDrawable4.addState(new int[] {}, this.getResources().getDrawable(R.drawable.viewcreations));
				
				viewFilesButton.setBackgroundDrawable(stateListDrawable4);
					
			// Each listener receives this activity so that it can act on it.
			rateButton.setOnClickListener(new RateClickListener(this));
			
			moreAppsButton.setOnClickListener(new MoreAppsClickListener(this));	
			
			startButton.setOnClickListener(new StartClickListener(this));	
			
			viewFilesButton.setOnClickListener(new ViewFilesClickListener(this));
			
			// The promoted app list is fetched in the background only when online; exit() uses
			// apps only once the list holds at least four entries.
			if (connected) {
				AppListLoader appListLoader = new AppListLoader(this);
				
				appListLoader.execute("");
			
			}	

	}
		 
		
	//
	// Create Interstitial ad and load it.
	//
	final void loadInterstitialAd (){
		
		// Load a interstitial ad.
		AdRequest adRequest = new AdRequest.Builder()
				
				.build();
		
		// Load a interstitial ad.
		interstitialAd.loadAd( adRequest );

	}
		
	//
	// Exit dialog.
	//
		
	public void exit(){					
		
		// A new dialog is built on each call. Any exception during setup is caught and logged
		// instead of crashing the activity.
		try {
			exitDialog = new Dialog( this );		

			exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

			exitDialog.setContentView(R.layout.exit_layout);
	
			// Not cancelable, so back presses and outside taps do not dismiss it; only its own
			// views' listeners act.
			exitDialog.setCancelable(false);
	
			exitDialog.show();
	
			RelativeLayout rootLayout = (RelativeLayout) exitDialog.findViewById(R.id.rootLayout);
	
			LinearLayout appsbg = (LinearLayout) exitDialog.findViewById(R.id.appsbg);
	
			ImageView cancel = (ImageView) exitDialog.findViewById(R.id.cancel);
	
			ImageView exit = (ImageView) exitDialog.findViewById(R.id.exit);
	
			ImageView app1 = (ImageView) exitDialog.findViewById(R.id.app1);
	
			ImageView app2 = (ImageView) exitDialog.findViewById(R.id.app2);
	
			ImageView app3 = (ImageView) exitDialog.findViewById(R.id.app3);
	
			ImageView app4 = (ImageView) exitDialog.findViewById(R.id.app4);
	
			TextView tv1 = (TextView) exitDialog.findViewById(R.id.app1name);
	
			TextView tv2 = (TextView) exitDialog.findViewById(R.id.app2name);
	
			TextView tv3 = (TextView) exitDialog.findViewById(R.id.app3name);
	
			TextView tv4 = (TextView) exitDialog.findViewById(R.id.app4name);
	
			
			// Names are set only when at least four apps are loaded; with a null list or fewer
			// entries the labels keep the layout's text.
			if( apps != null ) { 
				
				if( apps.size() >= 4 ) {
					
						tv1.setText( apps.get(0).getAppName() ) ;						
						
						tv2.setText( apps.get(1).getAppName() ) ;						
						
						tv3.setText(apps.get(2).getAppName() ) ;						
						
						tv4.setText(apps.get(3).getAppName() ) ;
						
			
				}
			
			}
						
			// Sizes scale from a 480 x 800 reference, multiplying before dividing to keep integer
			// precision: the root takes 450/480 of the width and 750/800 of the height, so 720 x
			// 1280 gives 675 x 1200.
			rootLayout.setLayoutParams( new FrameLayout.LayoutParams((screenWidth * 450 )/480, (screenHeight * 750 )/800 ) );		
						
			// On 720 x 1280 the exit button is 450 x 184.
			RelativeLayout.LayoutParams exitParams = new RelativeLayout.LayoutParams( (screenWidth * 300 ) / 480, (screenHeight * 115 ) / 800 ); ;		
			
			// On 720 x 1280 this gives a left margin of 90 and a top margin of 720.
			exitParams.setMargins( (screenWidth * 60 ) / 480 , (screenHeight * 450 ) / 800, 0, 0 );
						
			exit.setLayoutParams( exitParams );
		
			// On 720 x 1280 the cancel button is 450 x 200, placed at left 90 and top 880.
			RelativeLayout.LayoutParams cancelParams = new RelativeLayout.LayoutParams( (screenWidth * 300 ) / 480, (screenHeight * 125 ) / 800 ); 			
						
			cancelParams.setMargins( (screenWidth * 60 ) / 480 , (screenHeight * 550 ) / 800, 0, 0 );
			
			cancel.setLayoutParams( cancelParams ); 
			

			// Full width by width/1.1, truncated by the int cast: 720 gives 654. The side margins
			// are width/50, or 14 px.
			RelativeLayout.LayoutParams appsParams = new RelativeLayout.LayoutParams( (screenWidth), (int) (screenWidth/1.1));
	
			appsParams.setMargins(screenWidth/50, 0, screenWidth/50, 0);
			
			appsbg.setLayoutParams( appsParams );
	
			
			// A 2 x 2 grid is laid out only when online. Each cell is width/3 by height/5 (240 x
			// 256 on 720 x 1280). The left column starts at width/20 (36) and the right column
			// adds half the width (396). The top row sits at width/9 (80) and the second row one
			// cell height lower (336).
			if (connected) {
				
				RelativeLayout.LayoutParams layoutParamsa = new RelativeLayout.LayoutParams(( screenWidth / 3), ( screenHeight / 5 )); 
		
				layoutParamsa.setMargins( screenWidth/20 , screenWidth/9, 0, 0);
				
				app1.setLayoutParams( layoutParamsa );		
								
				RelativeLayout.LayoutParams layoutParamsb = new RelativeLayout.LayoutParams(( screenWidth / 3), ( screenHeight / 5 )); 
		
				layoutParamsb.setMargins( (screenWidth / 20) + (screenWidth/2),  screenWidth/9 , 0, 0);
				
				app2.setLayoutParams( layoutParamsb ); 
		
				
				RelativeLayout.LayoutParams layoutParamsc = new RelativeLayout.LayoutParams(( screenWidth / 3), ( screenHeight / 5 )); 
		
				layoutParamsc.setMargins( screenWidth/20 , (screenWidth/9) + (screenHeight / 5), 0, 0);
				
				app3.setLayoutParams( layoutParamsc ); 
		
				
				RelativeLayout.LayoutParams layoutParamsd = new RelativeLayout.LayoutParams(( screenWidth / 3), ( screenHeight / 5 )); 
		
				layoutParamsd.setMargins( (screenWidth / 20) + (screenWidth/2),  (screenWidth/9) + (screenHeight / 5), 0, 0);
				
				app4.setLayoutParams( layoutParamsd ); 
		
			}
			
			
			// The labels use the same cell size whatever the connection. Left margins are width/25
			// (28 on 720) and 28 + 360 = 388. The top row sits at a fixed 15 px and the second at
			// height/2.1 truncated, which is 609 on a 1280 px screen.
			RelativeLayout.LayoutParams layoutParamse = new RelativeLayout.LayoutParams(( screenWidth / 3), ( screenHeight / 5 )); 
	
			layoutParamse.setMargins( screenWidth/25 , 15, 0, 0);
			
			tv1.setLayoutParams( layoutParamse );
			
			RelativeLayout.LayoutParams layoutParamsf = new RelativeLayout.LayoutParams(( screenWidth / 3), ( screenHeight / 5 )); 
	
			layoutParamsf.setMargins( (screenWidth / 25) + (screenWidth/2), 15, 0, 0);
				
			tv2.setLayoutParams( layoutParamsf ); 
	
			
			RelativeLayout.LayoutParams layoutParamsg = new RelativeLayout.LayoutParams(( screenWidth / 3), ( screenHeight / 5 )); 
	
			layoutParamsg.setMargins( screenWidth/25 , (int) (screenHeight / 2.1), 0, 0);
				
			tv3.setLayoutParams( layoutParamsg );
	
			
			RelativeLayout.LayoutParams layoutParamsh = new RelativeLayout.LayoutParams(( screenWidth / 3), ( screenHeight / 5 )); 
	
			layoutParamsh.setMargins( (screenWidth / 25) + (screenWidth/2), (int) (screenHeight / 2.1), 0, 0);
				
			tv4.setLayoutParams( layoutParamsh );
			
			// Icons and the pulse are set whenever four apps exist, even offline, because apps is
			// static. All four icons run the same Animation object, so they pulse in step.
			if ( apps != null ) {
				
				if ( apps.size() >= 4 ) {
					
					app1.setImageBitmap( apps.get(0).getImage()  );	
			
					app2.setImageBitmap( apps.get(1).getImage() );
		
					app3.setImageBitmap( apps.get(2).getImage() );
			
					app4.setImageBitmap( apps.get(3).getImage() );
					
					app1.startAnimation( pulseAnimation );		 			
					 
					app2.startAnimation( pulseAnimation );
					
					app3.startAnimation( pulseAnimation );
					
					app4.startAnimation( pulseAnimation );
					
				}
				
			}
			
			// Tap handlers are attached only when online with at least four apps; otherwise the
			// icons get no click listener.
			if( ( connected && apps != null && ( apps.size() >= 4 ) ) ) {

				app1.setOnClickListener( new ExitAppClickListener1( this ) );		
				
				app2.setOnClickListener( new ExitAppClickListener2( this ) );
		
				app3.setOnClickListener( new ExitAppClickListener3( this ) );
		
				app4.setOnClickListener( new ExitAppClickListener4( this ) );
	
			}
			
			cancel.setOnClickListener( new  ExitCancelClickListener( this ) );
			
			exit.setOnClickListener( new ExitConfirmClickListener( this ) );
	
		}
	
		catch ( Exception ex ) {

		// The message is logged under the tag "error" at info level.
		Log.i("error", ex.getMessage());

		}

	}

	
	int timerCount = 0;

	// Builds a fresh task on each call, since a TimerTask instance can be scheduled only once.
	public void initializeTimerTask() {
		timerTask = new StartupTimerTask(this);
	}
	
	@Override
	public void onBackPressed() {

		// super is not called, so back does not finish the activity; the exit dialog opens
		// instead.
		exit();    
		
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		
	    // Window features such as FEATURE_NO_TITLE must be requested before any setContentView
	    // call, which is why this comes before both branches.
	    this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		
		requestWindowFeature(Window.FEATURE_NO_TITLE);		
			
		networkChecker = new NetworkChecker(getApplicationContext());
		
		// Connectivity is checked once here; a later change is not detected in the code shown.
		connected = networkChecker.isConnectingToInternet();
		
		// Create an ad if there to load ads.
		if( connected ) {
			
			// Create interstitial ad and our timer.
			
			// ************************************* Interstitial ad ********************************************************** //
			
			// Create an interstitial ad.
			interstitialAd = new com.google.android.gms.ads.InterstitialAd( this );

			// The ad unit id must be set before loadAd is called.
			interstitialAd.setAdUnitId( interstitialAdUnitId );
								
			// Load the interstitial ad.
			loadInterstitialAd();
									
			// Start the timer.			
			startTimer(); 			
			
			// Create ad listener.
			interstitialAd.setAdListener( new InterstitialAdListener( this ) );
			
			// ***************************************************************************************************************** //			
			
		}
		else {				
			
			// Display the main view. 				
			setContentView(R.layout.activity_main);		
		
			// Initialize views.
			initViews();		
			
		}	
		
		// Scales each view from full size to 90% around its centre. Over 300 ms it shrinks, then
		// reverses back, repeating without end, so one full pulse takes 600 ms.
		pulseAnimation  = new ScaleAnimation (
				
				1.0f,0.90f ,
				
				1.0f,0.90f,
				
				(Animation.RELATIVE_TO_SELF), 0.5f, 
				
				(Animation.RELATIVE_TO_SELF), 0.5f);
		
		pulseAnimation.setDuration(300);		
		
		pulseAnimation.setInterpolator ( new LinearInterpolator () );
		
		pulseAnimation.setRepeatCount (Animation.INFINITE);
		
		pulseAnimation.setRepeatMode( Animation.REVERSE);

    	// Creates and caches the app tracker early; the returned tracker is not used here, and
    	// later getTracker calls get the same instance.
    	getTracker(TrackerId.APP_TRACKER);
				
	}

	@Override
	protected void onResume() {

		// This runs on every resume, so the banner of an earlier resume is destroyed and replaced. If
		// R.id.banner is not present yet, the exception is swallowed and no banner is shown.
		try{

		// Banner ads.
		 AdView adView = new AdView(this);
		    
		adView.setAdSize(AdSize.BANNER); 
		
		adView.setAdUnitId(bannerAdUnitId);
	 		
		FrameLayout layout = (FrameLayout)findViewById(R.id.banner);
			
		// The old banner is destroyed before removal to release its resources. The cast assumes
		// child 0 is an AdView; any other view throws, and the catch below swallows it.
		if (layout.getChildCount() > 0) {
			((AdView) layout.getChildAt(0)).destroy();
		}
		layout.removeAllViews();
		layout.addView(adView);
		    
		AdRequest adRequest = new AdRequest.Builder()

		.build();

		// Start loading the ad in the background.
		adView.loadAd(adRequest);
		
		}catch(Exception ex){
			
		}

		// Called outside the try, so it runs even when the banner setup throws.
		super.onResume();

	}
	
	public void startTimer() {
		
		// Shows with indeterminate set to false and cancelable set to false, so the user cannot
		// dismiss it with back.
		progressDialog = ProgressDialog.show( this, null , "please wait..." , false, false);
				
	    //set a new Timer
	    timer = new Timer();
	 
	    //initialize the TimerTask's job
	    initializeTimerTask();
	 
	    //schedule the timer: first run after 10ms, then every 500ms
	    timer.schedule(timerTask,10, 500);
	    
	}
	
	Timer timer ;
    TimerTask timerTask;
    // Handlers created as field initialisers are built when the activity is constructed on the
    // main thread, so they post to the main looper.
    final Handler mainHandler = new Handler();
    
    private Handler uiHandler = new Handler();    
	Handler delayHandler = new Handler();

}
