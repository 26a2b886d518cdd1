/*
 * Runs a settings screen where the user sets a distance with a single seek bar and a min/max range
 * with a two-thumb slider, and picks a gender and a dog size in separate activities. onCreate
 * binds the views, takes the person from DogDetailsFragment.loggedInPerson, seeds the controls and
 * attaches listeners that only copy control values into text labels. Gender and size come back
 * through onActivityResult under request codes 1 and 3, where they are stored in two string fields
 * and shown on screen. No value chosen here is written back to the person.
 */
package com.evtetia.doggydate.editprofile;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evtetia.doggydate.R;
import com.evtetia.doggydate.main.fragment.DogDetailsFragment;
import com.evtetia.doggydate.model.Person;

import io.apptik.widget.MultiSlider;

public class EditPtofileSettingActivity extends AppCompatActivity {


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.seekbar_miles)
    SeekBar seekbar_miles;
    @BindView(R.id.rangeseekbar)
    MultiSlider rangeseekbar;
    @BindView(R.id.tv_min)
    TextView tv_min;
    @BindView(R.id.tv_max)
    TextView tv_max;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.seekbar_value)
    TextView seekbar_value;
    @BindView(R.id.rl_gender)
    RelativeLayout rl_gender;
    @BindView(R.id.rl_dogsize)
    RelativeLayout rl_dogsize;

    @BindView(R.id.tv_gender)
    TextView tv_gender;

    @BindView(R.id.tv_dogsize)
    TextView tv_dogsize;
    /**
     * Hold the last values returned by the picker activities; both start empty, which onCreate
     * reads as no choice made.
     */
    String Selected_gender = "";
    String Selected_size = "";

    /**
     * Assigned once in onCreate; SeekbarLitner reads the distance radius from its profile.
     */
    Person myPerson;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_ptofile_setting);
        // Must follow setContentView, because the generated binding finds the views in the
        // inflated layout; every @BindView field is null before this call.
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);

        tv_title.setText(getResources().getString(R.string.setting));
        myPerson= DogDetailsFragment.loggedInPerson;
        // The thumbs are set before RangeBarListner registers its listener, so no callback fires
        // for them and the next two lines write the labels directly, giving 26 and 44.
        rangeseekbar.getThumb(0).setValue(26).setEnabled(true);
        rangeseekbar.getThumb(1).setValue(44).setEnabled(true);

        tv_min.setText(String.valueOf(rangeseekbar.getThumb(0).getValue()));
        tv_max.setText(String.valueOf(rangeseekbar.getThumb(1).getValue()));


        // Needs myPerson, so it must stay after the assignment above.
        SeekbarLitner();

        RangeBarListner();

        // Selected_size is still empty here, so the label shows the placeholder until a size comes
        // back from SelectDogSizeActivity.
        if (Selected_size.equalsIgnoreCase("")) {
            tv_dogsize.setText("DOG SIZE");
        }

    }


    @OnClick({R.id.iv_back, R.id.rl_dogsize, R.id.rl_gender})
    public void OnClick(View view) {
        // Each picker is launched with the request code that onActivityResult matches: 1 for
        // gender and 3 for dog size.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_gender:
                Intent genderIntent = new Intent(EditPtofileSettingActivity.this, GenderActivity.class);
                startActivityForResult(genderIntent, 1);
                break;
            case R.id.rl_dogsize:
                Intent dogSizeIntent = new Intent(EditPtofileSettingActivity.this, SelectDogSizeActivity.class);
                startActivityForResult(dogSizeIntent, 3);
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {

        // Any result other than RESULT_OK leaves the stored value and its label unchanged.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                Selected_gender = data.getStringExtra("gender");
                tv_gender.setText(Selected_gender);
            }
        } if (requestCode == 3) {
            if (resultCode == RESULT_OK) {
                Selected_size = data.getStringExtra("dogsize");
                tv_dogsize.setText(Selected_size);
                // Overrides the previous line, so only the upper-cased text stays visible, e.g.
                // "small" shows as "SMALL", while Selected_size keeps the original case.
                tv_dogsize.setText(Selected_size.toUpperCase());

            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }
    /**
     * Shows the profile's radius through parseMiles and moves the bar to it when present; a null
     * radius leaves the bar at its layout default and the label at "N/A".
     */
    public void SeekbarLitner() {


        seekbar_value.setText(parseMiles(myPerson.getPersonProfile().getDistanceRadius()));
        if (myPerson.getPersonProfile().getDistanceRadius() != null) {
            seekbar_miles.setProgress(myPerson.getPersonProfile().getDistanceRadius());
        }

        seekbar_miles.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // After any move the label takes the "<n> Miles" form, e.g. 12 shows "12 Miles",
                // which differs from parseMiles wording.
                seekbar_value.setText(progress + " Miles");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }
    /**
     * Values of 1 or less get the singular, so 0 gives "0 mile" and 1 gives "1 mile", while 5
     * gives "5 miles"; null gives "N/A".
     */
    private String parseMiles(Integer distanceRadius){
        if(distanceRadius != null){
            if(distanceRadius <= 1){
                return distanceRadius+" mile";
            } else{
                return distanceRadius+" miles";
            }
        } else{
            return "N/A";
        }
    }
    public void RangeBarListner() {
        rangeseekbar.setOnThumbValueChangeListener(new MultiSlider.OnThumbValueChangeListener() {
            @Override
            public void onValueChanged(MultiSlider multiSlider, MultiSlider.Thumb thumb, int thumbIndex, int value) {
                // Index 0 is the lower thumb seeded with 26; every other index updates the upper
                // label.
                if (thumbIndex == 0) {

                    tv_min.setText(String.valueOf(value));


                } else {

                    tv_max.setText(String.valueOf(value));

                }
            }


        });
    }

}
