/*
 * Runs a medium division quiz: it shows a random dividend of up to 500 and a divisor of up to 10,
 * checks the typed whole-number quotient, and tracks a running streak and a best streak. The
 * stored best streak and the totals of right and wrong answers are loaded from shared preferences
 * in onCreate and saved after every OK press, under keys used only by this quiz. Both listeners
 * and the Back handler share the fields below, and all but the Back handler use the click player
 * that onDestroy releases.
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

public class osztas2 extends Activity {
	/**
	 * Dividend and divisor on screen; the zero-rejecting loops keep both at least 1 before any
	 * division happens.
	 */
	public int genNum1 = 0;
	public int genNum2 = 0;
	/**
	 * current is the streak and record the best streak; jo totals correct answers and rossz totals
	 * wrong ones.
	 */
	int current = 0;
	int record = 0;
	int jo = 0;
	int rossz = 0;
	MediaPlayer mpButtonClick;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.action_layout);

		mpButtonClick = MediaPlayer.create(this,
				R.raw.click);
		SharedPreferences settings = getSharedPreferences("HEAD_SP",
				Activity.MODE_PRIVATE);
		record = settings.getInt("OSZTAS2RECORD", 0);
		jo = settings.getInt("OSZTAS2JO", 0);
		rossz = settings.getInt("OSZTAS2ROSSZ", 0);

		TextView tvLevel = (TextView) findViewById(R.id.level);
		tvLevel.setText(R.string.btnMedium);

		Random r1 = new Random(System.currentTimeMillis());
		// nextInt(501) yields 0 to 500 and nextInt(11) yields 0 to 10; the loop below then rejects
		// zeros, giving a dividend of 1 to 500 and a divisor of 1 to 10.
		this.genNum1 = r1.nextInt(501);
		Random r2 = new Random(System.currentTimeMillis());
		this.genNum2 = r2.nextInt(11);
		while (this.genNum1 == 0 || this.genNum2 == 0) {
			this.genNum1 = r1.nextInt(501);
			this.genNum2 = r2.nextInt(11);
		}
		TextView egyenlet = (TextView) findViewById(R.id.egyenlet);
		egyenlet.setText(this.genNum1 + " \u00F7 " + this.genNum2);

		TextView rekjel = (TextView) findViewById(R.id.rekjel);
		rekjel.setText(getString(R.string.current) + current
				+ getString(R.string.record) + record);

		final EditText etGuess = (EditText) findViewById(R.id.etGuess);

		Button btnNext = (Button) findViewById(R.id.btnNext);
		btnNext.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				mpButtonClick.start();
				Random r1 = new Random(System.currentTimeMillis());
				genNum1 = r1.nextInt(501);
				Random r2 = new Random(System.currentTimeMillis());
				genNum2 = r2.nextInt(11);
				while (genNum1 == 0 || genNum2 == 0) {
					genNum1 = r1.nextInt(501);
					genNum2 = r2.nextInt(11);
				}
				// Skipping a problem costs one from the streak and leaves the record and the
				// totals unchanged.
				current--;
				TextView egyenlet = (TextView) findViewById(R.id.egyenlet);
				egyenlet.setText(genNum1 + " \u00F7 " + genNum2);

				TextView rekjel = (TextView) findViewById(R.id.rekjel);
				rekjel.setText(getString(R.string.current) + current
						+ getString(R.string.record) + record);
			}
		});

		Button btnOk = (Button) findViewById(R.id.btnOk);
		btnOk.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mpButtonClick.start();
				// Empty input skips the check, but the save below still runs.
				if (!etGuess.getText().toString().equals("")) {
					int guess;
					try {
						guess = Integer.parseInt(etGuess.getText().toString());
					} catch (NumberFormatException e) {
						// No problem here has this answer, so the guess counts as wrong.
						guess = Integer.MIN_VALUE;
					}
					// The expected answer is the truncated quotient, so 250 ÷ 7 expects 35 and 3 ÷
					// 9 expects 0.
					if (guess == (genNum1 / genNum2)) {
						Toast.makeText(osztas2.this, R.string.goodanswer,
								Toast.LENGTH_SHORT).show();
						Random r1 = new Random(System.currentTimeMillis());
						genNum1 = r1.nextInt(501);
						Random r2 = new Random(System.currentTimeMillis());
						genNum2 = r2.nextInt(11);
						// Rejecting zeros again keeps the next divisor nonzero for the following
						// check.
						while (genNum1 == 0 || genNum2 == 0) {
							genNum1 = r1.nextInt(501);
							genNum2 = r2.nextInt(11);
						}
						current++;
						jo++;
						TextView egyenlet = (TextView) findViewById(R.id.egyenlet);
						egyenlet.setText(genNum1 + " \u00F7 " + genNum2);

						TextView rekjel = (TextView) findViewById(R.id.rekjel);
						rekjel.setText(getString(R.string.current) + current
								+ getString(R.string.record) + record);
						etGuess.setText("");
					} else {
						Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
						vibrator.vibrate(700);
						Toast.makeText(osztas2.this, R.string.badanswer,
								Toast.LENGTH_LONG).show();
						// The best streak is raised only here, at the moment a wrong answer ends
						// the streak.
						if (record < current) {
							record = current;
						}
						current = 0;
						rossz++;

						// The same problem is shown again so the user can retry it.
						TextView egyenlet = (TextView) findViewById(R.id.egyenlet);
						egyenlet.setText(genNum1 + " \u00F7 " + genNum2);

						TextView rekjel = (TextView) findViewById(R.id.rekjel);
						rekjel.setText(getString(R.string.current) + current
								+ getString(R.string.record) + record);
						etGuess.setText("");
					}
				}
				// The values are saved on every press, and commit writes them synchronously.
				SharedPreferences settings = getSharedPreferences("HEAD_SP",
						Activity.MODE_PRIVATE);
				SharedPreferences.Editor editor = settings.edit();
				editor.putInt("OSZTAS2RECORD", record);
				editor.putInt("OSZTAS2JO", jo);
				editor.putInt("OSZTAS2ROSSZ", rossz);
				editor.commit();
			}
		});
	}

	public void onClick2(View v) {
		// Each call creates its own player and releases it when playback completes.
		final MediaPlayer mpButtonClick = MediaPlayer.create(this,
				R.raw.click);
		mpButtonClick.setOnCompletionListener(MediaPlayer::release);
		mpButtonClick.start();
		if (v.getId() == R.id.btnBack) {
			finish();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Releases the shared click player created in onCreate.
		mpButtonClick.release();
	}
}
