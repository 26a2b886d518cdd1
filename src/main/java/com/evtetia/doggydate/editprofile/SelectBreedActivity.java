/*
 * Shows a spinner of dog breeds whose first entry is a prompt that cannot be chosen from the
 * dropdown. SetData fills the list before the adapter is built over it, and each reported spinner
 * position indexes that same list. Selecting a position swaps which of two panels is visible: the
 * prompt shows rl_disable, any real breed shows rl_enable. Continue returns the name last reported
 * by the spinner to the caller under the extra "breed" with RESULT_OK, while the up arrow and back
 * finish without a result.
 */
package com.evtetia.doggydate.editprofile;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evtetia.doggydate.R;
import com.evtetia.doggydate.create_profile.adapter.BrownBreedAdapter;
import com.evtetia.doggydate.create_profile.bean.BrownBreedBean;

import java.util.ArrayList;

public class SelectBreedActivity extends AppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.dd_brownbreed)
    Spinner dd_brownbreed;
    @BindView(R.id.rl_disable)
    RelativeLayout rl_disable;
    @BindView(R.id.rl_enable)
    RelativeLayout rl_enable;
    @BindView(R.id.btn_continue)
    Button btn_continue;

    /**
     * Order matters: index 0 is the prompt, and the spinner positions used below index straight
     * into this list.
     */
    ArrayList<BrownBreedBean> brownBreedList = new ArrayList<>();
    /**
     * Name at the last position the spinner reported; it stays empty until the first selection
     * callback.
     */
    String Selected_breed = "";
    private BrownBreedAdapter brownBreedAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_breed);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Must run before the adapter is created, because the adapter is built over this list.
        SetData();

        brownBreedAdapter = new BrownBreedAdapter(
                SelectBreedActivity.this, android.R.layout.simple_spinner_item,
                brownBreedList
        ) {
            // Returning false for position 0 keeps the prompt from being picked in the dropdown,
            // though it can still be the initial selection.
            @Override
            public boolean isEnabled(int position) {
                return position != 0;
            }

            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View view = super.getDropDownView(position, convertView, parent);
                // The cast relies on the dropdown row view being a TextView.
                TextView tv = (TextView) view;
                if (position == 0) {
                    // Set the disable item text color
                    tv.setTextColor(Color.GRAY);
                } else {
                    // Set explicitly because a recycled row may still carry the gray color it was
                    // given at position 0.
                    tv.setTextColor(Color.BLACK);
                }
                return view;
            }
        };

        dd_brownbreed.setAdapter(brownBreedAdapter);
        dd_brownbreed.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Read before the position check, so position 0 stores the prompt text itself; for
                // example, position 3 stores "Golden Retriever" and shows the enabled panel.
                Selected_breed = brownBreedList.get(position).getName();

                if (position == 0) {
                    rl_disable.setVisibility(View.VISIBLE);
                    rl_enable.setVisibility(View.GONE);
                } else {
                    rl_enable.setVisibility(View.VISIBLE);
                    rl_disable.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    /**
     * Appends to the list, so each call adds another full copy of the sixteen entries.
     */
    public void SetData() {
        // The prompt must stay first, because isEnabled, getDropDownView and onItemSelected all
        // treat position 0 as the prompt.
        brownBreedList.add(new BrownBreedBean("Select Brown's Breed", "1"));
        brownBreedList.add(new BrownBreedBean("Labrador Retriever","1"));
        brownBreedList.add(new BrownBreedBean("German Shepherd","2"));
        brownBreedList.add(new BrownBreedBean("Golden Retriever","3"));
        brownBreedList.add(new BrownBreedBean("French Bulldog","3"));
        brownBreedList.add(new BrownBreedBean("Bulldog","3"));
        brownBreedList.add(new BrownBreedBean("Beagle","3"));
        brownBreedList.add(new BrownBreedBean("Poodle","3"));
        brownBreedList.add(new BrownBreedBean("Rottweiler","3"));
        brownBreedList.add(new BrownBreedBean("Yorkshire Terrier","3"));
        brownBreedList.add(new BrownBreedBean("German Shorthaired Pointer","3"));
        brownBreedList.add(new BrownBreedBean("Boxer","3"));
        brownBreedList.add(new BrownBreedBean("Siberian Husky","3"));
        brownBreedList.add(new BrownBreedBean("Dachshund","3"));
        brownBreedList.add(new BrownBreedBean("Great Dane","3"));
        brownBreedList.add(new BrownBreedBean("Doberman Pinscher","3"));
    }

    @OnClick(R.id.btn_continue)
    public void OnClick(View v)
    {
        switch (v.getId())
        {
            case R.id.btn_continue:

                // Sends Selected_breed as last set by onItemSelected; the extra carries the
                // display name only.
                Intent intent = new Intent(this, EditUserProfileActivity.class);
                intent.putExtra("breed", Selected_breed);
                setResult(Activity.RESULT_OK, intent);
                finish();

                break;

        }
    }

    /**
     * Back ends the screen without calling setResult, so the caller gets RESULT_CANCELED.
     */
    @Override
    public void onBackPressed() {

        super.onBackPressed();

        finish();
    }

}
