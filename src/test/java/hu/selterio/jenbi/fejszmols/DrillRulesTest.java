/*
 * Tries each rule that every drill keeps, once, mostly on the easy addition drill: what a wrong,
 * empty or skipped guess does to the toast, the vibration, the problem shown, the streak line and
 * the saved counts, and how subtraction and division want their answers. It relies on JobsTest's
 * helpers, and setUp must call JobsTest.host first, which registers the click sound and sets the
 * clock to the fixed start time the problems are drawn from.
 */
package hu.selterio.jenbi.fejszmols;

import static hu.selterio.jenbi.fejszmols.JobsTest.answer;
import static hu.selterio.jenbi.fejszmols.JobsTest.ok;
import static hu.selterio.jenbi.fejszmols.JobsTest.prefs;
import static hu.selterio.jenbi.fejszmols.JobsTest.start;
import static hu.selterio.jenbi.fejszmols.JobsTest.streak;
import static hu.selterio.jenbi.fejszmols.JobsTest.string;
import static hu.selterio.jenbi.fejszmols.JobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;
import android.os.Vibrator;
import android.text.InputType;
import android.widget.EditText;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

/** The rules that every drill follows, each tried once, on one drill. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "hu.selterio.jenbi.fejszmols")
public class DrillRulesTest {
    @Before
    public void setUp() {
        JobsTest.host();
    }

    /**
     * Types the answer worked out from the problem on screen, so the guess is always right.
     */
    static void right(Activity drill) {
        ok(drill, String.valueOf(answer(text(drill, R.id.egyenlet))));
    }

    @Test
    public void wrongAnswerKeepsTheProblemResetsTheStreakAndRaisesOnlyABeatenRecord() {
        // A stored record of 1 lets the test show both rules: a broken streak of 2 raises it to 2,
        // and a later streak of 1 leaves it there.
        prefs().edit().putInt("OSSZEADAS1RECORD", 1).commit();
        Activity drill = start(osszeadas1.class);
        right(drill);
        right(drill);
        String problem = text(drill, R.id.egyenlet);
        // One more than the true answer is wrong whatever problem was drawn.
        ok(drill, String.valueOf(answer(problem) + 1));
        assertEquals(string(R.string.badanswer), ShadowToast.getTextOfLatestToast());
        Vibrator vibrator = (Vibrator) drill.getSystemService(Context.VIBRATOR_SERVICE);
        assertEquals(700, shadowOf(vibrator).getMilliseconds());
        assertEquals(problem, text(drill, R.id.egyenlet));
        // The streak falls to 0, and the 2 it reached became the record.
        assertEquals(streak(0, 2), text(drill, R.id.rekjel));

        right(drill);
        ok(drill, String.valueOf(answer(text(drill, R.id.egyenlet)) + 1));
        assertEquals(streak(0, 2), text(drill, R.id.rekjel));
        // Three right answers (two, then one) and two wrong ones are saved; the record stays 2
        // because the second streak reached only 1.
        assertEquals(2, prefs().getInt("OSSZEADAS1RECORD", 0));
        assertEquals(3, prefs().getInt("OSSZEADAS1JO", 0));
        assertEquals(2, prefs().getInt("OSSZEADAS1ROSSZ", 0));
    }

    @Test
    public void nextDrawsANewProblemAndTakesOneOffTheStreakBelowZero() {
        Activity drill = start(osszeadas1.class);
        String problem = text(drill, R.id.egyenlet);
        // Advances the clock so the new problem has another seed and so differs from the old one.
        ShadowSystemClock.advanceBy(Duration.ofMillis(1));
        drill.findViewById(R.id.btnNext).performClick();
        assertNotEquals(problem, text(drill, R.id.egyenlet));
        // Skipping at a streak of 0 goes to -1; the record stays 0.
        assertEquals(streak(-1, 0), text(drill, R.id.rekjel));
    }

    @Test
    public void emptyFieldScoresNothingButIsSaved() {
        Activity drill = start(osszeadas1.class);
        String problem = text(drill, R.id.egyenlet);
        ok(drill, "");
        // No toast at all, since an empty field counts as neither right nor wrong.
        assertNull(ShadowToast.getLatestToast());
        assertEquals(problem, text(drill, R.id.egyenlet));
        assertEquals(streak(0, 0), text(drill, R.id.rekjel));
        // Both counts are still written: the correct key exists, and the wrong count reads 0
        // rather than the -1 default that an absent key gives.
        assertTrue(prefs().contains("OSSZEADAS1JO"));
        assertEquals(0, prefs().getInt("OSSZEADAS1ROSSZ", -1));
    }

    @Test
    public void subtractionTakesANegativeAnswer() {
        Activity drill = start(kivonas1.class);
        // At the fixed start time the easy drill draws this problem, so the answer, -35, needs a
        // field that takes a sign.
        assertEquals("11 - 46", text(drill, R.id.egyenlet));
        EditText guess = drill.findViewById(R.id.etGuess);
        assertTrue((guess.getInputType() & InputType.TYPE_NUMBER_FLAG_SIGNED) != 0);
        ok(drill, "-35");
        assertEquals(string(R.string.goodanswer), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void divisionExpectsTheTruncatedQuotient() {
        Activity drill = start(osztas1.class);
        // 78 ÷ 8 is 9.75, and the drill wants 9, cut toward zero, so 10, the rounded value, is
        // wrong.
        assertEquals("78 \u00f7 8", text(drill, R.id.egyenlet));
        ok(drill, "10");
        assertEquals(string(R.string.badanswer), ShadowToast.getTextOfLatestToast());
        ok(drill, "9");
        assertEquals(string(R.string.goodanswer), ShadowToast.getTextOfLatestToast());
    }

    /** At this launch time the first draw and its redraw both give a zero divisor. */
    @Test
    public void hardDivisionNeverShowsAZeroDivisor() {
        SystemClock.setCurrentTimeMillis(1797000002713L);
        Activity drill = start(osztas3.class);
        // The divisor is the third space-separated token of a problem shaped "a ÷ b".
        assertNotEquals(0, Integer.parseInt(text(drill, R.id.egyenlet).split(" ")[2]));
        // right divides by that divisor, so a zero would throw here.
        right(drill);
        assertEquals(string(R.string.goodanswer), ShadowToast.getTextOfLatestToast());
    }
}
