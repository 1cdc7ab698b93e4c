/*
 * Drives the remote screen end to end under Robolectric: each test starts the launcher, follows
 * the intent it fires into dratedor_ACGUI, clicks views and checks what reached the fake IR
 * device, and also the labels, icons, toasts and vibrator. Preferences, Build fields and services
 * are changed before launch(), because the screen reads them while starting. Expected codes are
 * read from the loaded remote, so the tests follow the asset table.
 */
package dratedor.ac_remote.electra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Looper;
import android.os.Vibrator;
import android.widget.ImageView;
import android.widget.TextView;

import org.json.JSONException;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class dratedor_ACGUITest {
    /** "Power On" in microseconds: 114 cycles at 38 kHz are 3000 us, 21 are 552 and 63 are 1657. */
    private static final String POWER_ON_MICROS =
            "38000,3000,3000,552,552,552,552,552,552,552,552,552,552,552,552,552,552,552,1657,552";

    private Application app;
    /**
     * Replaced in every setUp; its sent field keeps only the last transmission, so tests clear it
     * before a press that should send nothing.
     */
    private dratedor_IRDevice device;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        device = dratedor_IRDevice.install();
        // Unscaled, what the device gets is the table's code itself; one test covers the scaling.
        prefs().putBoolean("IRst", true).commit();
    }

    private SharedPreferences.Editor prefs() {
        return app.getSharedPreferences("spwremote", Context.MODE_PRIVATE).edit();
    }

    /** Starts the launcher and the remote screen that it starts. */
    private dratedor_ACGUI launch() {
        dratedor_SpleshScreen splash = Robolectric.buildActivity(dratedor_SpleshScreen.class).setup().get();
        assertTrue(splash.isFinishing());
        // Because the remote screen starts from the launcher's intent, its "acname" comes from the
        // saved ACRemote, so a test sets that before calling this.
        return Robolectric.buildActivity(dratedor_ACGUI.class, shadowOf(splash).getNextStartedActivity()).setup().get();
    }

    private static void click(dratedor_ACGUI screen, int id) {
        // performClick returns true only when a click listener ran, so this also proves the view
        // is wired.
        assertTrue(screen.findViewById(id).performClick());
    }

    private static String text(dratedor_ACGUI screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static int image(dratedor_ACGUI screen, int id) {
        return shadowOf(((ImageView) screen.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private static String code(dratedor_ACGUI screen, String key) throws JSONException {
        // getString throws JSONException for a key the remote lacks, which fails the test rather
        // than comparing against null.
        return screen.currentRemote.getString(key);
    }

    /** The README's start command runs this test: it prints what the screen shows. */
    @Test
    public void launcherOpensTheSavedRemote() throws JSONException {
        dratedor_ACGUI screen = launch();
        System.out.println("Screen: title \"" + screen.getTitle() + "\", mode \"" + text(screen, R.id.textView1)
                + "\", fan \"" + text(screen, R.id.textView2) + "\", degree \"" + text(screen, R.id.degree) + "\"");
        assertEquals("Samsung_AC1", screen.getTitle().toString());
        assertEquals("A/C OFF", text(screen, R.id.textView1));
        assertEquals("38000", code(screen, "Swing 2").split(",")[0]);
    }

    @Test
    public void unknownRemoteLoadsNothingAndSendsNothing() {
        prefs().putString("ACRemote", "Nope").commit();
        dratedor_ACGUI screen = launch();
        // An asset that cannot be loaded leaves currentRemote null, yet the screen still opens and
        // a power press sends nothing.
        assertNull(screen.currentRemote);
        click(screen, R.id.button_1);
        assertNull(device.sent);
    }

    @Test
    public void powerSendsOnAndOffAndKeysWaitForIt() throws JSONException {
        dratedor_ACGUI screen = launch();
        // Fan, temperature up, temperature down, mode and swing presses are all ignored while
        // power is off.
        for (int id : new int[] {R.id.button_2, R.id.button_3, R.id.button_4, R.id.button_5, R.id.button_6}) {
            click(screen, id);
        }
        assertNull(device.sent);
        assertNull(screen.player);

        click(screen, R.id.button_1);
        // The first power press turns the unit on and resets the display to cool, fan auto and 24
        // degrees.
        assertEquals(code(screen, "Power On"), device.sent);
        assertEquals(R.drawable.cool_press, image(screen, R.id.cool));
        assertEquals("Fan Auto", text(screen, R.id.textView2));
        assertEquals("24", text(screen, R.id.degree));

        click(screen, R.id.button_1);
        assertEquals(code(screen, "Power Off"), device.sent);
        assertEquals("Power Off", text(screen, R.id.textView1));
        assertEquals(R.drawable.no, image(screen, R.id.textView3));
    }

    @Test
    public void modeFanAndSwingCycleAndWrap() throws JSONException {
        dratedor_ACGUI screen = launch();
        click(screen, R.id.button_1);
        // Although power-on already shows cool, the first mode press sends Cool; six presses walk
        // the five modes and wrap back to Cool.
        for (String mode : new String[] {"Cool", "Dry", "Fan", "Heat", "Auto", "Cool"}) {
            click(screen, R.id.button_5);
            assertEquals(code(screen, mode), device.sent);
            assertEquals("Mode " + mode, text(screen, R.id.textView1));
        }
        assertEquals(R.drawable.cool_press, image(screen, R.id.cool));
        // Fan also starts at Low after the power-on Auto and wraps after Auto; the label then
        // shows the speed in lower case, as "Fan low".
        for (String speed : new String[] {"Low", "Medium", "High", "Auto", "Low"}) {
            click(screen, R.id.button_2);
            assertEquals(code(screen, "Fan " + speed), device.sent);
            assertEquals("Fan " + speed.toLowerCase(), text(screen, R.id.textView2));
        }
        for (String swing : new String[] {"Swing 1", "Swing 2", "Swing 1"}) {
            click(screen, R.id.button_6);
            assertEquals(code(screen, swing), device.sent);
        }
    }

    @Test
    public void temperatureStaysFrom18To30() throws JSONException {
        dratedor_ACGUI screen = launch();
        click(screen, R.id.button_1);
        // Starting from the power-on 24, each up press sends that temperature's Cool Temp code, 25
        // through 30.
        for (int t = 25; t <= 30; t++) {
            click(screen, R.id.button_3);
            assertEquals(code(screen, "Cool Temp " + t), device.sent);
            assertEquals(String.valueOf(t), text(screen, R.id.degree));
        }
        // Cleared so that the next assert can tell a press that sends nothing from one that
        // repeats the last code.
        device.sent = null;
        click(screen, R.id.button_3);
        // At 30 the up press is ignored and nothing goes out.
        assertNull(device.sent);
        for (int t = 29; t >= 18; t--) {
            click(screen, R.id.button_4);
            assertEquals(code(screen, "Cool Temp " + t), device.sent);
        }
        assertEquals(R.drawable.temp18, image(screen, R.id.textView3));
        device.sent = null;
        // At 18 the down press is not ignored: it sends the 18 code again and the value stays 18.
        click(screen, R.id.button_4);
        assertEquals(code(screen, "Cool Temp 18"), device.sent);
        assertEquals("18", text(screen, R.id.degree));
    }

    @Test
    public void aModeIconSendsTheKeyInItsTag() throws JSONException {
        dratedor_ACGUI screen = launch();
        // The icon is clicked without powering on first, yet its code is sent, and the label shows
        // the bare mode name, not "Mode Heat".
        click(screen, R.id.heat);
        assertEquals(code(screen, "Heat"), device.sent);
        assertEquals("Heat", text(screen, R.id.textView1));
    }

    @Test
    public void eachKeyPressWhileOnPlaysTheBeep() {
        dratedor_ACGUI screen = launch();
        click(screen, R.id.button_1);
        click(screen, R.id.button_6);
        // Runs what is queued on the main looper, so whatever the beep posted there happens before
        // isPlaying is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.player.isPlaying());
    }

    @Test
    public void consumerIrGetsMicrosecondsAfterAVibration() {
        // Without IRst the table's codes, counted in carrier cycles, are converted to
        // microseconds: 21 cycles at 38000 Hz are 552.6 us, sent as 552, so the fraction is
        // dropped.
        prefs().remove("IRst").commit();
        dratedor_ACGUI screen = launch();
        click(screen, R.id.button_1);
        assertEquals(POWER_ON_MICROS, device.sent);
        // Unless vib is false, a 40 ms vibration goes with the send.
        assertEquals(40, shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());

        // A non-numeric field makes the send fail, and the failure is shown as a toast instead of
        // being thrown.
        screen.sendIRCode("38000,x");
        assertEquals("Error IR transmitting.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void vibFalseSendsWithoutVibrating() {
        prefs().putBoolean("vib", false).commit();
        dratedor_ACGUI screen = launch();
        click(screen, R.id.button_1);
        assertNotNull(device.sent);
        assertEquals(0, shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
    }

    @Test
    public void lgBlasterGetsMicroseconds() {
        // LGIRst2 selects the LG blaster; its ready callback fires during launch, so mIR_ready is
        // already true.
        prefs().putBoolean("LGIRst2", true).commit();
        dratedor_ACGUI screen = launch();
        assertTrue(screen.mIR_ready);
        click(screen, R.id.button_1);
        // Microseconds arrive even though setUp set IRst, so the LG path converts whatever that
        // preference says.
        assertEquals(POWER_ON_MICROS, device.sent);

        screen.sendIRCode("38000,x");
        assertEquals("Error LG IR transmitting...", ShadowToast.getTextOfLatestToast());

        // With no blaster the screen still opens, and power ends in the transmitting toast.
        shadowOf(app).setSystemService(Context.CONSUMER_IR_SERVICE, null);
        // The blaster's support check now fails, and the screen reports this with a toast while
        // starting.
        screen = launch();
        assertEquals("Error LG IR...Your LG has IR blaster? Visit the support website.", ShadowToast.getTextOfLatestToast());
        click(screen, R.id.button_1);
        assertEquals("Error LG IR transmitting...", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void htcBelowMarshmallowSendsThroughTheCompatWrapper() throws JSONException {
        ShadowBuild.setManufacturer("HTC");
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.LOLLIPOP_MR1);
        dratedor_ACGUI screen = launch();
        // With the manufacturer HTC and SDK_INT 22 the screen builds mCIR, and since IRst is set
        // the table's code goes out unchanged.
        assertNotNull(screen.mCIR);
        click(screen, R.id.button_1);
        assertEquals(code(screen, "Power On"), device.sent);

        screen.sendIRCode("38000,x");
        assertEquals("Error HTC IR transmitting.Your HTC has IR blaster ?", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withoutEmitterTheIrdaServiceGetsTheRawCode() throws JSONException {
        device.emitter = false;
        dratedor_ACGUI screen = launch();
        click(screen, R.id.button_1);
        assertNull(device.sent);
        assertEquals("Error transmitting IR signal... Your phone or tablet has IR ?", ShadowToast.getTextOfLatestToast());

        shadowOf(app).setSystemService("irda", device);
        // The failed first press still turned power on, so this second press sends Power Off, now
        // through the "irda" service's write_irsend.
        click(screen, R.id.button_1);
        assertEquals(code(screen, "Power Off"), device.sent);
    }

    @Test
    public void backFinishesAtOnceWithoutAnAd() {
        dratedor_ACGUI screen = launch();
        assertFalse(screen.interstitialAd.isLoaded());
        click(screen, R.id.btn_back1);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void backFinishesWhenTheAdCloses() {
        // Set before launch, because the launcher reads the installer on every start and
        // overwrites the static isfromplay each time.
        app.getPackageManager().setInstallerPackageName(app.getPackageName(), "com.android.vending");
        dratedor_ACGUI screen = launch();
        assertTrue(screen.interstitialAd.isLoaded());
        // show() closes the ad at once, and the screen finishes on that close.
        screen.onBackPressed();
        assertFalse(screen.interstitialAd.isLoaded());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void port1LocksPortraitAndViewsScaleToTheScreen() {
        prefs().putBoolean("port1", true).commit();
        dratedor_ACGUI screen = launch();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, screen.getRequestedOrientation());
        // Views are sized against a 1080-pixel-wide design: button_1 is 176 px on a 1080-wide
        // screen and 720*176/1080 = 117 px on a 720-wide one, with integer division.
        assertEquals(screen.screenWidth * 176 / 1080, screen.findViewById(R.id.button_1).getLayoutParams().width);
    }
}
