/*
 * Robolectric tests walk the sign-up screens, checking each step's continue gate, the branch for a
 * person without a dog, and a profile the server refuses. The main test types into each screen,
 * follows the started activity to the next step, and finally reads the new person back from the
 * stub server to confirm every entered value arrived. The verification code comes from
 * PhoneAuthProvider.lastCodeFor for the typed number. Gallery picks, permission grants and the GPS
 * fix are supplied through Robolectric shadows. The enabled, select and pickFromGallery helpers
 * hold the checks and setup that repeat.
 */
package com.evtetia.doggydate;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import com.evtetia.doggydate.create_profile.AddYourPhotoActivity;
import com.evtetia.doggydate.create_profile.DogDetailActivity;
import com.evtetia.doggydate.create_profile.DogNameActivity;
import com.evtetia.doggydate.create_profile.EmailActivity;
import com.evtetia.doggydate.create_profile.FirstNameActivity;
import com.evtetia.doggydate.create_profile.SeekingActivity;
import com.evtetia.doggydate.create_profile.SelectAgeActivity;
import com.evtetia.doggydate.create_profile.SelectGenderActivity;
import com.evtetia.doggydate.create_profile.ThreeWordsActivity;
import com.evtetia.doggydate.create_profile.YourLocationActivity;
import com.evtetia.doggydate.create_profile.bean.BrownBreedBean;
import com.evtetia.doggydate.loginflow.EnterOTPActivity;
import com.evtetia.doggydate.loginflow.EnterPasswordActivity;
import com.evtetia.doggydate.loginflow.PhoneNumberActivity;
import com.evtetia.doggydate.main.CopyHomeActivity;
import com.evtetia.doggydate.model.Person;
import com.evtetia.doggydate.utils.AppUtil;
import com.google.firebase.auth.PhoneAuthProvider;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import stubserver.DoggyServer;

import static com.evtetia.doggydate.AppHarness.click;
import static com.evtetia.doggydate.AppHarness.follow;
import static com.evtetia.doggydate.AppHarness.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A new person signs up from the landing screen through every step and reaches home. */
@RunWith(RobolectricTestRunner.class)
public class SignUpTest {

    private DoggyServer server;

    @Before
    public void setUp() throws Exception {
        server = AppHarness.startServer();
        // Clears the static AppUtil.ANDROID_CONFIGS collection before each test, so entries left
        // by an earlier test in the same JVM are not reused.
        AppUtil.ANDROID_CONFIGS.clear();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void newDogOwnerSignsUpThroughEveryStepAndReachesHome() throws Exception {
        LandingScreenActivity landing = Robolectric.buildActivity(LandingScreenActivity.class).setup().get();
        click(landing.findViewById(R.id.btn_signup));
        PhoneNumberActivity phone = follow(landing, PhoneNumberActivity.class);
        // The digits are typed without a prefix, but the code lookup below uses them with a +1
        // prefix, so the screen is expected to add it.
        type((EditText) phone.findViewById(R.id.txt_mo_no), "5550100009");
        assertTrue(enabled(phone));
        click(phone.findViewById(R.id.btn_continue));

        EnterOTPActivity otp = follow(phone, EnterOTPActivity.class);
        type((EditText) otp.findViewById(R.id.txt_otp), PhoneAuthProvider.lastCodeFor("+15550100009"));
        click(otp.findViewById(R.id.btn_continue));

        EmailActivity email = follow(otp, EmailActivity.class);
        type((EditText) email.findViewById(R.id.txt_email_field), "zoe@example.com");
        click(email.findViewById(R.id.btn_continue));

        EnterPasswordActivity password = follow(email, EnterPasswordActivity.class);
        type((EditText) password.findViewById(R.id.txt_password), "snout2024");
        click(password.findViewById(R.id.btn_continue));

        FirstNameActivity firstName = follow(password, FirstNameActivity.class);
        type((EditText) firstName.findViewById(R.id.txt_firstname), "Zoe");
        click(firstName.findViewById(R.id.btn_continue));

        SelectGenderActivity gender = follow(firstName, SelectGenderActivity.class);
        click(gender.findViewById(R.id.rb_woman));
        click(gender.findViewById(R.id.cb_withdog));
        assertTrue(enabled(gender));
        click(gender.findViewById(R.id.btn_continue));

        SeekingActivity seeking = follow(gender, SeekingActivity.class);
        click(seeking.findViewById(R.id.cb_man));
        click(seeking.findViewById(R.id.cb_withdog));
        assertTrue(enabled(seeking));
        click(seeking.findViewById(R.id.btn_continue));

        SelectAgeActivity age = follow(seeking, SelectAgeActivity.class);
        // Continue is pressed without touching the age, so the default age is the one the server
        // record later holds as "30".
        click(age.findViewById(R.id.btn_continue));

        DogNameActivity dogName = follow(age, DogNameActivity.class);
        type((EditText) dogName.findViewById(R.id.txt_dogname), "Biscuit");
        click(dogName.findViewById(R.id.btn_continue));

        DogDetailActivity dogDetail = follow(dogName, DogDetailActivity.class);
        Spinner breeds = (Spinner) dogDetail.findViewById(R.id.dd_brownbreed);
        // The breed list comes from the server, so the spinner has no adapter until that reply
        // arrives.
        AppHarness.waitFor("the breeds from the server", () -> breeds.getAdapter() != null);
        // The last breed is chosen and its name kept, so the final check compares against whatever
        // the server listed.
        int lastBreed = breeds.getAdapter().getCount() - 1;
        String breed = ((BrownBreedBean) breeds.getAdapter().getItem(lastBreed)).getName();
        // Position 1 in the size and gender spinners is expected to end up as "Small" and "Female"
        // on the server.
        select(dogDetail, R.id.dd_brownsize, 1);
        select(dogDetail, R.id.dd_brownbreed, lastBreed);
        select(dogDetail, R.id.dd_browngender, 1);
        assertTrue(enabled(dogDetail));
        click(dogDetail.findViewById(R.id.btn_continue));

        AddYourPhotoActivity photos = follow(dogDetail, AddYourPhotoActivity.class);
        // The dog name typed earlier appears upper-cased in the photo step's heading.
        assertEquals("ADD BISCUIT'S PHOTO", ((TextView) photos.findViewById(R.id.tv_add_dog_photo)).getText().toString());
        // First card: the storage permission is asked for, granted, then the gallery opens.
        click(photos.findViewById(R.id.cv_add_photo));
        ShadowActivity.PermissionsRequest asked = shadowOf(photos).getLastRequestedPermission();
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, asked.requestedPermissions[0]);
        // Discards the permission screen's start, so the next queued start is the gallery intent
        // that pickFromGallery checks.
        shadowOf(photos).getNextStartedActivity(); // the system's permission screen
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        // A grant result of 0 is PackageManager.PERMISSION_GRANTED. The callback is invoked
        // directly with the request code and permissions the screen asked for.
        photos.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{0});
        pickFromGallery(photos, "content://media/external/images/media/71");
        // Once the person photo is set, the card's plus icon must be GONE, and continue must be
        // enabled.
        assertEquals(View.GONE, photos.findViewById(R.id.iv_plus).getVisibility());
        assertTrue(enabled(photos));
        // The dog card reuses the already granted permission, so its click must go straight to a
        // gallery intent.
        click(photos.findViewById(R.id.cv_add_dog_photo));
        pickFromGallery(photos, "content://media/external/images/media/72");
        assertEquals(View.GONE, photos.findViewById(R.id.iv_dog_plus).getVisibility());
        click(photos.findViewById(R.id.btn_done));

        ThreeWordsActivity words = follow(photos, ThreeWordsActivity.class);
        type((EditText) words.findViewById(R.id.txt_best_date_field), "walks, tea, rain");
        click(words.findViewById(R.id.btn_continue));

        YourLocationActivity location = follow(words, YourLocationActivity.class);
        Application app = RuntimeEnvironment.getApplication();
        // Location permissions, an enabled GPS provider and a last-known fix are all set before
        // the allow button is pressed.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Location seattle = new Location(LocationManager.GPS_PROVIDER);
        seattle.setLatitude(47.62);
        seattle.setLongitude(-122.35);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, seattle);
        click(location.findViewById(R.id.btn_allowlocation));

        CopyHomeActivity home = follow(location, CopyHomeActivity.class);
        JsonObject zoe = server.person("+15550100009");
        // The home intent's person must carry the same secretKey the server stored, which ties the
        // local session to the new record.
        assertEquals(((Person) home.getIntent().getSerializableExtra("personObj")).getSecretKey(), zoe.get("secretKey").getAsString());
        assertEquals("Zoe", zoe.get("fullName").getAsString());
        assertEquals("zoe@example.com", zoe.get("emailAddress").getAsString());
        assertEquals("30", zoe.get("personAge").getAsString());
        assertEquals("walks, tea, rain", zoe.get("bestDatesWords").getAsString());
        JsonObject profile = zoe.getAsJsonObject("personProfile");
        // Choosing woman is expected to be stored as gender 1, and seeking men as the array [0].
        assertEquals(1, profile.get("gender").getAsInt());
        assertEquals("[0]", profile.get("multipleGenderTargets").toString());
        // The expected zip code comes from the fixed location set above, since no step asks for
        // one.
        assertEquals("98101", profile.get("fromZipcode").getAsString());
        JsonObject dog = zoe.getAsJsonArray("dogProfiles").get(0).getAsJsonObject();
        assertEquals("Biscuit", dog.get("dogName").getAsString());
        assertEquals(breed, dog.get("dogBreedStr").getAsString());
        assertEquals("Small", dog.get("dogSizeStr").getAsString());
        assertEquals("Female", dog.get("dogGenderStr").getAsString());
        JsonArray images = zoe.getAsJsonArray("personImages");
        assertEquals(2, images.size());
        // The two stored images must carry different petyn flags, one for each photo card.
        assertTrue(images.get(0).getAsJsonObject().get("petyn").getAsBoolean() != images.get(1).getAsJsonObject().get("petyn").getAsBoolean());
    }

    @Test
    public void signUpWithoutADogGoesFromAgeStraightToPhotosWithNoDogCard() {
        Person person = new Person();
        person.setPhoneNumber("+15550100010");
        person.setFullName("Yara");
        SelectGenderActivity gender = Robolectric.buildActivity(SelectGenderActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SelectGenderActivity.class).putExtra("authPerson", person)).setup().get();
        click(gender.findViewById(R.id.rb_man));
        click(gender.findViewById(R.id.cb_withoutdog));
        assertTrue(((RadioButton) gender.findViewById(R.id.cb_withoutdog)).isChecked());
        click(gender.findViewById(R.id.btn_continue));
        SeekingActivity seeking = follow(gender, SeekingActivity.class);
        click(seeking.findViewById(R.id.cb_woman));
        click(seeking.findViewById(R.id.cb_withoutdog));
        click(seeking.findViewById(R.id.btn_continue));
        SelectAgeActivity age = follow(seeking, SelectAgeActivity.class);
        // Without a dog, the age step leads straight to photos, skipping the dog name and dog
        // detail steps.
        click(age.findViewById(R.id.btn_continue));

        AddYourPhotoActivity photos = follow(age, AddYourPhotoActivity.class);
        // The dog photo card must be GONE for a person without a dog.
        assertEquals(View.GONE, photos.findViewById(R.id.rl_add_dog_photo).getVisibility());
        // Done before a photo is chosen: a toast, and the step stays.
        click(photos.findViewById(R.id.btn_done));
        assertEquals(photos.getString(R.string.screens_add_your_photo_missing), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(photos).getNextStartedActivity());
    }

    @Test
    public void aRefusedProfileLeavesTheButtonToTryAgain() {
        // the number already has a profile, so the server refuses the new one
        Person person = new Person();
        person.setPhoneNumber("+15550100001");
        person.setPassword("snout2024");
        // Location permissions are granted before the screen is built.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        YourLocationActivity location = Robolectric.buildActivity(YourLocationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), YourLocationActivity.class).putExtra("authPerson", person)).setup().get();
        click(location.findViewById(R.id.btn_allowlocation));
        String error = location.getString(R.string.errorcreateprofile);
        // The refusal arrives after a server round trip, so the test waits for the
        // errorcreateprofile toast.
        AppHarness.waitFor("the refusal", () -> error.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, location.findViewById(R.id.pBar).getVisibility());
        assertEquals(View.VISIBLE, location.findViewById(R.id.btn_allowlocation).getVisibility());
    }

    static boolean enabled(Activity screen) {
        // A step counts as ready only when the enabled layer is visible and the disabled layer is
        // GONE; both conditions must hold.
        return screen.findViewById(R.id.rl_enable).getVisibility() == View.VISIBLE
                && screen.findViewById(R.id.rl_disable).getVisibility() == View.GONE;
    }

    static void select(Activity screen, int spinnerId, int position) {
        ((Spinner) screen.findViewById(spinnerId)).setSelection(position);
        // Idles the main looper so the spinner's selection callback runs before the next step
        // reads the screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The user picks a small JPEG in the gallery the screen opened. */
    private static void pickFromGallery(Activity screen, String uri) {
        ShadowActivity.IntentForResult gallery = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.intent.getAction());
        assertEquals("image/*", gallery.intent.getType());
        assertSame(gallery.intent, shadowOf(screen).getNextStartedActivity());
        // An 8×8 bitmap filled with one colour and compressed to JPEG at quality 90 gives real
        // image bytes for the content resolver to return for the URI.
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(200, 150, 90));
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        shadowOf(screen.getContentResolver()).registerInputStream(Uri.parse(uri), new ByteArrayInputStream(jpeg.toByteArray()));
        // Delivers RESULT_OK with the URI as data, then idles so the screen handles the result
        // before the caller's assertions run.
        shadowOf(screen).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse(uri)));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
