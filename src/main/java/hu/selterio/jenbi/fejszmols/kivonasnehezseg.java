/*
 * Offers the subtraction difficulty choice: three handlers each start kivonas1, kivonas2 or
 * kivonas3, and a fourth closes the screen. onCreate sets the heading from btnKivonas and requests
 * an interstitial ad, which is shown as soon as it finishes loading.
 */
package hu.selterio.jenbi.fejszmols;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class kivonasnehezseg extends Activity {

	private InterstitialAd interstitial;

	InterstitialAd mInterstitialAd;

	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.difficulty_layout);
    	AdRequest adRequest = new AdRequest.Builder().build();
    	
    	interstitial = new InterstitialAd(this);
    	interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

    	interstitial.loadAd(adRequest);

    	// The listener is set after loadAd; when the ad arrives it calls displayInterstitial,
    	// showing the ad over this screen.
    	interstitial.setAdListener(new AdListener() {
        	public void onAdLoaded() {
                    displayInterstitial();
        	}
    	});
    	
    	TextView type = (TextView) findViewById(R.id.type);
 		 
 		type.setText(R.string.btnKivonas);
     }
 	public void onClick1(View v) {
 		
 		// Every handler plays a click on a new player that releases itself on completion, then
 		// acts only if the view id matches its own button, otherwise just the sound plays.
 		MediaPlayer mpButtonClick = MediaPlayer.create(this, R.raw.click);
 		mpButtonClick.setOnCompletionListener(MediaPlayer::release);
 		mpButtonClick.start();
 		
 		if (v.getId() == R.id.btnEasy){
 			 Intent i = new Intent();
              // Explicit intent by class; the chosen activity is started on top of this one, so
              // finishing it returns here.
              i.setClass(kivonasnehezseg.this,kivonas1.class);
              startActivity(i);
 		 	} 
 	}
 	public void onClick2(View v) {
 		
 		MediaPlayer mpButtonClick = MediaPlayer.create(this, R.raw.click);
 		mpButtonClick.setOnCompletionListener(MediaPlayer::release);
 		mpButtonClick.start();
 		
 		if (v.getId() == R.id.btnMedium){
 			 Intent i = new Intent();
              i.setClass(kivonasnehezseg.this,kivonas2.class);
              startActivity(i);
 		 	} 
 	}
 	public void onClick3(View v) {
 		
 		MediaPlayer mpButtonClick = MediaPlayer.create(this, R.raw.click);
 		mpButtonClick.setOnCompletionListener(MediaPlayer::release);
 		mpButtonClick.start();
 		
 		if (v.getId() == R.id.btnHard){
 			 Intent i = new Intent();
              i.setClass(kivonasnehezseg.this,kivonas3.class);
              startActivity(i);
 		 	} 
 	}
 	@SuppressWarnings("deprecation")
	public void onClick4(View v) {
 		
 		MediaPlayer mpButtonClick = MediaPlayer.create(this, R.raw.click);
 		mpButtonClick.setOnCompletionListener(MediaPlayer::release);
 		mpButtonClick.start();
 		
     	 if (v.getId() == R.id.btnBack){
 		 	this.finish();
 		 } 
 	}
		 
    public void displayInterstitial() {
        // show is attempted only once isLoaded reports a finished load.
        if (interstitial.isLoaded()) {
        	interstitial.show();
        	}
        }
 	}
