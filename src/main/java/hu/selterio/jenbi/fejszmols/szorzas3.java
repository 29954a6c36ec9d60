/*
 * Runs the hard multiplication drill, where each problem multiplies a number from 0 to 49 by one
 * from 0 to 100. The record and the right and wrong totals are read from the shared preferences on
 * start and written back under the same three keys after every OK press. A right answer lengthens
 * the streak and draws a new problem. A wrong one vibrates, ends the streak and keeps the same
 * problem. NEXT draws a new problem at the cost of one streak point.
 */
package hu.selterio.jenbi.fejszmols;

import android.app.Activity;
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

public class szorzas3 extends Activity {

	public int genNum1 = 0; //random szam, 0-49
	public int genNum2 = 0; //random szam, 0-100
	/**
	 * The streak is never saved, so it starts at zero each time the screen opens.
	 */
	int current = 0; //jelen szeria hossz
	int record = 0; //rekord
	int jo = 0; //helyes valaszok szama
	int rossz = 0; //hibas valaszok szama
	MediaPlayer mpButtonClick;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.action_layout);
				
		//hangfajl letrehozas
		mpButtonClick = MediaPlayer.create(this,R.raw.click);
		
		//SharedPreferences betoltese
		SharedPreferences settings = getSharedPreferences("HEAD_SP", MODE_PRIVATE); 
		// Zero is the default on first run, before any of these keys has been written.
		record = settings.getInt("SZORZAS3RECORD", 0);
		jo = settings.getInt("SZORZAS3JO", 0);
		rossz = settings.getInt("SZORZAS3ROSSZ", 0);
		
		//"Nehezseg" megjlenitese
		TextView level = (TextView) findViewById(R.id.level);
		level.setText(R.string.btnHard);
		
		//random szamok legeneralasa
		genNum1 = new Random(System.currentTimeMillis()).nextInt(50);
		// The largest product is 49 x 100 = 4900, so every product fits in an int.
		genNum2 = new Random(System.currentTimeMillis()).nextInt(101);
		
		//egyenlet megjelenites
		TextView egyenlet = (TextView) findViewById(R.id.egyenlet);	 
		egyenlet.setText(genNum1 + " x " + genNum2);
		
		//rekord jelzo megjelenites
		TextView rekjel = (TextView) findViewById(R.id.rekjel);	 
		rekjel.setText(getString(R.string.current) + current + getString(R.string.record) + record);
		
		//EditText letrehozas
		final EditText etGuess = (EditText) findViewById(R.id.etGuess);
		
		//NEXT gomb mukodessegenek letrehozsa
		Button btnNext = (Button) findViewById(R.id.btnNext);
		btnNext.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				//gomb hang indulas
				mpButtonClick.start();
				//uj szam keresese	 
				Random r1 = new Random(System.currentTimeMillis());
				genNum1 = r1.nextInt(50);
				Random r2 = new Random(System.currentTimeMillis());
				genNum2 = r2.nextInt(101);
				
				//utolso jo jelento jel kivonasa
				current--;
				
				//egyenlet megjelentetrse
				TextView egyenlet = (TextView) findViewById(R.id.egyenlet);	 
				egyenlet.setText(genNum1 + " x " + genNum2);
				
				//rekordjelzo megjelenitese
				TextView rekjel = (TextView) findViewById(R.id.rekjel);	 
				rekjel.setText(getString(R.string.current) + current + getString(R.string.record) + record);
			}
		});
		
		//OK gomb muokdesenek letrehozsa
		Button btnOk = (Button) findViewById(R.id.btnOk);
		btnOk.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				//gomb hang indulas
				mpButtonClick.start();
				// With empty input nothing is scored, but the three values below are still saved.
				if (!etGuess.getText().toString().equals(""))
				{
					int guess;
					try
					{
						guess = Integer.parseInt(etGuess.getText().toString()); //beirt data kinyerrse
					}
					catch (NumberFormatException e)
					{
						// No problem here has this answer, so the guess counts as wrong.
						guess = Integer.MIN_VALUE;
					}
					// The check uses the problem still on screen, e.g. 12 x 7 needs 84; genNum1
					// and genNum2 change only after a right answer or NEXT.
					if (guess == genNum1*genNum2)
					{
						Toast.makeText(szorzas3.this, R.string.goodanswer, Toast.LENGTH_SHORT).show(); //jo valasz jelzes
						//uj random szamok letrehozsa
						Random r1 = new Random(System.currentTimeMillis());
						genNum1 = r1.nextInt(50);
						Random r2 = new Random(System.currentTimeMillis());
						genNum2 = r2.nextInt(101);
						// The record is not touched here, so a streak counts toward it only once a
						// wrong answer ends it.
						current++;
						jo++;
						TextView egyenlet = (TextView) findViewById(R.id.egyenlet);	 
						egyenlet.setText(genNum1 + " x " + genNum2);
						TextView rekjel = (TextView) findViewById(R.id.rekjel);	 
						rekjel.setText(getString(R.string.current) + current + getString(R.string.record) + record);
						etGuess.setText("");
					}
					else 
					{
						//0.7 masodperces rezgessel jelzi a hibat
						Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
				        vibrator.vibrate(700);
				        //HIBA jelzes
						Toast.makeText(szorzas3.this, R.string.badanswer, Toast.LENGTH_LONG).show();
						// For example, a streak of 5 ending over a record of 3 makes the record 5,
						// while a streak of 2 leaves it at 3.
						if (record < current)
						{
							record = current;
						}
						current = 0;
						rossz++;
						//egyenlet megjelenitese
						TextView egyenlet = (TextView) findViewById(R.id.egyenlet);	 
						// The numbers are not redrawn, so the player gets the same problem again.
						egyenlet.setText(genNum1 + " x " + genNum2);
						TextView rekjel = (TextView) findViewById(R.id.rekjel);	 
						rekjel.setText(getString(R.string.current) + current + getString(R.string.record) + record);
						etGuess.setText("");
					}
				}
				// valtozok mentese a SharedPreferences-be
				SharedPreferences settings = getSharedPreferences("HEAD_SP", MODE_PRIVATE);
				SharedPreferences.Editor editor = settings.edit();
				editor.putInt("SZORZAS3RECORD", record);
				editor.putInt("SZORZAS3JO", jo);
				editor.putInt("SZORZAS3ROSSZ", rossz);
				// commit writes synchronously, so the totals are stored before the handler
				// returns.
				editor.commit();
			}
		});
	}
	
	
	//Vissza gomb mukodese
	public void onClick2(View v){
	    // Each press gets its own player, which its completion listener frees, apart from the
	    // field player freed in onDestroy.
	    final MediaPlayer mpButtonClick = MediaPlayer.create(this,R.raw.click); //gomb zrej
	    mpButtonClick.setOnCompletionListener(MediaPlayer::release);
	    mpButtonClick.start();
		if (v.getId()==R.id.btnBack){
			finish();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Frees the player made in onCreate that both OK and NEXT reuse for every press.
		mpButtonClick.release();
	}

	
}
