/*
 * Drives the home screen's swipe deck and detail views with Robolectric against a fresh
 * DoggyServer per test. Barks and wags come from buttons and synthetic drags; each lowers the hit
 * badge on tab 1, read through HomeTest.badge, while server counters confirm each is recorded
 * once. Other tests send barks straight to the API to use up hits or candidates. They also toggle
 * the full and half detail cards, open the report dialog, and build SlideShowActivity with a
 * person, without one, and with an empty file list.
 */
package com.evtetia.doggydate;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evtetia.doggydate.main.CopyHomeActivity;
import com.evtetia.doggydate.main.SlideShowActivity;
import com.evtetia.doggydate.model.Person;
import com.evtetia.doggydate.model.messages.PersonActivityComposite;
import com.evtetia.doggydate.service.APIUtilService;
import com.evtetia.doggydate.utils.SearchHelper;
import com.mindorks.placeholderview.SwipeDirectionalView;
import com.synnapps.carouselview.CarouselView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import stubserver.DoggyServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The dog details deck (bark, wag, hits, no results, detail views, report) and the slideshow. */
@RunWith(RobolectricTestRunner.class)
public class DogDetailsTest {

    /**
     * Phone number of the person most tests log in as.
     */
    private static final String BEN = "+15550100002";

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
    public void barkAndWagByButtonAndBySwipeAreEachRecordedOnceAndUseUpHits() {
        CopyHomeActivity home = AppHarness.logIn(BEN, "bark5678");
        AppHarness.waitFor("Anna's card", () -> "Anna Keller, 29".equals(text(home, R.id.sr_name1)));
        // Switching to tab 1 reloads the deck, so the deck is polled again until it holds four
        // resolvers.
        HomeTest.tapTab(home, 1);
        // the tab refreshes the deck: each of Ben's four results once, Anna on top
        SwipeDirectionalView deck = home.findViewById(R.id.swipeView);
        AppHarness.waitFor("the deck", () -> deck.getAllResolvers().size() == 4);
        assertEquals("Anna Keller, 29", text(home, R.id.sr_name1));
        assertEquals("Luna", text(home, R.id.sr_dogname1));
        // The badge text is padded with spaces; 20 hits remain at the start.
        assertEquals(" 20 ", HomeTest.badge(home, 1));
        // Counts are taken as baselines, so records made before this point do not affect the final
        // check.
        int barks = server.count("bark"), wags = server.count("wag");

        AppHarness.click(home.findViewById(R.id.tv_bark));
        AppHarness.waitFor("the bark", () -> " 19 ".equals(HomeTest.badge(home, 1)));
        // A positive dx drags right and counts as a wag, a negative one as a bark. The badge steps
        // from 20 to 19 (bark button), 18 (right swipe), 17 (left swipe) and 16 (wag button),
        // giving two barks and two wags.
        swipe(home, 300);
        AppHarness.waitFor("the swiped wag", () -> " 18 ".equals(HomeTest.badge(home, 1)));
        swipe(home, -300);
        AppHarness.waitFor("the swiped bark", () -> " 17 ".equals(HomeTest.badge(home, 1)));
        AppHarness.click(home.findViewById(R.id.tv_sniff));
        AppHarness.waitFor("the wag", () -> " 16 ".equals(HomeTest.badge(home, 1)));
        assertEquals(barks + 2, server.count("bark"));
        assertEquals(wags + 2, server.count("wag"));
        // The static hit counter must agree with the badge.
        assertEquals(16, SearchHelper.remainingHits);
    }

    @Test
    public void noResultsShowWhenHitsRunOutAndWhenNobodyIsLeft() throws Exception {
        JSONObject ben = new JSONObject(server.person(BEN).toString());
        // Nineteen direct barks each use a hit, leaving one, so the first bark on screen uses up
        // the last.
        for (int i = 0; i < 19; i++) {
            bark(ben, "+15550100005");
        }
        CopyHomeActivity home = AppHarness.logIn(BEN, "bark5678");
        AppHarness.waitFor("Anna's card", () -> "Anna Keller, 29".equals(text(home, R.id.sr_name1)));
        assertEquals(" 1 ", HomeTest.badge(home, 1));
        assertEquals(View.GONE, home.findViewById(R.id.noResultView).getVisibility());
        AppHarness.click(home.findViewById(R.id.tv_bark));
        // With no hits left, the no-result view replaces the scroll view and the badge is removed,
        // so badge returns null.
        AppHarness.waitFor("the no-result view", () -> home.findViewById(R.id.noResultView).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, home.findViewById(R.id.mscrollView).getVisibility());
        assertNull(HomeTest.badge(home, 1));

        // With these two barks, every person in the deck has been barked at, so the next login
        // opens on the no-result view with the spinner hidden and an empty deck.
        bark(ben, "+15550100003");
        bark(ben, "+15550100004");
        CopyHomeActivity again = AppHarness.logIn(BEN, "bark5678");
        AppHarness.waitFor("the no-result view", () -> again.findViewById(R.id.noResultView).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, again.findViewById(R.id.pBarDogDetail).getVisibility());
        assertEquals(0, ((ViewGroup) again.findViewById(R.id.swipeView)).getChildCount());
    }

    @Test
    public void arrowsToggleFullAndHalfDetailsAndTheReportDialogCancels() {
        CopyHomeActivity home = AppHarness.logIn(BEN, "bark5678");
        AppHarness.waitFor("Anna's card", () -> "Anna Keller, 29".equals(text(home, R.id.sr_name)));
        // iv_swipedown collapses to the half card with its own bark button; iv_swipeup restores
        // the full card and hides the half card's buttons.
        AppHarness.click(home.findViewById(R.id.iv_swipedown));
        assertEquals(View.GONE, home.findViewById(R.id.cv_fulldetail).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.cv_halfdetail).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.tv_bark2).getVisibility());
        AppHarness.click(home.findViewById(R.id.iv_swipeup));
        assertEquals(View.VISIBLE, home.findViewById(R.id.cv_fulldetail).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.cv_halfdetail_buttons).getVisibility());

        AppHarness.click(home.findViewById(R.id.iv_flag));
        // getLatestDialog returns the report dialog the flag tap just showed.
        Dialog report = ShadowDialog.getLatestDialog();
        assertTrue(report.isShowing());
        AppHarness.click(report.findViewById(R.id.tv_cancel));
        assertFalse(report.isShowing());
    }

    @Test
    public void aPhotoTapRecordsTheViewAndTheSlideshowHasAPagePerPhoto() {
        CopyHomeActivity home = AppHarness.logIn("+15550100004", "tail1357");
        AppHarness.waitFor("Ben's card", () -> "Ben Ortiz, 33".equals(text(home, R.id.sr_name1)));
        int views = server.count("view");
        ViewGroup deck = home.findViewById(R.id.swipeView);
        // The top card is the deck's last child, since the last child is drawn on top.
        AppHarness.click(deck.getChildAt(deck.getChildCount() - 1).findViewById(R.id.profileImageView));
        SlideShowActivity slides = AppHarness.follow(home, SlideShowActivity.class);
        // Opening the slideshow must add exactly one view record at the server.
        AppHarness.waitFor("the view record", () -> server.count("view") == views + 1);
        // There is one carousel page per image of the viewed person.
        assertEquals(server.person(BEN).getAsJsonArray("personImages").size(), pages(slides));
        assertEquals(server.person(BEN).get("secretKey").getAsString(),
                ((Person) slides.getIntent().getSerializableExtra("personObj")).getSecretKey());

        // without a person, the slideshow shows the one the home screen was opened with
        SlideShowActivity own = Robolectric.buildActivity(SlideShowActivity.class).setup().get();
        // Compared with the logged-in person's image count, since that person opened the home
        // screen.
        assertEquals(server.person("+15550100004").getAsJsonArray("personImages").size(), pages(own));

        // an activity record that names no files opens an empty slideshow
        Person noFiles = new Person();
        // An empty file list, not null, gives a carousel with zero pages.
        noFiles.setPac(new PersonActivityComposite());
        noFiles.getPac().setPersonAllFiles(new ArrayList<>());
        SlideShowActivity empty = Robolectric.buildActivity(SlideShowActivity.class,
                new Intent(home, SlideShowActivity.class).putExtra("personObj", noFiles)).setup().get();
        assertEquals(0, pages(empty));
    }

    @Test
    public void eachPersonGetsTheirOwnSearchNotTheLastOnesCachedResults() {
        CopyHomeActivity ben = AppHarness.logIn(BEN, "bark5678");
        AppHarness.waitFor("Anna's card for Ben", () -> "Anna Keller, 29".equals(text(ben, R.id.sr_name1)));
        CopyHomeActivity anna = AppHarness.logIn("+15550100001", "woof1234");
        // The second login must show that person's own top card, so search results from the first
        // login are not reused.
        AppHarness.waitFor("Ben's card for Anna", () -> "Ben Ortiz, 33".equals(text(anna, R.id.sr_name1)));
    }

    private static int pages(SlideShowActivity slides) {
        CarouselView carousel = slides.findViewById(R.id.carouselView);
        // The carousel's first child is its ViewPager, whose adapter count is the number of pages.
        return ((ViewPager) carousel.getChildAt(0)).getAdapter().getCount();
    }

    private static String text(CopyHomeActivity home, int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    /** A finger drag across the top card (dx > 0: to the right). */
    private static void swipe(CopyHomeActivity home, float dx) {
        ViewGroup deck = home.findViewById(R.id.swipeView);
        View top = deck.getChildAt(deck.getChildCount() - 1);
        // Coordinates are in the card's own space. Four moves of dx/4 follow 20 ms apart, then the
        // up at t+100; for example, dx 300 moves in 75 px steps.
        float x = top.getWidth() / 2f, y = top.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        top.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 4; i++) {
            top.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, x + dx * i / 4, y, 0));
        }
        top.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x + dx, y, 0));
        // Idling runs what the drag posted before the caller starts polling.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A bark sent straight to the server, as the app sends it. */
    private void bark(JSONObject from, String toPhone) throws Exception {
        // The body has the same shape the app sends: the sender's and the receiver's secret keys.
        JSONObject criteria = new JSONObject().put("fromPersonSecretKey", from.getString("secretKey"))
                .put("personSecretKey", server.person(toPhone).get("secretKey").getAsString());
        // execute waits for the server's answer; a status that is not a success fails the test.
        assertTrue(APIUtilService.getAPIService().bark(criteria.toString()).execute().isSuccessful());
    }
}
