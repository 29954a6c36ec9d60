/*
 * Runs the easy addition drill. onCreate restores record, jo and rossz from HEAD_SP under
 * OSSZEADAS1 keys, labels the level with btnEasy, shows the first genNum1 + genNum2 problem, and
 * attaches listeners to Next and OK that share the click player and counter fields. OK compares
 * the typed sum with the shown problem, updates the streak and totals, and saves them on each
 * press. Next replaces the problem and deducts one from the streak. The click player lives from
 * onCreate until onDestroy releases it.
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

/**
 * Covers the deprecated single-argument vibrate call in the OK listener.
 */
@SuppressWarnings("deprecation")
public class osszeadas1 extends Activity {
		
	public int genNum1 = 0;
    public int genNum2 = 0;
	
    /**
     * Streak of consecutive right answers; kept only in memory, so it restarts at 0 whenever the
     * activity is created.
     */
    int current=0;
	int record=0;
	/**
	 * jo counts right answers and rossz wrong ones across sessions; both are read in onCreate and
	 * rewritten on every OK press.
	 */
	int jo=0;
	int rossz=0;
	MediaPlayer mpButtonClick;
	
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
		
        super.onCreate(savedInstanceState);
        setContentView(R.layout.action_layout);
		
		mpButtonClick = MediaPlayer.create(this, R.raw.click);
		
		SharedPreferences settings = getSharedPreferences("HEAD_SP", MODE_PRIVATE);
		
		record = settings.getInt("OSSZEADAS1RECORD", 0);
		jo = settings.getInt("OSSZEADAS1JO", 0);
		rossz = settings.getInt("OSSZEADAS1ROSSZ", 0);
		
		TextView level = (TextView) findViewById(R.id.level);
		
		level.setText(R.string.btnEasy);
		
		// nextInt(51) gives 0..50 and nextInt(50) gives 0..49, so each answer lies in 0..99, the
		// largest being 50 + 49 = 99.
		Random rand1 = new Random(System.currentTimeMillis());
		genNum1 = rand1.nextInt(51);

		Random rand2 = new Random(System.currentTimeMillis());
		genNum2 = rand2.nextInt(50);
		
		TextView egyenlet = (TextView) findViewById(R.id.egyenlet);
		egyenlet.setText(genNum1 + " + " + genNum2);
		
		TextView rekjel = (TextView) findViewById(R.id.rekjel);
		rekjel.setText(getString(R.string.current) + current + getString(R.string.record) + record);
		
		final EditText etGuess = (EditText) findViewById(R.id.etGuess);
		
		Button btnNext = (Button) findViewById(R.id.btnNext);
		btnNext.setOnClickListener(new View.OnClickListener() { 
			 @Override 
			 public void onClick(View v) {
				 
				 mpButtonClick.start();
				 
				Random rand1 = new Random(System.currentTimeMillis());
				genNum1 = rand1.nextInt(51);	
				
				Random rand2 = new Random(System.currentTimeMillis());
				genNum2 = rand2.nextInt(50);
				
				// No lower bound: skipping at a streak of 0 leaves -1, and the next wrong answer
				// sets it back to 0.
				current = current - 1;
				
				TextView egyenlet = (TextView) findViewById(R.id.egyenlet);
				egyenlet.setText(genNum1 + " + " + genNum2);
				
				TextView rekjel = (TextView) findViewById(R.id.rekjel);
				rekjel.setText(getString(R.string.current) + current + getString(R.string.record) + record);
				 
			 } 
		 });
		
		Button btnOk = (Button) findViewById(R.id.btnOk);
		btnOk.setOnClickListener(new View.OnClickListener() { 
			 @Override 
			 public void onClick(View v) {
				 
				 mpButtonClick.start();
				 
				 if(!etGuess.getText().toString().equals("")){
					 	
					 	// Non-numeric text or a value outside int range throws
					 	// NumberFormatException here, caught below as a wrong guess.
					 	int guess;
					 	try {
					 		guess = Integer.parseInt(etGuess.getText().toString());
					 	} catch (NumberFormatException e) {
					 		// No problem here has this answer, so the guess counts as wrong.
					 		guess = Integer.MIN_VALUE;
					 	}
			        		
					 // parseInt accepts leading zeros and a plus sign, so 07 or +7 both match a
					 // sum of 7.
					 if(guess == (genNum1 + genNum2)) {
							Toast.makeText(osszeadas1.this, R.string.goodanswer, Toast.LENGTH_SHORT).show();
							
							Random rand1 = new Random(System.currentTimeMillis());
							genNum1 = rand1.nextInt(51);	
							
							Random rand2 = new Random(System.currentTimeMillis());
							genNum2 = rand2.nextInt(50);
							
							current = current + 1;
							jo = jo + 1;
							
							TextView egyenlet = (TextView) findViewById(R.id.egyenlet);
							egyenlet.setText(genNum1 + " + " + genNum2);
							
							TextView rekjel = (TextView) findViewById(R.id.rekjel);
							rekjel.setText(getString(R.string.current) + current + getString(R.string.record) + record);
							
							etGuess.setText("");
						
					 	}
						else{	
							Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
							vibrator.vibrate(700);
							
							Toast.makeText(osszeadas1.this, R.string.badanswer, Toast.LENGTH_LONG).show();
							
							// A streak of 4 against a record of 6 leaves record at 6; record only
							// changes when a longer streak ends here.
							if(record < current){
								record = current;
							}
							
							current = 0;
							rossz = rossz + 1;
							
							// The problem is not redrawn, so the user retries the same sum.
							TextView egyenlet = (TextView) findViewById(R.id.egyenlet);
							egyenlet.setText(genNum1 + " + " + genNum2);
							
							TextView rekjel = (TextView) findViewById(R.id.rekjel);
							rekjel.setText(getString(R.string.current) + current + getString(R.string.record) + record);
							
							etGuess.setText("");
							
						}
					 }
					
					// commit() writes synchronously on every OK press.
					SharedPreferences settings = getSharedPreferences("HEAD_SP", MODE_PRIVATE);
					SharedPreferences.Editor editor = settings.edit();
					
					editor.putInt("OSSZEADAS1RECORD", record);
					editor.putInt("OSSZEADAS1JO", jo);
					editor.putInt("OSSZEADAS1ROSSZ", rossz);
					
					editor.commit();
			 } 
		 });
		
	}
	
	/**
	 * Each press builds its own player that frees itself on completion; only btnBack closes the
	 * activity.
	 */
	public void onClick2(View v) {
		
		MediaPlayer mpButtonClick = MediaPlayer.create(this, R.raw.click);
		mpButtonClick.setOnCompletionListener(MediaPlayer::release);
		mpButtonClick.start();
		
		if (v.getId() == R.id.btnBack){
			this.finish();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		mpButtonClick.release();
	}
}
