/*
 * Builds the home screen: two horizontal-free vertical lists of members, filled from a pal search,
 * and a search box with a live quick-search dropdown. onCreateView binds the views, starts the pal
 * search through SearchHelper with the static myPerson, and wires the search box and list taps.
 * SearchHelper reports back through displaySearchResults, which fills the two UserList collections
 * and then attaches new adapters built on them. Typing schedules quickSearch on a Timer, 600 ms
 * after the last keystroke. Its Retrofit reply shows or hides the result ListView depending on how
 * many entries the adapter took.
 */
package com.evtetia.doggydate.main.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.SearchView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evtetia.doggydate.R;
import com.evtetia.doggydate.interfaces.ClickListener;
import com.evtetia.doggydate.listnerclasses.RecyclerItemClickListener;
import com.evtetia.doggydate.main.CopyHomeActivity;
import com.evtetia.doggydate.main.adapter.QuickSearchListViewAdapter;
import com.evtetia.doggydate.main.adapter.UserListAdapter;
import com.evtetia.doggydate.main.bean.UserList;
import com.evtetia.doggydate.model.Person;
import com.evtetia.doggydate.model.PersonImage;
import com.evtetia.doggydate.model.messages.PersonActivityComposite;
import com.evtetia.doggydate.model.search.SearchResults;
import com.evtetia.doggydate.model.util.PersonQuickSearchResult;
import com.evtetia.doggydate.service.APIService;
import com.evtetia.doggydate.service.APIUtilService;
import com.evtetia.doggydate.utils.SearchHelper;
import com.evtetia.doggydate.utils.SearchResultsCallback;
import com.synnapps.carouselview.CarouselView;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomePageFragment extends Fragment implements SearchResultsCallback, SearchView.OnQueryTextListener {

    /**
     * Must be set before the view is created. loadHomeLists passes it to SearchHelper, and
     * quickSearch calls getSecretKey on it without a null check.
     */
    public static Person myPerson;
    /**
     * Log tag used by the quick-search error paths.
     */
    private static String TAG = "HomePageFragment";
    @BindView(R.id.searchBarView)
    SearchView searchBarView;
    @BindView(R.id.searchBarResultListView)
    ListView searchBarResultListView;
    LinearLayoutManager recentlyJoinedLayoutManager;
    LinearLayoutManager dogMonthLayoutManager;
    UserListAdapter recentlyJoinedUserListAdapter;
    @BindView(R.id.recyclerview_recently_joined)
    RecyclerView recyclerview_recently_joined;
     @BindView(R.id.recyclerview_dog_month)
    RecyclerView recyclerview_dog_month;
    private Context mContext;
    @BindView(R.id.pBarHomeFragmentDetail)
    ProgressBar pBarHomeFragmentDetail;
    @BindView(R.id.adsCarouselView)
    CarouselView carouselView;

    UserListAdapter  dogMonthUserListAdapter;
    /**
     * Taken once when the fragment is constructed, and used only by quickSearch.
     */
    private APIService apiService = APIUtilService.getAPIService();
    SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy", Locale.getDefault());

    /**
     * Holds the pending quick search. Each keystroke cancels it and replaces it, and onDestroyView
     * cancels it.
     */
    private Timer timer;
    QuickSearchListViewAdapter adapter;

    /**
     * Row data behind the recently-joined list. The tap listener indexes into it by adapter
     * position, so it must hold the same items, in the same order, as the adapter shows.
     */
    ArrayList<UserList> recentlyJoinedUserList = new ArrayList<>();
    /**
     * Row data behind the dog list, with the same position rule as recentlyJoinedUserList.
     */
    ArrayList<UserList> dogMonthUserList = new ArrayList<>();

    @Override
    public void onResume(){
        // new Handler() attaches to the current looper, the main thread here, so clearFocus runs
        // on the UI thread 300 ms after every resume.
        super.onResume();
        new Handler().postDelayed(new Runnable()
        {
            @Override
            public void run() {
                searchBarView.clearFocus();
            }
        }, 300);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A search still pending when the view goes would touch dead views.
        if (timer != null) {
            timer.cancel();
        }
    }

    @Nullable
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState
    ) {
        View view  = inflater.inflate(R.layout.fragment_new_home,container,false);
        // Binding must come first, because everything below, including the search callbacks, uses
        // the @BindView fields.
        ButterKnife.bind(this,view);

        // Starts the pal search before mContext is set. The result arrives later through
        // displaySearchResults.
        loadHomeLists();
        mContext = this.getContext();
        // Sets the carousel to show no pages.
        carouselView.setPageCount(0);
        recyclerview_recently_joined.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), recyclerview_recently_joined, new ClickListener() {
            @Override
            public void onClick(View view, final int position) {
             // Opens CopyHomeActivity for the tapped member. It passes the Person both on its own
             // and wrapped in a new PersonActivityComposite. A long press does nothing.
             UserList selectedUser= recentlyJoinedUserList.get(position);
                PersonActivityComposite viewingOnePerson = new PersonActivityComposite();
                viewingOnePerson.setPerson(selectedUser.getTheWholePerson());
                Intent dashBoardActivity = new Intent(mContext, CopyHomeActivity.class);
                dashBoardActivity.putExtra("personObj",  selectedUser.getTheWholePerson());
                dashBoardActivity.putExtra("viewingOnePerson",viewingOnePerson);
                startActivity(dashBoardActivity);
            }
            @Override
            public void onLongClick(View view, int position) {
            }
        }));

        recyclerview_dog_month.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), recyclerview_dog_month, new ClickListener() {
            @Override
            public void onClick(View view, final int position) {
                // Same navigation as the recently-joined list, but read from dogMonthUserList.
                UserList selectedUser= dogMonthUserList.get(position);
                PersonActivityComposite viewingOnePerson = new PersonActivityComposite();
                viewingOnePerson.setPerson( selectedUser.getTheWholePerson());
                Intent dashBoardActivity = new Intent(mContext, CopyHomeActivity.class);
                dashBoardActivity.putExtra("personObj",  selectedUser.getTheWholePerson());
                dashBoardActivity.putExtra("viewingOnePerson",viewingOnePerson);
                startActivity(dashBoardActivity);
            }
            @Override
            public void onLongClick(View view, int position) {
            }
        }));

        // The adapter keeps a reference to the ListView it fills. quickSearch later feeds it
        // results and toggles that view's visibility.
        adapter = new QuickSearchListViewAdapter(mContext, searchBarResultListView);
        searchBarResultListView.setAdapter(adapter);
        // This fragment receives both submit and text-change events.
        searchBarView.setOnQueryTextListener(this);

        return view;
    }


    public void loadHomeLists(){
        // Passes null as the second argument and this fragment as the SearchResultsCallback, so
        // results come back through displaySearchResults.
        SearchHelper searchHelper = new SearchHelper(myPerson, null, this);
        searchHelper.searchForPals();
    }




    /**
     * Rebuilds both lists from scratch. Clearing first keeps a repeated search from duplicating
     * rows. When searchResults is null, both lists keep their previous contents.
     */
    private void setData(SearchResults searchResults){
        if(searchResults != null){

            List<Person> recentlyJoinedPersons = searchResults.getRecentlyJoinedResults();
            recentlyJoinedUserList.clear();
            for (Person onePerson : recentlyJoinedPersons) {
                // Label is the full name, and the location is the city and state joined as "City,
                // State", for example "Springfield, Illinois". Each Person needs a profile with a
                // zip, or this line throws.
                UserList ul = new UserList(
                      String.valueOf(onePerson.getId()),onePerson.getSecretKey(),  onePerson.getFullName(), onePerson.getPersonProfile().getZip().getCity()+", "+onePerson.getPersonProfile().getZip().getStateDescr(),
                        getDefaultProfileImage(onePerson),0,new String(),onePerson,null,false,-100);
                recentlyJoinedUserList.add(ul);
            }

            List<Person> dogMonthPersons = searchResults.getFeaturedDogResults();
            dogMonthUserList.clear();
            for (Person onePerson : dogMonthPersons) {
                // Dog label is name, gender and breed, for example "Rex (Male, Beagle)". The
                // location and image are built as for the recently-joined list.
                UserList ul = new UserList(
                       String.valueOf(onePerson.getId()),onePerson.getSecretKey(),  onePerson.getDogName()+" ("+onePerson.getDogGender()+", "+onePerson.getDogBreed()+")", onePerson.getPersonProfile().getZip().getCity()+", "+onePerson.getPersonProfile().getZip().getStateDescr(),
                        getDefaultDogProfileImage(onePerson),0,new String(),onePerson,null,false,-100);
                dogMonthUserList.add(ul);
            }
        }
    }

    /**
     * Uses the person's PersonActivityComposite image when one exists. Otherwise it takes the
     * first image that is not a pet image and is marked default, under the person's secret key.
     * Returns null when neither is found.
     */
    private String getDefaultProfileImage(Person onePerson){
        String url = null;
        if(onePerson.getPac() != null ) {
            PersonActivityComposite pac = onePerson.getPac();
            url = "https://images.pals.example/" + pac.getSecretKey() + "/" + pac.getFilename();
        }else {
            boolean foundImage = false;
            for (PersonImage image : onePerson.getPersonImages())
                if (!foundImage && !image.getPetyn() && image.getDefaultyn()) {
                    url = "https://images.pals.example/" + onePerson.getSecretKey() + "/" + image.getFilename();
                    foundImage = true;
                }
        }
        return url;
    }

    /**
     * Same order as getDefaultProfileImage, except the fallback is the first image marked as a pet
     * image, whatever its default flag.
     */
    private String getDefaultDogProfileImage(Person onePerson){
        String url = null;
        if(onePerson.getPac() != null ) {
            PersonActivityComposite pac = onePerson.getPac();
            url = "https://images.pals.example/" + pac.getSecretKey() + "/" + pac.getFilename();
        }else {
        boolean foundImage = false;
        for (PersonImage image : onePerson.getPersonImages())
            if (!foundImage && image.getPetyn()) {
                url = "https://images.pals.example/" + onePerson.getSecretKey() + "/" + image.getFilename();
                foundImage = true;
            }
        }
        return url;
    }
    /**
     * Creates new layout managers and adapters each time it is called, for both lists, over the
     * lists setData just filled. Any previous adapter is replaced rather than refreshed.
     */
    public void setRecyclerview_recentlyJoined(SearchResults searchResults) {
        recentlyJoinedLayoutManager = new LinearLayoutManager(getActivity());
        recyclerview_recently_joined.setLayoutManager(recentlyJoinedLayoutManager);
        recyclerview_recently_joined.setHasFixedSize(true);
        recyclerview_recently_joined.setItemAnimator(new DefaultItemAnimator());
        recentlyJoinedUserListAdapter = new UserListAdapter(getActivity(),  recentlyJoinedUserList);
        recyclerview_recently_joined.setAdapter(recentlyJoinedUserListAdapter);

        dogMonthLayoutManager = new LinearLayoutManager(getActivity());
        recyclerview_dog_month.setLayoutManager(dogMonthLayoutManager);
        recyclerview_dog_month.setHasFixedSize(true);
        recyclerview_dog_month.setItemAnimator(new DefaultItemAnimator());
        dogMonthUserListAdapter = new UserListAdapter(getActivity(),  dogMonthUserList);
        recyclerview_dog_month.setAdapter(dogMonthUserListAdapter);

    }

    @Override
    public void displaySearchResults(SearchResults searchResults) {
        // setData must run first so the new adapters are built on the current lists.
        setData(searchResults);
        setRecyclerview_recentlyJoined(searchResults);}

    @Override
    public boolean onQueryTextSubmit(final String query) {
        // Returning false leaves submit to SearchView's default handling. Searching is driven only
        // by text changes.
        return false;
    }


    @Override
    public boolean onQueryTextChange(final String text) {
        // Debounce: typing "re" and then "rex" within 600 ms cancels the first timer, so only
        // "rex" is searched.
        if(timer != null){
            timer.cancel();
        }
        System.out.println(">>>Typing next text " + text);

        // Debounce: only search once typing has paused
        timer = new Timer();
        // The TimerTask runs on the Timer's own background thread, so quickSearch builds and
        // enqueues the request off the UI thread.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                System.out.println(">>>Actually running now " + text);
                quickSearch(text);
            }
        }, 600);

        // Returning false lets SearchView handle the change as usual as well.
        return false;
    }

    /**
     * Sends JSON holding "name" (the typed text) and "personSearching" (myPerson's secret key).
     * Retrofit's enqueue delivers the callbacks on the main thread on Android, which is why they
     * can change view visibility directly.
     */
    public void quickSearch(String queryText){
        JSONObject quickSearchCriteria = new JSONObject();
        try {
            quickSearchCriteria.put("name", queryText);
            quickSearchCriteria.put("personSearching", myPerson.getSecretKey());
        }catch (JSONException e){
            e.printStackTrace();
        }
        apiService.personSearch(quickSearchCriteria.toString()).enqueue(new Callback<List<PersonQuickSearchResult>>() {
            @Override
            public void onResponse(Call<List<PersonQuickSearchResult>> call, Response<List<PersonQuickSearchResult>> response) {
                if(response.isSuccessful()) {
                    List<PersonQuickSearchResult> results = response.body();
                    // apply returns how many results the adapter took. For example, zero results
                    // hides the dropdown and three results shows it.
                    int count = adapter.apply(results);
                    if(count > 0) {
                        searchBarResultListView.setVisibility(View.VISIBLE);
                    }else{
                        searchBarResultListView.setVisibility(View.GONE);
                    }
                }else{
                    String msg = "";
                    try {
                        // The error body is read only for logging. If reading fails, the log line
                        // carries an empty message.
                        msg = response.errorBody().string();
                    } catch (IOException ex) {
                        ex.printStackTrace();
                    }
                    Log.e(TAG, "Received error message on getting quick search "+msg);
                    // Both the error response and the failure below hide the dropdown, so stale
                    // results are not left showing.
                    searchBarResultListView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<List<PersonQuickSearchResult>> call, Throwable t) {
                String msg = t.getMessage();
                Log.e(TAG, "Received error message on getting quick search "+msg);
                searchBarResultListView.setVisibility(View.GONE);
            }
        });
    }
}
