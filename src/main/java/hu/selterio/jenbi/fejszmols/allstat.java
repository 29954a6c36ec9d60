/*
 * Builds a read-only summary screen from stored results. On creation it reads 36 counters from the
 * HEAD_SP preferences: a record, a jo count and a rossz count for each of three levels in four
 * groups. It adds all jo values into one total and all rossz values into another, then writes
 * everything as one text into statView. Keys never written read as 0, so a fresh install shows
 * zeros throughout.
 */
package hu.selterio.jenbi.fejszmols;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

public class allstat extends AppCompatActivity {

    /**
     * Group shown under the + heading. The digit is the level, 1 to 3, and each level has a
     * record, a jo count and a rossz count.
     */
    int osszrecord1;
    int osszjo1;
    int osszrossz1;
    int osszrecord2;
    int osszjo2;
    int osszrossz2;
    int osszrecord3;
    int osszjo3;
    int osszrossz3;

    /**
     * Group shown under the - heading, read from the same keys that kivonas1 and kivonas2 write
     * for levels 1 and 2.
     */
    int kivrecord1;
    int kivjo1;
    int kivrossz1;
    int kivrecord2;
    int kivjo2;
    int kivrossz2;
    int kivrecord3;
    int kivjo3;
    int kivrossz3;

    /**
     * Group shown under the x heading, laid out the same way.
     */
    int szorecord1;
    int szojo1;
    int szorossz1;
    int szorecord2;
    int szojo2;
    int szorossz2;
    int szorecord3;
    int szojo3;
    int szorossz3;

    /**
     * Group shown under the ÷ division sign, laid out the same way.
     */
    int osztrecord1;
    int osztjo1;
    int osztrossz1;
    int osztrecord2;
    int osztjo2;
    int osztrossz2;
    int osztrecord3;
    int osztjo3;
    int osztrossz3;

    /**
     * All values are read and the text is built only here, so the screen shows what was stored
     * when it was created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stat);

        // The key pattern is group name, level digit, then RECORD, JO or ROSSZ, matching what the
        // exercise screens save; a missing key gives the default 0.
        SharedPreferences settings = getSharedPreferences("HEAD_SP", MODE_PRIVATE);
        this.osszrecord1 = settings.getInt("OSSZEADAS1RECORD", 0);
        this.osszjo1 = settings.getInt("OSSZEADAS1JO", 0);
        this.osszrossz1 = settings.getInt("OSSZEADAS1ROSSZ", 0);
        this.osszrecord2 = settings.getInt("OSSZEADAS2RECORD", 0);
        this.osszjo2 = settings.getInt("OSSZEADAS2JO", 0);
        this.osszrossz2 = settings.getInt("OSSZEADAS2ROSSZ", 0);
        this.osszrecord3 = settings.getInt("OSSZEADAS3RECORD", 0);
        this.osszjo3 = settings.getInt("OSSZEADAS3JO", 0);
        this.osszrossz3 = settings.getInt("OSSZEADAS3ROSSZ", 0);

        this.kivrecord1 = settings.getInt("KIVONAS1RECORD", 0);
        this.kivjo1 = settings.getInt("KIVONAS1JO", 0);
        this.kivrossz1 = settings.getInt("KIVONAS1ROSSZ", 0);
        this.kivrecord2 = settings.getInt("KIVONAS2RECORD", 0);
        this.kivjo2 = settings.getInt("KIVONAS2JO", 0);
        this.kivrossz2 = settings.getInt("KIVONAS2ROSSZ", 0);
        this.kivrecord3 = settings.getInt("KIVONAS3RECORD", 0);
        this.kivjo3 = settings.getInt("KIVONAS3JO", 0);
        this.kivrossz3 = settings.getInt("KIVONAS3ROSSZ", 0);

        this.szorecord1 = settings.getInt("SZORZAS1RECORD", 0);
        this.szojo1 = settings.getInt("SZORZAS1JO", 0);
        this.szorossz1 = settings.getInt("SZORZAS1ROSSZ", 0);
        this.szorecord2 = settings.getInt("SZORZAS2RECORD", 0);
        this.szojo2 = settings.getInt("SZORZAS2JO", 0);
        this.szorossz2 = settings.getInt("SZORZAS2ROSSZ", 0);
        this.szorecord3 = settings.getInt("SZORZAS3RECORD", 0);
        this.szojo3 = settings.getInt("SZORZAS3JO", 0);
        this.szorossz3 = settings.getInt("SZORZAS3ROSSZ", 0);

        this.osztrecord1 = settings.getInt("OSZTAS1RECORD", 0);
        this.osztjo1 = settings.getInt("OSZTAS1JO", 0);
        this.osztrossz1 = settings.getInt("OSZTAS1ROSSZ", 0);
        this.osztrecord2 = settings.getInt("OSZTAS2RECORD", 0);
        this.osztjo2 = settings.getInt("OSZTAS2JO", 0);
        this.osztrossz2 = settings.getInt("OSZTAS2ROSSZ", 0);
        this.osztrecord3 = settings.getInt("OSZTAS3RECORD", 0);
        this.osztjo3 = settings.getInt("OSZTAS3JO", 0);
        this.osztrossz3 = settings.getInt("OSZTAS3ROSSZ", 0);

        // These are per-group sums over the three levels; for example kivjo1 = 5, kivjo2 = 2 and
        // kivjo3 = 0 give kivonasosszesjo = 7.
        int osszeadasosszesjo = osszjo1 + osszjo2 + osszjo3;
        int osszeadasosszesrossz = osszrossz1 + osszrossz2 + osszrossz3;
        int kivonasosszesjo = kivjo1 + kivjo2 + kivjo3;
        int kivonasosszesrossz = kivrossz1 + kivrossz2 + kivrossz3;
        int szorzasosszesjo = szojo1 + szojo2 + szojo3;
        int szorzasosszesrossz = szorossz1 + szorossz2 + szorossz3;
        int osztasosszesjo = osztjo1 + osztjo2 + osztjo3;
        int osztasosszesrossz = osztrossz1 + osztrossz2 + osztrossz3;

        // Only these two grand totals reach the screen; the per-group sums above just feed them.
        int osszhelyesvalasz = osszeadasosszesjo + kivonasosszesjo + szorzasosszesjo + osztasosszesjo;
        int osszrosszvalasz = osszeadasosszesrossz + kivonasosszesrossz + szorzasosszesrossz + osztasosszesrossz;

        TextView statView = (TextView) findViewById(R.id.statView);
        // Shows the two totals, then each group's symbol with its level 1, 2 and 3 records
        // labelled by the btnEasy, btnMedium and btnHard strings. The jo and rossz counts appear
        // per level only inside the totals.
        statView.setText(getString(R.string.allcorrect) + osszhelyesvalasz + "\n" + getString(R.string.allwrong) + osszrosszvalasz +
                "\n\n" + getString(R.string.statrecords) + "\n\n+\n" + getString(R.string.btnEasy) + " : " + osszrecord1 + "\n" + getString(R.string.btnMedium) + " : " + osszrecord2 + "\n" + getString(R.string.btnHard) + " : " + osszrecord3 +
                "\n\n-\n" + getString(R.string.btnEasy) + " : " + kivrecord1 + "\n" + getString(R.string.btnMedium) + " : " + kivrecord2 + "\n" + getString(R.string.btnHard) + " : " + kivrecord3 +
                "\n\nx\n" + getString(R.string.btnEasy) + " : " + szorecord1 + "\n" + getString(R.string.btnMedium) + " : " + szorecord2 + "\n" + getString(R.string.btnHard) + " : " + szorecord3 +
                "\n\n\u00f7\n" + getString(R.string.btnEasy) + " : " + osztrecord1 + "\n" + getString(R.string.btnMedium) + " : " + osztrecord2 + "\n" + getString(R.string.btnHard) + " : " + osztrecord3);

    }

    /**
     * Takes a View so it can act as a click handler. It passes a fixed web address to ACTION_VIEW,
     * and startActivity throws ActivityNotFoundException if no app can open it.
     */
    public void browser1(View view) {
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Example+Developer"));
        startActivity(browserIntent);

    }


}
