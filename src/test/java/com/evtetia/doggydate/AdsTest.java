/*
 * Drives the swipe-to-ad screen with Robolectric against a local DoggyServer that each test starts
 * in setUp and stops in tearDown. The swipe test first runs the splash screen so the Android
 * config holding the ad address is fetched. It then sends synthetic flings to the swipe area and
 * checks that only an upward one starts the web page activity, with the slide-up animations. The
 * cross test logs in and expects the home screen to be started.
 */
package com.evtetia.doggydate;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;

import com.evtetia.doggydate.main.HomeActivity;
import com.evtetia.doggydate.utils.AppUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import stubserver.DoggyServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The ad screen's swipes and cross, and the ad page it opens. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /**
     * A new server is started for each test; AppHarness.startServer also points the app's base URL
     * at it and resets the static JWT and hit counter.
     */
    private DoggyServer server;

    @Before
    public void setUp() throws Exception {
        server = AppHarness.startServer();
        // The config map is static, so clearing it keeps the swipe test from reading an ad address
        // left by another test instead of the one splash fetches.
        AppUtil.ANDROID_CONFIGS.clear();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** A real fling on the view: down, move, up, 20 ms apart. */
    private static void fling(View view, float dx, float dy) {
        // All three events share downTime t, so the view sees a single gesture. Event times of 0,
        // 20 and 40 ms set its speed: dx 200 moves 100 px per step, with the move landing halfway.
        long t = SystemClock.uptimeMillis();
        float x = 160, y = 300;
        MotionEvent[] events = {
                MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0),
                MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x + dx / 2, y + dy / 2, 0),
                MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, x + dx, y + dy, 0)};
        for (MotionEvent e : events) {
            view.dispatchTouchEvent(e);
            // Each obtained event goes back to the MotionEvent pool once it has been dispatched.
            e.recycle();
        }
    }

    @Test
    public void swipeUpOpensTheConfiguredAdPageAndOtherSwipesDoNothing() {
        // Splash loads the Android config (ad.url) from the server
        AppHarness.follow(Robolectric.buildActivity(SplashActivity.class).setup().get(), LandingScreenActivity.class);

        SwipeAdsScreenActivity ads = Robolectric.buildActivity(SwipeAdsScreenActivity.class).setup().get();
        View area = ads.findViewById(R.id.rl_swipe);
        ShadowActivity shadow = shadowOf(ads);
        // Right, left and down flings of 200 px must neither start an activity nor finish the
        // screen.
        fling(area, 200, 0);
        fling(area, -200, 0);
        fling(area, 0, 200);
        // getNextStartedActivity consumes the intent, so null here means none of the three flings
        // started anything.
        assertNull(shadow.getNextStartedActivity());
        assertFalse(ads.isFinishing());

        fling(area, 0, -200);
        // peek leaves the intent queued, so AppHarness.follow can consume it below.
        Intent next = shadow.peekNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(R.anim.slide_in_up, shadow.getPendingTransitionEnterAnimationResourceId());
        assertEquals(R.anim.slide_out_up, shadow.getPendingTransitionExitAnimationResourceId());
        assertTrue(ads.isFinishing());

        WebViewActivity page = AppHarness.follow(ads, WebViewActivity.class);
        WebView web = page.findViewById(R.id.webview);
        // The page loads the address from the config that splash fetched from the server.
        assertEquals("https://example.com/", shadowOf(web).getLastLoadedUrl());

        // the toolbar's back arrow closes the page
        Toolbar toolbar = page.findViewById(R.id.toolbar);
        // The navigation arrow has no id, so it is found as the ImageButton child of the toolbar.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                AppHarness.click(toolbar.getChildAt(i));
            }
        }
        assertTrue(page.isFinishing());
    }

    @Test
    public void crossOpensHome() {
        AppHarness.logIn("+15550100002", "bark5678");
        SwipeAdsScreenActivity ads = Robolectric.buildActivity(SwipeAdsScreenActivity.class).setup().get();
        AppHarness.click(ads.findViewById(R.id.iv_cross));
        // follow polls for up to five seconds for the cross to start HomeActivity and fails if
        // another class is started.
        AppHarness.follow(ads, HomeActivity.class);
        assertTrue(ads.isFinishing());
    }
}
