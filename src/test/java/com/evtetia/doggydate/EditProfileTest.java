/*
 * Drives the profile editor under Robolectric against a DoggyServer that setUp starts fresh for
 * each test and tearDown stops. openEditor logs in through AppHarness and walks from the profile
 * tab to EditUserProfileActivity. The first test compares the editor's fields with the server's
 * stored person. It then opens the gender and breed pickers through forResult and feeds their
 * answers back with returnResult, checking both the screen and the static
 * DogDetailsFragment.loggedInPerson. The second test removes photos with the cross icons, fills an
 * emptied slot from a gallery result built from an in-memory PNG, and stops the server to see a
 * failed removal keep its photo.
 */
package com.evtetia.doggydate;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.evtetia.doggydate.editprofile.EditUserProfileActivity;
import com.evtetia.doggydate.editprofile.GenderActivity;
import com.evtetia.doggydate.editprofile.SelectBreedActivity;
import com.evtetia.doggydate.editprofile.UserProfileActivity;
import com.evtetia.doggydate.main.CopyHomeActivity;
import com.evtetia.doggydate.main.fragment.DogDetailsFragment;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import stubserver.DoggyServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.evtetia.doggydate.ProfileTest.text;
import static org.robolectric.Shadows.shadowOf;

/** EditUserProfileActivity shows the profile, its pickers change it, photos are removed on the server. */
@RunWith(RobolectricTestRunner.class)
public class EditProfileTest {

    /**
     * Replaced in setUp before every test, so each test starts from the server's seed data.
     */
    private DoggyServer server;

    @Before
    public void setUp() throws Exception {
        server = AppHarness.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void editorShowsTheProfileAndTakesGenderAndBreedPicks() {
        // The screen and the server record are read for the same account, so every expected text
        // comes from the seed rather than from literals.
        EditUserProfileActivity edit = openEditor("+15550100001", "woof1234");
        JsonObject anna = server.person("+15550100001");
        JsonObject zip = anna.getAsJsonObject("personProfile").getAsJsonObject("zip");
        JsonObject dog = anna.getAsJsonArray("dogProfiles").get(0).getAsJsonObject();
        assertEquals(anna.get("fullName").getAsString(), text(edit, R.id.tv_name));
        assertEquals(anna.get("personAge").getAsString(), text(edit, R.id.tv_editprofile_age));
        assertEquals(zip.get("city").getAsString(), text(edit, R.id.tv_city));
        assertEquals(zip.get("stateDescr").getAsString(), text(edit, R.id.tv_state));
        assertEquals(anna.get("genderLabel").getAsString(), text(edit, R.id.tv_usergender));
        // The seeking line joins a fixed first word with a string resource, so the expected text
        // is built the same way instead of being read from the server.
        assertEquals("Man, " + edit.getString(R.string.screens_seeking_with_dog), text(edit, R.id.tv_userseeking));
        assertEquals(anna.get("bestDatesWords").getAsString(), text(edit, R.id.et_editprofile_aboutme));
        assertEquals(dog.get("dogName").getAsString(), text(edit, R.id.tv_editprofile_dogname));
        assertEquals(dog.get("dogGenderStr").getAsString(), text(edit, R.id.tv_editprofile_doggender));
        assertEquals(dog.get("dogBreedStr").getAsString(), text(edit, R.id.tv_breed));
        // Slots must fill in order: with, say, 4 photos, slots 1 to 4 show the cross and 5 and 6
        // the add icon; the slot number in the message tells which one failed.
        int photos = anna.getAsJsonArray("personImages").size();
        for (int slot = 1; slot <= 6; slot++) {
            assertEquals("slot " + slot, slot <= photos, isFilled(edit, slot));
        }

        AppHarness.click(edit.findViewById(R.id.rl_user_gender));
        // The click must start GenderActivity for a result with request code 1; forResult then
        // sets that picker up from the same intent so the test can drive it.
        GenderActivity gender = forResult(edit, GenderActivity.class, 1);
        AppHarness.click(gender.findViewById(R.id.rb_nonbinary));
        AppHarness.click(gender.findViewById(R.id.btn_continue));
        // The expected label is read from the radio button itself, so the check holds whatever
        // that label says.
        String picked = text(gender, R.id.rb_nonbinary);
        // The continue click must already have made the picker finish, or returnResult fails
        // before anything is handed back.
        returnResult(gender, edit);
        assertEquals(picked, text(edit, R.id.tv_usergender));
        // The pick must reach the shared static person as well as the label.
        assertEquals(picked, DogDetailsFragment.loggedInPerson.getGenderLabel());

        AppHarness.click(edit.findViewById(R.id.rl_breed));
        SelectBreedActivity breed = forResult(edit, SelectBreedActivity.class, 2);
        // Continue stays hidden until a breed is chosen, so this is checked before the selection.
        assertEquals(View.GONE, breed.findViewById(R.id.rl_enable).getVisibility());
        Spinner breeds = breed.findViewById(R.id.dd_brownbreed);
        // The expected breed is read back from the selected view, so the test does not depend on
        // which breed sits at position 3.
        breeds.setSelection(3);
        // The visibility change comes after the selection is handled, so the test polls instead of
        // checking at once.
        AppHarness.waitFor("continue enabled", () -> breed.findViewById(R.id.rl_enable).getVisibility() == View.VISIBLE);
        String pickedBreed = ((TextView) breeds.getSelectedView()).getText().toString();
        AppHarness.click(breed.findViewById(R.id.btn_continue));
        returnResult(breed, edit);
        assertEquals(pickedBreed, text(edit, R.id.tv_breed));
        assertEquals(pickedBreed, DogDetailsFragment.loggedInPerson.getDogProfiles().get(0).getDogBreedStr());
    }

    @Test
    public void photoSlotsRemoveOnTheServerAndAddFromTheGallery() throws Exception {
        EditUserProfileActivity edit = openEditor("+15550100003", "paws2468");
        // Snapshot of the seeded photo list; every later count is compared with its size.
        JsonArray before = server.person("+15550100003").getAsJsonArray("personImages");
        // The id of the photo in slot 1, as the app holds it; it must vanish from the server's
        // list.
        int firstId = DogDetailsFragment.loggedInPerson.getPersonImages().get(0).getId();

        AppHarness.click(edit.findViewById(R.id.iv_cross1));
        // Removal goes through the server, so the test polls the server record until it holds one
        // photo fewer.
        AppHarness.waitFor("the photo removed on the server",
                () -> server.person("+15550100003").getAsJsonArray("personImages").size() == before.size() - 1);
        // No remaining server photo may carry the removed id, which shows the slot 1 photo went
        // and not just any photo.
        for (JsonElement image : server.person("+15550100003").getAsJsonArray("personImages")) {
            assertFalse(image.getAsJsonObject().get("id").getAsInt() == firstId);
        }
        AppHarness.waitFor("slot 1 emptied", () -> !isFilled(edit, 1));
        // The shared person's list shrinks by one as well.
        assertEquals(before.size() - 1, DogDetailsFragment.loggedInPerson.getPersonImages().size());

        // a filled slot picks nothing; the emptied one picks from the gallery once storage may be read
        AppHarness.click(edit.findViewById(R.id.rl_image2));
        // Slot 2 still holds a photo, so tapping it must start nothing.
        assertNull(shadowOf(edit).getNextStartedActivity());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        AppHarness.click(edit.findViewById(R.id.rl_image1));
        ShadowActivity.IntentForResult gallery = shadowOf(edit).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.intent.getAction());
        // An 8 by 8 PNG is registered under the content URI so the activity can open the stream
        // when the result arrives.
        Uri photo = Uri.parse("content://media/external/images/media/7");
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        shadowOf(edit.getContentResolver()).registerInputStream(photo, new ByteArrayInputStream(png.toByteArray()));
        // The result is replayed with the same intent the activity started and a data URI, as a
        // gallery answer would carry.
        shadowOf(edit).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(photo));
        assertTrue(isFilled(edit, 1));

        // a failed removal keeps the photo
        server.stop();
        AppHarness.click(edit.findViewById(R.id.iv_cross2));
        // With the server down the removal call fails; the test waits until the activity logs
        // under its own tag as the sign of that failure.
        AppHarness.waitFor("the removal to fail", () -> !ShadowLog.getLogsForTag("EditUserProfileActivity").isEmpty());
        // Slot 2 stays filled, and the person still has one photo fewer than the seed, from the
        // first removal only.
        assertTrue(isFilled(edit, 2));
        assertEquals(before.size() - 1, DogDetailsFragment.loggedInPerson.getPersonImages().size());
    }

    /** Logs in, opens the profile tab, the own profile and its edit screen. */
    private static EditUserProfileActivity openEditor(String phone, String password) {
        CopyHomeActivity home = AppHarness.logIn(phone, password);
        AppHarness.click(ProfileTest.profileTab(home).findViewById(R.id.tv_view_profile));
        UserProfileActivity profile = AppHarness.follow(home, UserProfileActivity.class);
        AppHarness.click(profile.findViewById(R.id.rl_edit));
        return AppHarness.follow(profile, EditUserProfileActivity.class);
    }

    /**
     * Takes the last activity started for a result, asserts its class and request code, then
     * builds and sets up that activity from the same intent so the test can drive it.
     */
    static <T extends Activity> T forResult(Activity from, Class<T> expected, int requestCode) {
        ShadowActivity.IntentForResult started = shadowOf(from).getNextStartedActivityForResult();
        assertEquals(expected.getName(), started.intent.getComponent().getClassName());
        assertEquals(requestCode, started.requestCode);
        return Robolectric.buildActivity(expected, started.intent).setup().get();
    }

    /**
     * Hands a finished picker's result code and result intent to the caller's receiveResult, keyed
     * by the picker's own intent, which is how Robolectric finds the request code recorded when
     * the picker was started.
     */
    static void returnResult(Activity picker, Activity to) {
        assertTrue(picker.isFinishing());
        shadowOf(to).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(),
                shadowOf(picker).getResultIntent());
    }

    /**
     * Reads a photo slot's state from its cross icon and asserts the add icon is visible exactly
     * when the cross is not; the ids are looked up by name, so slot 3 reads iv_cross3 and iv_add3.
     */
    private static boolean isFilled(Activity edit, int slot) {
        String n = String.valueOf(slot);
        int cross = edit.getResources().getIdentifier("iv_cross" + n, "id", edit.getPackageName());
        int add = edit.getResources().getIdentifier("iv_add" + n, "id", edit.getPackageName());
        boolean filled = edit.findViewById(cross).getVisibility() == View.VISIBLE;
        assertEquals(filled, edit.findViewById(add).getVisibility() != View.VISIBLE);
        return filled;
    }
}
