/*
 * Robolectric tests check the settings screen reached from the profile tab of a freshly logged-in
 * session. They cover its distance text, seekbar and age-range labels, and drive the gender and
 * dog-size pickers through EditProfileTest's forResult and returnResult helpers. setUp starts the
 * stub server, logs in, and keeps the home activity and profile tab in fields. openSettings clicks
 * the settings icon on that tab and follows it to a new settings screen each time it is called.
 */
package com.evtetia.doggydate;

import android.view.View;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.evtetia.doggydate.editprofile.EditPtofileSettingActivity;
import com.evtetia.doggydate.editprofile.GenderActivity;
import com.evtetia.doggydate.editprofile.SelectDogSizeActivity;
import com.evtetia.doggydate.main.CopyHomeActivity;
import com.evtetia.doggydate.main.fragment.DogDetailsFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.DoggyServer;

import static org.junit.Assert.assertEquals;
import static com.evtetia.doggydate.EditProfileTest.forResult;
import static com.evtetia.doggydate.EditProfileTest.returnResult;
import static com.evtetia.doggydate.ProfileTest.text;

/** The settings screen, its distance texts, range labels and the gender / dog size picks. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private DoggyServer server;
    private CopyHomeActivity home;
    private View tab;

    @Before
    public void setUp() throws Exception {
        server = AppHarness.startServer();
        home = AppHarness.logIn("+15550100001", "woof1234");
        tab = ProfileTest.profileTab(home);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void settingsShowTheDistanceAndTakeGenderAndDogSizePicks() {
        EditPtofileSettingActivity settings = openSettings();
        // The label and the seekbar position both come from the server record's distanceRadius.
        // For example, 50 would give "50 miles" and progress 50.
        int radius = server.person("+15550100001").getAsJsonObject("personProfile").get("distanceRadius").getAsInt();
        assertEquals(radius + " miles", text(settings, R.id.seekbar_value));
        assertEquals(radius, ((SeekBar) settings.findViewById(R.id.seekbar_miles)).getProgress());
        // The age-range labels are expected to read 26 and 44 for this account.
        assertEquals("26", text(settings, R.id.tv_min));
        assertEquals("44", text(settings, R.id.tv_max));
        assertEquals("DOG SIZE", text(settings, R.id.tv_dogsize));

        AppHarness.click(settings.findViewById(R.id.rl_gender));
        // The picker class and a number are passed to forResult. Each picker's result is then
        // handed back with returnResult before the settings text is read.
        GenderActivity gender = forResult(settings, GenderActivity.class, 1);
        AppHarness.click(gender.findViewById(R.id.rb_woman));
        AppHarness.click(gender.findViewById(R.id.btn_continue));
        returnResult(gender, settings);
        assertEquals(text(gender, R.id.rb_woman), text(settings, R.id.tv_gender));

        AppHarness.click(settings.findViewById(R.id.rl_dogsize));
        SelectDogSizeActivity size = forResult(settings, SelectDogSizeActivity.class, 3);
        Spinner sizes = size.findViewById(R.id.dd_brownsize);
        // Picks spinner position 4. The label is read from the selected view rather than
        // hard-coded, and the settings row must show it upper-cased.
        sizes.setSelection(4);
        // Continue only becomes usable once the selection is handled, so the test waits for
        // rl_enable to become visible.
        AppHarness.waitFor("continue enabled", () -> size.findViewById(R.id.rl_enable).getVisibility() == View.VISIBLE);
        String picked = ((TextView) sizes.getSelectedView()).getText().toString();
        AppHarness.click(size.findViewById(R.id.btn_continue));
        returnResult(size, settings);
        assertEquals(picked.toUpperCase(), text(settings, R.id.tv_dogsize));
        // The earlier gender pick must survive the dog-size round trip.
        assertEquals(text(gender, R.id.rb_woman), text(settings, R.id.tv_gender));
    }

    @Test
    public void distanceTextsAndRangeLabelsFollowTheirControls() {
        // The radius on DogDetailsFragment.loggedInPerson decides the text the settings screen
        // opens with: null shows "N/A", and 1 shows the singular "1 mile".
        DogDetailsFragment.loggedInPerson.getPersonProfile().setDistanceRadius(null);
        assertEquals("N/A", text(openSettings(), R.id.seekbar_value));
        DogDetailsFragment.loggedInPerson.getPersonProfile().setDistanceRadius(1);
        EditPtofileSettingActivity settings = openSettings();
        assertEquals("1 mile", text(settings, R.id.seekbar_value));
        ((SeekBar) settings.findViewById(R.id.seekbar_miles)).setProgress(30);
        // After the user moves the seekbar, the label uses a capitalised "Miles", unlike the text
        // shown on open.
        assertEquals("30 Miles", text(settings, R.id.seekbar_value));
        io.apptik.widget.MultiSlider range = settings.findViewById(R.id.rangeseekbar);
        // Each label follows its own thumb: thumb 1 drives tv_max and thumb 0 drives tv_min.
        range.getThumb(1).setValue(60);
        range.getThumb(0).setValue(31);
        assertEquals("31", text(settings, R.id.tv_min));
        assertEquals("60", text(settings, R.id.tv_max));
    }

    @Test
    public void aCancelledPickerLeavesTheSettingAsItWas() {
        EditPtofileSettingActivity settings = openSettings();
        String shown = text(settings, R.id.tv_gender);
        AppHarness.click(settings.findViewById(R.id.rl_gender));
        GenderActivity gender = forResult(settings, GenderActivity.class, 1);
        // Back leaves the picker without a pick. The result handed back through returnResult must
        // leave the gender text unchanged.
        gender.onBackPressed();
        returnResult(gender, settings);
        assertEquals(shown, text(settings, R.id.tv_gender));
    }

    private EditPtofileSettingActivity openSettings() {
        AppHarness.click(tab.findViewById(R.id.iv_setting));
        return AppHarness.follow(home, EditPtofileSettingActivity.class);
    }
}
