package com.evtetia.doggydate.loginflow;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.telephony.PhoneNumberUtils;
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
import com.google.firebase.FirebaseException;
import com.google.firebase.FirebaseTooManyRequestsException;
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthProvider;
import com.rilixtech.CountryCodePicker;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

/**
 * User enters phone number here. The SMS code is verified in EnterOTPActivity,
 * unless verification is bypassed, in which case it goes straight on to
 * EmailActivity (new account) or EnterPasswordActivity.
 */
public class PhoneNumberActivity extends AppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.btn_continue)
    Button btn_continue;

    @BindView(R.id.txt_mo_no)
    EditText txt_mo_no;

    @BindView(R.id.ccp)
    CountryCodePicker ccp;

    @BindView(R.id.rl_disable)
    RelativeLayout rl_disable;

    @BindView(R.id.rl_enable)
    RelativeLayout rl_enable;

    Boolean newAccount = false;
    boolean bypassVerification = false;
    private String finalPhoneNumber;

    private String TAG = "PhoneNumberActivity";
    private PhoneAuthProvider.OnVerificationStateChangedCallbacks mCallbacks;
    private String mVerificationId;
    private PhoneAuthProvider.ForceResendingToken mResendToken;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_number);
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
        newAccount = (Boolean) getIntent().getSerializableExtra("newAccount");

        txt_mo_no.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.toString().length() > 0) {
                    if (!editable.toString().equals(PhoneNumberUtils.formatNumber(editable.toString()))) {
                        txt_mo_no.setText(PhoneNumberUtils.formatNumber(editable.toString()));
                    }
                    txt_mo_no.setSelection(txt_mo_no.getText().length());
                    if (txt_mo_no.getText().length() == 12) {
                        rl_enable.setVisibility(View.VISIBLE);
                        rl_disable.setVisibility(View.GONE);
                    } else {
                        rl_disable.setVisibility(View.VISIBLE);
                        rl_enable.setVisibility(View.GONE);
                    }
                } else {
                    rl_disable.setVisibility(View.VISIBLE);
                    rl_enable.setVisibility(View.GONE);
                }
            }
        });
        phoneNumberVerificationCB();

        //Bypass SMS verification when it is disabled by config or a debuggable build runs on a device with a configured debug IP address.
            String ipAddress = getLocalIpAddress();
            boolean debuggable = (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
            if ((AppUtil.ANDROID_CONFIGS.get("enable.sms.verification") != null && AppUtil.ANDROID_CONFIGS.get("enable.sms.verification").equals("0")) || (debuggable && !ipAddress.isEmpty() && AppUtil.ANDROID_CONFIGS.get("debug.ip.address") != null && AppUtil.ANDROID_CONFIGS.get("debug.ip.address").indexOf(ipAddress) != -1)) {
                bypassVerification = true;
            }

    }
    private String getLocalIpAddress(){
        try {
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface intf : interfaces) {
                List<InetAddress> addrs = Collections.list(intf.getInetAddresses());
                for (InetAddress addr : addrs) {
                    if (!addr.isLoopbackAddress()) {
                        String sAddr = addr.getHostAddress();
                        boolean isIPv4 = sAddr.indexOf(':')<0;

                        if (isIPv4)
                            return sAddr;
                    }
                }
            }
        } catch (Exception ignored) { } // for now eat exceptions
        return "";
    }

    @OnClick({R.id.btn_continue})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.btn_continue:
                if (txt_mo_no.getText().toString().trim().equalsIgnoreCase("")) {
                    AppUtil.showToast(PhoneNumberActivity.this, getResources().getString(R.string.enterphonenumber), true);
                } else {
                    finalPhoneNumber = "+" + ccp.getSelectedCountryCode() + justNumbers(txt_mo_no.getText().toString().trim());
                    if (!bypassVerification) {
                        PhoneAuthProvider.getInstance().verifyPhoneNumber(finalPhoneNumber, 60, TimeUnit.SECONDS, this, mCallbacks);
                    } else {
                        skipSmsVerification();
                    }
                }
                break;
            default:
                break;
        }
    }
    private void skipSmsVerification() {
        //skip verification

        //Create basic person JUST for phoneNumber
        Person authPerson = new Person();
        authPerson.setPhoneNumber(finalPhoneNumber);
        //if new account pass to EmailActivity else pass to EnterPasswordActivity
        if (newAccount != null && newAccount) {
            Intent intent = new Intent(PhoneNumberActivity.this, EmailActivity.class);
            intent.putExtra("finalPhoneNumber", finalPhoneNumber);
            intent.putExtra("authPerson", authPerson);
            intent.putExtra("newAccount", newAccount);
            startActivity(intent);
            finish();
        } else {
            Intent intent = new Intent(PhoneNumberActivity.this, EnterPasswordActivity.class);
            intent.putExtra("finalPhoneNumber", finalPhoneNumber);
            intent.putExtra("authPerson", authPerson);
            intent.putExtra("newAccount", newAccount);
            startActivity(intent);
            finish();
        }
    }

    Pattern p = Pattern.compile("\\d+");

    private String justNumbers(String fulltext) {
        return fulltext.replaceAll("\\D+", "");
    }

    private void phoneNumberVerificationCB() {
        mCallbacks = new PhoneAuthProvider.OnVerificationStateChangedCallbacks() {

            @Override
            public void onVerificationCompleted(PhoneAuthCredential credential) {
                // This callback will be invoked in two situations:
                // 1 - Instant verification. In some cases the phone number can be instantly
                //     verified without needing to send or enter a verification code.
                // 2 - Auto-retrieval. On some devices Google Play services can automatically
                //     detect the incoming verification SMS and perform verification without
                //     user action.
                Log.d(TAG, "onVerificationCompleted:" + credential);
                skipSmsVerification();
            }

            @Override
            public void onVerificationFailed(FirebaseException e) {
                // This callback is invoked in an invalid request for verification is made,
                // for instance if the the phone number format is not valid.
                Log.w(TAG, "onVerificationFailed", e);

                if (e instanceof FirebaseAuthInvalidCredentialsException) {
                    // Invalid request
                    AppUtil.showToast(PhoneNumberActivity.this, getResources().getString(R.string.errorphonenumber), true);
                } else if (e instanceof FirebaseTooManyRequestsException) {
                    // The SMS quota for the project has been exceeded
                    AppUtil.showToast(PhoneNumberActivity.this, getResources().getString(R.string.errorphonenumber2), true);
                } else {
                    AppUtil.showToast(PhoneNumberActivity.this, e.getMessage(), true);
                }
            }

            @Override
            public void onCodeSent(String verificationId,
                                   PhoneAuthProvider.ForceResendingToken token) {
                // The SMS verification code has been sent to the provided phone number, we
                // now need to ask the user to enter the code and then construct a credential
                // by combining the code with a verification ID.
                Log.d(TAG, "onCodeSent:" + verificationId);

                // Save verification ID and resending token so we can use them later
                mVerificationId = verificationId;
                mResendToken = token;

                Person authPerson = new Person();
                authPerson.setPhoneNumber(finalPhoneNumber);
                Intent intent = new Intent(PhoneNumberActivity.this, EnterOTPActivity.class);
                intent.putExtra("mVerificationId", mVerificationId);
                intent.putExtra("finalPhoneNumber", finalPhoneNumber);
                intent.putExtra("authPerson", authPerson);
                intent.putExtra("newAccount", newAccount);
                startActivity(intent);
                finish();
            }
        };
    }
}
