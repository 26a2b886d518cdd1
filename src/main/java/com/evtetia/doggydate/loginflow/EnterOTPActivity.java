/*
 * Reads the verification id, phone number, Person and new-account flag from the starting Intent,
 * then lets the user type the SMS code. The id and the code are turned into a Firebase phone
 * credential and used to sign in. On success, verified() starts the next screen with the same
 * phone number, Person and flag, and closes this one. On failure a toast is shown and the screen
 * stays open. The rl_enable and rl_disable panes swap as the typed code's length changes.
 */
package com.evtetia.doggydate.loginflow;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evtetia.doggydate.R;
import com.evtetia.doggydate.create_profile.EmailActivity;
import com.evtetia.doggydate.model.Person;
import com.evtetia.doggydate.utils.AppUtil;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthProvider;

/**
 * User enters the SMS code sent by PhoneNumberActivity. A code that signs in goes on to
 * EmailActivity (new account) or EnterPasswordActivity, as when verification is skipped.
 */
public class EnterOTPActivity extends AppCompatActivity {
    private static String TAG = "EnterOTPActivity";

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.txt_otp)
    EditText txt_otp;

    @BindView(R.id.btn_continue)
    Button btn_continue;

    @BindView(R.id.rl_disable)
    RelativeLayout rl_disable;

    @BindView(R.id.rl_enable)
    RelativeLayout rl_enable;

    /**
     * Id from the phone verification step; together with the typed code it forms the credential.
     */
    private String mVerificationId;
    private String finalPhoneNumber;
    private Person authPerson;
    /**
     * Boxed, so it is null when the extra is absent; verified() treats null as an existing
     * account.
     */
    private Boolean newAccount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enter_otp);
        // Must follow setContentView, because binding looks the views up in the inflated layout.
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The toolbar's up arrow just closes this screen and returns to whatever started it.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Each extra is cast from Serializable, so a missing one becomes null rather than failing
        // here.
        mVerificationId = (String) getIntent().getSerializableExtra("mVerificationId");
        finalPhoneNumber = (String) getIntent().getSerializableExtra("finalPhoneNumber");
        authPerson = (Person) getIntent().getSerializableExtra("authPerson");
        newAccount = (Boolean) getIntent().getSerializableExtra("newAccount");

        txt_otp.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The SMS code has six digits.
                if (editable.toString().trim().length() == 6) {
                    // Trimming means surrounding spaces don't count: "123456 " shows rl_enable,
                    // while "12345" shows rl_disable.
                    rl_enable.setVisibility(View.VISIBLE);
                    rl_disable.setVisibility(View.GONE);
                } else {
                    rl_disable.setVisibility(View.VISIBLE);
                    rl_enable.setVisibility(View.GONE);
                }
            }
        });
    }

    @OnClick({R.id.btn_continue})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.btn_continue:
                String code = txt_otp.getText().toString().trim();
                // Only an empty or all-space entry is stopped here; a code of any other length
                // still goes on to Firebase.
                if (code.equalsIgnoreCase("")) {
                    AppUtil.showToast(EnterOTPActivity.this, getResources().getString(R.string.screens_enter_otp), true);
                } else {
                    // The credential is built on the device, and whether the code matches is known
                    // only when signInWithCredential completes.
                    PhoneAuthCredential credential = PhoneAuthProvider.getCredential(mVerificationId, code);
                    signInWithPhoneAuthCredential(credential);
                }
                break;
            default:
                break;
        }
    }

    private void signInWithPhoneAuthCredential(PhoneAuthCredential credential) {
        // Sign-in runs asynchronously and its listener is called later, so the result is handled
        // in onComplete rather than after this call returns.
        FirebaseAuth.getInstance().signInWithCredential(credential)
                .addOnCompleteListener(new OnCompleteListener<AuthResult>() {
                    @Override
                    public void onComplete(@NonNull Task<AuthResult> task) {
                        if (task.isSuccessful()) {
                            Log.d(TAG, "signInWithCredential:success");
                            verified();
                        } else {
                            // A wrong code keeps the user here to try again.
                            Log.w(TAG, "signInWithCredential:failure", task.getException());
                            AppUtil.showToast(EnterOTPActivity.this, getResources().getString(R.string.screens_wrong_otp), true);
                        }
                    }
                });
    }

    /**
     * Same hand-off as PhoneNumberActivity when verification is skipped.
     */
    private void verified() {
        Intent intent;
        // Checking for null first avoids unboxing a null Boolean, which would throw.
        if (newAccount != null && newAccount) {
            intent = new Intent(EnterOTPActivity.this, EmailActivity.class);
        } else {
            intent = new Intent(EnterOTPActivity.this, EnterPasswordActivity.class);
        }
        intent.putExtra("finalPhoneNumber", finalPhoneNumber);
        intent.putExtra("authPerson", authPerson);
        // Passed on unchanged, so the next screen sees the same flag, including null.
        intent.putExtra("newAccount", newAccount);
        startActivity(intent);
        // finish() removes this screen from the back stack, so pressing Back on the next screen
        // does not return to code entry.
        finish();
    }
}
