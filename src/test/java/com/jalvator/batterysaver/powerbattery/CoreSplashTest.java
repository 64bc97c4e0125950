/*
 * Walks the splash flow. A first launch waits on the policy prompt until the user agrees.
 * Agreement is stored in BatteryPrefs and leads through the tips screen to home. Once agreed, a
 * later launch shows no prompt and opens home after the splash delay. The policy link opens a
 * screen whose web view loads a bundled HTML asset.
 */
package com.jalvator.batterysaver.powerbattery;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import com.jalvator.batterysaver.powerbattery.activity.MainActivity;
import com.jalvator.batterysaver.powerbattery.activity.PolicyActivity;
import com.jalvator.batterysaver.powerbattery.activity.SplashActivity;
import com.jalvator.batterysaver.powerbattery.activity.UserTipActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import unnamed.BatteryPrefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CoreSplashTest {

    /**
     * Fetched per call from the current test's application, so every test reads the store of its
     * own run.
     */
    private BatteryPrefs prefs() {
        return BatteryPrefs.getInstance(RuntimeEnvironment.getApplication());
    }

    @Test
    public void firstLaunchShowsPolicyWhoseLinkOpensThePolicyPage() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Three seconds is more than the two a later launch needs to reach home, so still not
        // finishing here shows that the first launch waits for the user instead of timing out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        TextView policy = (TextView) splash.findViewById(R.id.text_policy);
        assertTrue(policy.getText().toString().contains("privacy policy"));
        assertFalse(splash.isFinishing());

        policy.performClick();
        // The click only records the start on the splash shadow, so the policy screen is built
        // separately from that same intent.
        Intent intent = shadowOf(splash).getNextStartedActivity();
        assertEquals(PolicyActivity.class.getName(), intent.getComponent().getClassName());

        PolicyActivity page = Robolectric.buildActivity(PolicyActivity.class, intent).setup().get();
        WebView webView = (WebView) page.findViewById(R.id.webview);
        assertEquals("file:///android_asset/policy.html", shadowOf(webView).getLastLoadedUrl());
        // AssetManager.open throws when the file is absent, so this confirms the loaded URL names
        // an asset that is really packaged.
        page.getAssets().open("policy.html").close();
    }

    @Test
    public void agreeingIsStoredAndLeadsThroughTheTipsToHome() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        splash.findViewById(R.id.btn_start).performClick();

        assertTrue(prefs().isPolicyAgreed());
        assertTrue(splash.isFinishing());
        Intent tips = shadowOf(splash).getNextStartedActivity();
        assertEquals(UserTipActivity.class.getName(), tips.getComponent().getClassName());
        // The boolean extra "first" must be set to true. The false default makes a missing extra
        // fail the check.
        assertTrue(tips.getBooleanExtra("first", false));

        UserTipActivity tipActivity = Robolectric.buildActivity(UserTipActivity.class, tips).setup().get();
        tipActivity.findViewById(R.id.skip).performClick();
        // Runs whatever the skip click posts to the main looper before the recorded start is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent home = shadowOf(tipActivity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
    }

    @Test
    public void laterLaunchPlaysTheSplashThenOpensHome() {
        prefs().setPolicyAgreed(true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Once agreed, the start button is not in the layout at all, so the lookup returns null
        // rather than a hidden view.
        assertEquals(null, splash.findViewById(R.id.btn_start));
        // Two seconds of looper time lets the splash delay expire, and home is then started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent home = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
