/*
 * Asks for the dog's name, stores it trimmed on the Person received as "authPerson", and passes
 * that Person to DogDetailActivity. A text watcher switches between rl_enable and rl_disable
 * according to whether the field holds any text. The continue handler repeats the check on the
 * trimmed value before moving on.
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

public class DogNameActivity extends BaseActivity {
    @BindView(R.id.btn_continue)
    Button btn_continue;
    @BindView(R.id.rl_disable)
    RelativeLayout rl_disable;
    @BindView(R.id.rl_enable)
    RelativeLayout rl_enable;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.txt_dogname)
    EditText txt_dogname;
    private Person authPerson;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dog_name);
        // handle views with ButterKnife
        ButterKnife.bind(this);

        // Serialized Person from the previous step; OnClick writes to it without a null check, so
        // the extra must be present.
        authPerson = (Person) getIntent().getSerializableExtra("authPerson");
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

        txt_dogname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Untrimmed length is tested here, so input of only spaces still shows rl_enable;
                // OnClick trims and rejects it.
                if (s.toString().length() > 0) {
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
        Intent intent;
        switch (v.getId()) {
            case R.id.btn_continue:
                // Example: "  Rex " trims to "Rex", which is stored and shown upper-cased on the
                // next screen. Input of "   " trims to "" and only produces the enterdogname
                // toast.
                if (txt_dogname.getText().toString().trim().equalsIgnoreCase("")) {
                    AppUtil.showToast(this, getResources().getString(R.string.enterdogname), true);
                } else {
                    authPerson.setDogName(txt_dogname.getText().toString().trim());
                    intent = new Intent(this, DogDetailActivity.class);
                    intent.putExtra("authPerson", authPerson);
                    startActivity(intent);
                }
                break;
        }
    }
}
