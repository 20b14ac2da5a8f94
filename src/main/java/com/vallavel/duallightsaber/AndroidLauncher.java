/*
 * Android activity that starts the game and serves its ad requests. Game code calls
 * showAds(boolean), which posts a message to a Handler, and that handler then picks one of two ad
 * networks at random. The remaining overrides forward lifecycle events and the back button to the
 * interstitial SDK.
 */
package com.vallavel.duallightsaber;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.chartboost.sdk.Chartboost;
import com.gltualxqhnbffts.AdController;
import com.jalnetor.duallightsaber.IActivityRequestHandler;
import com.jalnetor.duallightsaber.MainClass;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

import java.util.Random;

public class AndroidLauncher extends AndroidApplication implements IActivityRequestHandler {
	 
	/**
	 * Created during construction on the main thread, so messages run there even when the game
	 * posts them from its render thread.
	 */
	protected Handler handler = new Handler() {
	  @Override
	  public void handleMessage(Message msg) {
	    switch (msg.what) {
	    // Only what 1 shows ads; showAds(false) sends 0, which falls to default and does nothing.
	    case 1:
	       showAds();
	      break;
	 
	    default:
	      break;
	    }
	 
	  }

	
	};

	
	private StartAppAd startAppAd = new StartAppAd(this);

	@Override
	protected void onCreate (Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
	
		// The SDK is initialized before its first showAd call below.
		StartAppSDK.init(this, "YOUR_STARTAPP_DEVELOPER_ID", "YOUR_STARTAPP_APP_ID", true); 
	
		startAppAd.showAd(); 
	    startAppAd.loadAd(); 

		initialize(new MainClass(this), config);
	

		AdController myController = new AdController(this, "YOUR_AD_CONTROLLER_ID");
		myController.loadAd();
		
		Chartboost.startWithAppId(this,
				"YOUR_CHARTBOOST_APP_ID", "YOUR_CHARTBOOST_APP_SIGNATURE");
		Chartboost.onCreate(this);
		Chartboost.showInterstitial("Default");
	}
	
	private void showAds(){
		
		Random rnd= new Random();
		// nextBoolean splits requests about evenly between the two networks.
		if(rnd.nextBoolean())
		{
			 startAppAd.showAd(); 
			    startAppAd.loadAd(); 
		}
		else
			Chartboost.showInterstitial("Default");
	}

	 public void showAds(boolean show) {
		  handler.sendEmptyMessage(show ? 1 : 0);
		 
		  
		  }
	 
	 @Override
	  public void onStart() {
	        super.onStart();
	        Chartboost.onStart(this);
	    }
	 
	 @Override
	  public void onResume() {
	        super.onResume();
	        Chartboost.onResume(this);
	    }
	 
	 @Override
	  public void onPause() {
	        super.onPause();
	        Chartboost.onPause(this);	    	 
	    }
	 
	 @Override
	  public void onStop() {
		   super.onStop();
	        Chartboost.onStop(this);

	    }
	 
	 @Override
	  public void onDestroy() {
	        super.onDestroy();
		 Chartboost.onDestroy(this);
	    }
	 
	 @Override
	  public void onBackPressed() {
	      // If an interstitial is on screen, close it.
	      if (Chartboost.onBackPressed())
	          return;
	      else
	          super.onBackPressed();
	  }
}
