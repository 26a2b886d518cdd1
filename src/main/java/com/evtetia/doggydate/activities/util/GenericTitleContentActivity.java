/*
 * Displays either the privacy policy or the terms and conditions, chosen by a serializable
 * "contentType" intent extra. onCreate binds the views, sets up the toolbar with an up arrow that
 * finishes the activity, gets the API service and then calls loadContent. loadContent clears both
 * text views and starts an asynchronous Retrofit request for the chosen content. Its callback
 * fills in the page title and either the returned message or a not-available string. Any other
 * content type leaves the page blank.
 */
package com.evtetia.doggydate.activities.util;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evtetia.doggydate.BaseActivity;
import com.evtetia.doggydate.R;
import com.evtetia.doggydate.model.util.GenericTitleContent;
import com.evtetia.doggydate.service.APIService;
import com.evtetia.doggydate.service.APIUtilService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GenericTitleContentActivity extends BaseActivity {

    private static String TAG = GenericTitleContentActivity.class.getSimpleName();

    /**
     * Values expected in the "contentType" extra: 1 selects privacy and 2 selects terms.
     */
    public static Integer CONTENT_TYPE_PRIVACY = 1;
    public static Integer CONTENT_TYPE_TERMS = 2;
    public static String EMPTY_STRING = "";

    @BindView(R.id.txt_genericPageTitle)
    TextView txtPageTitle;
    @BindView(R.id.txt_genericPageContent)
    TextView txtPageContent;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    private APIService apiService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_title_content);
        ButterKnife.bind(this);

        // The extra is null when the caller sets none. In that case neither branch of loadContent
        // matches and both texts stay empty.
        Integer contentType = (Integer) getIntent().getSerializableExtra("contentType");

        setSupportActionBar(toolbar);
        // The built-in toolbar title is hidden because the page title is shown in txtPageTitle
        // instead.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // The service must be fetched before loadContent, which enqueues its request on it.
        apiService = APIUtilService.getAPIService();

        loadContent(contentType);
    }

    private void loadContent(Integer contentType) {
        // Both texts are cleared first, so nothing shows until a callback sets them.
        txtPageTitle.setText(EMPTY_STRING);
        txtPageContent.setText(EMPTY_STRING);

        if (contentType == CONTENT_TYPE_PRIVACY) {
            apiService.getPrivacyContent().enqueue(new Callback<GenericTitleContent>() {
                @Override
                public void onResponse(@NonNull Call<GenericTitleContent> call, @NonNull Response<GenericTitleContent> response) {
                    // A successful response shows its body's message, while a non-2xx response and
                    // a network failure both show the not-available text. The title is set in
                    // every outcome.
                    if (response.isSuccessful()) {
                        GenericTitleContent titleContent = response.body();
                        txtPageContent.setText(titleContent.getMessage());
                        txtPageTitle.setText(R.string.privacy);
                    } else {
                        txtPageContent.setText(R.string.contentnotavailable);
                        txtPageTitle.setText(R.string.privacy);
                    }
                }

                @Override
                public void onFailure(@NonNull Call<GenericTitleContent> call, @NonNull Throwable t) {
                    // The failure is only logged and reported to the user through the content
                    // text; no retry is made.
                    Log.e(TAG, "Unable to get lookup privacy", t);
                    txtPageContent.setText(R.string.contentnotavailable);
                    txtPageTitle.setText(R.string.privacy);
                }
            });
        } else if (contentType == CONTENT_TYPE_TERMS) {
            apiService.getTermsConditionsContent().enqueue(new Callback<GenericTitleContent>() {
                @Override
                public void onResponse(@NonNull Call<GenericTitleContent> call, @NonNull Response<GenericTitleContent> response) {
                    if (response.isSuccessful()) {
                        GenericTitleContent titleContent = response.body();
                        txtPageContent.setText(titleContent.getMessage());
                        txtPageTitle.setText(R.string.termsandconditions);
                    } else {
                        txtPageContent.setText(R.string.contentnotavailable);
                        txtPageTitle.setText(R.string.termsandconditions);
                    }
                }

                @Override
                public void onFailure(@NonNull Call<GenericTitleContent> call, @NonNull Throwable t) {
                    Log.e(TAG, "Unable to get lookup term and conditions", t);
                    txtPageContent.setText(R.string.contentnotavailable);
                    txtPageTitle.setText(R.string.termsandconditions);
                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
