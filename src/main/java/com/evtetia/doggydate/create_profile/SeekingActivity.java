/*
 * Asks which genders the user is seeking and whether partners with or without a dog are wanted. It
 * records the answers on the Person received under the "authPerson" extra, then forwards it to
 * SelectAgeActivity. One shared click listener on all seven checkboxes re-evaluates the whole form
 * after each tap. It shows rl_enable only when at least one gender box and at least one dog box
 * are checked. The continue handler turns the gender boxes into numeric codes and copies both dog
 * flags onto authPerson.
 */
package com.evtetia.doggydate.create_profile;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evtetia.doggydate.BaseActivity;
import com.evtetia.doggydate.R;
import com.evtetia.doggydate.model.Person;

import java.util.ArrayList;
import java.util.List;

public class SeekingActivity extends BaseActivity {

    @BindView(R.id.cb_man)
    CheckBox cb_man;
    @BindView(R.id.cb_woman)
    CheckBox cb_woman;
    @BindView(R.id.cb_trans_woman)
    CheckBox cb_trans_woman;
    @BindView(R.id.cb_trans_man)
    CheckBox cb_trans_man;
    @BindView(R.id.cb_nonbinary)
    CheckBox cb_nonbinary;
    @BindView(R.id.cb_withdog)
    CheckBox cb_withdog;
    @BindView(R.id.cb_withoutdog)
    CheckBox cb_withoutdog;
    @BindView(R.id.rl_continue)
    RelativeLayout rl_continue;
    @BindView(R.id.rl_disable)
    RelativeLayout rl_disable;
    @BindView(R.id.rl_enable)
    RelativeLayout rl_enable;
    @BindView(R.id.btn_continue)
    Button btn_continue;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    private Person authPerson;
    /**
     * Shared by all seven boxes; it recomputes from every box's state rather than from the clicked
     * view, so the order of taps does not matter.
     */
    View.OnClickListener checkBoxListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seeking);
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

        checkBoxListener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Woman plus with-dog enables. Woman alone, or both dog boxes with no gender,
                // keeps rl_disable shown. Only user clicks reach here, so calling setChecked from
                // code would not refresh the layouts.
                if (genderChecked() && (cb_withdog.isChecked() || cb_withoutdog.isChecked())) {
                    rl_enable.setVisibility(View.VISIBLE);
                    rl_disable.setVisibility(View.GONE);
                } else {
                    rl_enable.setVisibility(View.GONE);
                    rl_disable.setVisibility(View.VISIBLE);
                }
            }
        };

        //OnClickListeners added for the checkBoxes
        cb_withdog.setOnClickListener(checkBoxListener);
        cb_withoutdog.setOnClickListener(checkBoxListener);
        cb_man.setOnClickListener(checkBoxListener);
        cb_woman.setOnClickListener(checkBoxListener);
        cb_trans_man.setOnClickListener(checkBoxListener);
        cb_trans_woman.setOnClickListener(checkBoxListener);
        cb_nonbinary.setOnClickListener(checkBoxListener);


    }


    /**
     * True when any of the five gender boxes is checked; the dog boxes are judged separately in
     * the listener.
     */
    private boolean genderChecked() {

        return cb_man.isChecked() || cb_woman.isChecked() || cb_trans_man.isChecked() || cb_trans_woman.isChecked()
                || cb_nonbinary.isChecked();
    }

    @OnClick({R.id.btn_continue})
    public void OnClick(View v) {

        // The codes follow a fixed order independent of the layout: man 0, woman 1, trans man 2,
        // trans woman 3, nonbinary 4. Checking woman and nonbinary gives [1, 4]; checking none
        // gives an empty list.
        List<Integer> genderTargets = new ArrayList<>();
        if (cb_man.isChecked()) genderTargets.add(0);
        if (cb_woman.isChecked()) genderTargets.add(1);
        if (cb_trans_man.isChecked()) genderTargets.add(2);
        if (cb_trans_woman.isChecked()) genderTargets.add(3);
        if (cb_nonbinary.isChecked()) genderTargets.add(4);

        // These writes happen before the switch on the view id, so they reflect the boxes exactly
        // as they stand at the moment of the click.
        authPerson.setOnePageRegistrationGenderTargets(genderTargets);
        // The two dog flags are stored independently, so both may be true at once.
        authPerson.setSeekingWithDog(cb_withdog.isChecked());
        authPerson.setSeekingWithoutDog(cb_withoutdog.isChecked());

        switch (v.getId()) {
            case R.id.btn_continue:

                Intent i = new Intent(SeekingActivity.this, SelectAgeActivity.class);
                i.putExtra("authPerson", authPerson);
                startActivity(i);

                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
