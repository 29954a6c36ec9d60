/*
 * Shows the division difficulty menu. onCreate requests an interstitial ad, and the ad's listener
 * shows it as soon as it has loaded; onCreate also labels the screen with the division title. The
 * first three click methods each play a click and start the easy, medium or hard division activity
 * when the tapped view matches their button. The fourth closes the menu on the back button.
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

public class osztasnehezseg extends Activity {
	
	 InterstitialAd mInterstitialAd;

	    @Override
	    protected void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        setContentView(R.layout.difficulty_layout);
	        
				AdRequest adRequest = new AdRequest.Builder().build();
				// Assigns the interstitial field declared lower in the class, which
				// displayInterstitial reads.
				interstitial = new InterstitialAd(this);
				interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
				interstitial.loadAd(adRequest);
				
				interstitial.setAdListener(new AdListener() {
					@Override
					public void onAdLoaded() {
						// Showing the ad from the load callback makes it appear without any user
						// action.
						displayInterstitial();
					}
					
			});
				
		    TextView type = (TextView) findViewById(R.id.type);
		    type.setText(R.string.btnOsztas);
	        
	    }

public void onClick1(View v) {
   // Each tap gets its own player, which the completion listener releases once the click has
   // played.
   final MediaPlayer mpButtonClick = MediaPlayer.create(this, R.raw.click);
   mpButtonClick.setOnCompletionListener(MediaPlayer::release);
   mpButtonClick.start();
   if (v.getId() == R.id.btnEasy) {
	   Intent i = new Intent();
	   i.setClass(this, osztas1.class);
	   startActivity(i);
   }
}

public void onClick2(View v) {
	   final MediaPlayer mpButtonClick = MediaPlayer.create(this, R.raw.click);
	   mpButtonClick.setOnCompletionListener(MediaPlayer::release);
	   mpButtonClick.start();
	   if (v.getId() == R.id.btnMedium) {
		   Intent i = new Intent();
		   i.setClass(this, osztas2.class);
		   startActivity(i);
	   }
}

public void onClick3(View v) {
	   final MediaPlayer mpButtonClick = MediaPlayer.create(this, R.raw.click);
	   mpButtonClick.setOnCompletionListener(MediaPlayer::release);
	   mpButtonClick.start();
	   if (v.getId() == R.id.btnHard) {
		   Intent i = new Intent();
		   i.setClass(this, osztas3.class);
		   startActivity(i);
	   }
}

public void onClick4(View v) {
	   final MediaPlayer mpButtonClick = MediaPlayer.create(this, R.raw.click);
	   mpButtonClick.setOnCompletionListener(MediaPlayer::release);
	   mpButtonClick.start();
	   if (v.getId() == R.id.btnBack) finish();

							}

private InterstitialAd interstitial;

public void displayInterstitial() {
	// The loaded check keeps show from being called on an ad that is not ready yet.
	if (interstitial.isLoaded()) {
		interstitial.show();
	}
}
}
