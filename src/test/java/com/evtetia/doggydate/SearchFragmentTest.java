/*
 * A Robolectric test hosts SearchFragment alone in a bare FragmentActivity after a login and
 * checks the suggested rows built from the stub server's data. It also rebinds a row whose person
 * has no images, taps a photo through to the slide show, and checks that a like opens the
 * subscription screen only after a delay. The fragment reads the logged-in person from the static
 * SearchFragment.person field, which the test fills from the home intent's personObj extra before
 * adding the fragment.
 */
package com.evtetia.doggydate;

import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evtetia.doggydate.main.CopyHomeActivity;
import com.evtetia.doggydate.main.SlideShowActivity;
import com.evtetia.doggydate.main.adapter.SuggestedListAdapter;
import com.evtetia.doggydate.main.fragment.SearchFragment;
import com.evtetia.doggydate.model.Person;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import stubserver.DoggyServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Suggestions in SearchFragment (hosted by a plain activity), like -> subscription, its cross. */
@RunWith(RobolectricTestRunner.class)
public class SearchFragmentTest {

    private DoggyServer server;

    @Before
    public void setUp() throws Exception {
        server = AppHarness.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void suggestionsShowAsRowsAndLikeOpensSubscriptionAfterHalfASecond() {
        CopyHomeActivity home = AppHarness.logIn("+15550100001", "woof1234");
        SearchFragment.person = (Person) home.getIntent().getSerializableExtra("personObj");
        // A plain FragmentActivity hosts the fragment on its own, so the rows can be read without
        // the home screen's tabs around them.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so the RecyclerView can be found right
        // after this line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new SearchFragment()).commitNow();
        final RecyclerView list = host.findViewById(R.id.recyclerview);
        // The rows load from the server after the fragment starts, so the test waits until exactly
        // two children are laid out.
        AppHarness.waitFor("the suggested rows", () -> list.getChildCount() == 2);

        // Anna seeks men: Ben (same zip) and David (Chicago, over 100 miles: distance hidden)
        View ben = list.getChildAt(0), david = list.getChildAt(1);
        assertEquals("Ben Ortiz", text(ben, R.id.tv_name));
        assertEquals("33", text(ben, R.id.tv_age));
        assertEquals("0 miles", text(ben, R.id.tv_miles));
        assertEquals("Max", text(ben, R.id.tv_dogname));
        assertEquals(View.VISIBLE, ben.findViewById(R.id.iv_dog).getVisibility());
        assertEquals("David Brooks", text(david, R.id.tv_name));
        assertEquals("", text(david, R.id.tv_miles));
        assertEquals("Rocky", text(david, R.id.tv_dogname));

        // a row rebound to someone with no own photo drops the photo it showed
        ImageView photo = ben.findViewById(R.id.iv_post);
        // A gray drawable is set first so the test can see the rebind clearing it, not just
        // leaving an empty image empty.
        photo.setImageDrawable(new ColorDrawable(Color.GRAY));
        SuggestedListAdapter.ViewHolder holder = (SuggestedListAdapter.ViewHolder) list.getChildViewHolder(ben);
        // Empties the bound person's image list in place, then rebinds position 0 with the same
        // holder.
        holder.mItem.getPerson().getPersonImages().clear();
        list.getAdapter().bindViewHolder(holder, 0);
        assertNull(photo.getDrawable());

        AppHarness.click(david.findViewById(R.id.iv_post));
        SlideShowActivity slides = AppHarness.follow(host, SlideShowActivity.class);
        // The slide show receives the tapped person as the personObj extra. A matching secretKey
        // shows it is the second row's person.
        assertEquals(server.person("+15550100004").get("secretKey").getAsString(),
                ((Person) slides.getIntent().getSerializableExtra("personObj")).getSecretKey());

        AppHarness.click(ben.findViewById(R.id.iv_like));
        // Idles 499 ms and then 1 ms more: the subscription screen must not start before 500 ms of
        // main-looper time and must have started by then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(499));
        assertNull(shadowOf(host).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        SubscriptionActivity subscription = AppHarness.follow(host, SubscriptionActivity.class);

        AppHarness.click(subscription.findViewById(R.id.iv_cross));
        // The cross must finish the subscription screen.
        assertTrue(subscription.isFinishing());
    }
}
