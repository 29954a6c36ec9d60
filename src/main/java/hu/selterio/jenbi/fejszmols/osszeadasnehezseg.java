/*
 * Shows the difficulty choice for addition and opens the easy, medium or hard quiz activity for
 * whichever button is pressed. An interstitial ad is requested in onCreate, and its listener calls
 * displayInterstitial as soon as the ad has loaded. Each click handler plays the click sound on a
 * player it creates and releases itself.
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

public class osszeadasnehezseg extends Activity {
	InterstitialAd mInterstitialAd;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.difficulty_layout);

		AdRequest adRequest = new AdRequest.Builder().build();

		interstitial = new InterstitialAd(osszeadasnehezseg.this);
		interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
		interstitial.loadAd(adRequest);
		// Showing the ad from onAdLoaded makes it appear as soon as it is ready, without any user
		// action.
		interstitial.setAdListener(new AdListener() {
			public void onAdLoaded() {
				displayInterstitial();
			}
		});

		TextView tvType = (TextView) findViewById(R.id.type);
		tvType.setText(R.string.btnOsszeadas);
	}

	public void onClick1(View v) {
		final MediaPlayer mpButtonClick = MediaPlayer.create(this,
				R.raw.click);
		mpButtonClick.setOnCompletionListener(MediaPlayer::release);
		mpButtonClick.start();
		// Each handler checks the view id, so it acts only for its own button.
		if (v.getId() == R.id.btnEasy) {
			Intent i = new Intent();
			i.setClass(osszeadasnehezseg.this, osszeadas1.class);
			startActivity(i);
		}
	}

	public void onClick2(View v) {
		final MediaPlayer mpButtonClick = MediaPlayer.create(this,
				R.raw.click);
		mpButtonClick.setOnCompletionListener(MediaPlayer::release);
		mpButtonClick.start();
		if (v.getId() == R.id.btnMedium) {
			Intent i = new Intent();
			i.setClass(osszeadasnehezseg.this, osszeadas2.class);
			startActivity(i);
		}
	}

	public void onClick3(View v) {
		final MediaPlayer mpButtonClick = MediaPlayer.create(this,
				R.raw.click);
		mpButtonClick.setOnCompletionListener(MediaPlayer::release);
		mpButtonClick.start();
		if (v.getId() == R.id.btnHard) {
			Intent i = new Intent();
			i.setClass(osszeadasnehezseg.this, osszeadas3.class);
			startActivity(i);
		}
	}

	public void onClick4(View v) {
		final MediaPlayer mpButtonClick = MediaPlayer.create(this,
				R.raw.click);
		mpButtonClick.setOnCompletionListener(MediaPlayer::release);
		mpButtonClick.start();
		// Finishing this activity closes the screen.
		if (v.getId() == R.id.btnBack) {
			finish();
		}
	}

	private InterstitialAd interstitial;

	public void displayInterstitial() {
		// Prevents show from being called before loading has finished.
		if (interstitial.isLoaded()) {
			interstitial.show();
		}
	}
}
