/*
 * Checks HomeActivity's four-page pager and bottom bar after a log-in through AppHarness, with a
 * DoggyServer started before the test and stopped after it. Each bar item is clicked in turn, and
 * the page index, fragment class and selected item are checked. Back must first return to page 0
 * and only finish the activity when pressed from there.
 */
package com.evtetia.doggydate;

import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.evtetia.doggydate.main.HomeActivity;
import com.evtetia.doggydate.main.fragment.ActivityFragment;
import com.evtetia.doggydate.main.fragment.DogDetailsFragment;
import com.evtetia.doggydate.main.fragment.UserListFragment;
import com.evtetia.doggydate.main.fragment.UserProfileFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.DoggyServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The four-page HomeActivity, its bottom bar and its back rule. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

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
    public void bottomBarSwitchesTheFourPagesAndBackReturnsToDogDetailsFirst() {
        // the log-in flow sets the static hand-offs the pages read
        AppHarness.logIn("+15550100001", "woof1234");
        // Built on its own with no intent; the log-in's own screen is not used, only the state it
        // left behind.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ViewPager pager = home.findViewById(R.id.viewpager);
        BottomNavigationView bar = home.findViewById(R.id.bottom_navigation);
        FragmentPagerAdapter pages = (FragmentPagerAdapter) pager.getAdapter();
        assertEquals(4, pages.getCount());
        assertEquals(0, pager.getCurrentItem());
        assertTrue(pages.getItem(0) instanceof DogDetailsFragment);

        // The three arrays run in parallel: tapping action_chat must show page 1 holding a
        // UserListFragment, and the last entry brings the pager back to page 0 with
        // DogDetailsFragment.
        int[] tabs = {R.id.action_chat, R.id.action_activity, R.id.action_profile, R.id.action_dogdetail};
        Class<?>[] shown = {UserListFragment.class, ActivityFragment.class, UserProfileFragment.class, DogDetailsFragment.class};
        int[] index = {1, 2, 3, 0};
        for (int i = 0; i < tabs.length; i++) {
            AppHarness.click(home.findViewById(tabs[i]));
            assertEquals(index[i], pager.getCurrentItem());
            assertEquals(shown[i], pages.getItem(pager.getCurrentItem()).getClass());
            // isAdded shows the page's fragment is attached to the activity.
            assertTrue(pages.getItem(index[i]).isAdded());
            assertEquals(tabs[i], bar.getSelectedItemId());
        }

        // back from another tab goes to dog details; from dog details it leaves
        AppHarness.click(home.findViewById(R.id.action_activity));
        // Back from page 2 returns to page 0 and reselects the dog details item while the activity
        // stays open.
        home.onBackPressed();
        assertEquals(0, pager.getCurrentItem());
        assertEquals(R.id.action_dogdetail, bar.getSelectedItemId());
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }
}
