/*
 * Runs the medium level of a multiplication drill, pairing a small factor with a two-digit one. It
 * checks the typed product and tracks a running streak, a best streak and totals of right and
 * wrong answers. onCreate reads the saved best and totals, draws the first problem and attaches
 * the Next and OK handlers, which share the activity's fields. Next replaces the problem and takes
 * a streak point away, and OK scores the answer and stores the best and totals. The streak itself
 * is kept only in memory and starts at zero on each creation.
 */
package hu.selterio.jenbi.fejszmols;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Random;

public class szorzas2 extends Activity {
	
	/**
	 * Factors shown on screen; either one may be zero.
	 */
	public int genNum1 = 0;
	public int genNum2 = 0;
	/**
	 * Streak since the last wrong answer; each Next tap lowers it, so it can drop below zero.
	 */
	int current = 0;
	/**
	 * Best streak, raised only when a wrong answer closes a longer streak.
	 */
	int record = 0;
	/**
	 * Counts right answers and is persisted with the record.
	 */
	int jo = 0;
	/**
	 * Counts wrong answers and is persisted with the record.
	 */
	int rossz = 0;
	/**
	 * Click sound shared by both handlers and released in onDestroy.
	 */
	MediaPlayer mpButtonClick;

		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.action_layout);
			
			mpButtonClick = MediaPlayer.create(this, R.raw.click);
			// HEAD_SP is shared with the other levels, hence the per-level
			// key prefix.
			SharedPreferences settings = getSharedPreferences("HEAD_SP", MODE_PRIVATE);
			record = settings.getInt("SZORZAS2RECORD", 0);
		    jo = settings.getInt("SZORZAS2JO", 0);
		    rossz = settings.getInt("SZORZAS2ROSSZ", 0);
		    TextView level = (TextView) findViewById(R.id.level);
		    level.setText(R.string.btnMedium);
			
			// nextInt(11) yields 0 to 10 and nextInt(100) yields 0 to 99, so answers run from 0 up
			// to 990.
			genNum1 = (new Random(System.currentTimeMillis())).nextInt(11); 
			genNum2 = (new Random(System.currentTimeMillis())).nextInt(100); 
			
			TextView egyenlet = (TextView) findViewById(R.id.egyenlet);
			egyenlet.setText(genNum1 + " x " + genNum2);

			TextView rekjel = (TextView) findViewById(R.id.rekjel);
			rekjel.setText(getString(R.string.current)+current+getString(R.string.record)+record);
			
		   // Declared final so the OK handler can read and clear the box.
		   final EditText etGuess = (EditText) findViewById(R.id.etGuess);

		    Button btnNext = (Button) findViewById(R.id.btnNext);
		    btnNext.setOnClickListener(new View.OnClickListener() {

			   public void onClick(View v) {
				   mpButtonClick.start();
				   Random r1 = new Random(System.currentTimeMillis());
					genNum1 = r1.nextInt(11); 
					Random r2 = new Random(System.currentTimeMillis());
					genNum2 = r2.nextInt(100); 
				   // Each skip lowers the streak by one, and the typed text stays in the box.
				   current--;
					TextView egyenlet = (TextView) findViewById(R.id.egyenlet);
					egyenlet.setText(genNum1 + " x " + genNum2);

					TextView rekjel = (TextView) findViewById(R.id.rekjel);
					rekjel.setText(getString(R.string.current)+current+getString(R.string.record)+record);
			   		}
		   	});
		    
		   Button btnOk = (Button) findViewById(R.id.btnOk);
		   btnOk.setOnClickListener(new View.OnClickListener() {

			   public void onClick(View v) {
				   mpButtonClick.start();
				  // Empty input is not scored, but the save below still runs with unchanged
				  // values.
				  if (!(etGuess.getText().toString().equals(""))) {
					   int guess;
					   try {
					   	guess = Integer.parseInt(etGuess.getText().toString());
					   } catch (NumberFormatException e) {
					   	// No problem here has this answer, so the guess counts as wrong.
					   	guess = Integer.MIN_VALUE;
					   }
					   // For 8 x 45 the only accepted answer is 360.
					   if (guess == genNum1 * genNum2) {
						   Toast toast = Toast.makeText(szorzas2.this, R.string.goodanswer, Toast.LENGTH_SHORT);
					   	   toast.show();
					   	   
						 	Random r1 = new Random(System.currentTimeMillis());
							genNum1 = r1.nextInt(11); 
							Random r2 = new Random(System.currentTimeMillis());
							genNum2 = r2.nextInt(100); 
						   current++;
						   jo++;
							TextView egyenlet = (TextView) findViewById(R.id.egyenlet);
							egyenlet.setText(genNum1 + " x " + genNum2);

							TextView rekjel = (TextView) findViewById(R.id.rekjel);
							rekjel.setText(getString(R.string.current)+current+getString(R.string.record)+record);
							// Empties the box for the next problem.
							etGuess.setText("");
					   } else {  
						    Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
						    vibrator.vibrate(700);
						    
						   Toast toast = Toast.makeText(szorzas2.this, R.string.badanswer, Toast.LENGTH_LONG);
					   	   toast.show();
					   	   // The comparison must precede the reset. With current 6 and record 6,
					   	   // the record stays 6 and then current becomes 0.
					   	   if (record < current) {
					   		   record = current;
					   	   }
					   	   current = 0;
					   	   
					   	   rossz++;

							// The problem is not redrawn, so the same one stays up for another
							// attempt.
							TextView egyenlet = (TextView) findViewById(R.id.egyenlet);
							egyenlet.setText(genNum1 + " x " + genNum2);

							TextView rekjel = (TextView) findViewById(R.id.rekjel);
							rekjel.setText(getString(R.string.current)+current+getString(R.string.record)+record);
							etGuess.setText("");
					   }
				   }
				   // Stores only record, jo and rossz under this level's keys, committed
				   // synchronously after every OK tap.
				   SharedPreferences settings = getSharedPreferences("HEAD_SP", MODE_PRIVATE);
				      SharedPreferences.Editor editor = settings.edit();
				      editor.putInt("SZORZAS2RECORD", record);
				      editor.putInt("SZORZAS2JO", jo);
				      editor.putInt("SZORZAS2ROSSZ", rossz);
				      editor.commit();			   
			   }
		   });

		}

		/**
		 * Plays the click on a player that releases itself when done, and finishes the activity
		 * only when the tapped view is the back button.
		 */
		public void onClick2(View v) {
			final MediaPlayer mpButtonClick = MediaPlayer.create(this, R.raw.click);
			mpButtonClick.setOnCompletionListener(MediaPlayer::release);
			mpButtonClick.start();
			if (v.getId() == R.id.btnBack) finish();
		}

		@Override
		protected void onDestroy() {
			super.onDestroy();
			// Releases the shared player created in onCreate.
			mpButtonClick.release();
		}
}
