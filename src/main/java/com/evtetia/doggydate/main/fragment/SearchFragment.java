/*
 * Shows a list of suggested people for the person held in the static field. onCreateView inflates
 * and binds the layout, sets the title and configures the list, then asks SearchHelper for
 * suggestions with this fragment as the callback. When displaySearchResults is called back, each
 * returned Person is wrapped in a bean and added to the fragment's list, and a new adapter over
 * that list is attached.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evtetia.doggydate.R;
import com.evtetia.doggydate.main.adapter.SuggestedListAdapter;
import com.evtetia.doggydate.main.bean.SuggentedBean;
import com.evtetia.doggydate.model.Person;
import com.evtetia.doggydate.model.search.SearchResults;
import com.evtetia.doggydate.utils.SearchHelper;
import com.evtetia.doggydate.utils.SearchResultsCallback;

import java.util.ArrayList;
import java.util.List;

public class SearchFragment extends Fragment implements SearchResultsCallback{
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    LinearLayoutManager mLinearLayoutmanager;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.tv_title)
    TextView tv_title;

  SuggestedListAdapter suggestedListAdapter;

    ArrayList<SuggentedBean> suggentedBeanArrayList=new ArrayList<>();

    /**
     * Static and set from outside; setData hands it to SearchHelper, so it has to be assigned
     * before this fragment's view is created.
     */
    public static Person person;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_search, container, false);
        ButterKnife.bind(this,view);
        tv_title.setText(getResources().getString(R.string.suggested));
        setUpRecyclerView();
        return view;
    }



    public  void setUpRecyclerView()
    {
        mLinearLayoutmanager = new LinearLayoutManager(getActivity());
        recyclerview.setLayoutManager(mLinearLayoutmanager);
        // Tells RecyclerView that changes to the items do not change its own size, so it can skip
        // re-measuring itself.
        recyclerview.setHasFixedSize(true);
        recyclerview.setItemAnimator(new DefaultItemAnimator());

        setData();
    }

    public  void  setData(){
        // The second argument is passed as null; results come back to this fragment through
        // displaySearchResults.
        SearchHelper searchHelper = new SearchHelper(person, null, this );
        searchHelper.searchForSuggestion();
    }

    @Override public void displaySearchResults ( SearchResults searchResults ){
        if ( searchResults != null ){
            List<Person> persons = searchResults.getPersons();
            int numPersons = persons.size();
            for ( int i = 0; i < numPersons; i++ ) {
                Person personSuggested = persons.get( i );
                SuggentedBean sb = new SuggentedBean();
                sb.setPerson( personSuggested );
                suggentedBeanArrayList.add( sb );
            }
        }
        // A null result skips the loop but still attaches an adapter, so the list shows whatever
        // beans the field already holds; beans added by earlier calls stay in the list.
        suggestedListAdapter=new SuggestedListAdapter( getActivity(), suggentedBeanArrayList );
        recyclerview.setAdapter( suggestedListAdapter );
    }

}
