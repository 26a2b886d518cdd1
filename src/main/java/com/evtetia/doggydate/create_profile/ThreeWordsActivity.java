/*
 * Profile-creation screen where the user describes their best date in at least three words. A text
 * watcher enables the continue area once the text holds three words. The continue button stores
 * the trimmed text on the Person received under "authPerson", moves to YourLocationActivity and
 * finishes this screen.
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

public class ThreeWordsActivity extends BaseActivity {
    private Person authPerson;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.txt_best_date_field)
    EditText txt_best_date_field;

    @BindView(R.id.rl_disable)
    RelativeLayout rl_disable;
    @BindView(R.id.rl_enable)
    RelativeLayout rl_enable;
    @BindView(R.id.btn_continue)
    Button btn_continue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_three_words);
        ButterKnife.bind(this);
        // Read before the continue button can be pressed; OnClick writes into this object.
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


        txt_best_date_field.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // Runs after every edit, so the enabled and disabled layouts always match the current
            // text.
            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.toString().length() > 0 && hasThreeWords(editable.toString())) {
                    rl_enable.setVisibility(View.VISIBLE);
                    rl_disable.setVisibility(View.GONE);
                } else {
                    rl_disable.setVisibility(View.VISIBLE);
                    rl_enable.setVisibility(View.GONE);
                }
            }

            // Counts words by splitting on spaces, then splitting each non-blank piece on commas
            // and counting the non-blank results, so commas act as separators with or without
            // spaces. For "walks, coffee,park" the space split gives "walks," and "coffee,park";
            // the comma splits yield 1 and 2 words, for a total of 3, so the result is true. "a
            // b" splits into "a", "" and "b"; the empty piece is skipped, the count is 2, and the
            // result is false.
            private boolean hasThreeWords(String text) {
                boolean result = false;
                int wordCount = 0;

                if (text != null && text.trim().length() > 0) {
                    String[] parts = text.split(SPACE);
                    for (String spacePart : parts) {
                        if (spacePart.trim().length() > 0) {
                            String[] commaParts = spacePart.split(COMMA);
                            if (commaParts != null) {
                                for (String word : commaParts) {
                                    if (word.trim().length() > 0) {
                                        ++wordCount;
                                    }
                                }

                            } else {
                                ++wordCount;
                            }
                        }
                    }
                    // Three or more words pass; there is no upper limit.
                    if (wordCount >= 3) {
                        result = true;
                    }
                }

                return result;
            }
        });

    }

    /**
     * Passed to String.split, which treats them as regular expressions; both characters match
     * themselves literally.
     */
    private static String SPACE = " ";
    private static String COMMA = ",";

    @OnClick({R.id.btn_continue})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.btn_continue:
                // This handler rejects only blank text, with a toast; it does not repeat the
                // three-word check.
                if (txt_best_date_field.getText().toString().trim().equalsIgnoreCase("")) {
                    AppUtil.showToast(this, getResources().getString(R.string.enterthreewordsfield), true);
                } else {
                    authPerson.setBestDatesWords(txt_best_date_field.getText().toString().trim());
                    Intent intent = new Intent(ThreeWordsActivity.this, YourLocationActivity.class);
                    intent.putExtra("authPerson", authPerson);
                    startActivity(intent);
                    // Unlike the gender screen, this one is finished, so pressing back on
                    // YourLocationActivity skips past it.
                    finish();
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
