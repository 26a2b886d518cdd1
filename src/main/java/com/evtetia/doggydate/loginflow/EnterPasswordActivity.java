/*
 * Collects a password after phone verification, then either continues account creation or logs in.
 * onCreate reads the phone number, a Person and the newAccount flag from intent extras, binds
 * views, and swaps between two continue-button layouts as the typed text crosses eight characters.
 * On continue, a new account gets the trimmed password set on the Person, and both are passed to
 * FirstNameActivity. An existing account instead hands the phone number and trimmed password to
 * LoginHelper.
 */
package com.evtetia.doggydate.loginflow;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evtetia.doggydate.R;
import com.evtetia.doggydate.create_profile.FirstNameActivity;
import com.evtetia.doggydate.model.Person;
import com.evtetia.doggydate.service.APIService;
import com.evtetia.doggydate.service.APIUtilService;
import com.evtetia.doggydate.service.SQLiteService;
import com.evtetia.doggydate.utils.AppUtil;
import com.evtetia.doggydate.utils.LoginHelper;

public class EnterPasswordActivity extends AppCompatActivity {
    private static String TAG = "EnterPasswordActivity";
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.txt_password)
    EditText txt_password;
    @BindView(R.id.btn_continue)
    Button btn_continue;
    @BindView(R.id.rl_disable)
    RelativeLayout rl_disable;
    @BindView(R.id.rl_enable)
    RelativeLayout rl_enable;
    @BindView(R.id.password_label)
    TextView password_label;

    private APIService apiService;
    private SQLiteService sqliteService;
    private Person authPerson;
    private String finalPhoneNumber;
    private Boolean newAccount;
    private LoginHelper loginHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enter_password);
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

        // These keys must match what the previous screen put into the intent. newAccount must be
        // present because it is unboxed to a primitive boolean below and in OnClick.
        finalPhoneNumber = (String) getIntent().getSerializableExtra("finalPhoneNumber");
        authPerson = (Person) getIntent().getSerializableExtra("authPerson");
        newAccount = (Boolean) getIntent().getSerializableExtra("newAccount");

        apiService = APIUtilService.getAPIService();
        sqliteService = new SQLiteService(getApplicationContext());
        loginHelper = new LoginHelper(this);

        txt_password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The check counts untrimmed text, so spaces count. For example, 7 characters
                // keeps rl_disable visible, and typing an 8th swaps in rl_enable.
                if (editable.toString().length() >= 8) {
                    rl_enable.setVisibility(View.VISIBLE);
                    rl_disable.setVisibility(View.GONE);
                } else {
                    rl_disable.setVisibility(View.VISIBLE);
                    rl_enable.setVisibility(View.GONE);
                }
            }
        });
        // Only a new account changes the label; logging in keeps the layout's default text.
        if (newAccount) {
            password_label.setText(R.string.createpassword);
        }
    }

    @OnClick({R.id.btn_continue})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.btn_continue:
                // Input made only of spaces trims to nothing and gets the error toast, even if the
                // enabled layout was showing.
                if (txt_password.getText().toString().trim().equalsIgnoreCase("")) {
                    AppUtil.showToast(EnterPasswordActivity.this, getResources().getString(R.string.errorenterpassword), true);
                } else {
                    // The password is trimmed before it is stored or sent. The eight-character
                    // check counted leading and trailing spaces, so the value used here can be
                    // shorter than eight.
                    if (newAccount) {
                        //set password in new person's account info
                        authPerson.setPassword(txt_password.getText().toString().trim());
                        //move on to create profile, passing phone number and auth person
                        Intent intent = new Intent(EnterPasswordActivity.this, FirstNameActivity.class);
                        intent.putExtra("finalPhoneNumber", finalPhoneNumber);
                        intent.putExtra("authPerson", authPerson);
                        // This activity is not finished here, so pressing back from
                        // FirstNameActivity returns to this screen.
                        startActivity(intent);
                    } else {
                        loginHelper.logMeIn(this, finalPhoneNumber, txt_password.getText().toString().trim(), null);
                    }
                }
                break;
            default:
                break;
        }
    }
}
