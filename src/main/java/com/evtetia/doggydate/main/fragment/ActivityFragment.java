/*
 * Shows the user's view, wag and match activity as a list, with one tab button per type. A tab tap
 * highlights that button, shows the progress bar, empties the list and asks ActivityHelper to load
 * that type. The helper reports back through displayOverview or displayError. displayOverview
 * shows the empty-state label if needed, turns each PersonActivityComposite into a UserList row in
 * activitiesList, and puts a fresh adapter over that list. The static myPerson must be set before
 * the view is created, because the helper is built from its secret key.
 */
package com.evtetia.doggydate.main.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evtetia.doggydate.R;
import com.evtetia.doggydate.interfaces.ClickListener;
import com.evtetia.doggydate.listnerclasses.RecyclerItemClickListener;
import com.evtetia.doggydate.main.adapter.UserListAdapter;
import com.evtetia.doggydate.main.bean.UserList;
import com.evtetia.doggydate.model.Person;
import com.evtetia.doggydate.model.messages.PersonActivityComposite;
import com.evtetia.doggydate.utils.ActivityHelper;
import com.evtetia.doggydate.utils.ActivityResultCallback;
import com.evtetia.doggydate.utils.AppUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.ocpsoft.prettytime.PrettyTime;

public class ActivityFragment extends Fragment implements ActivityResultCallback {
    private static String TAG = "ActivityFragment";
    /**
     * Set from outside and read without a null check in onCreateView and setData.
     */
    public static Person myPerson;

    /**
     * Type codes 1, 2 and 3 passed to the helper and echoed back to displayOverview; setData and
     * displayOverview compare against them.
     */
    public static int ACTIVITY_TYPE_VIEW = 1;
    public static int ACTIVITY_TYPE_WAG = 2;
    public static int ACTIVITY_TYPE_MATCH = 3;

    /**
     * Shared by the tap handlers, which clear it, and setData, which refills it; the adapter is
     * built over this same list.
     */
    ArrayList<UserList> activitiesList = new ArrayList<>();

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.recyclerview_activities)
    RecyclerView recyclerview_activities;
    LinearLayoutManager mLinearLayoutmanager;

    @BindView(R.id.viewsButton)
    TextView viewsButton;
    @BindView(R.id.wagsButton)
    TextView wagsButton;
    @BindView(R.id.matchesButton)
    TextView matchesButton;

    @BindView(R.id.noViewsYet)
    TextView noViewsYet;
    @BindView(R.id.noWagsYet)
    TextView noWagsYet;
    @BindView(R.id.noMatchesYet)
    TextView noMatchesYet;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_activity, container, false);
        // Must run before the helper is built, because the helper receives the bound progress bar.
        ButterKnife.bind(this, view);
        tv_title.setText(getResources().getString(R.string.activities));

        myCallback = this;
        activityHelper = new ActivityHelper(myPerson.getSecretKey(), myCallback, pBarActivityFragmentDetail);
        setupOnclickListener();
        // Loads views first, so the views tab is the default on open.
        tapOnViews();//load activities
        return view;
    }

    public ActivityHelper getActivityHelper() {
        return activityHelper;
    }

    public void tapOnViews() {
        activitiesList.clear();
        activityHelper.retrieveViewActivities(ACTIVITY_TYPE_VIEW);
    }

    private void tapOnWags() {
        activitiesList.clear();
        activityHelper.retrieveWagActivities(ACTIVITY_TYPE_WAG);
    }

    private void tapOnMatches() {
        activitiesList.clear();
        activityHelper.retrieveMatchActivities(ACTIVITY_TYPE_MATCH);
    }

    UserListAdapter userListAdapter;

    private void setupOnclickListener() {
        viewsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pBarActivityFragmentDetail.setVisibility(View.VISIBLE);
                viewsButton.setBackgroundResource(R.drawable.bg_fillblue);
                wagsButton.setBackground(null);
                matchesButton.setBackground(null);
                tapOnViews();
            }
        });

        wagsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pBarActivityFragmentDetail.setVisibility(View.VISIBLE);
                wagsButton.setBackgroundResource(R.drawable.bg_fillblue);
                viewsButton.setBackground(null);
                matchesButton.setBackground(null);
                tapOnWags();
            }
        });

        matchesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pBarActivityFragmentDetail.setVisibility(View.VISIBLE);
                matchesButton.setBackgroundResource(R.drawable.bg_fillblue);
                viewsButton.setBackground(null);
                wagsButton.setBackground(null);
                tapOnMatches();
            }
        });

        recyclerview_activities.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), recyclerview_activities, new ClickListener() {
            @Override
            public void onClick(View view, final int position) {

            }

            @Override
            public void onLongClick(View view, int position) {
            }
        }));
    }

    /**
     * Builds a new layout manager and a new adapter on every call; the adapter shows
     * activitiesList, which setData fills just before this is called.
     */
    public void setRecyclerview_activities(List<PersonActivityComposite> activities) {

        mLinearLayoutmanager = new LinearLayoutManager(getActivity());
        recyclerview_activities.setLayoutManager(mLinearLayoutmanager);
        recyclerview_activities.setHasFixedSize(true);
        recyclerview_activities.setItemAnimator(new DefaultItemAnimator());
        userListAdapter = new UserListAdapter(getActivity(), activitiesList);
        recyclerview_activities.setAdapter(userListAdapter);
    }

    private void setData(List<PersonActivityComposite> activities, int activityType) {
        activitiesList.clear();
        for (PersonActivityComposite pac : activities) {
            String whoDidIt = "";
            if (pac.isMyAction()) {
                if (activityType == ACTIVITY_TYPE_VIEW) {
                    whoDidIt = "I viewed";
                } else if (activityType == ACTIVITY_TYPE_WAG) {
                    whoDidIt = "I wagged";
                } else if (activityType == ACTIVITY_TYPE_MATCH) {
                    whoDidIt = "";
                }
                // Own actions are marked viewed before isViewed is read below, so those rows are
                // always built as viewed.
                pac.setViewed(true);
            } else {
                if (activityType == ACTIVITY_TYPE_VIEW) {
                    whoDidIt = "Viewed me";
                } else if (activityType == ACTIVITY_TYPE_WAG) {
                    whoDidIt = "Wagged me";
                } else if (activityType == ACTIVITY_TYPE_MATCH) {
                    whoDidIt = "";
                }
            }

            pac.setActivityType(activityType);
            // The unread count is always 0 and the folder is null; the date text comes from
            // getNiceTimeReference, with the created value read as milliseconds for Date.
            UserList ul = new UserList(String.valueOf(pac.getPersonId()), pac.getSecretKey(), pac.getPersonName(),
                    pac.getCity() + ", " + pac.getState(),
                    pac.getDefaultProfileImage(), 0, getNiceTimeReference(whoDidIt, new Date(pac.getCreated())), myPerson, null, pac.isViewed(), activityType);
            ul.setPac(pac);
            activitiesList.add(ul);
        }
    }

    /**
     * PrettyTime gives relative text such as "3 minutes ago", so a view by someone else reads
     * "Viewed me 3 minutes ago". For matches the prefix is empty and the result starts with a
     * space.
     */
    private String getNiceTimeReference(String whoDidIt, Date date) {
        PrettyTime prettyTime = new PrettyTime();
        return whoDidIt + " " + prettyTime.format(date);
    }

    ActivityResultCallback myCallback;


    @BindView(R.id.pBarActivityFragmentDetail)
    ProgressBar pBarActivityFragmentDetail;
    ActivityHelper activityHelper;

    @Override
    public void displayOverview(List<PersonActivityComposite> activities, int activityType) {
        noViewsYet.setVisibility(View.GONE);
        noWagsYet.setVisibility(View.GONE);
        noMatchesYet.setVisibility(View.GONE);
        if (activities.size() == 0) {
            if (activityType == ACTIVITY_TYPE_VIEW) {
                noViewsYet.setVisibility(View.VISIBLE);
                // Tapping the no-views label switches to the matches tab, the same way the matches
                // button does.
                noViewsYet.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pBarActivityFragmentDetail.setVisibility(View.VISIBLE);
                        matchesButton.setBackgroundResource(R.drawable.bg_fillblue);
                        viewsButton.setBackground(null);
                        wagsButton.setBackground(null);
                        tapOnMatches();
                    }
                });
            } else if (activityType == ACTIVITY_TYPE_WAG) {
                noWagsYet.setVisibility(View.VISIBLE);
            } else if (activityType == ACTIVITY_TYPE_MATCH) {
                noMatchesYet.setVisibility(View.VISIBLE);
            }
        }
        setData(activities, activityType);
        setRecyclerview_activities(activities);
    }

    @Override
    public void displayError(String message) {
        // Any helper failure only shows a toast; the progress bar and the current list are left as
        // they are.
        AppUtil.showToast(getContext(), message, true);
    }
}
