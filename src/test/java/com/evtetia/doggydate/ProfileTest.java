/*
 * Robolectric tests check what each row of the logged-in profile tab does. Each test starts a
 * fresh stub server in setUp, logs in through AppHarness and finds the tab's view with profileTab.
 * It then clicks views and inspects the started intents, confirmation dialogs or TextView text
 * using the static helpers at the bottom. Expected values are read from the stub server's person
 * records or from the seed.json resource next to the server class, not from fixed strings.
 * SettingsTest reuses profileTab and text.
 */
package com.evtetia.doggydate;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.evtetia.doggydate.activities.util.GenericTitleContentActivity;
import com.evtetia.doggydate.editprofile.EditPtofileSettingActivity;
import com.evtetia.doggydate.editprofile.EditUserProfileActivity;
import com.evtetia.doggydate.editprofile.UserProfileActivity;
import com.evtetia.doggydate.main.CopyHomeActivity;
import com.evtetia.doggydate.main.SlideShowActivity;
import com.evtetia.doggydate.main.fragment.UserProfileFragment;
import com.evtetia.doggydate.service.SQLiteService;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.InputStreamReader;

import stubserver.DoggyServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The profile tab's rows, the own-profile screen and the privacy / terms pages. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    /**
     * Replaced in every setUp and stopped in every tearDown, so each test talks to its own server
     * instance.
     */
    private DoggyServer server;

    @Before
    public void setUp() throws Exception {
        server = AppHarness.startServer();
    }

    @After
    public void tearDown() {
        // Runs after every test, including contentPagesSayNotAvailableWhenTheServerIsDown, which
        // has already stopped the server itself.
        server.stop();
    }

    @Test
    public void profileRowsOpenHelpMailProfileAndSettings() {
        // The name-and-age line must be fullName, a comma and a space, then personAge. For
        // example, a fullName of "Pat Lee" with personAge "30" must read "Pat Lee, 30".
        CopyHomeActivity home = AppHarness.logIn("+15550100001", "woof1234");
        View tab = profileTab(home);
        JsonObject anna = server.person("+15550100001");
        assertEquals(anna.get("fullName").getAsString() + ", " + anna.get("personAge").getAsString(),
                text(tab, R.id.tv_view_name_age));

        // Help is expected to start a chooser wrapping a mail intent whose first EXTRA_EMAIL
        // recipient is the helpAndSupportEmail string resource.
        AppHarness.click(tab.findViewById(R.id.tv_help));
        Intent chooser = AppHarness.nextStarted(home);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(home.getString(R.string.helpAndSupportEmail), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);

        // For the profile row and the settings icon, only the started component's class name is
        // compared, not any extras.
        AppHarness.click(tab.findViewById(R.id.tv_view_profile));
        assertEquals(UserProfileActivity.class.getName(), AppHarness.nextStarted(home).getComponent().getClassName());
        AppHarness.click(tab.findViewById(R.id.iv_setting));
        assertEquals(EditPtofileSettingActivity.class.getName(), AppHarness.nextStarted(home).getComponent().getClassName());
    }

    @Test
    public void everyPartOfARowDoesTheRowsAction() {
        CopyHomeActivity home = AppHarness.logIn("+15550100001", "woof1234");
        View tab = profileTab(home);
        // Rows whose click starts something. Within a row, each view's result is compared with
        // what the first view produced.
        int[][] startingRows = {{R.id.iv_help, R.id.rl_help, R.id.tv_help},
                {R.id.iv_profile, R.id.rl_profile, R.id.tv_view_name_age, R.id.tv_view_profile},
                {R.id.rl_privacy, R.id.tv_privacy}, {R.id.rl_terms_conditions, R.id.tv_terms_conditions},
                {R.id.iv_share_ddate, R.id.iv_share_ddate_back, R.id.rl_share_ddate, R.id.tv_share_ddate}};
        for (int[] row : startingRows) {
            String first = null;
            for (int id : row) {
                AppHarness.click(tab.findViewById(id));
                Intent started = AppHarness.nextStarted(home);
                // A component start is keyed by class name plus the contentType extra, so the
                // privacy and terms pages stay distinct even if they share one class. Java string
                // concatenation appends "null" when the extra is absent. A start without a
                // component, such as a chooser, is keyed by its action instead.
                String what = started.getComponent() != null ? started.getComponent().getClassName()
                        + started.getSerializableExtra("contentType") : started.getAction();
                // The first view's key becomes the expected value for the rest of the row.
                if (first == null) first = what;
                // The view's resource entry name is the failure message, so a failed assert names
                // the view whose click differed.
                assertEquals(home.getResources().getResourceEntryName(id), first, what);
            }
        }
        // Logout and remove-profile rows must open a confirmation dialog with their own message
        // rather than start anything.
        int[][] dialogRows = {{R.id.iv_logout, R.id.iv_logoutback, R.id.rl_logout, R.id.tv_logout},
                {R.id.iv_remove_profile, R.id.iv_remove_profile_back, R.id.rl_remove_profile, R.id.tv_remove_profile}};
        String[] messages = {home.getString(R.string.logout_message), home.getString(R.string.remove_profile_msg)};
        for (int r = 0; r < dialogRows.length; r++) {
            for (int id : dialogRows[r]) {
                AlertDialog dialog = confirm(tab, id);
                assertEquals(messages[r], ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
                // Each dialog is declined with the negative button before the next view is
                // clicked, so every click opens a fresh dialog.
                AppHarness.click(dialog.getButton(DialogInterface.BUTTON_NEGATIVE));
            }
        }
        // After all the dialogs are declined, no activity start may be pending.
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void logoutAsksFirstThenLogsOutToSplash() {
        CopyHomeActivity home = AppHarness.logIn("+15550100001", "woof1234");
        View tab = profileTab(home);
        // Reads the local auto-login record directly. Element 0 holds the logged-in phone number,
        // and the test expects it to be null after logout.
        SQLiteService sqlite = new SQLiteService(home);
        assertEquals("+15550100001", sqlite.selectAutoLoginRecord()[0]);

        AlertDialog dialog = confirm(tab, R.id.tv_logout);
        AppHarness.click(dialog.getButton(DialogInterface.BUTTON_NEGATIVE));
        assertFalse(dialog.isShowing());
        assertFalse(home.isFinishing());
        assertEquals("+15550100001", sqlite.selectAutoLoginRecord()[0]);

        // The second dialog is opened from the row layout rather than the label, so both entry
        // points are exercised.
        dialog = confirm(tab, R.id.rl_logout);
        // Yes must start the splash screen, finish home and clear the stored number.
        AppHarness.click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(SplashActivity.class.getName(), AppHarness.nextStarted(home).getComponent().getClassName());
        assertTrue(home.isFinishing());
        assertNull(sqlite.selectAutoLoginRecord()[0]);
    }

    @Test
    public void removeProfileOnlyAfterYesThenLogsOutToLanding() {
        CopyHomeActivity home = AppHarness.logIn("+15550100002", "bark5678");
        View tab = profileTab(home);

        AlertDialog dialog = confirm(tab, R.id.tv_remove_profile);
        AppHarness.click(dialog.getButton(DialogInterface.BUTTON_NEGATIVE));
        dialog = confirm(tab, R.id.rl_remove_profile);
        // cancel() dismisses the dialog the way back or an outside tap would, without pressing a
        // button.
        dialog.cancel();
        // Drains the main looper so any callback posted by the cancel runs before the server
        // record is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(server.person("+15550100002").get("active").getAsBoolean());

        dialog = confirm(tab, R.id.rl_remove_profile);
        AppHarness.click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        // The removal reaches the server after a network round trip, so the test waits for the
        // person's active flag to turn false instead of checking once.
        AppHarness.waitFor("the profile removed on the server", () -> !server.person("+15550100002").get("active").getAsBoolean());
        // the latest start comes first: the logout's Splash, then Landing
        assertEquals(LandingScreenActivity.class.getName(), AppHarness.nextStarted(home).getComponent().getClassName());
        assertEquals(SplashActivity.class.getName(), AppHarness.nextStarted(home).getComponent().getClassName());
        // After removal, home must be finishing and the local auto-login record cleared, just as
        // for a plain logout.
        assertTrue(home.isFinishing());
        assertNull(new SQLiteService(home).selectAutoLoginRecord()[0]);
    }

    @Test
    public void shareOffersMailAloneOrFacebookTwitterAndMail() throws Exception {
        CopyHomeActivity home = AppHarness.logIn("+15550100001", "woof1234");
        View tab = profileTab(home);
        // The assertions treat shareContent index 0 as the first app's message, 1 as the second
        // app's subject, and 2 as the mail subject and message.
        JsonArray content = seed().getAsJsonArray("shareContent");

        AppHarness.click(tab.findViewById(R.id.tv_share_ddate));
        Intent chooser = AppHarness.nextStarted(home);
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(content.get(2).getAsJsonObject().get("subject").getAsString(), mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals(content.get(2).getAsJsonObject().get("message").getAsString(), mail.getStringExtra(Intent.EXTRA_TEXT));
        // With no share app installed, the initial-intents array is present but empty.
        assertEquals(0, chooser.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS).length);

        // Registers both packages as text/plain ACTION_SEND targets, which switches the chooser to
        // its three-target form on the next click.
        install("com.facebook.katana", "com.facebook.composer.ShareActivity");
        install("com.twitter.android", "com.twitter.composer.ComposerActivity");
        AppHarness.click(tab.findViewById(R.id.rl_share_ddate));
        chooser = AppHarness.nextStarted(home);
        Intent facebook = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("com.facebook.katana", facebook.getComponent().getPackageName());
        assertEquals(content.get(0).getAsJsonObject().get("message").getAsString(), facebook.getStringExtra(Intent.EXTRA_TEXT));
        Parcelable[] more = chooser.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS);
        // Exactly two extras: the second app's intent first, then a mail intent carrying the same
        // text as in the mail-only case.
        assertEquals(2, more.length);
        Intent twitter = (Intent) more[0];
        assertEquals("com.twitter.android", twitter.getComponent().getPackageName());
        assertEquals(content.get(1).getAsJsonObject().get("subject").getAsString(), twitter.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals(mail.getStringExtra(Intent.EXTRA_TEXT), ((Intent) more[1]).getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void ownProfileShowsThePersonAndDogAndOpensSlideShowAndEditor() {
        CopyHomeActivity home = AppHarness.logIn("+15550100001", "woof1234");
        AppHarness.click(profileTab(home).findViewById(R.id.tv_view_profile));
        UserProfileActivity profile = AppHarness.follow(home, UserProfileActivity.class);
        JsonObject anna = server.person("+15550100001");
        // City and state come from the nested personProfile.zip object, and the dog from the first
        // element of dogProfiles.
        JsonObject zip = anna.getAsJsonObject("personProfile").getAsJsonObject("zip");
        JsonObject dog = anna.getAsJsonArray("dogProfiles").get(0).getAsJsonObject();
        assertEquals(anna.get("fullName").getAsString() + ", " + anna.get("personAge").getAsString(), text(profile, R.id.tv_name1));
        assertEquals(anna.get("genderLabel").getAsString(), text(profile, R.id.tv_editprofile_gender));
        assertEquals(zip.get("city").getAsString(), text(profile, R.id.tv_editprofile_city));
        assertEquals(zip.get("stateDescr").getAsString(), text(profile, R.id.tv_editprofile_state));
        assertEquals(dog.get("dogName").getAsString(), text(profile, R.id.tv_dogname));
        assertEquals(dog.get("dogGenderStr").getAsString(), text(profile, R.id.tv_editprofile_doggender));
        assertEquals(dog.get("dogSizeStr").getAsString(), text(profile, R.id.tv_editprofile_dogsize));
        assertEquals(dog.get("dogBreedStr").getAsString(), text(profile, R.id.tv_editprofile_dogbreed));
        assertEquals(View.VISIBLE, profile.findViewById(R.id.tv_editprofile_dogbreed).getVisibility());

        // Clicking the profile photo must lead to SlideShowActivity. The edit row only needs to
        // start EditUserProfileActivity.
        AppHarness.click(profile.findViewById(R.id.editprofile_iv_profilelimg));
        AppHarness.follow(profile, SlideShowActivity.class);
        AppHarness.click(profile.findViewById(R.id.rl_edit));
        assertEquals(EditUserProfileActivity.class.getName(), AppHarness.nextStarted(profile).getComponent().getClassName());
    }

    @Test
    public void ownProfileWithoutADogHidesTheDogSection() {
        CopyHomeActivity home = AppHarness.logIn("+15550100005", "fetch9753");
        AppHarness.click(profileTab(home).findViewById(R.id.rl_profile));
        UserProfileActivity profile = AppHarness.follow(home, UserProfileActivity.class);
        assertEquals(server.person("+15550100005").get("genderLabel").getAsString(), text(profile, R.id.tv_editprofile_gender));
        for (int id : new int[]{R.id.iv_dog, R.id.tv_dogname, R.id.tv_editprofile_doggender_title, R.id.tv_editprofile_doggender,
                R.id.tv_editprofile_dogsize_title, R.id.tv_editprofile_dogsize, R.id.tv_editprofile_dogbreed_title,
                R.id.tv_editprofile_dogbreed}) {
            assertEquals(View.INVISIBLE, profile.findViewById(id).getVisibility());
        }
    }

    @Test
    public void privacyAndTermsPagesShowTheServerTextUnderTheirTitles() throws Exception {
        CopyHomeActivity home = AppHarness.logIn("+15550100001", "woof1234");
        View tab = profileTab(home);
        int[] rows = {R.id.tv_privacy, R.id.tv_terms_conditions};
        String[] seedKeys = {"privacy", "toc"};
        int[] titles = {R.string.privacy, R.string.termsandconditions};
        for (int i = 0; i < rows.length; i++) {
            AppHarness.click(tab.findViewById(rows[i]));
            GenericTitleContentActivity page = AppHarness.follow(home, GenericTitleContentActivity.class);
            // The extra is compared with a boxed Integer, so an extra stored as another number
            // type would fail this check.
            assertEquals(i + 1, page.getIntent().getSerializableExtra("contentType"));
            // The expected body is the message field of the seed entry named privacy or toc, at
            // the same index as the row.
            String message = seed().getAsJsonObject(seedKeys[i]).get("message").getAsString();
            // The body text arrives from the server after the page opens, so the test waits for it
            // instead of reading it at once.
            AppHarness.waitFor("the page text", () -> message.equals(text(page, R.id.txt_genericPageContent)));
            assertEquals(home.getString(titles[i]), text(page, R.id.txt_genericPageTitle));
        }
    }

    @Test
    public void contentPagesSayNotAvailableWhenTheServerIsDown() {
        CopyHomeActivity home = AppHarness.logIn("+15550100001", "woof1234");
        View tab = profileTab(home);
        // The server is stopped only after login, so only the content fetches fail.
        server.stop();
        int[] rows = {R.id.rl_privacy, R.id.rl_terms_conditions};
        int[] titles = {R.string.privacy, R.string.termsandconditions};
        for (int i = 0; i < rows.length; i++) {
            AppHarness.click(tab.findViewById(rows[i]));
            GenericTitleContentActivity page = AppHarness.follow(home, GenericTitleContentActivity.class);
            AppHarness.waitFor("the error text", () -> home.getString(R.string.contentnotavailable).equals(text(page, R.id.txt_genericPageContent)));
            assertEquals(home.getString(titles[i]), text(page, R.id.txt_genericPageTitle));
        }
    }

    /** Selects the profile tab in the bottom bar and returns the profile page's view. */
    static View profileTab(CopyHomeActivity home) {
        // The manager may list several fragments. The loop takes the UserProfileFragment whose
        // view exists and is actually shown, and skips a null or hidden view.
        AppHarness.click(home.findViewById(R.id.action_profile));
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof UserProfileFragment && f.getView() != null && f.getView().isShown()) return f.getView();
        }
        // Fails the calling test when no shown profile fragment is found, for example if the tab
        // click did not switch pages.
        throw new AssertionError("the profile page is not shown");
    }

    /**
     * Compares the latest dialog before and after the click, so a dialog left over from an earlier
     * click cannot pass as the new one. The result is cast to AlertDialog, so any other dialog
     * type fails with ClassCastException.
     */
    static AlertDialog confirm(View tab, int id) {
        Dialog before = ShadowDialog.getLatestDialog();
        AppHarness.click(tab.findViewById(id));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog != before && dialog.isShowing());
        return (AlertDialog) dialog;
    }

    static String text(Object in, int id) {
        // Accepts a View (such as the tab) or an Activity and searches from it. Any other type, or
        // a view at the id that is not a TextView, throws ClassCastException.
        View v = in instanceof View ? ((View) in).findViewById(id) : ((android.app.Activity) in).findViewById(id);
        return ((TextView) v).getText().toString();
    }

    private static JsonObject seed() throws Exception {
        // Reads seed.json from the classpath next to the stub server as UTF-8. Try-with-resources
        // closes the reader once parsing is done.
        try (InputStreamReader in = new InputStreamReader(DoggyServer.class.getResourceAsStream("/stubserver/seed.json"), "UTF-8")) {
            return JsonParser.parseReader(in).getAsJsonObject();
        }
    }

    /** An installed app whose activity takes plain-text ACTION_SEND shares. */
    private static void install(String packageName, String activity) throws Exception {
        // The activity is added only if not already present, so installing the same name twice
        // does not duplicate it.
        ComponentName name = new ComponentName(packageName, activity);
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        pm.addActivityIfNotPresent(name);
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND, "text/plain");
        // CATEGORY_DEFAULT is needed because implicit intents passed to startActivity carry it,
        // and a filter without it does not match them.
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        pm.addIntentFilterForActivity(name, filter);
    }
}
