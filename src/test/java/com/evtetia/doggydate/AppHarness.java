package com.evtetia.doggydate;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.evtetia.doggydate.loginflow.EnterPasswordActivity;
import com.evtetia.doggydate.main.CopyHomeActivity;
import com.evtetia.doggydate.model.Person;
import com.evtetia.doggydate.service.APIUtilService;
import com.evtetia.doggydate.utils.SearchHelper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import stubserver.DoggyServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Shared by the tests: starts the stand-in server on 127.0.0.1, points the app at it, waits for
 * screens and follows the activities they start.
 */
public final class AppHarness {

    private AppHarness() {
    }

    /** Starts a fresh server on a free port and points the app (doggydate.baseUrl) at it. */
    public static DoggyServer startServer() throws Exception {
        DoggyServer server = DoggyServer.start(0);
        System.setProperty("doggydate.baseUrl", server.baseUrl());
        APIUtilService.JWT = "";
        SearchHelper.remainingHits = 0;
        return server;
    }

    /** Idles the main looper until the condition holds (the server answers on other threads). */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 5000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Clicks as a user would and lets the main looper run what the click posted. */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void type(EditText field, String text) {
        field.setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until the activity starts another one and returns that intent. */
    public static Intent nextStarted(Activity from) {
        final Intent[] next = new Intent[1];
        waitFor("an activity started from " + from.getClass().getSimpleName(),
                () -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Logs in as an existing user through the password screen; returns the home screen. */
    public static CopyHomeActivity logIn(String phoneNumber, String password) {
        Person authPerson = new Person();
        authPerson.setPhoneNumber(phoneNumber);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EnterPasswordActivity.class)
                .putExtra("finalPhoneNumber", phoneNumber)
                .putExtra("authPerson", authPerson)
                .putExtra("newAccount", Boolean.FALSE);
        EnterPasswordActivity screen = Robolectric.buildActivity(EnterPasswordActivity.class, intent).setup().get();
        type((EditText) screen.findViewById(R.id.txt_password), password);
        click(screen.findViewById(R.id.btn_continue));
        return follow(screen, CopyHomeActivity.class);
    }

    /** Follows the next started activity, checks its class and builds it from that intent. */
    public static <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent intent = nextStarted(from);
        assertNotNull(intent.getComponent());
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }
}
