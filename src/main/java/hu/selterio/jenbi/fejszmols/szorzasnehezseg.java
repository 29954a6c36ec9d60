/*
 * Shows the multiplication difficulty menu and requests a full-screen interstitial ad when it is
 * created, which is displayed once it has loaded. Each of the four button handlers plays the click
 * sound on its own player, which frees itself when playback ends. Three of them then open the
 * easy, medium or hard drill, and the fourth closes the menu.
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

public class szorzasnehezseg extends Activity {
	InterstitialAd mInterstitialAd;
	private InterstitialAd interstitial;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.difficulty_layout);
		
		AdRequest adRequest = new AdRequest.Builder().build();
	    interstitial = new InterstitialAd(this);
	    interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
	    interstitial.loadAd(adRequest);
	    // The listener shows the ad as soon as loading finishes, so it appears over this menu
	    // without any user action.
	    interstitial.setAdListener(new AdListener(){
	        @Override
	        public void onAdLoaded() {
	            displayInterstitial();
	        }
	    });
	    
		TextView type = (TextView) findViewById(R.id.type);
		type.setText(R.string.btnSzorzas);
		
	}
	
    public void onClick1(View v){
	    //hangfajl letrehozas
	    final MediaPlayer mpButtonClick = MediaPlayer.create(this,R.raw.click);
	    mpButtonClick.setOnCompletionListener(MediaPlayer::release);
	    mpButtonClick.start();
		// Each handler acts only for its own button id, so on any other view it just plays the
		// sound.
		if (v.getId()==R.id.btnEasy){
			Intent i = new Intent();
		    i.setClass(this, szorzas1.class);
		    startActivity(i);
		}
	}
    
    public void onClick2(View v){
	    //hangfajl letrehozas
	    final MediaPlayer mpButtonClick = MediaPlayer.create(this,R.raw.click);
	    mpButtonClick.setOnCompletionListener(MediaPlayer::release);
	    mpButtonClick.start();
		if (v.getId()==R.id.btnMedium){
			Intent i = new Intent();
		    i.setClass(this, szorzas2.class);
		    startActivity(i);
		}
	}
    
    public void onClick3(View v){
	    //hangfajl letrehozas
	    final MediaPlayer mpButtonClick = MediaPlayer.create(this,R.raw.click);
	    mpButtonClick.setOnCompletionListener(MediaPlayer::release);
	    mpButtonClick.start();
		if (v.getId()==R.id.btnHard){
			Intent i = new Intent();
		    // The hard level opens szorzas3, which keeps its own record and totals.
		    i.setClass(this, szorzas3.class);
		    startActivity(i);
		}
	}
    
    public void onClick4(View v){
	    //hangfajl letrehozas
	    final MediaPlayer mpButtonClick = MediaPlayer.create(this,R.raw.click);
	    mpButtonClick.setOnCompletionListener(MediaPlayer::release);
	    mpButtonClick.start();
	    
		if (v.getId()==R.id.btnBack){
			// finish closes the menu and returns to the screen that opened it.
			finish();
		}
	}
    
    public void displayInterstitial() {
    	// show is called only after isLoaded confirms the ad is ready.
    	if (interstitial.isLoaded())
    			interstitial.show();
    }

	
	
}
