/*
 * Drives the app's screens, Intro and then L1 to L9, under Robolectric and checks how each
 * behaves: when the start button appears, when a consent form is built or shown, which screen each
 * button and back key opens, how sign-up input is checked, the timed screens and the ads. Small
 * helpers open a fully set-up screen, tap the last view of its layout, read the next started
 * activity and count shown dialogs, since each interstitial show() opens one Dialog. Shown dialogs
 * add up within a test, so most checks compare with the count taken before their step.
 */
package synerio.livetv;

import static com.google.ads.consent.ConsentStatus.NON_PERSONALIZED;
import static com.google.ads.consent.ConsentStatus.PERSONALIZED;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.EditText;

import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.android.gms.ads.InterstitialAd;
import com.onesignal.OneSignal;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class JobsTest {
    private static final String FORM_PAGE = "file:///android_asset/consentform.html";
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void runConsentLookupsInline() {
        // AsyncTask work runs at once on the calling thread, so a task started while a screen is
        // set up does its background step inside that call instead of on a worker thread.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    private static <T extends Activity> T open(Class<T> screen) {
        // setup() runs create, start, postCreate, resume and visible, so the layout is attached
        // before a test taps or reads views.
        return Robolectric.buildActivity(screen).setup().get();
    }

    /** Clicks the screen's button, the last view of its layout. */
    private static void tapButton(Activity screen) {
        // The content frame's first child is the inflated layout; its last child is taken as the
        // button, so this helper fits only layouts whose button comes last.
        ViewGroup root = (ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        root.getChildAt(root.getChildCount() - 1).performClick();
    }

    private static String opened(Activity screen) {
        // getNextStartedActivity removes the intent it returns, so a second call yields the next
        // started screen, or null.
        Intent next = shadowOf(screen).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    private static int adsShown() {
        // Counts every Dialog shown so far in this test, not only ads.
        return ShadowDialog.getShownDialogs().size();
    }

    /** Lets the main looper run until this many ms after the given time; drawing frames moves the clock too. */
    private static void passUntil(long start, long millis) {
        // Idles for the time left until start plus millis, not for millis; for example, if setup
        // already moved the clock 16 ms past start, passUntil(start, 5000) idles 4984 ms.
        ShadowLooper.idleMainLooper(start + millis - SystemClock.uptimeMillis(), TimeUnit.MILLISECONDS);
    }

    private ConsentStatus storedConsent() {
        return ConsentInformation.getInstance(context).getConsentStatus();
    }

    @Test
    public void launcherShowsStartAfterFiveSeconds() {
        // The launch intent comes from the manifest, so the test also checks that Intro is the
        // launcher.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(Intro.class.getName(), launch.getComponent().getClassName());
        // Taken before setup so the delay is measured from creation.
        long created = SystemClock.uptimeMillis();
        Intro intro = Robolectric.buildActivity(Intro.class, launch).setup().get();
        View start = intro.findViewById(R.id.start);
        assertEquals(View.INVISIBLE, start.getVisibility());
        // Still hidden at 4999 ms and shown at 5000 ms, which pins the delay to exactly 5000 ms
        // from creation.
        passUntil(created, 4999);
        assertEquals(View.INVISIBLE, start.getVisibility());
        passUntil(created, 5000);
        assertEquals(View.VISIBLE, start.getVisibility());
    }

    @Test
    public void storedConsentIsKept() {
        // With either definite status stored, Intro builds no form and leaves the status as it
        // was.
        for (ConsentStatus stored : new ConsentStatus[] {PERSONALIZED, NON_PERSONALIZED}) {
            ConsentInformation.getInstance(context).setConsentStatus(stored);
            assertNull(open(Intro.class).consentForm);
            assertEquals(stored, storedConsent());
        }
    }

    @Test
    public void unknownConsentShowsTheFormInTheEeaUnlessUnderAge() {
        // Fresh preferences read as status UNKNOWN, in_eea_or_unknown true and tagged_under_age
        // false, so a form is built and its page loaded.
        ConsentForm form = open(Intro.class).consentForm;
        assertEquals(FORM_PAGE, shadowOf(form.webView).getLastLoadedUrl());
        assertFalse(form.dialog.isShowing());
        // The page never finishes by itself here; firing onPageFinished sets loadState to LOADED
        // and calls the listener's onConsentFormLoaded, after which the dialog shows.
        shadowOf(form.webView).getWebViewClient().onPageFinished(form.webView, FORM_PAGE);
        assertTrue(form.dialog.isShowing());

        SharedPreferences consent = context.getSharedPreferences("consent", Context.MODE_PRIVATE);
        // commit() writes before returning, so the next Intro reads the flag.
        consent.edit().putBoolean("tagged_under_age", true).commit();
        form = open(Intro.class).consentForm;
        shadowOf(form.webView).getWebViewClient().onPageFinished(form.webView, FORM_PAGE);
        // With the under-age tag the page still loads, but the dialog stays hidden and an error is
        // logged instead.
        assertFalse(form.dialog.isShowing());
        assertTrue(ShadowLog.getLogsForTag("MainActivity ----- : ").stream()
                .anyMatch(log -> log.msg.equals("Error: tagged for under age of consent")));

        // tagged_under_age is still true here, yet outside the EEA no form is built at all and
        // PERSONALIZED is stored.
        consent.edit().putBoolean("in_eea_or_unknown", false).commit();
        assertNull(open(Intro.class).consentForm);
        assertEquals(PERSONALIZED, storedConsent());
    }

    @Test
    public void startOpensL1AndShowsTheLoadedAd() {
        Intro intro = open(Intro.class);
        intro.findViewById(R.id.start).performClick();
        assertEquals(L1.class.getName(), opened(intro));
        // Exactly one dialog: the interstitial loaded when Intro opened is shown on the start tap.
        assertEquals(1, adsShown());
    }

    @Test
    public void l1StartsPushWithItsSettings() {
        // running is static, so it is cleared first to keep a builder from an earlier test from
        // passing the checks.
        OneSignal.running = null;
        open(L1.class);
        assertTrue(OneSignal.running.mUnsubscribeWhenNotificationsAreDisabled);
        assertFalse(OneSignal.running.mDisplayOptionCarryOver);
        assertEquals(OneSignal.OSInFocusDisplayOption.Notification, OneSignal.running.mDisplayOption);
    }

    @Test
    public void forwardButtonsOpenTheNextScreenAndShowTheAdOnce() {
        // Each pair is a screen and the screen its button opens; L4 signs up and L5 and L8 move on
        // by timer, so they are tested elsewhere.
        Class<?>[][] chain = {{L1.class, L2.class}, {L2.class, L3.class}, {L3.class, L4.class},
                {L6.class, L7.class}, {L7.class, L8.class}};
        for (Class<?>[] step : chain) {
            int ads = adsShown();
            Activity screen = open(step[0].asSubclass(Activity.class));
            tapButton(screen);
            tapButton(screen);
            assertEquals(step[1].getName(), opened(screen));
            assertEquals(step[1].getName(), opened(screen));
            // Two taps start the next screen twice, but the dialog count rises by one, because
            // show() clears the loaded flag and returns early on the second tap.
            assertEquals(ads + 1, adsShown());
        }
        L9 last = open(L9.class);
        tapButton(last);
        Intent browse = shadowOf(last).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browse.getAction());
        assertEquals("https://www.programme-tv.net/", browse.getDataString());
        // Five chain steps plus L9's tap make six dialogs.
        assertEquals(chain.length + 1, adsShown());
    }

    @Test
    public void backKeysFollowTheTable() {
        // Each pair is a screen and the screen its back key starts; L1, L5 and L9 start themselves
        // again.
        Class<?>[][] backs = {{L1.class, L1.class}, {L2.class, L1.class}, {L3.class, L2.class},
                {L4.class, L3.class}, {L5.class, L5.class}, {L6.class, L4.class}, {L7.class, L6.class},
                {L8.class, L6.class}, {L9.class, L9.class}};
        for (Class<?>[] back : backs) {
            int ads = adsShown();
            Activity screen = open(back[0].asSubclass(Activity.class));
            screen.onBackPressed();
            assertEquals(back[1].getName(), opened(screen));
            assertTrue(screen.isFinishing());
            // L3 and L4 go back without an ad; every other screen shows one.
            boolean adStep = back[0] != L3.class && back[0] != L4.class;
            assertEquals(ads + (adStep ? 1 : 0), adsShown());
        }
    }

    /**
     * Returns the screen started by the sign-up tap, or null when the input is refused; the toast
     * record is reset so counts cover only this tap.
     */
    private String signUp(String email, String password) {
        L4 form = open(L4.class);
        ((EditText) form.findViewById(R.id.email)).setText(email);
        ((EditText) form.findViewById(R.id.password)).setText(password);
        ShadowToast.reset();
        tapButton(form);
        return opened(form);
    }

    @Test
    public void signUpNeedsAValidEmailAndAPasswordOfMoreThanThreeCharacters() {
        assertEquals(L5.class.getName(), signUp("viewer@example.com", "abcd"));
        assertEquals(0, ShadowToast.shownToastCount());
        // A top-level part longer than three letters passes, while viewer@example, with no dot
        // after the at sign, is refused below.
        assertEquals(L5.class.getName(), signUp("viewer@example.studio", "abcd"));
        assertNull(signUp("viewer@example", "abcd"));
        assertTrue(ShadowToast.showedToast("Invalid email address"));
        assertEquals(1, ShadowToast.shownToastCount());
        // Three characters are refused and four accepted, so the password must exceed three
        // characters.
        assertNull(signUp("viewer@example.com", "abc"));
        assertTrue(ShadowToast.showedToast("Enter Strong Password "));
        assertEquals(1, ShadowToast.shownToastCount());
        assertNull(signUp("", ""));
        // Two toasts when both fields are empty, so each field's check reports on its own.
        assertEquals(2, ShadowToast.shownToastCount());
    }

    @Test
    public void timedScreensSpinThenMoveOnAfterFiveSeconds() {
        Class<?>[][] timed = {{L5.class, L6.class}, {L8.class, L9.class}};
        for (Class<?>[] step : timed) {
            int ads = adsShown();
            long created = SystemClock.uptimeMillis();
            // Only create() here, so the spin can be checked before the screen starts.
            ActivityController<? extends Activity> screenController =
                    Robolectric.buildActivity(step[0].asSubclass(Activity.class)).create();
            Activity screen = screenController.get();
            Animation spin = screen.findViewById(R.id.imageView6).getAnimation();
            assertTrue(spin instanceof RotateAnimation);
            // The spin lasts 3000 ms, shorter than the 5000 ms wait before moving on.
            assertEquals(3000, spin.getDuration());
            screenController.start().resume().visible();
            passUntil(created, 4999);
            assertNull(opened(screen));
            passUntil(created, 5100);
            assertEquals(step[1].getName(), opened(screen));
            // Only L8 shows an ad when its timer moves on; L5 does not.
            assertEquals(ads + (step[0] == L8.class ? 1 : 0), adsShown());

            created = SystemClock.uptimeMillis();
            screenController = Robolectric.buildActivity(step[0].asSubclass(Activity.class)).setup();
            // Stopped before the wait, the screen starts nothing within 5100 ms, and after restart
            // and resume it moves on within 5100 ms of the restart.
            screenController.pause().stop();
            passUntil(created, 5100);
            assertNull(opened(screenController.get()));
            long restarted = SystemClock.uptimeMillis();
            screenController.restart().resume();
            passUntil(restarted, 5100);
            assertEquals(step[1].getName(), opened(screenController.get()));
        }
    }

    @Test
    public void everyScreenLoadsItsOwnAdAndL9ItsBanner() throws Exception {
        Class<?>[] screens = {Intro.class, L1.class, L2.class, L3.class, L4.class, L5.class, L6.class,
                L7.class, L8.class, L9.class};
        InterstitialAd before = null;
        for (Class<?> type : screens) {
            Activity screen = open(type.asSubclass(Activity.class));
            // getDeclaredField is used without setAccessible, so each screen's interstitialAd
            // field must be readable from this package or get throws IllegalAccessException.
            InterstitialAd ad = (InterstitialAd) type.getDeclaredField("interstitialAd").get(screen);
            // Each screen's ad must be a different object from the previous screen's and already
            // loaded after setup.
            assertTrue(ad != before && ad.isLoaded());
            before = ad;
        }
        // The banner's loadAd sets a background colour, so a non-null background shows L9
        // requested its banner.
        assertNotNull(open(L9.class).findViewById(R.id.adView).getBackground());
    }
}
