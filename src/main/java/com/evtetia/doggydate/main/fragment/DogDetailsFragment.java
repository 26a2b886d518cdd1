/*
 * Shows people found by a pal search as a stack of swipeable cards, with their dog details below,
 * and sends each bark (swipe left, or doSwipe(false)) or sniff (swipe right, or doSwipe(true)) to
 * the server through APIService. The static viewingOnePerson picks the mode. When it is null,
 * SearchHelper loads results and calls back displaySearchResults, and an emptied stack triggers a
 * reload. When it is set, one card is shown with touch swiping off, and for a match the sniff
 * button opens chat instead. Each successful bark or sniff decrements the shared
 * SearchHelper.remainingHits and refreshes the home badge.
 */
package com.evtetia.doggydate.main.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evtetia.doggydate.R;
import com.evtetia.doggydate.main.adapter.SwipeCardAdapter;
import com.evtetia.doggydate.main.bean.TinderImages;
import com.evtetia.doggydate.model.Person;
import com.evtetia.doggydate.model.http.ResponseBean;
import com.evtetia.doggydate.model.messages.PersonActivityComposite;
import com.evtetia.doggydate.model.search.SearchResults;
import com.evtetia.doggydate.service.APIService;
import com.evtetia.doggydate.service.APIUtilService;
import com.evtetia.doggydate.userchat.UserChatListActivty;
import com.evtetia.doggydate.utils.AppUtil;
import com.evtetia.doggydate.utils.MyScrollView;
import com.evtetia.doggydate.utils.SearchHelper;
import com.evtetia.doggydate.utils.SearchResultsCallback;
import com.evtetia.doggydate.utils.SessionManager;
import com.mindorks.placeholderview.SwipeDecor;
import com.mindorks.placeholderview.SwipeDirectionalView;
import com.mindorks.placeholderview.listeners.ItemRemovedListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Receives card swipes through SwipeCardAdapter.Callback and search results through
 * SearchResultsCallback; both paths end in bark(), sniff() or displaySearchResults().
 */
public class DogDetailsFragment extends Fragment implements SwipeCardAdapter.Callback, SearchResultsCallback {

    /**
     * Read by buildCriteria as the target of a bark or sniff, so it must be non-null before either
     * request is built.
     */
    public static Person personInFocus;
    /**
     * When non-null, onCreateView enters single-person mode: touch swipe is off, bark buttons are
     * hidden, and displaySearchResults(null) builds the only card from this composite.
     */
    public static PersonActivityComposite viewingOnePerson;
    /**
     * Supplies fromPersonSecretKey in buildCriteria, the search owner in loadSwipeView, and the
     * myPersonObj chat extra, so it must be set before this fragment is created.
     */
    public static Person loggedInPerson;
    public static Person person;
    private static String TAG = "DogDetailsFragment";
    ArrayList<TinderImages> tinderImagesList = new ArrayList<>();
    /**
     * Card size handed to every SwipeCardAdapter; onCreateView sets it before its first
     * displaySearchResults call, so cards never get a null size.
     */
    Point cardViewHolderSize;
    /**
     * Passed into each card and switched between scrolling and not scrolling by the touch
     * listeners below.
     */
    MyScrollView myscrollview;
    LinearLayout pageBgView;
    SessionManager sessionManager;
    @BindView(R.id.swipeView)
    SwipeDirectionalView mSwipeView;
    @BindView(R.id.fullview)
    LinearLayout fullview;
    @BindView(R.id.cv_fulldetail)
    CardView cv_fulldetail;

    @BindView(R.id.cv_fulldetail_buttons)
    LinearLayout cv_fulldetail_buttons;
    @BindView(R.id.cv_halfdetail)
    CardView cv_halfdetail;
    @BindView(R.id.cv_halfdetail_buttons)
    LinearLayout cv_halfdetail_buttons;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_swipeup)
    ImageView iv_swipeup;
    @BindView(R.id.iv_swipedown)
    ImageView iv_swipedown;
    @BindView(R.id.iv_flag)
    ImageView iv_flag;
    @BindView(R.id.sr_name1)
    TextView sr_name1;
    @BindView(R.id.sr_gender1)
    TextView sr_gender1;
    @BindView(R.id.sr_city1)
    TextView sr_city1;
    @BindView(R.id.sr_state1)
    TextView sr_state1;
    @BindView(R.id.sr_dogicon1)
    ImageView sr_dogicon1;
    @BindView(R.id.sr_dogname1)
    TextView sr_dogname1;
    @BindView(R.id.sr_doggender1)
    TextView sr_doggender1;
    @BindView(R.id.sr_dogsize1)
    TextView sr_dogsize1;
    @BindView(R.id.sr_dogbreed1)
    TextView sr_dogbreed1;
    @BindView(R.id.sr_doggenderlabel1)
    TextView sr_doggenderlabel1;
    @BindView(R.id.sr_dogsizelabel1)
    TextView sr_dogsizelabel1;
    @BindView(R.id.sr_dogbreedlabel1)
    TextView sr_dogbreedlabel1;

    @BindView(R.id.tv_sniff)
    TextView tv_sniff;
    @BindView(R.id.tv_bark)
    TextView tv_bark;
    @BindView(R.id.tv_sniff2)
    TextView tv_sniff2;
    @BindView(R.id.tv_bark2)
    TextView tv_bark2;
    private Context mContext;
    private APIService apiService;
    private boolean isToUndo = false;
    @BindView(R.id.sr_name)
    TextView sr_name;
    @BindView(R.id.sr_distance)
    TextView sr_distance;
    @BindView(R.id.sr_dogname)
    TextView sr_dogname;
    @BindView(R.id.sr_dogicon)
    ImageView sr_dogicon;
    /**
     * Shown from view creation until displaySearchResults or a used-up hit count replaces it with
     * content or noResultView.
     */
    @BindView(R.id.pBarDogDetail)
    ProgressBar pBarDogDetail;
    @BindView(R.id.noResultView)
    LinearLayout noResultView;
    @BindView(R.id.centerImage)
    ImageView centerImage;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        // ButterKnife.bind must follow inflation and come before any @BindView field is touched,
        // or those fields are still null.
        View view = inflater.inflate(R.layout.fragment_dog_detail, container, false);
        ButterKnife.bind(this, view);

        myscrollview = view.findViewById(R.id.mscrollView);
        pageBgView = view.findViewById(R.id.pageBgView);
        noResultView = view.findViewById(R.id.noResultView);
        // Content starts hidden with only the progress bar visible; displaySearchResults later
        // swaps them once results arrive.
        myscrollview.setVisibility(View.INVISIBLE);
        pageBgView.setVisibility(View.INVISIBLE);
        pBarDogDetail.setVisibility(View.VISIBLE);

        mContext = getContext();
        apiService = APIUtilService.getAPIService();
        // Space kept free below the cards. If dpToPx(150) gives 450, a 1920-pixel-tall window
        // yields 1470-pixel-tall cards.
        int bottomMargin = AppUtil.dpToPx(150);
        Point windowSize = AppUtil.getDisplaySize(getActivity().getWindowManager());

        // Up to three cards are stacked at once, undo is off, and a swipe must pass the 50 dp
        // thresholds; the decor makes every card full window width, top-aligned, with a 1000 ms
        // swipe animation.
        mSwipeView.getBuilder()
                .setDisplayViewCount(3)
                .setIsUndoEnabled(false)
                .setSwipeVerticalThreshold(AppUtil.dpToPx(50))
                .setSwipeHorizontalThreshold(AppUtil.dpToPx(50))
                .setHeightSwipeDistFactor(10)
                .setWidthSwipeDistFactor(5)
                .setSwipeDecor(new SwipeDecor()
                        .setViewWidth(windowSize.x)
                        .setViewHeight(windowSize.y - bottomMargin)
                        .setViewGravity(Gravity.TOP)
                        .setPaddingTop(10)
                        .setSwipeAnimTime(1000)
                        .setRelativeScale(0.01F)
                        .setSwipeInMsgLayoutId(R.layout.tinder_swipe_in_msg_view)
                        .setSwipeOutMsgLayoutId(R.layout.tinder_swipe_out_msg_view));


        // Uses the same width and height as the SwipeDecor, so adapter views match the stack's
        // card frame.
        cardViewHolderSize = new Point(windowSize.x, windowSize.y - bottomMargin);

        // Single-person mode needs no search, so it builds its card right away; browse mode starts
        // an asynchronous search whose results arrive later in displaySearchResults.
        if (viewingOnePerson != null) {
            mSwipeView.disableTouchSwipe();
            displaySearchResults(null);
        } else {
            mSwipeView.enableTouchSwipe();
            loadSwipeView();

        }

        // count is the number of cards left; at zero the stack scales back in from its centre over
        // 800 ms (fillAfter keeps the full scale) while a new search refills it.
        mSwipeView.addItemRemoveListener(new ItemRemovedListener() {
            @Override
            public void onItemRemoved(int count) {
                if (count == 0) {
                    ScaleAnimation scaleUp = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                    scaleUp.setDuration(800);
                    scaleUp.setFillAfter(true);
                    mSwipeView.startAnimation(scaleUp);
                    loadSwipeView();
                }
            }
        });

        // Returning true on ACTION_DOWN keeps this view receiving the rest of the gesture, so the
        // matching ACTION_UP turns scrolling back off; other actions are not consumed.
        fullview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        myscrollview.setScrolling(true);
                        return true;
                    case MotionEvent.ACTION_UP:
                        myscrollview.setScrolling(false);
                        return true;

                    default:
                        return false;
                }
            }
        });
        // Same scroll on/off handling as fullview, applied to the full-detail button row.
        cv_fulldetail_buttons.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        myscrollview.setScrolling(true);
                        return true;
                    case MotionEvent.ACTION_UP:
                        myscrollview.setScrolling(false);
                        return true;

                    default:
                        return false;
                }
            }
        });

        // This listener replaces the one ButterKnife set for the same id at bind time, so only
        // this code runs on a tap; bark() posts the request and doSwipe(false) animates the card
        // out.
        tv_bark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bark();
                mSwipeView.doSwipe(false);
            }
        });

        tv_bark2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bark();
                mSwipeView.doSwipe(false);
            }
        });

        // For a match in single-person mode this button opens chat; otherwise it wags, posting a
        // sniff and swiping the card out with doSwipe(true).
        tv_sniff.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (viewingOnePerson != null && viewingOnePerson.getActivityType() == ActivityFragment.ACTIVITY_TYPE_MATCH) {
                    forwardToChat();
                } else {
                    sniff();
                    mSwipeView.doSwipe(true);
                }
            }

            // Hands the chat screen the viewed person (rebuilt from the composite), that
            // composite's folder name, and the logged-in person as extras.
            private void forwardToChat() {
                Intent intent = new Intent(getActivity(), UserChatListActivty.class);
                intent.putExtra("personObj", new Person(viewingOnePerson));
                intent.putExtra("folderName", viewingOnePerson.getFolderName());
                intent.putExtra("myPersonObj", loggedInPerson);
                startActivity(intent);
            }
        });

        tv_sniff2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Second sniff button with the same match-versus-wag choice as tv_sniff.
                if (viewingOnePerson != null && viewingOnePerson.getActivityType() == ActivityFragment.ACTIVITY_TYPE_MATCH) {
                    forwardToChat();
                } else {
                    sniff();
                    mSwipeView.doSwipe(true);
                }
            }

            private void forwardToChat() {
                Intent intent = new Intent(getActivity(), UserChatListActivty.class);
                intent.putExtra("personObj", new Person(viewingOnePerson));
                intent.putExtra("folderName", viewingOnePerson.getFolderName());
                intent.putExtra("myPersonObj", loggedInPerson);
                startActivity(intent);
            }
        });

        // Default label; single-person mode may change it to the chat text just below.
        tv_sniff.setText(R.string.wagButton);
        tv_sniff2.setText(R.string.wagButton);


        // Single-person mode shows a toolbar whose up arrow finishes the host activity instead of
        // returning to a card stack.
        if (viewingOnePerson != null) {
            ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
            ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowTitleEnabled(false);
            ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getActivity().finish();
                }
            });
            tv_bark.setVisibility(View.GONE);
            tv_bark2.setVisibility(View.GONE);

            // If the logged-in user already sent this wag, both wag buttons are hidden so it
            // cannot be sent twice from here.
            if (viewingOnePerson.isMyAction() && viewingOnePerson.getActivityType() == ActivityFragment.ACTIVITY_TYPE_WAG) {
                tv_sniff.setVisibility(View.GONE);
                tv_sniff2.setVisibility(View.GONE);
            }

            if (viewingOnePerson.getActivityType() == ActivityFragment.ACTIVITY_TYPE_MATCH) {
                tv_sniff.setText(R.string.chatNowButton);
                tv_sniff2.setText(R.string.chatNowButton);

            } else {
                tv_sniff.setText(R.string.wagButton);
                tv_sniff2.setText(R.string.wagButton);
            }
        } else {
            tv_bark.setVisibility(View.VISIBLE);
            tv_bark2.setVisibility(View.VISIBLE);

        }

        // The screen always opens in full-detail layout; iv_swipeup and iv_swipedown toggle it
        // later.
        cv_fulldetail.setVisibility(View.VISIBLE);
        cv_fulldetail_buttons.setVisibility(View.VISIBLE);
        cv_halfdetail.setVisibility(View.GONE);
        cv_halfdetail_buttons.setVisibility(View.GONE);

        return view;
    }

    /**
     * Returns the JSON request body. fromPersonSecretKey is always set first, then the target is
     * named by the first available of the pac secret key, the person's own secret key or the
     * person id. For example, a person with no pac but a secret key yields
     * {"fromPersonSecretKey":…,"personSecretKey":…}. A JSONException is only printed, so a partly
     * filled object can be returned.
     */
    private String buildCriteria() {
        JSONObject initiateCriteria = new JSONObject();
        try {
            initiateCriteria.put("fromPersonSecretKey", loggedInPerson.getSecretKey());
            if (personInFocus.getPac() != null) {
                initiateCriteria.put("personSecretKey", personInFocus.getPac().getSecretKey());
            } else if (personInFocus.getSecretKey() != null) {
                initiateCriteria.put("personSecretKey", personInFocus.getSecretKey());
            } else {
                initiateCriteria.put("personId", personInFocus.getId());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return initiateCriteria.toString();
    }

    /**
     * Posts the bark asynchronously; the card swipe itself is done by the caller, so the UI does
     * not wait for the server.
     */
    private void bark() {

        apiService.bark(buildCriteria()).enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                if (response.isSuccessful()) {
                    ResponseBean bean = response.body();
                    // The hit count is shared through SearchHelper. For example, at 1 a success
                    // drops it to 0, which hides the cards and shows noResultView before the badge
                    // is updated with the new count.
                    SearchHelper.remainingHits--;
                    if( SearchHelper.remainingHits <=0)
                    {
                        myscrollview.setVisibility(View.GONE); pageBgView.setVisibility(View.GONE);
                        pBarDogDetail.setVisibility(View.GONE);
                        noResultView.setVisibility(View.VISIBLE);
                                        }
                    SearchHelper.copyHomeActivity.addBadge(1, SearchHelper.remainingHits );
                }else{
                    // Error bodies are only logged; the card is already gone and remainingHits
                    // stays unchanged on failure.
                    String msg = response.errorBody().toString();
                    Log.e(TAG, "Received error message on barking " + msg);
                }
            }

            @Override
            public void onFailure(Call<ResponseBean> call, Throwable t) {
                Log.e(TAG, "Unable to barking", t);
            }
        });

    }

    /**
     * Posts a sniff with the same hit-count and badge handling as bark().
     */
    private void sniff() {

        apiService.sniff(buildCriteria()).enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                if (response.isSuccessful()) {
                    ResponseBean bean = response.body();
                    SearchHelper.remainingHits--;
                    if( SearchHelper.remainingHits <=0)
                    {
                        myscrollview.setVisibility(View.GONE); pageBgView.setVisibility(View.GONE);
                        pBarDogDetail.setVisibility(View.GONE);
                        noResultView.setVisibility(View.VISIBLE);
                    }
                    SearchHelper.copyHomeActivity.addBadge(1, SearchHelper.remainingHits );

                }else{
                    String msg = response.errorBody().toString();
                    Log.e(TAG, "Received error message on sniffing " + msg);
                }
            }

            @Override
            public void onFailure(Call<ResponseBean> call, Throwable t) {
                Log.e(TAG, "Unable to sniffing", t);
            }
        });

        // In single-person mode the host activity finishes right after the request is queued,
        // without waiting for its response.
        if (viewingOnePerson != null)
            getActivity().finish();

    }

    /**
     * Sends the same sniff request but leaves remainingHits and the badge untouched, and finishes
     * the activity in single-person mode.
     */
    private void removeIt() {
        apiService.sniff(buildCriteria()).enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                if (response.isSuccessful()) {
                    ResponseBean bean = response.body();

                }else{
                    String msg = response.errorBody().toString();
                    Log.e(TAG, "Received error message on sniffing " + msg);
                }
            }

            @Override
            public void onFailure(Call<ResponseBean> call, Throwable t) {
                Log.e(TAG, "Unable to sniffing", t);
            }
        });

        if (viewingOnePerson != null)
            getActivity().finish();

    }

    /**
     * Reapplies the card stack setup from onCreateView with an 800 ms swipe animation and
     * recomputes cardViewHolderSize from the current window size.
     */
    public void SwipeAnimation() {
        int bottomMargin = AppUtil.dpToPx(150);
        Point windowSize = AppUtil.getDisplaySize(getActivity().getWindowManager());

        mSwipeView.getBuilder()
                .setDisplayViewCount(3)
                .setIsUndoEnabled(false)
                .setSwipeVerticalThreshold(AppUtil.dpToPx(50))
                .setSwipeHorizontalThreshold(AppUtil.dpToPx(50))
                .setHeightSwipeDistFactor(10)
                .setWidthSwipeDistFactor(5)
                .setSwipeDecor(new SwipeDecor()
                        .setViewWidth(windowSize.x)
                        .setViewHeight(windowSize.y - bottomMargin)
                        .setViewGravity(Gravity.TOP)
                        .setPaddingTop(10)
                        .setSwipeAnimTime(800)
                        .setRelativeScale(0.01F)
                        .setSwipeInMsgLayoutId(R.layout.tinder_swipe_in_msg_view)
                        .setSwipeOutMsgLayoutId(R.layout.tinder_swipe_out_msg_view));


        cardViewHolderSize = new Point(windowSize.x, windowSize.y - bottomMargin);
    }

    /**
     * Starts a new search for the logged-in person with this fragment as callback; results come
     * back through displaySearchResults.
     */
    public void loadSwipeView() {
        SearchHelper searchHelper = new SearchHelper(loggedInPerson, null, this);
        searchHelper.searchForPals();
    }

    /**
     * Bark and sniff ids are listed here too, but their explicit listeners set after binding
     * replace these bindings, and the switch has no case for them anyway.
     */
    @OnClick({R.id.iv_swipeup, R.id.iv_swipedown, R.id.iv_flag, R.id.tv_bark, R.id.tv_bark2, R.id.tv_sniff, R.id.tv_sniff2})

    public void OnClick(View view) {
        switch (view.getId()) {


            // Expands to the full-detail card and its buttons and hides the compact versions.
            case R.id.iv_swipeup:
                cv_fulldetail.setVisibility(View.VISIBLE);
                cv_halfdetail.setVisibility(View.GONE);
                cv_fulldetail_buttons.setVisibility(View.VISIBLE);
                cv_halfdetail_buttons.setVisibility(View.GONE);

                break;
            // Collapses to the compact card and its buttons.
            case R.id.iv_swipedown:

                cv_fulldetail.setVisibility(View.GONE);
                cv_fulldetail_buttons.setVisibility(View.GONE);
                cv_halfdetail.setVisibility(View.VISIBLE);
                cv_halfdetail_buttons.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_flag:
                showReportDialog();
                break;
            default:
                break;


        }

    }


    /**
     * Opens a full-screen report dialog with a transparent background; it cannot be cancelled by
     * back or outside taps, so tv_cancel in dialoge_report is the only way out.
     */
    public void showReportDialog() {
        final Dialog reportDialog = new Dialog(getActivity());
        reportDialog.setContentView(R.layout.dialoge_report);
        reportDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        reportDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView tv_cancel = reportDialog.findViewById(R.id.tv_cancel);
        reportDialog.setCancelable(false);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reportDialog.dismiss();
            }
        });

        reportDialog.show();
    }

    /**
     * Upward swipes have no action.
     */
    @Override
    public void onSwipeUp() {
    }

    /**
     * Called by a card swiped left by touch; posts a bark just like the bark buttons.
     */
    @Override
    public void onSwipeLeft() {
        bark();
    }

    /**
     * Called by a card swiped right by touch; posts a sniff, which in single-person mode also
     * finishes the activity.
     */
    @Override
    public void onSwipeRight() {
        sniff();
    }

    /**
     * Handles three cases. A non-empty result rebuilds the stack, an empty or null list shows
     * noResultView, and a null result builds the single card when viewingOnePerson is set. A null
     * result in browse mode changes nothing.
     */
    @Override
    public void displaySearchResults(SearchResults searchResults) {
        if (searchResults != null) {
            if (searchResults.getPersons() != null && searchResults.getPersons().size() > 0) {
                myscrollview.setVisibility(View.VISIBLE); pageBgView.setVisibility(View.VISIBLE);
                pBarDogDetail.setVisibility(View.GONE);
                noResultView.setVisibility(View.GONE);
                // Turns off nested scrolling for the card stack so its scrolls are not passed up
                // to parent views.
                ViewCompat.setNestedScrollingEnabled(mSwipeView, false);
                if (searchResults != null) {
                    List<Person> persons = searchResults.getPersons();
                    List<Person> personDetails = new ArrayList<Person>(persons); //shallow copy
                    // rotate the details list two places so each card is paired with the details of the person two positions earlier
                    Person lastOne = personDetails.remove(personDetails.size()-1);
                    // Example: persons [A, B, C, D] gives personDetails [C, D, A, B], so A's card
                    // shows C's details; a one-person list stays [A].
                    personDetails.add(0, lastOne);
                    Person lastOneAgain = personDetails.remove(personDetails.size()-1);
                    personDetails.add(0, lastOneAgain);

                    // Clears the old cards first so a reload replaces the stack instead of adding
                    // to it.
                    mSwipeView.removeAllViews();
                    for (int i = 0; i < persons.size(); i++) {
                        Person personImage = persons.get(i);
                        Person personDetail = personDetails.get(i);

                        // Each card gets the person for its image, a separate person for the
                        // detail text, and the shared detail views it fills in.
                        mSwipeView.addView(new SwipeCardAdapter(mContext, personImage, cardViewHolderSize, this, myscrollview, personDetail, sr_name, sr_distance, sr_dogname,
                                sr_dogicon, sr_name1, sr_gender1, sr_city1, sr_state1, sr_dogicon1, sr_dogname1, sr_doggender1, sr_dogsize1, sr_dogbreed1, sr_doggenderlabel1, sr_dogsizelabel1, sr_dogbreedlabel1));
                    }
                }
            } else {
                // Also reached when getPersons() returns null.
                myscrollview.setVisibility(View.GONE); pageBgView.setVisibility(View.GONE);
                pBarDogDetail.setVisibility(View.GONE);
                noResultView.setVisibility(View.VISIBLE);
            }
        } else {
            if (viewingOnePerson != null) {
                myscrollview.setVisibility(View.VISIBLE); pageBgView.setVisibility(View.VISIBLE);
                pBarDogDetail.setVisibility(View.GONE);
                noResultView.setVisibility(View.GONE);
                // Prefers the composite's embedded Person; otherwise one is built from the
                // composite, and the same object feeds both image and details.
                Person personOfInterest = viewingOnePerson.getPerson();
                if (personOfInterest == null)
                    personOfInterest = new Person(viewingOnePerson);

                mSwipeView.addView(new SwipeCardAdapter(mContext, personOfInterest, cardViewHolderSize, this, myscrollview, personOfInterest, sr_name, sr_distance,
                        sr_dogname, sr_dogicon, sr_name1, sr_gender1, sr_city1, sr_state1, sr_dogicon1, sr_dogname1, sr_doggender1, sr_dogsize1, sr_dogbreed1, sr_doggenderlabel1, sr_dogsizelabel1, sr_dogbreedlabel1));
            }
        }
    }
}
