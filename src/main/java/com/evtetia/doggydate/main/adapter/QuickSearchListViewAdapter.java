/*
 * Backs a ListView of quick-search results. apply replaces the rows and refreshes the list, and
 * getView renders each result as one line of text and stores that person's key in the row's
 * holder. A click listener shared by all rows sends that key in a getOnePerson request. On a
 * successful response it hides the list view given to the constructor and starts CopyHomeActivity
 * with the returned Person, passed both alone and wrapped in a PersonActivityComposite.
 */
package com.evtetia.doggydate.main.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.evtetia.doggydate.R;
import com.evtetia.doggydate.main.CopyHomeActivity;
import com.evtetia.doggydate.model.Person;
import com.evtetia.doggydate.model.messages.PersonActivityComposite;
import com.evtetia.doggydate.model.util.PersonQuickSearchResult;
import com.evtetia.doggydate.service.APIService;
import com.evtetia.doggydate.service.APIUtilService;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class QuickSearchListViewAdapter extends BaseAdapter {

    Context mContext;
    LayoutInflater inflater;
    /**
     * Backing list for getCount, getItem and getView; apply clears and refills this same list, so
     * the caller's list is never kept.
     */
    ArrayList<PersonQuickSearchResult> quickSearchResultList = new ArrayList<>();
    /**
     * Hidden once a tapped result has been fetched, just before the next activity starts.
     */
    ListView searchBarResultListView;
    APIService apiService = APIUtilService.getAPIService();

    public QuickSearchListViewAdapter(Context context, ListView searchBarResultListView) {
        mContext = context;
        inflater = LayoutInflater.from(mContext);
        this.searchBarResultListView = searchBarResultListView;
    }
    /**
     * Attached to each row view as its tag; personGuid carries the row's key to the shared click
     * listener.
     */
    public class ViewHolder{
        TextView name;
        String personGuid;
    }

    @Override
    public int getCount() {
        return quickSearchResultList.size();
    }

    @Override
    public PersonQuickSearchResult getItem(int i) {
        return quickSearchResultList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids are not stable across apply calls.
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        final ViewHolder holder;
        // Only a freshly inflated row looks up the name view and attaches a new holder; recycled
        // rows reuse the holder from their tag.
        if (view == null) {
            holder = new ViewHolder();
            view = inflater.inflate(R.layout.search_result_list_view_items, null);
            holder.name = view.findViewById(R.id.name);
            view.setTag(holder);

        } else {
            holder = (ViewHolder) view.getTag();
        }

        holder.name.setText(formatIt(quickSearchResultList.get(position)));
        // Rewritten on every bind, so a recycled row's tag always names the person it now shows.
        holder.personGuid = quickSearchResultList.get(position).getSecretKey();

        // Every row gets the same listener instance, which tells rows apart only through the
        // view's tag.
        view.setOnClickListener(searchResultTappedListener);
        return view;
    }

    /**
     * Example: name Ann, age 30, city Austin, state TX and breed Beagle give "Ann, 30 - Austin, TX
     * (Beagle)"; a null or blank breed drops the bracketed part.
     */
    private String formatIt(PersonQuickSearchResult result) {
        StringBuilder sb = new StringBuilder();
        sb.append(result.getName()).append(", ").append(result.getAge()).append(" - ").append(result.getCity()).append(", ").append(result.getState());
        if (result.getBreed() != null && result.getBreed().trim().length() > 0) {
            sb.append(" (").append(result.getBreed()).append(")");
        }
        return sb.toString();
    }

    /**
     * A null list counts as empty: the rows are cleared, the ListView is notified, and 0 is
     * returned.
     */
    public int apply(List<PersonQuickSearchResult> searchResultList) {
        quickSearchResultList.clear();
        if (searchResultList != null) {
            for (PersonQuickSearchResult result : searchResultList) {
                quickSearchResultList.add(result);
            }
        }
        this.notifyDataSetChanged();
        return quickSearchResultList.size();
    }

    private View.OnClickListener searchResultTappedListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            QuickSearchListViewAdapter.ViewHolder holder = (QuickSearchListViewAdapter.ViewHolder) v.getTag();
            System.out.println(">>>>V is clicked name " + holder.name + " and guid " + holder.personGuid);
            JSONObject paramObject = new JSONObject();
            try {
                // The request body is a JSON object with one field, secretKey, sent as a string.
                paramObject.put("secretKey", holder.personGuid);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            apiService.getOnePerson(paramObject.toString()).enqueue(new Callback<Person>() {
                @Override
                public void onResponse(Call<Person> call, Response<Person> response) {
                    // A response that is not successful is ignored: the list stays visible and no
                    // activity starts.
                    if (response.isSuccessful()) {
                        Person person = response.body();

                        PersonActivityComposite pac = new PersonActivityComposite();
                        pac.setPerson(person);
                        Intent intent = new Intent(mContext, CopyHomeActivity.class);
                        intent.putExtra("personObj", person);
                        intent.putExtra("viewingOnePerson", pac);
                        searchBarResultListView.setVisibility(View.GONE);
                        mContext.startActivity(intent);
                    }
                }

                @Override
                public void onFailure(Call<Person> call, Throwable t) {
                    // A network failure only prints the stack trace and leaves the screen
                    // unchanged.
                    t.printStackTrace();
                }
            });
        }
    };
}
