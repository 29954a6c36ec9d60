/*
 * Drives the app's screens in Robolectric as a user would: it launches the menu, follows each
 * button to the activity it starts, answers drills at every level, and reads the statistics and
 * the store link. The static helpers are shared with DrillRulesTest. host registers the click
 * sound and sets the clock to T0, start builds a screen through its whole lifecycle, and ok moves
 * the clock on before each answer. prefs opens the preferences file under the name the tests use.
 * Tests write preferences before they start the screen that shows them.
 */
package hu.selterio.jenbi.fejszmols;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.widget.EditText;
import android.widget.TextView;
import java.time.Duration;
import java.util.Locale;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/**
 * One test a job, each started as Android starts the app. The app's classes are instrumented so
 * that the drills' System.currentTimeMillis() seeds follow the host's clock, which the tests set.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "hu.selterio.jenbi.fejszmols")
public class JobsTest {
    /**
     * A fixed start time, so every run draws the same first problems; DrillRulesTest's exact
     * problems, such as 11 - 46, depend on it.
     */
    static final long T0 = 1797000000000L;

    @Before
    public void setUp() {
        host();
    }

    /** The host's set-up: Robolectric decodes no sound, so the click is registered with it. */
    static void host() {
        Application app = RuntimeEnvironment.getApplication();
        // The info gives the sound a length of 50 ms and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://"
                + app.getPackageName() + "/" + R.raw.click), new ShadowMediaPlayer.MediaInfo(50, 0));
        // Set before any screen starts, so each first problem is drawn at T0.
        SystemClock.setCurrentTimeMillis(T0);
    }

    static <T extends Activity> T start(Class<T> screen) {
        // setup takes the activity through create, start, resume and visible, so its views exist
        // and its first problem is shown.
        return Robolectric.buildActivity(screen).setup().get();
    }

    static String text(Activity screen, int id) {
        // Buttons and fields are TextViews too, so this also reads labels and typed text.
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /**
     * Returns the class of the activity that the click started. getNextStartedActivity removes
     * that intent from the queue, so successive clicks each see their own; if the click started
     * nothing, the call gives null and the test fails with a NullPointerException.
     */
    static Class<?> click(Activity screen, int id) throws ClassNotFoundException {
        screen.findViewById(id).performClick();
        return Class.forName(shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    static SharedPreferences prefs() {
        // Mode 0 is MODE_PRIVATE.
        return RuntimeEnvironment.getApplication().getSharedPreferences("HEAD_SP", 0);
    }

    /** Types the guess and presses OK, a millisecond on, so that a new problem has a new seed. */
    static void ok(Activity drill, String guess) {
        ShadowSystemClock.advanceBy(Duration.ofMillis(1));
        ((EditText) drill.findViewById(R.id.etGuess)).setText(guess);
        drill.findViewById(R.id.btnOk).performClick();
    }

    static String streak(int current, int record) {
        // The labels and numbers are joined with no separator added; for example, streak(1, 0) is
        // the current label, then 1, then the record label, then 0.
        return string(R.string.current) + current + string(R.string.record) + record;
    }

    /** Works the answer out from the problem shown, such as "47 ÷ 5". */
    static int answer(String problem) {
        // Splits on single spaces, so the operator must stand between spaces. ÷ and any other sign
        // fall to the default, integer division, which truncates toward zero: 47 ÷ 5 gives 9. A
        // divisor of 0 throws ArithmeticException.
        String[] p = problem.split(" ");
        int a = Integer.parseInt(p[0]), b = Integer.parseInt(p[2]);
        switch (p[1]) {
            case "+": return a + b;
            case "-": return a - b;
            case "x": return a * b;
            default: return a / b;
        }
    }

    @Test
    public void start() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The menu must be the activity that the launcher opens.
        assertEquals(astartmenu.class.getName(), launch.getComponent().getClassName());
        Activity menu = Robolectric.buildActivity(astartmenu.class, launch).setup().get();
        assertEquals(string(R.string.btnOsszeadas), text(menu, R.id.btnOsszeadas));
        assertTrue(menu.findViewById(R.id.adView).isShown());
    }

    @Test
    public void menuOpensEachScreen() throws Exception {
        Activity menu = start(astartmenu.class);
        // All five clicks happen on the same menu, and each one reads the intent that it started.
        assertEquals(osszeadasnehezseg.class, click(menu, R.id.btnOsszeadas));
        assertEquals(kivonasnehezseg.class, click(menu, R.id.btnKivonas));
        assertEquals(szorzasnehezseg.class, click(menu, R.id.btnSzorzas));
        assertEquals(osztasnehezseg.class, click(menu, R.id.btnOsztas));
        assertEquals(allstat.class, click(menu, R.id.stat));
    }

    @Test
    public void levelPickersOpenTheirDrills() throws Exception {
        // Each row holds the picker, its title string, and the easy, medium and hard drills in
        // that order.
        Object[][] pickers = {
                {osszeadasnehezseg.class, R.string.btnOsszeadas, osszeadas1.class, osszeadas2.class, osszeadas3.class},
                {kivonasnehezseg.class, R.string.btnKivonas, kivonas1.class, kivonas2.class, kivonas3.class},
                {szorzasnehezseg.class, R.string.btnSzorzas, szorzas1.class, szorzas2.class, szorzas3.class},
                {osztasnehezseg.class, R.string.btnOsztas, osztas1.class, osztas2.class, osztas3.class}};
        for (Object[] p : pickers) {
            @SuppressWarnings("unchecked")
            Activity picker = start((Class<? extends Activity>) p[0]);
            assertEquals(string((Integer) p[1]), text(picker, R.id.type));
            assertEquals(p[2], click(picker, R.id.btnEasy));
            assertEquals(p[3], click(picker, R.id.btnMedium));
            assertEquals(p[4], click(picker, R.id.btnHard));
            picker.findViewById(R.id.btnBack).performClick();
            // Back closes the picker instead of starting another screen.
            assertTrue(picker.isFinishing());
        }
    }

    /**
     * Through the three levels: a right answer counts, draws a new problem and is saved; a lone
     * minus sign, which the field takes, counts as a wrong answer.
     */
    @SafeVarargs
    static void rightAnswersCount(Class<? extends Activity>... levels) {
        // The level label expected at each index.
        int[] names = {R.string.btnEasy, R.string.btnMedium, R.string.btnHard};
        for (int i = 0; i < 3; i++) {
            // For osszeadas1 this gives "OSSZEADAS1JO"; Locale.ROOT keeps the upper-casing the
            // same whatever the default locale.
            String key = levels[i].getSimpleName().toUpperCase(Locale.ROOT) + "JO";
            // Preset to 4, so that reading 5 later shows the count was added to, not just set to
            // 1.
            prefs().edit().putInt(key, 4).commit();
            Activity drill = start(levels[i]);
            assertEquals(string(names[i]), text(drill, R.id.level));
            String problem = text(drill, R.id.egyenlet);
            ok(drill, String.valueOf(answer(problem)));
            assertEquals(string(R.string.goodanswer), ShadowToast.getTextOfLatestToast());
            assertNotEquals(problem, text(drill, R.id.egyenlet));
            // A running streak of 1 leaves the record at 0.
            assertEquals(streak(1, 0), text(drill, R.id.rekjel));
            assertEquals(5, prefs().getInt(key, 0));
            ok(drill, "-");
            assertEquals(string(R.string.badanswer), ShadowToast.getTextOfLatestToast());
            // The wrong answer ends the streak of 1, which becomes the record.
            assertEquals(streak(0, 1), text(drill, R.id.rekjel));
        }
    }

    @Test
    public void addition() {
        rightAnswersCount(osszeadas1.class, osszeadas2.class, osszeadas3.class);
    }

    @Test
    public void subtraction() {
        rightAnswersCount(kivonas1.class, kivonas2.class, kivonas3.class);
    }

    @Test
    public void multiplication() {
        rightAnswersCount(szorzas1.class, szorzas2.class, szorzas3.class);
    }

    @Test
    public void division() {
        rightAnswersCount(osztas1.class, osztas2.class, osztas3.class);
    }

    @Test
    public void statisticsSumTotalsAndShowRecordsUnderTheirHeadings() {
        // Correct counts total 3+4+5 = 12 and wrong counts 2+1 = 3. Records show under the
        // headings +, -, x and ÷, in easy, medium, hard order, with 0 where none is stored.
        prefs().edit().putInt("OSSZEADAS1JO", 3).putInt("KIVONAS2JO", 4).putInt("OSZTAS3JO", 5)
                .putInt("SZORZAS1ROSSZ", 2).putInt("OSZTAS2ROSSZ", 1)
                .putInt("OSSZEADAS3RECORD", 7).putInt("KIVONAS1RECORD", 6)
                .putInt("SZORZAS2RECORD", 8).putInt("OSZTAS3RECORD", 9).commit();
        String stats = text(start(allstat.class), R.id.statView);
        String easy = string(R.string.btnEasy) + " : ", medium = string(R.string.btnMedium) + " : ",
                hard = string(R.string.btnHard) + " : ";
        // Passing stats as the message prints the whole text if the check fails.
        assertTrue(stats, stats.startsWith(string(R.string.allcorrect) + 12 + "\n" + string(R.string.allwrong) + 3 + "\n"));
        assertTrue(stats, stats.contains("\n+\n" + easy + 0 + "\n" + medium + 0 + "\n" + hard + 7));
        assertTrue(stats, stats.contains("\n-\n" + easy + 6 + "\n" + medium + 0 + "\n" + hard + 0));
        assertTrue(stats, stats.contains("\nx\n" + easy + 0 + "\n" + medium + 8 + "\n" + hard + 0));
        assertTrue(stats, stats.endsWith("\n\u00f7\n" + easy + 0 + "\n" + medium + 0 + "\n" + hard + 9));
    }

    @Test
    public void storeLinkViewsTheStorePage() {
        Activity stats = start(allstat.class);
        stats.findViewById(R.id.btnStore).performClick();
        Intent view = shadowOf(stats).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // Only the host of the link is checked, not its path.
        assertEquals("play.google.com", view.getData().getHost());
    }
}
