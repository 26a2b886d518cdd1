/*
 * Displays the logged-in person's profile and the first of their dog profiles, read from the
 * static DogDetailsFragment.loggedInPerson. It also links to a slideshow and to an edit screen.
 * onCreate binds the views and sets up the toolbar before calling setup, which fills every view
 * once. Clicking the photo opens SlideShowActivity and the edit row opens EditUserProfileActivity,
 * neither expecting a result.
 */
package com.evtetia.doggydate.editprofile;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evtetia.doggydate.BaseActivity;
import com.evtetia.doggydate.R;
import com.evtetia.doggydate.main.SlideShowActivity;
import com.evtetia.doggydate.main.fragment.DogDetailsFragment;
import com.evtetia.doggydate.model.DogProfile;
import com.evtetia.doggydate.model.Person;
import com.squareup.picasso.Picasso;

public class UserProfileActivity extends BaseActivity {
    @BindView(R.id.tv_edit) TextView tv_edit;
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.rl_edit) RelativeLayout rl_edit;
    @BindView(R.id.editprofile_iv_profilelimg) ImageView editprofile_iv_profilelimg;
    @BindView(R.id.tv_name1) TextView tv_name1;
    @BindView(R.id.tv_editprofile_gender) TextView tv_editprofile_gender;
    @BindView(R.id.tv_editprofile_city) TextView tv_editprofile_city;
    @BindView(R.id.tv_editprofile_state) TextView tv_editprofile_state;
    @BindView(R.id.iv_dog) ImageView iv_dog;
    @BindView(R.id.tv_dogname) TextView tv_dogname;
    @BindView(R.id.tv_editprofile_doggender_title) TextView tv_editprofile_doggender_title;
    @BindView(R.id.tv_editprofile_doggender) TextView tv_editprofile_doggender;
    @BindView(R.id.tv_editprofile_dogsize_title) TextView tv_editprofile_dogsize_title;
    @BindView(R.id.tv_editprofile_dogsize) TextView tv_editprofile_dogsize;
    @BindView(R.id.tv_editprofile_dogbreed_title) TextView tv_editprofile_dogbreed_title;
    @BindView(R.id.tv_editprofile_dogbreed) TextView tv_editprofile_dogbreed;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_profile);
        // Must follow setContentView, since views are looked up in the inflated layout, and must
        // come before setup, which uses them.
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The up arrow only finishes, returning to whatever activity lies below in the stack.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        setup();

    }
    private void setup(){
        // Requires loggedInPerson, its person profile and that profile's zip to be set before this
        // activity starts, since they are dereferenced with no null check.
        Person myPerson = DogDetailsFragment.loggedInPerson;
        // Picasso loads asynchronously, and with empty callbacks a failed load leaves the image
        // view unchanged and shows no error.
        Picasso.with(this)
                .load(myPerson.getDefaultProfileImage())
                .into(editprofile_iv_profilelimg,  new com.squareup.picasso.Callback() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onError() {

                    }
                });

        editprofile_iv_profilelimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(UserProfileActivity.this, SlideShowActivity.class);
                startActivity(intent);
            }
        });
        // Joins name and age with a comma, so an age of 30 gives text ending in ", 30".
        tv_name1.setText(myPerson.getFullName()+ ", " + myPerson.getPersonAge());
        tv_editprofile_gender.setText(myPerson.getGenderLabel());
        tv_editprofile_city.setText(myPerson.getPersonProfile().getZip().getCity());
        tv_editprofile_state.setText(myPerson.getPersonProfile().getZip().getStateDescr());
        // Only the first dog profile is shown, even when the list holds several.
        if(myPerson.getDogProfiles() != null &&
                myPerson.getDogProfiles().size() > 0) {
            DogProfile dogProfile = myPerson.getDogProfiles().get(0);
            iv_dog.setVisibility(View.VISIBLE);
            tv_dogname.setVisibility(View.VISIBLE);
            tv_editprofile_doggender_title.setVisibility(View.VISIBLE);
            tv_editprofile_doggender.setVisibility(View.VISIBLE);
            tv_editprofile_dogsize_title.setVisibility(View.VISIBLE);
            tv_editprofile_dogsize.setVisibility(View.VISIBLE);
            tv_editprofile_dogbreed_title.setVisibility(View.VISIBLE);
            tv_editprofile_dogbreed.setVisibility(View.VISIBLE);

            tv_dogname.setText(dogProfile.getDogName());
            tv_editprofile_doggender.setText(dogProfile.getDogGenderStr());
            tv_editprofile_dogsize.setText(dogProfile.getDogSizeStr());
            tv_editprofile_dogbreed.setText(dogProfile.getDogBreedStr());
        } else {
            iv_dog.setVisibility(View.INVISIBLE);
            tv_dogname.setVisibility(View.INVISIBLE);
            tv_editprofile_doggender_title.setVisibility(View.INVISIBLE);
            tv_editprofile_doggender.setVisibility(View.INVISIBLE);
            tv_editprofile_dogsize_title.setVisibility(View.INVISIBLE);
            tv_editprofile_dogsize.setVisibility(View.INVISIBLE);
            tv_editprofile_dogbreed_title.setVisibility(View.INVISIBLE);
            tv_editprofile_dogbreed.setVisibility(View.INVISIBLE);
        }
    }
    @OnClick({R.id.rl_edit})
    public void OnClick(View view){
        switch (view.getId()){
            case R.id.rl_edit:
                // Started with startActivity rather than for a result, so nothing is delivered
                // back to this activity.
                Intent intent = new Intent(this, EditUserProfileActivity.class);
                startActivity(intent);
                break;
        }
    }
}
