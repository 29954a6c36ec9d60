/*
 * Runs the hard level of a division drill. It shows a random quotient problem, checks each typed
 * answer against integer division, and tracks a running streak, a best streak and totals of right
 * and wrong answers. onCreate reads the saved best and totals from shared preferences, draws the
 * first problem and attaches the Next and OK handlers, which share the activity's fields. Next
 * swaps in a new problem at the cost of one streak point, and OK scores the answer and then writes
 * the best and totals back. The streak is never stored, so it starts at zero each time the
 * activity is created.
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

public class osztas3 extends Activity {
	
	/**
	 * Dividend and divisor of the problem on screen; the redraw loops keep both at 1 or more, so
	 * the division in the OK handler never divides by zero.
	 */
	public int genNum1 = 0;
	public int genNum2 = 0;
	/**
	 * Streak since the last wrong answer; each Next tap lowers it by one, so it can go below zero.
	 */
	int current = 0;
	/**
	 * Best streak, loaded from and saved to preferences; it changes only when a wrong answer ends
	 * a streak longer than it.
	 */
	int record = 0;
	/**
	 * Counts right answers and is saved together with the record.
	 */
	int jo = 0;
	/**
	 * Counts wrong answers and is saved together with the record.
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
			// The HEAD_SP file is shared with the other levels, so each
			// level keeps its own key prefix.
			SharedPreferences settings = getSharedPreferences("HEAD_SP", MODE_PRIVATE);
			record = settings.getInt("OSZTAS3RECORD", 0);
		    jo = settings.getInt("OSZTAS3JO", 0);
		    rossz = settings.getInt("OSZTAS3ROSSZ", 0);
		    TextView level = (TextView) findViewById(R.id.level);
		    level.setText(R.string.btnHard);
			
			// nextInt(5001) yields 0 to 5000 and nextInt(101) yields 0 to 100, before the loop
			// below removes zeros.
			Random r1 = new Random(System.currentTimeMillis());
			genNum1 = r1.nextInt(5001); 
			Random r2 = new Random(System.currentTimeMillis());
			genNum2 = r2.nextInt(101); 
			// While either number is zero, both are drawn again from the same generators.
			while (genNum1 == 0 || genNum2 == 0) {
				genNum1 = r1.nextInt(5001);
				genNum2 = r2.nextInt(101);
			}
			
			TextView egyenlet = (TextView) findViewById(R.id.egyenlet);
			egyenlet.setText(genNum1 + " \u00f7 " + genNum2);

			TextView rekjel = (TextView) findViewById(R.id.rekjel);
			rekjel.setText(getString(R.string.current)+current+getString(R.string.record)+record);
			
		   // Declared final so both anonymous handlers can read the answer box.
		   final EditText etGuess = (EditText) findViewById(R.id.etGuess);

		    Button btnNext = (Button) findViewById(R.id.btnNext);
		    btnNext.setOnClickListener(new View.OnClickListener() {

			   public void onClick(View v) {
				   mpButtonClick.start();
				   Random r1 = new Random(System.currentTimeMillis());
					genNum1 = r1.nextInt(5001); 
					Random r2 = new Random(System.currentTimeMillis());
					genNum2 = r2.nextInt(101); 
					while (genNum1 == 0 || genNum2 == 0) {
						genNum1 = r1.nextInt(5001);
						genNum2 = r2.nextInt(101);
					}
				   // A skip costs one streak point, and the typed text is left in the box.
				   current--;
					TextView egyenlet = (TextView) findViewById(R.id.egyenlet);
					egyenlet.setText(genNum1 + " \u00f7 " + genNum2);

					TextView rekjel = (TextView) findViewById(R.id.rekjel);
					rekjel.setText(getString(R.string.current)+current+getString(R.string.record)+record);
			   		}
		   	});
		    
		   Button btnOk = (Button) findViewById(R.id.btnOk);
		   btnOk.setOnClickListener(new View.OnClickListener() {

			   public void onClick(View v) {
				   mpButtonClick.start();
				  // Empty input skips scoring, but the save below still runs and writes unchanged
				  // values.
				  if (!(etGuess.getText().toString().equals(""))) {
					   int guess;
					   try {
					   	guess = Integer.parseInt(etGuess.getText().toString());
					   } catch (NumberFormatException e) {
					   	// No problem here has this answer, so the guess counts as wrong.
					   	guess = Integer.MIN_VALUE;
					   }
					   // Integer division truncates, so for 17 ÷ 5 the only accepted answer is 3.
					   if (guess == genNum1 / genNum2) {
						   Toast toast = Toast.makeText(osztas3.this, R.string.goodanswer, Toast.LENGTH_SHORT);
					   	   toast.show();
					   	   
						 	Random r1 = new Random(System.currentTimeMillis());
							genNum1 = r1.nextInt(5001); 
							Random r2 = new Random(System.currentTimeMillis());
							genNum2 = r2.nextInt(101); 
							while (genNum1 == 0 || genNum2 == 0) {
								genNum1 = r1.nextInt(5001);
								genNum2 = r2.nextInt(101);
							}
						   current++;
						   jo++;
							TextView egyenlet = (TextView) findViewById(R.id.egyenlet);
							egyenlet.setText(genNum1 + " \u00f7 " + genNum2);

							TextView rekjel = (TextView) findViewById(R.id.rekjel);
							rekjel.setText(getString(R.string.current)+current+getString(R.string.record)+record);
							// Clears the box so the new problem starts with empty input.
							etGuess.setText("");
					   } else {  
						    Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
						    vibrator.vibrate(700);
						    
						   Toast toast = Toast.makeText(osztas3.this, R.string.badanswer, Toast.LENGTH_LONG);
					   	   toast.show();
					   	   // This must run before current is reset, or the ending streak is lost.
					   	   // With current 4 and record 3, record becomes 4 and then current drops
					   	   // to 0.
					   	   if (record < current) {
					   		   record = current;
					   	   }
					   	   current = 0;
					   	   
					   	   rossz++;

							// No new problem is drawn here, so the same one stays up for another
							// try.
							TextView egyenlet = (TextView) findViewById(R.id.egyenlet);
							egyenlet.setText(genNum1 + " \u00f7 " + genNum2);

							TextView rekjel = (TextView) findViewById(R.id.rekjel);
							rekjel.setText(getString(R.string.current)+current+getString(R.string.record)+record);
							etGuess.setText("");
					   }
				   }
				   // Only record, jo and rossz are saved, under this level's keys, and commit
				   // writes them synchronously after every OK tap.
				   SharedPreferences settings = getSharedPreferences("HEAD_SP", MODE_PRIVATE);
				      SharedPreferences.Editor editor = settings.edit();
				      editor.putInt("OSZTAS3RECORD", record);
				      editor.putInt("OSZTAS3JO", jo);
				      editor.putInt("OSZTAS3ROSSZ", rossz);
				      editor.commit();
			   		}
		   });

		}

		/**
		 * Plays the click on a fresh player that frees itself when the sound ends, and closes the
		 * screen only when the tapped view is the back button.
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
			// Frees the shared click player created in onCreate.
			mpButtonClick.release();
		}
}
