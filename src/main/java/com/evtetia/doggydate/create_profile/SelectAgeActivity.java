/*
 * Lets the user pick an age from a spinner and forwards the Person received under "authPerson" to
 * the next screen. onCreate fills ageList and builds the adapter over it with black drop-down
 * text. It then preselects age 30 and toggles the continue layouts as the selection changes. On
 * continue the chosen age is stored as a string, and the Person's isOwnADog flag picks between
 * DogNameActivity and AddYourPhotoActivity.
 */
package com.evtetia.doggydate.create_profile;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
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

import com.evtetia.doggydate.BaseActivity;
import com.evtetia.doggydate.R;
import com.evtetia.doggydate.create_profile.adapter.AgeAdapter;
import com.evtetia.doggydate.model.Person;
import com.evtetia.doggydate.utils.AppUtil;

import java.util.ArrayList;

public class SelectAgeActivity extends BaseActivity {

    @BindView(R.id.btn_continue)
    Button btn_continue;
    @BindView(R.id.dd_agedropdown)
    Spinner dd_agedropdown;
    private Person authPerson;
    /**
     * Holds the ages 18 through 100 in ascending order, filled by SetData; the adapter is built
     * over this list.
     */
    ArrayList<Integer> ageList = new ArrayList<>();
    @BindView(R.id.rl_disable)
    RelativeLayout rl_disable;
    @BindView(R.id.rl_enable)
    RelativeLayout rl_enable;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    private AgeAdapter ageAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enter_age);
        ButterKnife.bind(this);
        authPerson = (Person) getIntent().getSerializableExtra("authPerson");

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Must run before the adapter is built, since the adapter wraps ageList and the default
        // selection looks up 30 in it.
        SetData();
        // Only "no selection" cannot be picked. Every entry, from 18 up, is a real age.
        ageAdapter = new AgeAdapter(SelectAgeActivity.this, android.R.layout.simple_spinner_item, ageList) {
            @Override
            public boolean isEnabled(int position) {
                if (position == AdapterView.INVALID_POSITION) {
                    return false;
                } else {
                    return true;
                }
            }

            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View view = super.getDropDownView(position, convertView, parent);

                TextView tv = (TextView) view;
                // Forces black text on every drop-down row, overriding whatever colour the row
                // layout or theme would give.
                tv.setTextColor(Color.BLACK);
                return view;
            }
        };
        dd_agedropdown.setAdapter(ageAdapter);
        // getPosition looks up the value 30, which sits at index 12 of ageList (30 − 18), so that
        // row starts selected.
        dd_agedropdown.setSelection(ageAdapter.getPosition(30));
        dd_agedropdown.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {

                // Follows the same rule as the continue button: only no selection is rejected.
                if (position == AdapterView.INVALID_POSITION) {
                    rl_disable.setVisibility(View.VISIBLE);
                    rl_enable.setVisibility(View.GONE);

                } else {
                    rl_enable.setVisibility(View.VISIBLE);
                    rl_disable.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {

            }

        });

    }

    public void SetData() {
        // The bounds are 18 inclusive and 101 exclusive, giving 83 entries from 18 to 100.
        for (int i = 18; i < 101; i++) {
            ageList.add(i);
        }
    }

    @OnClick({R.id.btn_continue})
    public void OnClick(View v) {

        Intent i;
        switch (v.getId()) {
            case R.id.btn_continue:
                // No selection never moves on and shows a toast instead.
                if (dd_agedropdown.getSelectedItemPosition() == AdapterView.INVALID_POSITION) {
                    AppUtil.showToast(this, getResources().getString(R.string.pleaseselectage), true);
                } else {
                    // Indexes ageList with the spinner position, so position 12 yields 30; this
                    // relies on the adapter keeping ageList's order.
                    Integer selectedAge = ageList.get(dd_agedropdown.getSelectedItemPosition());
                    // Stored as text, so 30 becomes "30".
                    authPerson.setPersonAge(String.valueOf(selectedAge));
                    // Dog owners go on to name their dog; everyone else goes straight to the photo
                    // step.
                    if (authPerson.isOwnADog()) {
                        i = new Intent(SelectAgeActivity.this, DogNameActivity.class);
                    } else {
                        i = new Intent(SelectAgeActivity.this, AddYourPhotoActivity.class);
                    }
                    i.putExtra("authPerson", authPerson);
                    startActivity(i);

                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
