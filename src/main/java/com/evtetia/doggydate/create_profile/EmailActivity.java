/*
 * Collects the email address for the Person carried as "authPerson" and chooses the next screen
 * from the "fromFacebook" extra. A text watcher shows rl_enable only while the field matches
 * EMAIL_REGEX. Any address already on the Person is pre-filled. On continue, the trimmed address
 * is stored and the flow goes either to FirstNameActivity or to EnterPasswordActivity, with phone
 * number and newAccount passed along on the second route. This screen finishes itself after
 * starting either one.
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
import com.evtetia.doggydate.loginflow.EnterPasswordActivity;
import com.evtetia.doggydate.model.Person;
import com.evtetia.doggydate.utils.AppUtil;

public class EmailActivity extends BaseActivity {
    @BindView(R.id.btn_continue)
    Button btn_continue;
    @BindView(R.id.rl_disable)
    RelativeLayout rl_disable;
    @BindView(R.id.rl_enable)
    RelativeLayout rl_enable;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.txt_email_field)
    EditText txt_email_field;
    private Person authPerson;
    /**
     * Boxed because it is read from an optional extra and stays null when the sender omits it. It
     * is forwarded unchanged.
     */
    private Boolean newAccount;
    private String finalPhoneNumber;
    private static String EMAIL_REGEX = "^[\\w-_\\.+]*[\\w-_\\.]\\@([\\w]+\\.)+[\\w]+[\\w]$";
    /**
     * Null when the extra is absent, which OnClick treats the same as false.
     */
    private Boolean fromFacebook;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_email);
        // handle views with ButterKnife
        ButterKnife.bind(this);

        authPerson = (Person) getIntent().getSerializableExtra("authPerson");
        finalPhoneNumber = (String) getIntent().getSerializableExtra("finalPhoneNumber");
        newAccount = (Boolean) getIntent().getSerializableExtra("newAccount");
        fromFacebook = (Boolean) getIntent().getSerializableExtra("fromFacebook");

        // Set Toolbar
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        txt_email_field.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {

                // The enabled layout depends on the full pattern here, while OnClick itself only
                // rejects an empty trimmed value.
                if (s.toString().length() > 0 && s.toString().matches(EMAIL_REGEX)) {
                    rl_enable.setVisibility(View.VISIBLE);
                    rl_disable.setVisibility(View.GONE);
                } else {
                    rl_disable.setVisibility(View.VISIBLE);
                    rl_enable.setVisibility(View.GONE);
                }
            }
        });
        // Runs after the watcher is attached, so setText fires afterTextChanged and the
        // enable/disable layouts match the pre-filled address straight away.
        if (authPerson.getEmailAddress() != null) {
            txt_email_field.setText(authPerson.getEmailAddress());
        }
    }

    @OnClick({R.id.btn_continue})
    public void OnClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.btn_continue:
                if (txt_email_field.getText().toString().trim().equalsIgnoreCase("")) {
                    AppUtil.showToast(this, getResources().getString
                            (R.string.enteremailfield), true);
                } else {
                    authPerson.setEmailAddress(txt_email_field.getText().toString().trim());
                    // Sign-ins that came through Facebook skip the password step and go to the
                    // first-name screen with only the Person. Every other case carries the phone
                    // number and newAccount flag to EnterPasswordActivity.
                    if (fromFacebook != null && fromFacebook == true) {
                        intent = new Intent(this, FirstNameActivity.class);
                        intent.putExtra("authPerson", authPerson);
                        startActivity(intent);
                        // Finishing here removes the email screen from the back stack, so Back
                        // from the next screen skips it.
                        finish();
                    } else {
                        intent = new Intent(this, EnterPasswordActivity.class);
                        intent.putExtra("finalPhoneNumber", finalPhoneNumber);
                        intent.putExtra("authPerson", authPerson);
                        intent.putExtra("newAccount", newAccount);
                        startActivity(intent);
                        finish();
                    }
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
