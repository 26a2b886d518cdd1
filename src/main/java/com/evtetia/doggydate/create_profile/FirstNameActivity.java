/*
 * Collects the user's name as one step of the profile flow. It reads a Person passed in under the
 * "authPerson" extra and lets the user edit the name. On continue it stores the trimmed text back
 * into that Person and forwards it to SelectGenderActivity under the same key. A text watcher
 * keeps the two continue layouts in step with the field. authPerson must be read in onCreate
 * before the pre-fill step, which dereferences it.
 */
package com.evtetia.doggydate.create_profile;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evtetia.doggydate.BaseActivity;
import com.evtetia.doggydate.R;
import com.evtetia.doggydate.model.Person;
import com.evtetia.doggydate.utils.AppUtil;

public class FirstNameActivity extends BaseActivity {

    /**
     * The profile carried through the flow; it is read from the intent in onCreate and changed
     * here before being passed on.
     */
    private Person authPerson;
    @BindView(R.id.rl_enable)
    RelativeLayout rl_enable;
    @BindView(R.id.rl_disable)
    RelativeLayout rl_disable;
    @BindView(R.id.txt_firstname)
    EditText txt_firstname;
    @BindView(R.id.btn_continue)
    Button btn_continue;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first_name);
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

        // The watcher is registered before the pre-fill below, so setText there fires
        // afterTextChanged and a returning name shows the enabled layout without any typing.
        txt_firstname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts the raw length, so a name of only spaces ("   ", length 3) shows
                // rl_enable, while the continue handler trims it to nothing and shows the toast
                // instead.
                if (s.toString().length() > 0) {

                    rl_enable.setVisibility(View.VISIBLE);
                    rl_disable.setVisibility(View.GONE);
                } else {
                    rl_disable.setVisibility(View.VISIBLE);
                    rl_enable.setVisibility(View.GONE);

                }
            }
        });
        if (authPerson.getFullName() != null) {
            txt_firstname.setText(authPerson.getFullName());
        }


    }

    @OnClick({R.id.btn_continue})
    public void OnClick(View v) {

        switch (v.getId()) {
            case R.id.btn_continue:
                if (txt_firstname.getText().toString().trim().equalsIgnoreCase("")) {
                    AppUtil.showToast(this, getResources().getString(R.string.enterfirstname), true);

                } else {

                    // Stores the trimmed form, so "  Ana " is saved as "Ana".
                    authPerson.setFullName(txt_firstname.getText().toString().trim());
                    Intent i = new Intent(this, SelectGenderActivity.class);
                    // Every screen in this flow reads and writes the Person under this same
                    // "authPerson" key, so the string must match across them.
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
