/*
 * Hosts the main tabbed screen for a Person passed in the intent, either as a five-page ViewPager
 * driven by a bottom navigation bar or, when a viewingOnePerson extra is present, as a single
 * dog-details page with the bar hidden. onCreate reads the extras, hands the persons to the
 * fragments through their static fields, builds the page list, attaches VpAdapter and then wires
 * the bar. Each bar tap picks a page index, asks that page's fragment to reload its data and
 * switches the pager without animation, while pager changes move the bar's selection back. Unread
 * counts from the person become badges on the chat and activity items, and once the Sinch service
 * connects its client is started under the person's secret key.
 */
package com.evtetia.doggydate.main;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.internal.BottomNavigationItemView;
import android.support.design.internal.BottomNavigationMenuView;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evtetia.doggydate.R;
import com.evtetia.doggydate.main.fragment.ActivityFragment;
import com.evtetia.doggydate.main.fragment.DogDetailsFragment;
import com.evtetia.doggydate.main.fragment.HomePageFragment;
import com.evtetia.doggydate.main.fragment.UserListFragment;
import com.evtetia.doggydate.main.fragment.UserProfileFragment;
import com.evtetia.doggydate.model.Person;
import com.evtetia.doggydate.model.messages.PersonActivityComposite;
import com.evtetia.doggydate.service.sinch.SinchService;
import com.evtetia.doggydate.userchat.SinchBaseActivity;
import com.evtetia.doggydate.utils.NonSwipeableViewPager;
import com.evtetia.doggydate.utils.SearchHelper;
import com.evtetia.doggydate.utils.SessionManager;
import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;
import com.sinch.android.rtc.SinchError;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CopyHomeActivity extends SinchBaseActivity implements SinchService.StartFailedListener {

    private static final String TAG = HomeActivity.class.getSimpleName();


    /**
     * Pages in pager order; the same list is shared with VpAdapter, which replaces entries with
     * the fragments the pager actually shows, so the tab handlers read pages through the adapter.
     */
    private List<Fragment> fragments;
    private VpAdapter adapter;


    @BindView(R.id.bottom_navigation)
    BottomNavigationViewEx bottom_navigation;

    @BindView(R.id.viewpager)
    NonSwipeableViewPager viewpager;

    /**
     * person drives every page and the badges and must be non-null, since SetBottomNavigationBar
     * and onServiceConnected dereference it; sessionLoggedInPerson is optional and only forwarded
     * to DogDetailsFragment.
     */
    private Person person, sessionLoggedInPerson;
    /**
     * Non-null only when the viewingOnePerson extra is set, and then SetFragmentData builds the
     * single-page layout.
     */
    private PersonActivityComposite viewingOnePerson;

    SessionManager sessionManager;

    /**
     * Page index last chosen from the bar; a menu id that matches no case leaves it unchanged, so
     * the pager stays where it was.
     */
    int position = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The no-title feature has to be requested before setContentView installs the content,
        // which is why it comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_copy_home);

        // Binding must precede SetFragmentData, which already sets the bar's visibility.
        ButterKnife.bind(this);

        sessionManager = new SessionManager(this);

        person = (Person) getIntent().getSerializableExtra("personObj");
        sessionLoggedInPerson = (Person) getIntent().getSerializableExtra("loggedInPersonObj");
        Serializable viewingOneObject = getIntent().getSerializableExtra("viewingOnePerson");
        if(viewingOneObject != null) {
            viewingOnePerson = (PersonActivityComposite) viewingOneObject;
        }

        // A limit of 5 covers all five pages, so switching tabs does not destroy a page's view.
        viewpager.setOffscreenPageLimit(5);

        // Order matters: the page list must exist before the adapter is built, and the adapter
        // before the bar listener, which reads pages through it.
        SetFragmentData();

        setViewPagerAdapterView();

        SetBottomNavigationBar();

    }

    /**
     * Builds the page list. The fragments get their person data from static fields set here, not
     * from the argument bundles, so those fields must be set before the pages are shown. In full
     * mode the home page is inserted at index 0, pushing dog details to 1, which gives home 0, dog
     * details 1, community 2, activity 3 and profile 4, the indices the bar listener and the
     * badges use.
     */
    private void SetFragmentData() {
        fragments = new ArrayList<>(4);
        DogDetailsFragment dogDetail = new DogDetailsFragment();
        DogDetailsFragment.person = person;
        // When the extra is absent the static field keeps whatever value it already held.
        if(sessionLoggedInPerson != null) {
            DogDetailsFragment.loggedInPerson = sessionLoggedInPerson;
        }
        DogDetailsFragment.viewingOnePerson = viewingOnePerson;
        Bundle args = new Bundle();
        dogDetail.setArguments(args);

        // page 2:
        fragments.add(dogDetail);

        if(viewingOnePerson == null) {
            // page 1:
            HomePageFragment homePageFragment = new HomePageFragment();
            HomePageFragment.myPerson = person;
            Bundle args2 = new Bundle();
            args2.putString("title", "Home Page");
            homePageFragment.setArguments(args2);

            // page 3:
            UserListFragment chatFragment = new UserListFragment();
            UserListFragment.myPerson = person;
            Bundle args1 = new Bundle();
            args1.putString("title", "Community");
            chatFragment.setArguments(args1);

            // page 4:
            ActivityFragment activityFragment = new ActivityFragment();
            activityFragment.myPerson = person;
            Bundle args3 = new Bundle();
            activityFragment.setArguments(args3);

            // page 5:
            UserProfileFragment uProfFragment = new UserProfileFragment();
            uProfFragment.myPerson = person;
            Bundle args4 = new Bundle();
            uProfFragment.setArguments(args4);

            fragments.add(0, homePageFragment);
            fragments.add(chatFragment);
            fragments.add(activityFragment);
            fragments.add(uProfFragment);

            bottom_navigation.setVisibility(View.VISIBLE);
        } else {
            // Single-page mode: only dog details exists, so the bar is hidden and no other index
            // can be requested.
            bottom_navigation.setVisibility(View.GONE);
        }

    }

    private void setViewPagerAdapterView() {
        // Items are laid out without shifting mode or animated transitions.
        bottom_navigation.enableItemShiftingMode(false);
        bottom_navigation.enableShiftingMode(false);
        bottom_navigation.enableAnimation(false);

        adapter = new VpAdapter(getSupportFragmentManager(), fragments);
        viewpager.setAdapter(adapter);
    }


    @Override
    public void onStartFailed(SinchError error) {
    }

    @Override
    public void onStarted() {
        onServiceConnected();
    }

    private void SetBottomNavigationBar() {

        // Publishes this activity through a static field of SearchHelper so other code can call
        // back into it.
        SearchHelper.copyHomeActivity = this;

        // Chat badge on item 2 shows the number of new messages; a null list leaves the item
        // untouched, and an empty one removes any badge through addBadge.
        if(person.getNewMessagesForMe() != null) {
            int chatCounter = person.getNewMessagesForMe().size();
            addBadge(2, chatCounter);
        }

        // The activity badge on item 3 sums new matches, views and wags and is set only when all
        // three lists are non-null; for example 1 match, 2 views and 0 wags give a badge of 3.
        if(person.getNewMatchedWithMe() != null && person.getNewViewAtMe() != null && person.getNewWagsAtMe() != null) {
            int activityCounter = person.getNewMatchedWithMe().size() + person.getNewViewAtMe().size()
                    + person.getNewWagsAtMe().size();
            addBadge(3, activityCounter);
        }

        bottom_navigation.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            // Starts at -1 so the first selection always moves the pager; later taps on the
            // current tab still run the fragment's reload but skip setCurrentItem.
            private int previousPosition = -1;

            @Override

            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.action_activity:
                        position = 3;
                        // Read through adapter.getItem so the call reaches the fragment the pager
                        // shows, which after recreation is the restored one recorded by
                        // instantiateItem.
                        ActivityFragment activityFragment = (ActivityFragment) adapter.getItem(position);
                        activityFragment.tapOnViews();
                        break;

                    case R.id.action_chat:
                        position = 2;
                        UserListFragment chatFragment = (UserListFragment) adapter.getItem(position);
                        chatFragment.getMessageHelper().retrieveChatUsers();
                        break;

                    case R.id.action_dogdetail:
                        position = 1;
                        DogDetailsFragment ddFragment = (DogDetailsFragment) adapter.getItem(position);
                        ddFragment.loadSwipeView();
                        break;

                    case R.id.action_homedetail:
                        position = 0;
                        HomePageFragment homePageFragment = (HomePageFragment) adapter.getItem(position);
                        homePageFragment.loadHomeLists();
                        break;

                    case R.id.action_profile:
                        // The profile page is only shown; it gets no reload call.
                        position = 4;
                        break;
                }

                if (previousPosition != position) {
                    viewpager.setCurrentItem(position, false);
                    previousPosition = position;
                    Log.i(TAG, "-----bnve-------- previous item:" + bottom_navigation.getCurrentItem() + " current item:" + position + " ------------------");
                }
                return true;
            }
        });
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                Log.i(TAG, "-----ViewPager-------- previous item:" + bottom_navigation.getCurrentItem() + " current item:" + position + " ------------------");
                // Mirrors the pager's current page in the bar's selection.
                bottom_navigation.setCurrentItem(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Shows count on the menu item at index itemIndex; a count of zero or less removes the
     * badge instead.
     */
    public void addBadge(int itemIndex, int count) {

        if (count > 0) {
            // Relies on the bar's view structure: its first child is the menu view, whose children
            // are the item views in menu order.
            BottomNavigationMenuView bottomNavigationMenuView = (BottomNavigationMenuView) bottom_navigation.getChildAt(0);
            BottomNavigationItemView itemView = (BottomNavigationItemView) bottomNavigationMenuView.getChildAt(itemIndex);
            // An item view with more than two children already holds a badge at child index 2, so
            // its text is updated instead of inflating a second one.
            if (itemView.getChildCount() > 2) {
                View badge = itemView.getChildAt(2);
                TextView tv = badge.findViewById(R.id.notifications_badge);
                // The count is padded with a space on each side, so 7 is shown as " 7 ".
                tv.setText(" " + String.valueOf(count) + " ");

            } else {
                // Inflating with attachToRoot true appends the badge as the item's third child,
                // the index checked here and in removeBadge; the call returns the item view
                // itself, so findViewById searches inside it.
                View badge = LayoutInflater.from(this)
                        .inflate(R.layout.notification_badge, itemView, true);

                TextView tv = badge.findViewById(R.id.notifications_badge);
                tv.setText(" " + String.valueOf(count) + " ");
            }
        } else {

            removeBadge(itemIndex);

        }
    }


    /**
     * Removes the badge at child index 2 if one was added; an item without a badge is left
     * unchanged, so repeated calls do nothing more.
     */
    public void removeBadge(int itemIndex) {
        BottomNavigationMenuView bottomNavigationMenuView = (BottomNavigationMenuView) bottom_navigation.getChildAt(0);
        BottomNavigationItemView itemView = (BottomNavigationItemView) bottomNavigationMenuView.getChildAt(itemIndex);
        if (itemView.getChildCount() > 2) {
            itemView.removeViewAt(2);
        }
    }

    @Override
    public void onBackPressed() {
        // Back from dog details leaves the activity; from any other tab it first selects dog
        // details, which also fires the bar listener and so reloads that page's swipe view.
        if (bottom_navigation.getSelectedItemId() == R.id.action_dogdetail) {
            super.onBackPressed();
        } else {
            this.bottom_navigation.setSelectedItemId(R.id.action_dogdetail);
        }
    }

    /**
     * Pager adapter over the shared page list; FragmentPagerAdapter keeps each created fragment in
     * the FragmentManager and calls getItem only for a page that has no fragment yet.
     */
    private static class VpAdapter extends FragmentPagerAdapter {
        private List<Fragment> data;

        public VpAdapter(FragmentManager fm, List<Fragment> data) {
            super(fm);
            this.data = data;
        }
        @Override
        public int getCount() {
            return data.size();
        }
        @Override
        public Fragment getItem(int position) {
            // An index past the end falls back to the first page: with the single-page list of
            // size 1, getItem(3) tests 1 >= 4, which fails, and returns dog details.
            return data.size() >= position+1 ? data.get(position) : data.get(0);
        }
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // After a recreation the pager shows the restored fragments, not the new ones in
            // data, so data takes the shown ones and the tab taps refresh those.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            data.set(position, fragment);
            return fragment;
        }
    }

    /**
     * Registers this activity for start callbacks, then makes the client run under the person's
     * secret key, which must be non-null: a client running under another user name is stopped
     * first, and a stopped client is started with the key. onStarted calls back into this method.
     */
    @Override
    protected void onServiceConnected() {
        getSinchServiceInterface().setStartListener(this);
        if(!person.getSecretKey().equals(getSinchServiceInterface().getUserName())) {
            getSinchServiceInterface().stopClient();
        }
        if (!getSinchServiceInterface().isStarted()) {
            getSinchServiceInterface().startClient(person.getSecretKey());
        }
    }
}
