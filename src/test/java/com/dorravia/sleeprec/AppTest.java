/*
 * Robolectric tests of app start, the splash consent dialog, the policy web page and the home
 * screen, asserting stored prefs, started activities and finishing. After each dialog press the
 * main looper is idled, so work the splash posts to its handler runs before the asserts.
 */
package com.dorravia.sleeprec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.dorravia.sleeprec.data.sleep.SleepStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import common.PrivacyChecker;
import core.PrefsHolder;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Starts the splash with the launcher intent, as from the home screen; setup runs create,
     * start and resume.
     */
    private ActivityController<SplashActivity> launch() {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return Robolectric.buildActivity(SplashActivity.class, intent).setup();
    }

    private static void click(SplashActivity splash, int button) {
        splash.dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * getNextStartedActivity consumes what it returns, so later calls see only later launches;
     * null means none.
     */
    private String nextStarted(SplashActivity splash) {
        Intent next = shadowOf(splash).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void appStartKeepsPrefsChannelsInstallAndConsent() {
        // Startup must have written the 22:30 default bedtime (1350 minutes), an install time and
        // two notification channels. Rerunning onCreate after PrivacyChecker.agree must copy the
        // consent into the app prefs.
        assertEquals(22 * 60 + 30, PrefsHolder.prefs.getInt("remind_bedtime_minute", 0));
        assertTrue(PrefsHolder.prefs.contains("tracked_install_at"));
        NotificationManager nm = app.getSystemService(NotificationManager.class);
        assertEquals(2, nm.getNotificationChannels().size());
        assertFalse(PrefsHolder.prefs.getBoolean("privacy_agreed", false));
        PrivacyChecker.agree(app);
        app.onCreate();
        assertTrue(PrefsHolder.prefs.getBoolean("privacy_agreed", false));
    }

    @Test
    public void firstLaunchOffersPolicyAndDisagreeFinishes() {
        // Neutral opens the policy page and the dialog reappears, because step 1 reruns step 0.
        // Negative then finishes the splash without consent and starts nothing after the policy
        // page.
        SplashActivity splash = launch().get();
        assertTrue(splash.dialog.isShowing());
        click(splash, DialogInterface.BUTTON_NEUTRAL);
        Intent policy = shadowOf(splash).getNextStartedActivity();
        assertEquals(JuheWebViewActivity.class.getName(), policy.getComponent().getClassName());
        assertEquals("https://privacy.example/agreement/privacy", policy.getStringExtra("extra_url"));
        assertTrue(splash.dialog.isShowing());
        click(splash, DialogInterface.BUTTON_NEGATIVE);
        assertTrue(splash.isFinishing());
        assertFalse(PrivacyChecker.isAgreed(app));
        assertNull(nextStarted(splash));
    }

    @Test
    public void agreeStoresConsentAndOpensHome() {
        // Positive saves consent; after the idle, the flow's posted task has opened MainActivity
        // and finished the splash.
        SplashActivity splash = launch().get();
        click(splash, DialogInterface.BUTTON_POSITIVE);
        assertTrue(PrivacyChecker.isAgreed(app));
        assertEquals(MainActivity.class.getName(), nextStarted(splash));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void launchWithConsentGoesHomeWithoutDialog() {
        // With consent already stored no dialog is built, and a new intent plus a leave, pause and
        // resume cycle still end at home.
        PrivacyChecker.agree(app);
        ActivityController<SplashActivity> controller = launch();
        SplashActivity splash = controller.get();
        assertNull(splash.dialog);
        controller.newIntent(new Intent()).userLeaving().pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MainActivity.class.getName(), nextStarted(splash));
        assertTrue(splash.isFinishing());
        controller.pause().stop().destroy();
    }

    @Test
    public void webPageShowsFirstNonBlankUrlAndCloses() {
        // A blank extra_url yields to the url extra, and a missing extra_title falls back to the
        // app name; with no URL at all, nothing loads.
        Intent intent = new Intent(app, JuheWebViewActivity.class)
                .putExtra("extra_url", " ").putExtra("url", "https://privacy.example/p");
        JuheWebViewActivity page = Robolectric.buildActivity(JuheWebViewActivity.class, intent).setup().get();
        WebView webView = (WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("https://privacy.example/p", shadowOf(webView).getLastLoadedUrl());
        assertEquals(app.getString(R.string.app_name), page.getSupportActionBar().getTitle());
        page.onSupportNavigateUp();
        assertTrue(page.isFinishing());

        page = Robolectric.buildActivity(JuheWebViewActivity.class,
                new Intent(app, JuheWebViewActivity.class).putExtra("extra_title", "隐私政策")).setup().get();
        webView = (WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        assertNull(shadowOf(webView).getLastLoadedUrl());
        assertEquals("隐私政策", page.getSupportActionBar().getTitle());
    }

    @Test
    public void homeFromReminderStartsTonightsRoutine() {
        // Exactly one log is expected, so the store must start each test empty.
        Intent intent = new Intent(app, MainActivity.class).putExtra("extra_from_reminder", true);
        MainActivity home = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        TextView text = (TextView) ((ViewGroup) home.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("今晚的睡前流程已开始，入睡时间已记录", text.getText().toString());
        assertEquals(1, SleepStore.logs().size());
    }
}
