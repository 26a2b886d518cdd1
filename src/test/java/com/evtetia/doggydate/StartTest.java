/*
 * Drives the app's start against a stub server. Each test starts the server and empties the static
 * AppUtil.ANDROID_CONFIGS map, builds SplashActivity through Robolectric and follows it to
 * LandingScreenActivity with AppHarness. It then checks the config values in the map and the
 * intents that the Landing buttons start. The second test stops the server first, to check that
 * Landing is still reached with an empty map.
 */
package com.evtetia.doggydate;

import android.content.Intent;

import com.evtetia.doggydate.loginflow.PhoneNumberActivity;
import com.evtetia.doggydate.utils.AppUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.DoggyServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

/** Splash loads the config and opens Landing, whose buttons open the phone step. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private DoggyServer server;

    @Before
    public void setUp() throws Exception {
        server = AppHarness.startServer();
        // ANDROID_CONFIGS is static and outlives a test, so clearing it keeps the size check in
        // the down-server test from seeing values left by another test.
        AppUtil.ANDROID_CONFIGS.clear();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void splashLoadsTheConfigAndLandingOpensThePhoneStep() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        LandingScreenActivity landing = AppHarness.follow(splash, LandingScreenActivity.class);
        assertEquals("1", AppUtil.ANDROID_CONFIGS.get("enable.sms.verification"));
        assertEquals("https://example.com/", AppUtil.ANDROID_CONFIGS.get("ad.url"));

        AppHarness.click(landing.findViewById(R.id.btn_signup));
        Intent signUp = AppHarness.nextStarted(landing);
        assertEquals(PhoneNumberActivity.class.getName(), signUp.getComponent().getClassName());
        // assertSame passes only if the extra is the cached Boolean.TRUE instance itself, not just
        // an equal Boolean.
        assertSame(Boolean.TRUE, signUp.getSerializableExtra("newAccount"));

        AppHarness.click(landing.findViewById(R.id.btn_login));
        Intent logIn = AppHarness.nextStarted(landing);
        assertSame(Boolean.FALSE, logIn.getSerializableExtra("newAccount"));
    }

    @Test
    public void splashGoesOnToLandingWhenTheServerIsDown() {
        server.stop();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AppHarness.follow(splash, LandingScreenActivity.class);
        assertEquals(0, AppUtil.ANDROID_CONFIGS.size());
    }
}
