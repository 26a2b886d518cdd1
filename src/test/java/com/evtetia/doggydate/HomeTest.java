/*
 * Tests CopyHomeActivity, the screen AppHarness.logIn ends on, against a DoggyServer started fresh
 * for each test. The tests check the five-page pager, its badges and tab switching, that a tab tap
 * reloads a list after the activity is recreated, the two home lists, the single-person screen a
 * row tap opens, and the delayed quick search. tapTab and badge reach into the bottom bar's menu
 * view by child index, and tapRow sends raw touch events and then idles the main looper.
 */
package com.evtetia.doggydate;

import android.os.Looper;
import android.os.SystemClock;
import android.support.design.internal.BottomNavigationMenuView;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import com.evtetia.doggydate.main.CopyHomeActivity;
import com.evtetia.doggydate.model.messages.PersonActivityComposite;
import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import stubserver.DoggyServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home screen's tabs, badges and back rule; the home page lists and the quick search. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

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
    public void tabsSwitchPagesShowBadgesAndBackGoesToDogDetailsThenLeaves() {
        CopyHomeActivity home = AppHarness.logIn("+15550100001", "woof1234");
        ViewPager pager = home.findViewById(R.id.viewpager);
        BottomNavigationViewEx bar = home.findViewById(R.id.bottom_navigation);
        // Five pages here, where HomeActivity has four.
        assertEquals(5, pager.getAdapter().getCount());
        assertEquals(View.VISIBLE, bar.getVisibility());
        // Anna's seed: 20 daily hits; David's message; David's match, Ben's view, Chloe's and David's wags
        AppHarness.waitFor("the hits badge", () -> " 20 ".equals(badge(home, 1)));
        assertEquals(" 1 ", badge(home, 2));
        assertEquals(" 4 ", badge(home, 3));
        // Item 0 has no badge view at all, so badge returns null rather than an empty text.
        assertEquals(null, badge(home, 0));

        tapTab(home, 3);
        assertEquals(3, pager.getCurrentItem());
        tapTab(home, 2);
        assertEquals(2, pager.getCurrentItem());
        tapTab(home, 0);
        assertEquals(0, pager.getCurrentItem());

        // Back from page 0 does not leave: it moves to page 1 and selects the dog details item,
        // and only a second back finishes the activity.
        home.onBackPressed();
        assertEquals(1, pager.getCurrentItem());
        assertEquals(R.id.action_dogdetail, bar.getSelectedItemId());
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void aTabTapRefreshesTheShownPageAfterTheScreenIsRecreated() {
        CopyHomeActivity home = AppHarness.logIn("+15550100001", "woof1234");
        // A second instance is built from the logged-in intent so that the test holds a controller
        // it can recreate.
        ActivityController<CopyHomeActivity> controller = Robolectric.buildActivity(CopyHomeActivity.class, home.getIntent()).setup();
        // The pages get their answers before the screen is recreated, as on a screen shown for a while.
        CopyHomeActivity before = controller.get();
        // All three lists must be filled first, so the first instance's requests are done before
        // recreate.
        AppHarness.waitFor("the first screen's lists", () -> ((RecyclerView) before.findViewById(R.id.recyclerview_activities)).getAdapter() != null
                && ((RecyclerView) before.findViewById(R.id.recyclerview_recently_joined)).getAdapter() != null
                && ((RecyclerView) before.findViewById(R.id.recyclerview_chat)).getAdapter() != null);
        // The recreated instance stands for a rotation and must build its own pages.
        CopyHomeActivity rotated = controller.recreate().get();
        RecyclerView list = rotated.findViewById(R.id.recyclerview_activities);
        AppHarness.waitFor("the views list", () -> list.getAdapter() != null);
        // Kept so the next wait can tell a new adapter from this one.
        RecyclerView.Adapter first = list.getAdapter();
        tapTab(rotated, 3);
        // Tapping tab 3 must give the views list a new adapter and lay out rows in it.
        AppHarness.waitFor("the views list again", () -> list.getAdapter() != first && list.getChildCount() > 0);
    }

    @Test
    @Config(qualifiers = "h2000dp")
    public void homeListsShowNewestMembersAndDogsAndARowTapOpensThatPersonAlone() {
        CopyHomeActivity home = AppHarness.logIn("+15550100001", "woof1234");
        RecyclerView recent = home.findViewById(R.id.recyclerview_recently_joined);
        RecyclerView dogs = home.findViewById(R.id.recyclerview_dog_month);
        // Counted as laid-out children: four recent members and three dogs.
        AppHarness.waitFor("both lists", () -> recent.getChildCount() == 4 && dogs.getChildCount() == 3);
        // everyone but Anna, newest first; the dog owners' dogs
        assertEquals("Erin Shah", rowText(recent, 0, R.id.tv_username));
        assertEquals("Ben Ortiz", rowText(recent, 3, R.id.tv_username));
        // The second row's strip shows the city and state.
        assertEquals("Chicago, Illinois", rowText(recent, 1, R.id.tv_msgstrip));
        assertEquals("Max (Male, Labrador Retriever)", rowText(dogs, 0, R.id.tv_username));
        assertEquals("Rocky (Male, Border Collie)", rowText(dogs, 2, R.id.tv_username));

        // The opened screen is another CopyHomeActivity that carries the tapped person.
        tapRow(recent, 1);
        CopyHomeActivity david = AppHarness.follow(home, CopyHomeActivity.class);
        assertEquals("David Brooks", ((PersonActivityComposite) david.getIntent()
                .getSerializableExtra("viewingOnePerson")).getPerson().getFullName());
        // Viewing one person gives a single page and hides the bottom bar.
        assertEquals(1, ((ViewPager) david.findViewById(R.id.viewpager)).getAdapter().getCount());
        assertEquals(View.GONE, david.findViewById(R.id.bottom_navigation).getVisibility());
        AppHarness.waitFor("David's card", () -> "David Brooks, 41".equals(
                ((TextView) david.findViewById(R.id.sr_name1)).getText().toString()));
        assertEquals("Rocky", ((TextView) david.findViewById(R.id.sr_dogname1)).getText().toString());
        // The bark view stays hidden on this single-person screen.
        assertEquals(View.GONE, david.findViewById(R.id.tv_bark).getVisibility());
    }

    @Test
    public void quickSearchWaitsForTypingToPauseThenATapOpensThePerson() {
        CopyHomeActivity home = AppHarness.logIn("+15550100001", "woof1234");
        SearchView search = home.findViewById(R.id.searchBarView);
        ListView results = home.findViewById(R.id.searchBarResultListView);
        // The SearchView's inner text field is found by its framework id name.
        EditText field = search.findViewById(search.getResources().getIdentifier("android:id/search_src_text", null, null));
        AppHarness.type(field, "e");
        // Time of the last keystroke; the two strings are typed back to back, so only the last
        // text should be searched.
        long typed = System.currentTimeMillis();
        AppHarness.type(field, "ben");
        AppHarness.waitFor("the results list", () -> results.getVisibility() == View.VISIBLE);
        // only the last text is searched, 600 ms after it was typed
        assertTrue(System.currentTimeMillis() - typed >= 600);
        // Exactly one member matches the final text.
        assertEquals(1, results.getAdapter().getCount());
        AppHarness.waitFor("the result row", () -> results.getChildCount() == 1);
        View row = results.getChildAt(0);
        assertEquals("Ben Ortiz, 33 - New York, NY (Labrador Retriever)",
                ((TextView) row.findViewById(R.id.name)).getText().toString());

        AppHarness.click(row);
        CopyHomeActivity ben = AppHarness.follow(home, CopyHomeActivity.class);
        // Opening the person also hides the results list.
        assertEquals(View.GONE, results.getVisibility());
        // The opened screen must carry the person whose secret key matches the server's record for
        // that number.
        assertEquals(server.person("+15550100002").get("secretKey").getAsString(),
                ((PersonActivityComposite) ben.getIntent().getSerializableExtra("viewingOnePerson")).getPerson().getSecretKey());
        AppHarness.waitFor("Ben's card", () -> "Ben Ortiz, 33".equals(
                ((TextView) ben.findViewById(R.id.sr_name1)).getText().toString()));
    }

    /**
     * Taps the bottom bar item at index, found as a child of the menu view that is the bar's first
     * child.
     */
    static void tapTab(CopyHomeActivity home, int index) {
        BottomNavigationMenuView menu = (BottomNavigationMenuView) ((ViewGroup) home.findViewById(R.id.bottom_navigation)).getChildAt(0);
        AppHarness.click(menu.getChildAt(index));
    }

    /** The badge text on a bottom bar item, or null when it has none. */
    static String badge(CopyHomeActivity home, int index) {
        BottomNavigationMenuView menu = (BottomNavigationMenuView) ((ViewGroup) home.findViewById(R.id.bottom_navigation)).getChildAt(0);
        ViewGroup item = (ViewGroup) menu.getChildAt(index);
        // An item that has a badge has a third child holding notifications_badge; with two
        // children or fewer there is none.
        return item.getChildCount() > 2 ? ((TextView) item.getChildAt(2).findViewById(R.id.notifications_badge)).getText().toString() : null;
    }

    /**
     * Reads a text from the row laid out at position; a row that is not laid out gives null, and
     * this throws.
     */
    private static String rowText(RecyclerView list, int position, int id) {
        return ((TextView) list.getLayoutManager().findViewByPosition(position).findViewById(id)).getText().toString();
    }

    /** A finger down and up on the row, which RecyclerItemClickListener needs. */
    static void tapRow(RecyclerView list, int position) {
        View row = list.getLayoutManager().findViewByPosition(position);
        // Both events hit the row's centre, taken from its left, top, width and height within the
        // list.
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // Down and up only 50 ms apart read as a tap rather than a long press.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Idling the main looper runs whatever the tap posted before the caller looks for a
        // started activity.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
