/*
 * Checks the input rules of single sign-up screens. Each screen is built directly with a Person in
 * the authPerson extra, so no earlier step is needed. A test types or selects values through the
 * AppHarness and SignUpTest helpers and reads enabled(activity) after each change. It then clicks
 * continue and follows to the next screen to read what the Person carries there. The stub server
 * runs because some screens, such as the dog breed list, load data from it.
 */
package com.evtetia.doggydate;

import android.app.Activity;
import android.content.Intent;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import com.evtetia.doggydate.create_profile.AddYourPhotoActivity;
import com.evtetia.doggydate.create_profile.DogDetailActivity;
import com.evtetia.doggydate.create_profile.DogNameActivity;
import com.evtetia.doggydate.create_profile.EmailActivity;
import com.evtetia.doggydate.create_profile.FirstNameActivity;
import com.evtetia.doggydate.create_profile.SelectAgeActivity;
import com.evtetia.doggydate.create_profile.ThreeWordsActivity;
import com.evtetia.doggydate.create_profile.YourLocationActivity;
import com.evtetia.doggydate.loginflow.EnterPasswordActivity;
import com.evtetia.doggydate.model.Person;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.DoggyServer;

import static com.evtetia.doggydate.AppHarness.click;
import static com.evtetia.doggydate.AppHarness.follow;
import static com.evtetia.doggydate.AppHarness.type;
import static com.evtetia.doggydate.SignUpTest.enabled;
import static com.evtetia.doggydate.SignUpTest.select;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rules the sign-up steps enforce before their continue bar is enabled or they move on. */
@RunWith(RobolectricTestRunner.class)
public class StepRulesTest {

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
    public void emailNeedsAnAddressWithAMailboxADomainAndATwoLetterEnding() {
        EmailActivity email = screen(EmailActivity.class, new Person());
        EditText field = (EditText) email.findViewById(R.id.txt_email_field);
        // Each row holds an input and the expected enabled state. The input doubles as the
        // assertion message, so a failing case names itself. A one-letter ending, a missing dot or
        // @, a space and an empty field all keep the bar disabled.
        String[][] cases = {{"a@b.co", "true"}, {"first.last+dogs@mail.example.org", "true"}, {"a@b.c", "false"},
                {"a@b", "false"}, {"ab.example.com", "false"}, {"a b@example.com", "false"}, {"", "false"}};
        for (String[] c : cases) {
            type(field, c[0]);
            assertEquals(c[0], Boolean.parseBoolean(c[1]), enabled(email));
        }
    }

    @Test
    public void passwordNeedsEightCharactersAndANewOneIsKeptForTheProfile() {
        // newAccount is set to TRUE, the new-account path, where the test expects the password to
        // reach FirstNameActivity inside the Person.
        Intent intent = intent(EnterPasswordActivity.class, new Person()).putExtra("newAccount", Boolean.TRUE);
        EnterPasswordActivity password = Robolectric.buildActivity(EnterPasswordActivity.class, intent).setup().get();
        EditText field = (EditText) password.findViewById(R.id.txt_password);
        // Seven characters stay disabled and eight enable the bar, so the limit is exactly eight.
        type(field, "1234567");
        assertFalse(enabled(password));
        type(field, "12345678");
        assertTrue(enabled(password));
        click(password.findViewById(R.id.btn_continue));
        FirstNameActivity next = follow(password, FirstNameActivity.class);
        assertEquals("12345678", ((Person) next.getIntent().getSerializableExtra("authPerson")).getPassword());
    }

    @Test
    public void threeWordsCountsWordsBetweenSpacesAndCommas() {
        ThreeWordsActivity words = screen(ThreeWordsActivity.class, new Person());
        EditText field = (EditText) words.findViewById(R.id.txt_best_date_field);
        // Empty pieces between repeated commas or spaces are not counted, so two words with extra
        // separators stay disabled. Three words enable the bar whether they are split by spaces or
        // by commas.
        String[][] cases = {{"long walks", "false"}, {"long,,walks", "false"}, {"long  walks ", "false"},
                {"long walks home", "true"}, {"park,coffee,sunset", "true"}, {"park, coffee", "false"}};
        for (String[] c : cases) {
            type(field, c[0]);
            assertEquals(c[0], Boolean.parseBoolean(c[1]), enabled(words));
        }
        // Leading and trailing spaces are trimmed from the stored text, while the inner
        // comma-space separators are kept as typed.
        type(field, "  park, coffee, sunset ");
        click(words.findViewById(R.id.btn_continue));
        YourLocationActivity next = follow(words, YourLocationActivity.class);
        assertEquals("park, coffee, sunset", ((Person) next.getIntent().getSerializableExtra("authPerson")).getBestDatesWords());
    }

    @Test
    public void dogDetailNeedsSizeBreedAndGenderBeforeItMovesOn() {
        Person person = new Person();
        person.setDogName("Rex");
        DogDetailActivity detail = screen(DogDetailActivity.class, person);
        Spinner breeds = (Spinner) detail.findViewById(R.id.dd_brownbreed);
        // Waits until the breed spinner has an adapter, which the message ties to the breeds from
        // the server; selecting earlier would find no items.
        AppHarness.waitFor("the breeds from the server", () -> breeds.getAdapter() != null);
        assertFalse(enabled(detail));
        // Size and gender alone leave the bar disabled. Clicking continue anyway shows the
        // pleaseselectbreed toast and starts no activity.
        select(detail, R.id.dd_brownsize, 3);
        select(detail, R.id.dd_browngender, 2);
        assertFalse(enabled(detail));
        click(detail.findViewById(R.id.btn_continue));
        assertEquals(detail.getString(R.string.pleaseselectbreed), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(detail).getNextStartedActivity());

        select(detail, R.id.dd_brownbreed, 1);
        assertTrue(enabled(detail));
        // Setting size back to index 0 disables the bar again, so index 0 counts as no size
        // chosen.
        select(detail, R.id.dd_brownsize, 0);
        assertFalse(enabled(detail));
        select(detail, R.id.dd_brownsize, 3);
        click(detail.findViewById(R.id.btn_continue));
        Person chosen = (Person) follow(detail, AddYourPhotoActivity.class).getIntent().getSerializableExtra("authPerson");
        // Size index 3 is stored as Large and breed index 1 as Beagle. Gender index 2 is stored as
        // the string 0, so the stored gender is not the list position.
        assertEquals("Large", chosen.getDogSize());
        assertEquals("Beagle", chosen.getDogBreed());
        assertEquals("0", chosen.getDogGender());
    }

    @Test
    public void selectAgeStoresTheChosenAgeEighteenIncluded() {
        Person person = new Person();
        person.setOwnADog(true);
        SelectAgeActivity age = screen(SelectAgeActivity.class, person);
        Spinner ages = (Spinner) age.findViewById(R.id.dd_agedropdown);
        // The age spinner opens on 30. Item 0 is 18; it is enabled and selectable, and the Person
        // stores it as the string 18.
        assertEquals(30, ages.getSelectedItem());
        select(age, R.id.dd_agedropdown, 0);
        assertTrue(((BaseAdapter) ages.getAdapter()).isEnabled(0));
        assertTrue(enabled(age));
        click(age.findViewById(R.id.btn_continue));
        DogNameActivity next = follow(age, DogNameActivity.class);
        assertEquals("18", ((Person) next.getIntent().getSerializableExtra("authPerson")).getPersonAge());
    }

    /**
     * Every screen in these tests gets the given Person under authPerson, the key the following
     * screens are read back with.
     */
    private static Intent intent(Class<? extends Activity> screen, Person person) {
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("authPerson", person);
    }

    /**
     * setup() takes the activity through create, start and resume before the test touches its
     * views.
     */
    private static <T extends Activity> T screen(Class<T> screen, Person person) {
        return Robolectric.buildActivity(screen, intent(screen, person)).setup().get();
    }
}
