/*
 * Acts as the main menu. On creation it initializes the Mobile Ads SDK and loads one banner into
 * adView. Five click handlers each play a click sound and open another screen: osszeadasnehezseg,
 * kivonasnehezseg, szorzasnehezseg, osztasnehezseg or allstat.
 */
package hu.selterio.jenbi.fejszmols;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

public class astartmenu extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.menu_layout);

        // Initialization comes before the ad request, and a new request is made each time this
        // screen is created.
        MobileAds.initialize(getApplicationContext(), "ca-app-pub-0000000000000000~0000000000");
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }


    public void onClick(View v) {
        // Each click gets a fresh player whose completion listener releases it, so overlapping
        // clicks each play and free their own sound.
        MediaPlayer mpButtonClick = MediaPlayer.create(this, R.raw.click);
        mpButtonClick.setOnCompletionListener(MediaPlayer::release);
        mpButtonClick.start();


        // The sound plays for any view, but the screen opens only when the click came from this
        // id.
        if (v.getId() == R.id.btnOsszeadas) {
            Intent i = new Intent();
            i.setClass(this, osszeadasnehezseg.class);
            startActivity(i);
        }
    }

    /**
     * This is the same pattern as onClick, for btnKivonas.
     */
    public void onClick2(View v) {
        MediaPlayer mpButtonClick = MediaPlayer.create(this, R.raw.click);
        mpButtonClick.setOnCompletionListener(MediaPlayer::release);
        mpButtonClick.start();


        if (v.getId() == R.id.btnKivonas) {
            Intent i = new Intent();
            i.setClass(this, kivonasnehezseg.class);
            startActivity(i);
        }
    }

    /**
     * This is the same pattern, for btnSzorzas.
     */
    public void onClick3(View v) {
        MediaPlayer mpButtonClick = MediaPlayer.create(this, R.raw.click);
        mpButtonClick.setOnCompletionListener(MediaPlayer::release);
        mpButtonClick.start();


        if (v.getId() == R.id.btnSzorzas) {
            Intent i = new Intent();
            i.setClass(this, szorzasnehezseg.class);
            startActivity(i);
        }
    }

    /**
     * This is the same pattern, for btnOsztas.
     */
    public void onClick4(View v) {
        MediaPlayer mpButtonClick = MediaPlayer.create(this, R.raw.click);
        mpButtonClick.setOnCompletionListener(MediaPlayer::release);
        mpButtonClick.start();


        if (v.getId() == R.id.btnOsztas) {
            Intent i = new Intent();
            i.setClass(this, osztasnehezseg.class);
            startActivity(i);
        }
    }

    /**
     * This is the same pattern, opening allstat for the stat view.
     */
    public void onClick5(View v) {
        MediaPlayer mpButtonClick = MediaPlayer.create(this, R.raw.click);
        mpButtonClick.setOnCompletionListener(MediaPlayer::release);
        mpButtonClick.start();


        if (v.getId() == R.id.stat) {
            Intent i = new Intent();
            i.setClass(this, allstat.class);
            startActivity(i);
        }
    }

}
