/*
 * Shows a spinner of dog sizes whose first entry is a disabled grey hint, and swaps two layouts
 * depending on whether a real size is chosen. The chosen name is handed back to the calling
 * activity. onCreate binds the views, fills the list, builds the adapter over that list and
 * attaches a selection listener that records the name in Selected_size. The continue button's
 * click then returns that name as the "dogsize" extra with RESULT_OK.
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
import com.evtetia.doggydate.create_profile.adapter.BrownSizeAdapter;
import com.evtetia.doggydate.create_profile.bean.BrownSizeBean;

import java.util.ArrayList;

public class SelectDogSizeActivity extends AppCompatActivity {

    private BrownSizeAdapter brownSizeAdapter;
    @BindView(R.id.dd_brownsize) Spinner dd_brownsize;
    @BindView(R.id.btn_continue) Button btn_continue;
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.rl_disable) RelativeLayout rl_disable;
    @BindView(R.id.rl_enable) RelativeLayout rl_enable;
    /**
     * Backs the adapter directly: index 0 is the hint entry and indices 1 to 4 are the sizes.
     */
    ArrayList<BrownSizeBean> brownSizeList = new ArrayList<>();
    /**
     * Empty until the spinner reports a selection; after position 0 is selected it holds the hint
     * text itself.
     */
    String Selected_size = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_dog_size);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Runs before the adapter is built, so the spinner's first layout already sees all five
        // entries.
        SetData();
        brownSizeAdapter = new BrownSizeAdapter(this, android.R.layout.simple_spinner_item, brownSizeList){
            @Override
            public boolean isEnabled(int position) {
                // Returning false makes position 0 unselectable in the drop-down, though the
                // spinner can still show it as the current item.
                if (position == 0) {
                    // Disable the first item from Spinner
                    // First item will be use for hint
                    return false;
                } else {
                    return true;
                }
            }

            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View view = super.getDropDownView(position, convertView, parent);
                // The cast assumes each drop-down row is a TextView; any other row type throws
                // ClassCastException.
                TextView tv = (TextView) view;
                if (position == 0) {
                    // Set the hint text color gray
                    tv.setTextColor(Color.GRAY);
                } else {
                    tv.setTextColor(Color.BLACK);
                }
                return view;
            }
        };
        dd_brownsize.setAdapter(brownSizeAdapter);
        dd_brownsize.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                Selected_size = brownSizeList.get(position).getName();
                // Position 0 shows rl_disable and hides rl_enable, and any real size, such as
                // position 2 "Medium", does the reverse. GONE takes the hidden layout out of the
                // arrangement entirely.
                if (position == 0) {
                    rl_disable.setVisibility(View.VISIBLE);
                    rl_enable.setVisibility(View.GONE);
                } else {
                    rl_enable.setVisibility(View.VISIBLE);
                    rl_disable.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    public void SetData(){
        // The hint and "Small" share the second value "1", so only the name tells them apart, and
        // the name is what gets returned.
        brownSizeList.add(new BrownSizeBean(" Select Brown's Size", "1"));
        brownSizeList.add(new BrownSizeBean("Small", "1"));
        brownSizeList.add(new BrownSizeBean("Medium", "2"));
        brownSizeList.add(new BrownSizeBean("Large", "3"));
        brownSizeList.add(new BrownSizeBean("Giant", "4"));
    }
    @OnClick({R.id.btn_continue})
    public void OnClick(View v){
        switch(v.getId()){
            case R.id.btn_continue:
                // This intent is never started: setResult delivers it to whichever activity
                // launched this one for a result.
                Intent intent = new Intent(this, EditUserProfileActivity.class);
                intent.putExtra("dogsize", Selected_size);
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
        }
    }
    @Override
    public void onBackPressed(){
        super.onBackPressed();
        finish();
    }
}
