/*
 * Checks local storage through Robolectric's application context. It covers SQLiteService rows for
 * notifications, messages, privacy and terms texts, the welcome flag and auto-login, plus
 * SessionManager values. The logout test starts the stub server because it logs in through
 * AppHarness first. It then checks that logout empties the session and auto-login and reopens
 * SplashActivity.
 */
package com.evtetia.doggydate;

import android.app.Application;
import android.content.Intent;
import android.database.Cursor;

import com.evtetia.doggydate.main.CopyHomeActivity;
import com.evtetia.doggydate.service.SQLiteDbHelper;
import com.evtetia.doggydate.service.SQLiteService;
import com.evtetia.doggydate.utils.SessionManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import stubserver.DoggyServer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** SQLiteService's rows, SessionManager's values and logout. */
@RunWith(RobolectricTestRunner.class)
public class StorageTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void notificationsAreFoundAndRemovedBySenderAndRecipient() {
        SQLiteService db = new SQLiteService(app);
        db.createNotificationRecord("anna", "ben");
        db.createNotificationRecord("anna", "ben");
        long other = db.createNotificationRecord("ben", "anna");
        // Two identical rows are both kept, so duplicates are not merged. Lookup is directional:
        // anna to ben does not match ben to anna.
        assertEquals(2, db.selectNotificationRecords("anna", "ben").size());
        assertEquals(Arrays.asList(other), db.selectNotificationRecords("ben", "anna"));

        // Deleting removes only the anna-to-ben pair and leaves the reverse row in place.
        db.deleteNotificationRecords("anna", "ben");
        assertTrue(db.selectNotificationRecords("anna", "ben").isEmpty());
        assertEquals(Arrays.asList(other), db.selectNotificationRecords("ben", "anna"));
    }

    @Test
    public void messageRowKeepsWhatTheChatStores() {
        long id = new SQLiteService(app).createMessageRecord("anna", "ben", null, "folder-ab", "Hi Ben", 1500000000000L);
        // Reads the row straight from the Message table through SQLiteDbHelper and checks columns
        // by their position in the select, so renaming a column breaks this query.
        try (Cursor c = new SQLiteDbHelper(app).getReadableDatabase().rawQuery(
                "select from_person, to_person, message_group_id, message_content, created, message_secondary_id"
                        + " from Message where message_id = ?", new String[]{String.valueOf(id)})) {
            assertTrue(c.moveToFirst());
            assertEquals("anna", c.getString(0));
            assertEquals("ben", c.getString(1));
            assertEquals("folder-ab", c.getString(2));
            assertEquals("Hi Ben", c.getString(3));
            assertEquals(1500000000000L, c.getLong(4));
            // message_secondary_id is only checked to be set, not for any value.
            assertFalse(c.isNull(5));
        }
    }

    @Test
    public void privacyAndTermsKeepTheirLatestTextAndWelcomeIsRemembered() {
        SQLiteService db = new SQLiteService(app);
        assertNull(db.selectPrivacyRecord());
        db.createPrivacyRecord("privacy v1");
        // Before any record, selectPrivacyRecord gives null; after two records, it returns the
        // second one's text.
        db.createPrivacyRecord("privacy v2");
        db.createTermsAndConditionsRecord("terms v1");
        assertEquals("privacy v2", db.selectPrivacyRecord());
        assertEquals("terms v1", db.selectTermsAndConditionsRecord());

        assertFalse(db.wasWelcomeDisplayed(1));
        db.createWelcomeRecord(1);
        // A fresh SQLiteService still sees welcome 1, so the flag is kept in the database, not in
        // the instance.
        assertTrue(new SQLiteService(app).wasWelcomeDisplayed(1));
    }

    @Test
    public void logInKeepsAnEncryptedAutoLoginAndLogoutClearsItWithTheSession() throws Exception {
        DoggyServer server = AppHarness.startServer();
        try {
            CopyHomeActivity home = AppHarness.logIn("+15550100004", "tail1357");
            // Index 0 of the auto-login record holds the phone number.
            assertEquals("+15550100004", new SQLiteService(app).selectAutoLoginRecord()[0]);

            new SessionManager(home).createSession("4", "David Brooks", "+15550100004", "david@example.com",
                    "api-token", "member", "phone");
            SessionManager session = new SessionManager(app);
            assertTrue(session.isLoggedIn());
            assertEquals("4", session.getUSERID());
            assertEquals("+15550100004", session.getuserPhone());

            session.logoutUser(home);
            assertFalse(session.isLoggedIn());
            assertEquals("", session.getUSERID());
            assertEquals("0", session.getuserPhone());
            // After logout, the auto-login record is an array of three nulls. The session gives an
            // empty user id but 0 for the phone.
            assertArrayEquals(new String[3], new SQLiteService(app).selectAutoLoginRecord());
            assertTrue(home.isFinishing());
            Intent splash = shadowOf(home).getNextStartedActivity();
            assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
            // Logout finishes the activity and opens SplashActivity with exactly the CLEAR_TOP and
            // NEW_TASK flags.
            assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK, splash.getFlags());
        } finally {
            server.stop();
        }
    }
}
