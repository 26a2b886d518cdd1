/*
 * Robolectric tests that drive the activity tab through a stub server started fresh for each test
 * and stopped after it. The helpers log in, tap the tab and then wait for the RecyclerView's
 * adapter object to change, since each list switch installs a new adapter. The tests then read row
 * texts, check the empty notices, remove a record through the row menu, turn a wag into a match
 * for both accounts, and open photos and the chat from a match. server.count gives record totals
 * before and after each action, so the tests can check what the app sent.
 */
package com.evtetia.doggydate;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.evtetia.doggydate.main.CopyHomeActivity;
import com.evtetia.doggydate.main.SlideShowActivity;
import com.evtetia.doggydate.main.adapter.UserListAdapter;
import com.evtetia.doggydate.model.Person;
import com.evtetia.doggydate.model.messages.PersonActivityComposite;
import com.evtetia.doggydate.userchat.UserChatListActivty;
import com.synnapps.carouselview.CarouselView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPopupMenu;

import stubserver.DoggyServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The activity tab (views, wags, matches, empty notices, row menu, row tap) and the single-person view it opens. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class ActivityTabTest {

    /**
     * Login phone for the account whose lists most tests check; openActivityTab pairs it with that
     * account's password.
     */
    private static final String ANNA = "+15550100001";

    private DoggyServer server;

    /**
     * A fresh server for each test, so count values and rows changed in one test do not carry into
     * the next.
     */
    @Before
    public void setUp() throws Exception {
        server = AppHarness.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void viewsWagsAndMatchesListWhoDidWhatAndWhen() {
        CopyHomeActivity home = openActivityTab(ANNA, "woof1234");
        RecyclerView list = home.findViewById(R.id.recyclerview_activities);
        // This account's views list holds one row, with name, age of the record and location in
        // separate text views.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Ben Ortiz", rowText(list, 0, R.id.tv_username));
        assertEquals("Viewed me 3 hours ago", rowText(list, 0, R.id.tv_quantity));
        assertEquals("New York, NY", rowText(list, 0, R.id.tv_msgstrip));

        // The wags list mixes both directions: received wags read "Wagged me", and the third row
        // is a wag this account sent.
        showList(home, R.id.wagsButton, 3);
        assertEquals("David Brooks", rowText(list, 0, R.id.tv_username));
        assertEquals("Wagged me 1 day ago", rowText(list, 0, R.id.tv_quantity));
        assertEquals("Chloe Nguyen", rowText(list, 1, R.id.tv_username));
        assertEquals("I wagged 2 days ago", rowText(list, 2, R.id.tv_quantity));

        showList(home, R.id.matchesButton, 1);
        assertEquals("David Brooks", rowText(list, 0, R.id.tv_username));
        // A matches row's quantity text starts with a space, so the expected string keeps it.
        assertEquals(" 1 day ago", rowText(list, 0, R.id.tv_quantity));
        assertEquals(View.GONE, home.findViewById(R.id.noMatchesYet).getVisibility());
    }

    @Test
    public void emptyListsShowTheirNoticeAndTheViewsNoticeOpensMatches() {
        // This account has no records, so each list shows its notice instead of rows.
        CopyHomeActivity home = openActivityTab("+15550100005", "fetch9753");
        assertEquals(View.VISIBLE, home.findViewById(R.id.noViewsYet).getVisibility());
        AppHarness.click(home.findViewById(R.id.noViewsYet));
        // Tapping the views notice switches to matches, and only one notice is visible at a time.
        AppHarness.waitFor("the matches notice", () -> home.findViewById(R.id.noMatchesYet).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, home.findViewById(R.id.noViewsYet).getVisibility());
        AppHarness.click(home.findViewById(R.id.wagsButton));
        AppHarness.waitFor("the wags notice", () -> home.findViewById(R.id.noWagsYet).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, home.findViewById(R.id.noMatchesYet).getVisibility());
    }

    @Test
    public void theRowMenuRemovesTheRecordAndHidesTheRow() {
        CopyHomeActivity home = openActivityTab(ANNA, "woof1234");
        RecyclerView list = home.findViewById(R.id.recyclerview_activities);
        showList(home, R.id.wagsButton, 3);
        int wags = server.count("wag");
        View row = list.getLayoutManager().findViewByPosition(1);
        AppHarness.click(row.findViewById(R.id.ib_more_options));
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        menu.getMenu().performIdentifierAction(R.id.action_remove, 0);
        // The row is hidden at once, before the server confirms; the record count is then polled
        // until it drops by one.
        assertEquals(View.GONE, row.getVisibility());
        AppHarness.waitFor("the record removed", () -> server.count("wag") == wags - 1);

        // the hidden row, recycled for another record, shows again; one without a record gets no menu
        UserListAdapter.ViewHolder holder = (UserListAdapter.ViewHolder) list.getChildViewHolder(row);
        // Rebinding the recycled holder to a row that has a record makes it visible again, with
        // its menu button.
        list.getAdapter().bindViewHolder(holder, 0);
        assertEquals(View.VISIBLE, row.getVisibility());
        assertEquals(View.VISIBLE, row.findViewById(R.id.ib_more_options).getVisibility());
        // With no pac record the menu button is hidden, because there is nothing to remove.
        holder.mItem.setPac(null);
        list.getAdapter().bindViewHolder(holder, 0);
        assertEquals(View.GONE, row.findViewById(R.id.ib_more_options).getVisibility());

        // Reloading wags now gives 2 rows, so the removal persisted on the server.
        showList(home, R.id.wagsButton, 2);
    }

    @Test
    public void wagFromAWagRowSendsFinishesAndMatchesBothPeople() {
        CopyHomeActivity home = openActivityTab(ANNA, "woof1234");
        RecyclerView list = home.findViewById(R.id.recyclerview_activities);
        showList(home, R.id.wagsButton, 3);
        // Row 1 is someone who wagged this account, so the single-person view offers "Wag" rather
        // than "Chat now".
        CopyHomeActivity chloe = openRow(home, list, 1);
        assertEquals("Chloe Nguyen, 26", ((TextView) chloe.findViewById(R.id.sr_name1)).getText().toString());
        TextView wag = chloe.findViewById(R.id.tv_sniff);
        assertEquals("Wag", wag.getText().toString());
        int wags = server.count("wag"), matches = server.count("match");
        AppHarness.click(wag);
        // The view finishes right after the click, while the match record arrives asynchronously
        // and is polled for.
        assertTrue(chloe.isFinishing());
        AppHarness.waitFor("the match", () -> server.count("match") == matches + 1);
        assertEquals(wags + 1, server.count("wag"));

        // The new match shows first, and the other account's matches list shows this account as
        // well.
        showList(home, R.id.matchesButton, 2);
        assertEquals("Chloe Nguyen", rowText(list, 0, R.id.tv_username));
        CopyHomeActivity other = openActivityTab("+15550100003", "paws2468");
        RecyclerView hers = other.findViewById(R.id.recyclerview_activities);
        showList(other, R.id.matchesButton, 1);
        assertEquals("Anna Keller", rowText(hers, 0, R.id.tv_username));
    }

    @Test
    public void aMatchRowShowsThatPersonsPhotosAndOffersChatNowWhichOpensTheChat() {
        CopyHomeActivity home = openActivityTab(ANNA, "woof1234");
        RecyclerView list = home.findViewById(R.id.recyclerview_activities);
        showList(home, R.id.matchesButton, 1);
        CopyHomeActivity david = openRow(home, list, 0);
        // Kept so the folderName the chat receives can be compared with this match's.
        PersonActivityComposite match = (PersonActivityComposite) david.getIntent().getSerializableExtra("viewingOnePerson");
        int views = server.count("view");
        AppHarness.click(david.findViewById(R.id.profileImageView));
        SlideShowActivity slides = AppHarness.follow(david, SlideShowActivity.class);
        CarouselView carousel = slides.findViewById(R.id.carouselView);
        // The carousel shows one page per image the server holds for that person, and opening it
        // also adds a view record.
        assertEquals(server.person("+15550100004").getAsJsonArray("personImages").size(),
                ((ViewPager) carousel.getChildAt(0)).getAdapter().getCount());
        AppHarness.waitFor("the view record", () -> server.count("view") == views + 1);

        TextView chatNow = david.findViewById(R.id.tv_sniff);
        assertEquals("Chat now", chatNow.getText().toString());
        int wags = server.count("wag");
        // For a match the button opens the chat instead of wagging; the unchanged wag count
        // confirms no wag was sent.
        AppHarness.click(chatNow);
        Intent chat = AppHarness.nextStarted(david);
        assertEquals(UserChatListActivty.class.getName(), chat.getComponent().getClassName());
        assertEquals(server.person("+15550100004").get("secretKey").getAsString(),
                ((Person) chat.getSerializableExtra("personObj")).getSecretKey());
        assertNotNull(match.getFolderName());
        // The chat's folderName must be non-null and equal to the match's, since the chat screen
        // reads its stored messages by it.
        assertEquals(match.getFolderName(), chat.getStringExtra("folderName"));
        assertEquals(server.person(ANNA).get("secretKey").getAsString(),
                ((Person) chat.getSerializableExtra("myPersonObj")).getSecretKey());
        assertEquals(wags, server.count("wag"));
    }

    /** Logs in, waits for the views list loaded with the page and taps the activity tab. */
    private static CopyHomeActivity openActivityTab(String phone, String password) {
        CopyHomeActivity home = AppHarness.logIn(phone, password);
        RecyclerView list = home.findViewById(R.id.recyclerview_activities);
        // The views list is first loaded with the page; comparing adapter objects afterwards tells
        // when the tab tap has reloaded it.
        AppHarness.waitFor("the views list", () -> list.getAdapter() != null);
        RecyclerView.Adapter first = list.getAdapter();
        HomeTest.tapTab(home, 3);
        AppHarness.waitFor("the views list again", () -> list.getAdapter() != first);
        return home;
    }

    private static void showList(CopyHomeActivity home, int button, int rows) {
        RecyclerView list = home.findViewById(R.id.recyclerview_activities);
        RecyclerView.Adapter before = list.getAdapter();
        AppHarness.click(home.findViewById(button));
        // Waits for both a new adapter and the expected row count, so rows read afterwards belong
        // to the new list.
        AppHarness.waitFor("the list", () -> list.getAdapter() != before && list.getChildCount() == rows);
    }

    /** Taps the row and builds the single-person view it opens, once its card shows. */
    private static CopyHomeActivity openRow(CopyHomeActivity home, RecyclerView list, int position) {
        // findViewByPosition works only for rows laid out on screen; the tall qualifier on the
        // class gives room for all rows.
        AppHarness.click(list.getLayoutManager().findViewByPosition(position));
        CopyHomeActivity one = AppHarness.follow(home, CopyHomeActivity.class);
        AppHarness.waitFor("the card", () -> ((TextView) one.findViewById(R.id.sr_name1)).getText().length() > 0);
        return one;
    }

    private static String rowText(RecyclerView list, int position, int id) {
        // Reads from the laid-out row view, so the position must be visible or this throws a
        // NullPointerException.
        return ((TextView) list.getLayoutManager().findViewByPosition(position).findViewById(id)).getText().toString();
    }
}
