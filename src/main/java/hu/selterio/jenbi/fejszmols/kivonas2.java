/*
 * Runs the subtraction drill at the btnMedium level with operands up to 500. Its best streak, jo
 * count and rossz count are loaded from HEAD_SP under the KIVONAS2 keys and rewritten after each
 * OK press for allstat to read. A correct answer extends the streak and draws a new problem, a
 * wrong one records and clears the streak and repeats the same problem, and Next draws a new
 * problem for one streak point.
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

public class kivonas2 extends Activity {

    /**
     * The answer expected for these operands is genNum1 - genNum2 and may be negative.
     */
    public int genNum1 = 0;
    public int genNum2 = 0;
    /**
     * Unsaved running streak; Next lowers it by one and a wrong answer resets it to 0.
     */
    int current = 0;
    /**
     * Highest streak so far, updated only when a wrong answer closes a longer streak.
     */
    int record = 0;
    /**
     * Correct (jo) and wrong (rossz) totals kept across sessions for this level.
     */
    int jo = 0;
    int rossz = 0;
    /**
     * Click player shared by the OK and Next listeners, freed in onDestroy.
     */
    MediaPlayer mpButtonClick;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.action_layout);
        mpButtonClick = MediaPlayer.create(this, R.raw.click);
        SharedPreferences settings = getSharedPreferences("HEAD_SP", MODE_PRIVATE);
        this.record = settings.getInt("KIVONAS2RECORD", 0);
        this.jo = settings.getInt("KIVONAS2JO", 0);
        this.rossz = settings.getInt("KIVONAS2ROSSZ", 0);

        TextView level = (TextView) findViewById(R.id.level);
        level.setText(R.string.btnMedium);

        // nextInt(501) yields 0 to 500 and nextInt(500) yields 0 to 499, giving answers from -499
        // to 500; for example 120 - 345 expects -225.
        Random r1 = new Random( System.currentTimeMillis() );
        genNum1 = r1.nextInt(501);
        Random r2 = new Random( System.currentTimeMillis() );
        genNum2 = r2.nextInt(500);


        TextView egyenlet = (TextView) findViewById(R.id.egyenlet);
        egyenlet.setText(genNum1 + " - " + genNum2);

        TextView rekjel = (TextView) findViewById(R.id.rekjel);
        rekjel.setText(getString(R.string.current) + current + getString(R.string.record) + record);


        // Declared final so the anonymous OK listener can use it.
        final EditText etGuess = (EditText) findViewById(R.id.etGuess);
        Button btnNext = (Button) findViewById(R.id.btnNext);
        // Next replaces the problem and takes one from current, possibly making it negative;
        // nothing is saved and the input is not cleared.
        btnNext.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                mpButtonClick.start();
                Random r1 = new Random( System.currentTimeMillis() );
                genNum1 = r1.nextInt(501);
                Random r2 = new Random( System.currentTimeMillis() );
                genNum2 = r2.nextInt(500);
                current--;
                TextView egyenlet = (TextView) findViewById(R.id.egyenlet);
                egyenlet.setText(genNum1 + " - " + genNum2);

                TextView rekjel = (TextView) findViewById(R.id.rekjel);
                rekjel.setText(getString(R.string.current) + current + getString(R.string.record) + record);

            }
        });

        final Button btnOk = (Button) findViewById(R.id.btnOk);
        btnOk.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                mpButtonClick.start();

                // Empty input is ignored. Any other text has to parse as an int, or parseInt
                // throws, and the guess counts as wrong.
                if (!etGuess.getText().toString().equals("")) {
                    int guess;
                    try {
                        guess = Integer.parseInt(etGuess.getText().toString());
                    } catch (NumberFormatException e) {
                        // No problem here has this answer, so the guess counts as wrong.
                        guess = Integer.MIN_VALUE;
                    }
                    // On a match, jo and the streak grow, fresh operands are shown and the input
                    // is emptied; the record waits for a wrong answer.
                    if (guess == genNum1 - genNum2) {
                        Toast.makeText(kivonas2.this, R.string.goodanswer, Toast.LENGTH_SHORT).show();
                        Random r1 = new Random( System.currentTimeMillis() );
                        genNum1 = r1.nextInt(501);
                        Random r2 = new Random( System.currentTimeMillis() );
                        genNum2 = r2.nextInt(500);
                        current++;
                        jo++;

                        TextView egyenlet = (TextView) findViewById(R.id.egyenlet);
                        egyenlet.setText(genNum1 + " - " + genNum2);

                        TextView rekjel = (TextView) findViewById(R.id.rekjel);
                        rekjel.setText(getString(R.string.current) + current + getString(R.string.record) + record);

                        etGuess.setText("");

                    } else {

                        // vibrate takes milliseconds, so this buzzes for 700 ms before the long
                        // toast.
                        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                        vibrator.vibrate(700);


                        Toast.makeText(kivonas2.this, R.string.badanswer, Toast.LENGTH_LONG).show();
                        // Compare before zeroing current: with record 3 and current 9, record
                        // becomes 9 and current 0.
                        if (record < current) {
                            record = current;
                        }
                        current = 0;
                        rossz++;
                        // The operands are unchanged, so the failed problem stays on screen.
                        TextView egyenlet = (TextView) findViewById(R.id.egyenlet);
                        egyenlet.setText(genNum1 + " - " + genNum2);

                        TextView rekjel = (TextView) findViewById(R.id.rekjel);
                        rekjel.setText(getString(R.string.current) + current + getString(R.string.record) + record);


                        etGuess.setText("");
                    }
                }

                // These keys are written on every OK press, empty input included, and commit's
                // boolean result is not used.
                SharedPreferences settings = getSharedPreferences("HEAD_SP", MODE_PRIVATE);
                SharedPreferences.Editor editor = settings.edit();
                editor.putInt("KIVONAS2RECORD", record);
                editor.putInt("KIVONAS2JO", jo);
                editor.putInt("KIVONAS2ROSSZ", rossz);
                editor.commit();
            }

        });

    }
    /**
     * Back handler with a player that releases itself; finish leaves this screen.
     */
    public void onClick2(View v) {
        MediaPlayer mpButtonClick = MediaPlayer.create(this, R.raw.click);
        mpButtonClick.setOnCompletionListener(MediaPlayer::release);
        mpButtonClick.start();


        if (v.getId() == R.id.btnBack) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the player shared by the two listeners.
        mpButtonClick.release();
    }

}
