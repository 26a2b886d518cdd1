/*
 * Covers the phone log-in flow against a DoggyServer started fresh for each test, with
 * AppUtil.ANDROID_CONFIGS emptied so that each test sets only the config keys it needs. The main
 * test walks the landing, phone, code and password screens, checks the stored auto-login row, and
 * then checks that a later landing start logs in from that row alone. The other tests check the
 * toast and empty store after a wrong password, the config switch that skips the code step, and
 * the rejection of a short number and a wrong code. phoneScreen and passwordScreen start mid-flow
 * screens directly with their extras.
 */
package com.evtetia.doggydate;

import android.content.Intent;
import android.widget.EditText;

import com.evtetia.doggydate.loginflow.EnterOTPActivity;
import com.evtetia.doggydate.loginflow.EnterPasswordActivity;
import com.evtetia.doggydate.loginflow.PhoneNumberActivity;
import com.evtetia.doggydate.main.CopyHomeActivity;
import com.evtetia.doggydate.model.Person;
import com.evtetia.doggydate.service.APIUtilService;
import com.evtetia.doggydate.service.SQLiteService;
import com.evtetia.doggydate.utils.AppUtil;
import com.evtetia.doggydate.utils.EncryptionHelper;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.PhoneAuthProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

import stubserver.DoggyServer;

import static com.evtetia.doggydate.AppHarness.click;
import static com.evtetia.doggydate.AppHarness.follow;
import static com.evtetia.doggydate.AppHarness.type;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Log in by phone (SMS code, password), auto-login from the stored row, logout. */
@RunWith(RobolectricTestRunner.class)
public class LogInTest {

    private DoggyServer server;

    @Before
    public void setUp() throws Exception {
        server = AppHarness.startServer();
        // ANDROID_CONFIGS is static, so entries put by one test would carry into the next without
        // this.
        AppUtil.ANDROID_CONFIGS.clear();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void logInKeepsAnEncryptedRowThatTheNextStartLogsInWith() throws Exception {
        LandingScreenActivity landing = Robolectric.buildActivity(LandingScreenActivity.class).setup().get();
        click(landing.findViewById(R.id.btn_login));
        PhoneNumberActivity phone = follow(landing, PhoneNumberActivity.class);
        // Typed without the +1 prefix; the code lookup and the stored row both use the full
        // number.
        type((EditText) phone.findViewById(R.id.txt_mo_no), "5550100001");
        click(phone.findViewById(R.id.btn_continue));
        EnterOTPActivity otp = follow(phone, EnterOTPActivity.class);
        // The code is fetched from PhoneAuthProvider for the full number, so the test types what
        // the SMS would carry.
        type((EditText) otp.findViewById(R.id.txt_otp), PhoneAuthProvider.lastCodeFor("+15550100001"));
        click(otp.findViewById(R.id.btn_continue));
        EnterPasswordActivity password = follow(otp, EnterPasswordActivity.class);
        type((EditText) password.findViewById(R.id.txt_password), "woof1234");
        click(password.findViewById(R.id.btn_continue));

        CopyHomeActivity home = follow(password, CopyHomeActivity.class);
        String annaKey = server.person("+15550100001").get("secretKey").getAsString();
        assertEquals(annaKey, ((Person) home.getIntent().getSerializableExtra("personObj")).getSecretKey());
        // The row holds the phone number first and the password second; the password is stored
        // encrypted, so it differs from the typed text yet decrypts back to it.
        String[] row = new SQLiteService(home).selectAutoLoginRecord();
        assertEquals("+15550100001", row[0]);
        assertNotEquals("woof1234", row[1]);
        assertEquals("woof1234", EncryptionHelper.decrypt(row[1]));
        // the Firebase account is kept under the person's own password
        String firebaseEmail = "ddate" + server.person("+15550100001").get("id").getAsString() + "@noemail.com";
        AppHarness.waitFor("the Firebase account", () -> FirebaseAuth.getInstance()
                .signInWithEmailAndPassword(firebaseEmail, "woof1234").isSuccessful());

        // Clearing the JWT means a non-empty token afterwards can only come from the auto-login on
        // the next start.
        APIUtilService.JWT = "";
        LandingScreenActivity nextStart = Robolectric.buildActivity(LandingScreenActivity.class).setup().get();
        // A fresh landing screen with a stored row goes straight to the home screen, carrying the
        // same person.
        CopyHomeActivity again = follow(nextStart, CopyHomeActivity.class);
        assertEquals(annaKey, ((Person) again.getIntent().getSerializableExtra("personObj")).getSecretKey());
        assertFalse(APIUtilService.JWT.isEmpty());
    }

    @Test
    public void wrongPasswordShowsTheLoginErrorAndKeepsNoRow() {
        EnterPasswordActivity password = passwordScreen("+15550100002");
        type((EditText) password.findViewById(R.id.txt_password), "bark0000");
        click(password.findViewById(R.id.btn_continue));
        String error = password.getString(R.string.errorlogin);
        AppHarness.waitFor("the login error", () -> error.equals(ShadowToast.getTextOfLatestToast()));
        // An empty store must give an array of three nulls, equal to new String[3].
        assertArrayEquals(new String[3], new SQLiteService(password).selectAutoLoginRecord());
        // No screen may start after a failed log-in.
        assertNull(shadowOf(password).getNextStartedActivity());
    }

    @Test
    public void smsStepIsSkippedWhenTheConfigTurnsItOffButNotForADebugAddressInThisBuild() throws Exception {
        // Every local interface address, comma separated, goes into the debug list, so this device
        // counts as a debug device whatever addresses the test machine has.
        StringBuilder addresses = new StringBuilder();
        for (NetworkInterface intf : Collections.list(NetworkInterface.getNetworkInterfaces())) {
            for (InetAddress addr : Collections.list(intf.getInetAddresses())) {
                addresses.append(addr.getHostAddress()).append(',');
            }
        }
        AppUtil.ANDROID_CONFIGS.put("debug.ip.address", addresses.toString());
        PhoneNumberActivity debugDevice = phoneScreen(false);
        type((EditText) debugDevice.findViewById(R.id.txt_mo_no), "5550100003");
        click(debugDevice.findViewById(R.id.btn_continue));
        // Being in the debug list does not skip anything: the code screen still follows.
        follow(debugDevice, EnterOTPActivity.class);

        // With SMS verification off, the phone step goes straight to the password screen with the
        // full number, and no new code is sent, so the last code is still the one from the first
        // attempt.
        AppUtil.ANDROID_CONFIGS.put("enable.sms.verification", "0");
        String codeBefore = PhoneAuthProvider.lastCodeFor("+15550100003");
        PhoneNumberActivity phone = phoneScreen(false);
        type((EditText) phone.findViewById(R.id.txt_mo_no), "5550100003");
        click(phone.findViewById(R.id.btn_continue));
        EnterPasswordActivity password = follow(phone, EnterPasswordActivity.class);
        assertEquals("+15550100003", password.getIntent().getStringExtra("finalPhoneNumber"));
        assertEquals(codeBefore, PhoneAuthProvider.lastCodeFor("+15550100003"));
    }

    @Test
    public void phoneStepRejectsAnInvalidNumberAndAWrongCode() {
        PhoneNumberActivity phone = phoneScreen(true);
        EditText number = (EditText) phone.findViewById(R.id.txt_mo_no);
        // Five digits is too short, so the invalid-number toast shows and no screen starts.
        type(number, "55501");
        click(phone.findViewById(R.id.btn_continue));
        String invalid = phone.getString(R.string.errorphonenumber);
        AppHarness.waitFor("the invalid number toast", () -> invalid.equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(phone).getNextStartedActivity());

        type(number, "5550100011");
        click(phone.findViewById(R.id.btn_continue));
        EnterOTPActivity otp = follow(phone, EnterOTPActivity.class);
        String code = PhoneAuthProvider.lastCodeFor("+15550100011");
        EditText field = (EditText) otp.findViewById(R.id.txt_otp);
        // Five digits keep continue disabled and six enable it; the sixth digit is the real one
        // plus one, with 9 wrapping to 0, so a code ending in 4 is typed ending in 5, well formed
        // but never equal to the sent code.
        type(field, code.substring(0, 5));
        assertFalse(SignUpTest.enabled(otp));
        type(field, code.substring(0, 5) + (code.charAt(5) == '9' ? '0' : (char) (code.charAt(5) + 1)));
        assertTrue(SignUpTest.enabled(otp));
        click(otp.findViewById(R.id.btn_continue));
        String wrong = otp.getString(R.string.screens_wrong_otp);
        AppHarness.waitFor("the wrong code toast", () -> wrong.equals(ShadowToast.getTextOfLatestToast()));
        // A wrong code keeps the code screen open with no next screen.
        assertFalse(otp.isFinishing());
        assertNull(shadowOf(otp).getNextStartedActivity());
    }

    /**
     * Starts the phone screen on its own, with newAccount put in as a Boolean object.
     */
    private static PhoneNumberActivity phoneScreen(boolean newAccount) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhoneNumberActivity.class)
                .putExtra("newAccount", Boolean.valueOf(newAccount));
        return Robolectric.buildActivity(PhoneNumberActivity.class, intent).setup().get();
    }

    /**
     * Starts the password screen as if the code step had passed, giving it the full number, a
     * Person that holds only that number, and newAccount false.
     */
    private static EnterPasswordActivity passwordScreen(String phoneNumber) {
        Person person = new Person();
        person.setPhoneNumber(phoneNumber);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EnterPasswordActivity.class)
                .putExtra("finalPhoneNumber", phoneNumber).putExtra("authPerson", person).putExtra("newAccount", Boolean.FALSE);
        return Robolectric.buildActivity(EnterPasswordActivity.class, intent).setup().get();
    }
}
