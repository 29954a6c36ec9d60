/*
 * Runs an addition quiz on large numbers: it shows a random sum, checks the typed answer, and
 * tracks a running streak and a best streak. The best streak and the totals of right and wrong
 * answers are read from shared preferences in onCreate and written back after every OK press,
 * under keys used only by this quiz. The Next and OK listeners share the operand fields and
 * counters, and both play the click sound through one player that onDestroy releases.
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

public class osszeadas3 extends Activity {
	/**
	 * Operands of the problem on screen; both listeners read them and replace them.
	 */
	public int genNum1 = 0;
	public int genNum2 = 0;
	/**
	 * current is the running streak and record the best streak; jo counts correct answers and
	 * rossz counts wrong ones, across sessions.
	 */
	int current = 0;
	int record = 0;
	int jo = 0;
	int rossz = 0;
	/**
	 * Shared click player, created in onCreate and released in onDestroy.
	 */
	MediaPlayer mpButtonClick;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.action_layout);

		mpButtonClick = MediaPlayer.create(this,
				R.raw.click);
		SharedPreferences settings = getSharedPreferences("HEAD_SP",
				Activity.MODE_PRIVATE);
		record = settings.getInt("OSSZEADAS3RECORD", 0);
		jo = settings.getInt("OSSZEADAS3JO", 0);
		rossz = settings.getInt("OSSZEADAS3ROSSZ", 0);

		TextView tvLevel = (TextView) findViewById(R.id.level);
		tvLevel.setText(R.string.btnHard);

		Random r = new Random(System.currentTimeMillis());
		// nextInt(50001) gives 0 to 50000 and nextInt(50000) gives 0 to 49999, so the sum is at
		// most 99999 and cannot overflow an int.
		this.genNum1 = r.nextInt(50001);
		this.genNum2 = r.nextInt(50000);
		TextView egyenlet = (TextView) findViewById(R.id.egyenlet);
		egyenlet.setText(this.genNum1 + " + " + this.genNum2);

		TextView rekjel = (TextView) findViewById(R.id.rekjel);
		rekjel.setText(getString(R.string.current) + current
				+ getString(R.string.record) + record);

		final EditText etGuess = (EditText) findViewById(R.id.etGuess);

		Button btnNext = (Button) findViewById(R.id.btnNext);
		btnNext.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				mpButtonClick.start();
				Random r = new Random(System.currentTimeMillis());
				genNum1 = r.nextInt(50001);
				genNum2 = r.nextInt(50000);
				// Skipping a problem lowers the streak by one and leaves the record and the totals
				// as they were.
				current--;
				TextView egyenlet = (TextView) findViewById(R.id.egyenlet);
				egyenlet.setText(genNum1 + " + " + genNum2);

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
				// An empty field skips the check but still falls through to the save below.
				if (!etGuess.getText().toString().equals("")) {
					int guess;
					try {
						guess = Integer.parseInt(etGuess.getText().toString());
					} catch (NumberFormatException e) {
						// No problem here has this answer, so the guess counts as wrong.
						guess = Integer.MIN_VALUE;
					}
					// The answer must match the sum exactly, so 12000 + 30500 expects 42500.
					if (guess == (genNum1 + genNum2)) {
						Toast.makeText(osszeadas3.this, R.string.goodanswer,
								Toast.LENGTH_SHORT).show();

						Random r = new Random(System.currentTimeMillis());
						genNum1 = r.nextInt(50001);

						genNum2 = r.nextInt(50000);
						current++;
						jo++;
						TextView egyenlet = (TextView) findViewById(R.id.egyenlet);
						egyenlet.setText(genNum1 + " + " + genNum2);

						TextView rekjel = (TextView) findViewById(R.id.rekjel);
						rekjel.setText(getString(R.string.current) + current
								+ getString(R.string.record) + record);
						etGuess.setText("");
					} else {
						Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
						vibrator.vibrate(700);
						Toast.makeText(osszeadas3.this, R.string.badanswer,
								Toast.LENGTH_LONG).show();
						// The best streak is updated only here, when a wrong answer ends a streak,
						// and before current is reset.
						if (record < current) {
							record = current;
						}
						current = 0;
						rossz++;

						// After a wrong answer the same problem stays on screen so it can be tried
						// again.
						TextView egyenlet = (TextView) findViewById(R.id.egyenlet);
						egyenlet.setText(genNum1 + " + " + genNum2);

						TextView rekjel = (TextView) findViewById(R.id.rekjel);
						rekjel.setText(getString(R.string.current) + current
								+ getString(R.string.record) + record);
						etGuess.setText("");
					}
				}
				// The values are saved after every press, even with empty input, and commit writes
				// them synchronously.
				SharedPreferences settings = getSharedPreferences("HEAD_SP",
						Activity.MODE_PRIVATE);
				SharedPreferences.Editor editor = settings.edit();
				editor.putInt("OSSZEADAS3RECORD", record);
				editor.putInt("OSSZEADAS3JO", jo);
				editor.putInt("OSSZEADAS3ROSSZ", rossz);
				editor.commit();
			}
		});
	}

	public void onClick2(View v) {
		// Each call creates its own player and releases it when playback completes, so this
		// handler never touches the shared player.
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
		mpButtonClick.release();
	}
}
