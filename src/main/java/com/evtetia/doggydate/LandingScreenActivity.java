package com.evtetia.doggydate;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import com.evtetia.doggydate.loginflow.PhoneNumberActivity;
import com.evtetia.doggydate.service.SQLiteService;
import com.evtetia.doggydate.utils.EncryptionHelper;
import com.evtetia.doggydate.utils.LoginHelper;

/**
 * First screen: sign up or log in by phone number. When an earlier login was kept for auto-login,
 * it logs in with it straight away (LoginHelper opens the home screen on success).
 */
public class LandingScreenActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = "LandingScreenActivity";

    Button btn_signup;
    Button btn_login;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_landing_screen);

        btn_signup = findViewById(R.id.btn_signup);
        btn_login = findViewById(R.id.btn_login);
        btn_signup.setOnClickListener(this);
        btn_login.setOnClickListener(this);

        autoLogin();
    }

    /**
     * The auto-login row holds phone, encrypted password and email; phone or email is null.
     */
    private void autoLogin() {
        SQLiteService sqliteService = new SQLiteService(getApplicationContext());
        String[] autoLogin = sqliteService.selectAutoLoginRecord();
        if (autoLogin != null && autoLogin[1] != null && (autoLogin[0] != null || autoLogin[2] != null)) {
            try {
                String password = EncryptionHelper.decrypt(autoLogin[1]);
                new LoginHelper(this).logMeIn(this, autoLogin[0], password, autoLogin[2]);
            } catch (Exception e) {
                Log.e(TAG, "Unable to auto login", e);
                sqliteService.deleteAutoLoginRecord();
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_signup:
                openPhoneNumber(true);
                break;
            case R.id.btn_login:
                openPhoneNumber(false);
                break;
        }
    }

    private void openPhoneNumber(boolean newAccount) {
        Intent intent = new Intent(this, PhoneNumberActivity.class);
        intent.putExtra("newAccount", Boolean.valueOf(newAccount));
        startActivity(intent);
    }
}
