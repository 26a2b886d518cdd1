/*
 * Shows a four-page tabbed screen of dog details, community user list, activity and profile in a
 * ViewPager switched by a bottom navigation bar. onCreate builds the fragments with argument
 * bundles only, where the community page gets a title, attaches them through VpAdapter and then
 * wires the bar and pager so each follows the other. It reads no intent extras, sets no badges and
 * does not ask fragments to reload when their tab is chosen.
 */
package com.evtetia.doggydate.main;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evtetia.doggydate.R;
import com.evtetia.doggydate.main.fragment.ActivityFragment;
import com.evtetia.doggydate.main.fragment.DogDetailsFragment;
import com.evtetia.doggydate.main.fragment.UserListFragment;
import com.evtetia.doggydate.main.fragment.UserProfileFragment;
import com.evtetia.doggydate.utils.NonSwipeableViewPager;
import com.evtetia.doggydate.utils.SessionManager;
import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;

import java.util.ArrayList;
import java.util.List;

public class HomeActivity extends AppCompatActivity {

    private static final String TAG = HomeActivity.class.getSimpleName();


    private List<Fragment> fragments;
    private VpAdapter adapter;


    @BindView(R.id.bottom_navigation)
    BottomNavigationViewEx bottom_navigation;

    @BindView(R.id.viewpager)
    NonSwipeableViewPager viewpager;


    SessionManager sessionManager;

    int position = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Requested before setContentView, and the full-screen flag hides the status bar for this
        // window.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        ButterKnife.bind(this);


        sessionManager = new SessionManager(this);

        // With four pages a limit of 5 keeps all of them attached, so switching tabs does not
        // recreate page views.
        viewpager.setOffscreenPageLimit(5);


        // Pages must exist before the adapter is built, and the adapter before the bar is wired.
        SetFragmentData();

        setViewPagerAdapterView();

        SetBottomNavigationBarOnclick();

    }



    /**
     * Page order is dog details 0, community 1, activity 2 and profile 3; the menu-to-index
     * mapping in SetBottomNavigationBarOnclick and the dog-details default in onBackPressed both
     * depend on this order.
     */
    private void SetFragmentData() {
        fragments = new ArrayList<>(4);
        DogDetailsFragment dogDetail = new DogDetailsFragment();
        Bundle args = new Bundle();
        dogDetail.setArguments(args);


        // page 2:
        UserListFragment chatFragment = new UserListFragment();
        Bundle args1 = new Bundle();
        args1.putString("title", "Community");
        chatFragment.setArguments(args1);

        // page 3:
        ActivityFragment activityFragment = new ActivityFragment();
        Bundle args2 = new Bundle();
        activityFragment.setArguments(args2);

        // page 4:
        UserProfileFragment uProfFragment = new UserProfileFragment();
        Bundle args3 = new Bundle();
        uProfFragment.setArguments(args3);

        fragments.add(dogDetail);
        fragments.add(chatFragment);
        fragments.add(activityFragment);
        fragments.add(uProfFragment);
    }

    private void setViewPagerAdapterView() {
        bottom_navigation.enableItemShiftingMode(false);
        bottom_navigation.enableShiftingMode(false);
        bottom_navigation.enableAnimation(false);

        adapter = new VpAdapter(getSupportFragmentManager(), fragments);
        viewpager.setAdapter(adapter);
    }


    private void SetBottomNavigationBarOnclick() {

        bottom_navigation.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            // Begins at -1 so the first selection always sets the pager; tapping the tab that is
            // already current changes nothing.
            private int previousPosition = -1;

            @Override

            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                // Menu ids that match no case leave position at its previous value, so the pager
                // does not move.
                switch (item.getItemId()) {
                    case R.id.action_activity:
                        position = 2;
                        break;

                    case R.id.action_chat:
                        position = 1;
                        break;

                    case R.id.action_dogdetail:
                        position = 0;
                        break;

                    case R.id.action_profile:
                        position = 3;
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
                // Keeps the bar's highlighted item matched to the pager's page.
                bottom_navigation.setCurrentItem(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back from dog details closes the activity; from another tab it selects dog details,
        // which through the bar listener moves the pager to page 0.
        if (bottom_navigation.getSelectedItemId() == R.id.action_dogdetail) {
            super.onBackPressed();
        } else {
            this.bottom_navigation.setSelectedItemId(R.id.action_dogdetail);
        }
    }

    /**
     * Serves the pages straight from the list built in SetFragmentData; the pager requests only
     * positions below getCount, so indices 0 to 3.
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
            return data.get(position);
        }
    }
}
