/*
 * Lets the user pick one of three radio options and returns the chosen button's label text to the
 * caller under the extra "gender" with RESULT_OK. The toolbar's up arrow and the back key finish
 * without setting a result, so the caller then receives RESULT_CANCELED.
 */
package com.evtetia.doggydate.editprofile;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evtetia.doggydate.R;

public class GenderActivity extends AppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rb_man)
    RadioButton rb_man;
    @BindView(R.id.rb_woman)
    RadioButton rb_woman;
    @BindView(R.id.rb_nonbinary)
    RadioButton rb_nonbinary;
    @BindView(R.id.radiogroup)
    RadioGroup radiogroup;
    @BindView(R.id.rl_disable)
    RelativeLayout rl_disable;
    @BindView(R.id.rl_enable)
    RelativeLayout rl_enable;
    @BindView(R.id.btn_continue)
    Button btn_continue;
    @BindView(R.id.rl_continue)
    RelativeLayout rl_continue;

    /**
     * Last checked radio button id and its label, both refreshed on each Continue click.
     */
    int selectedId;
    private RadioButton radioButton;
    String selectedGender = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gender);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Leaves without calling setResult, so the caller sees a cancelled result.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Bound only to the Continue button, so the switch has a single case.
     */
    @OnClick(R.id.btn_continue)
    public void OnClick(View v)
    {
        switch (v.getId())
        {
            case R.id.btn_continue:

                // This returns -1 when no button is checked, and findViewById(-1) gives null. Then
                // Continue does nothing until a button is checked.
                selectedId = radiogroup.getCheckedRadioButtonId();
                radioButton = findViewById(selectedId);
                if (radioButton == null) {
                    break;
                }
                // Appending an empty string turns the button's CharSequence text into a String;
                // the caller receives the visible label, for example the text of whichever button
                // is checked, not an id.
                selectedGender = radioButton.getText() + "";
                Intent intent = new Intent(this, EditUserProfileActivity.class);
                intent.putExtra("gender", selectedGender);
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;

        }
    }


    /**
     * Back also ends the screen without a result.
     */
    @Override
    public void onBackPressed() {

        super.onBackPressed();

        finish();
    }
}
