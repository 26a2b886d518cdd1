/*
 * Second profile-creation screen: it takes the Person passed in under the "authPerson" extra, lets
 * the user pick a gender and whether they have a dog, writes those choices onto that Person and
 * forwards it to SeekingActivity under the same extra key. A listener on the two dog options
 * switches the continue area between its enabled and disabled layouts, and the continue button's
 * click handler does the writing and the navigation.
 */
package com.evtetia.doggydate.create_profile;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evtetia.doggydate.BaseActivity;
import com.evtetia.doggydate.R;
import com.evtetia.doggydate.model.Person;

public class SelectGenderActivity extends BaseActivity {
    /**
     * Profile built up across the creation screens; received in onCreate, and this screen changes
     * only its gender and own-a-dog fields.
     */
    private Person authPerson;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.rb_man)
    RadioButton rb_man;
    @BindView(R.id.rb_woman)
    RadioButton rb_woman;
    @BindView(R.id.rb_trans_man)
    RadioButton rb_trans_man;
    @BindView(R.id.rb_trans_woman)
    RadioButton rb_trans_woman;
    @BindView(R.id.rb_nonbinary)
    RadioButton rb_nonbinary;
    @BindView(R.id.cb_withdog)
    RadioButton cb_withdog;
    @BindView(R.id.cb_withoutdog)
    RadioButton cb_withoutdog;

    @BindView(R.id.rl_continue)
    RelativeLayout rl_continue;
    @BindView(R.id.rl_disable)
    RelativeLayout rl_disable;
    @BindView(R.id.rl_enable)
    RelativeLayout rl_enable;
    @BindView(R.id.btn_continue)
    Button btn_continue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_gender);
        ButterKnife.bind(this);
        // Must run before any click reaches OnClick, which writes into authPerson; a missing extra
        // leaves it null.
        authPerson = (Person) getIntent().getSerializableExtra("authPerson");

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        cb_withdog.setOnClickListener(checkBoxListener);
        cb_withoutdog.setOnClickListener(checkBoxListener);
    }

    /**
     * Created with the activity object, before onCreate, but attached only in onCreate after
     * ButterKnife.bind, so the view fields it reads are already set when it runs. Only the two dog
     * options decide the toggle; the gender choice has no effect on whether rl_enable or
     * rl_disable is shown.
     */
    View.OnClickListener checkBoxListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (cb_withdog.isChecked() || cb_withoutdog.isChecked()){
                rl_enable.setVisibility(View.VISIBLE);
                rl_disable.setVisibility(View.GONE);
            }else {
                rl_enable.setVisibility(View.GONE);
                rl_disable.setVisibility(View.VISIBLE);
            }
        }
    };


    /**
     * Gender is stored as a string code taken from the first checked button: man "0", woman "1",
     * trans man "2", trans woman "3", nonbinary "4". With none checked, the Person keeps whatever
     * gender it arrived with.
     */
    @OnClick({R.id.btn_continue})
    public void OnClick(View v){
        switch (v.getId()){
            case R.id.btn_continue:
                if (rb_man.isChecked()){
                    authPerson.setOnePageRegistrationGender("0");
                }else if (rb_woman.isChecked()){
                    authPerson.setOnePageRegistrationGender("1");
                }else if (rb_trans_man.isChecked()){
                    authPerson.setOnePageRegistrationGender("2");
                }else if (rb_trans_woman.isChecked()){
                    authPerson.setOnePageRegistrationGender("3");
                }else if (rb_nonbinary.isChecked()){
                    authPerson.setOnePageRegistrationGender("4");
                }

                 // Any state other than cb_withdog checked records false, including the case where
                 // neither option is checked.
                 if(cb_withdog.isChecked()){
                    authPerson.setOwnADog(true);
                }
                else{
                    authPerson.setOwnADog(false);
                }


                Intent intent = new Intent(SelectGenderActivity.this,SeekingActivity.class);
                intent.putExtra("authPerson",authPerson);
                // This screen is not finished, so going back from SeekingActivity returns here.
                startActivity(intent);

                break;
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
