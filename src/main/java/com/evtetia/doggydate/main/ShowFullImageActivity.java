/*
 * Shows one image full screen: the URL arrives as the imageUrl intent extra, Picasso loads it into
 * the image view, and the back button closes the activity.
 */
package com.evtetia.doggydate.main;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.evtetia.doggydate.BaseActivity;
import com.evtetia.doggydate.R;
import com.squareup.picasso.Picasso;

public class ShowFullImageActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_full_image);

        setImage();
        setBackButton();
    }

    private void setBackButton() {
        Button backButton = findViewById(R.id.btnBackToChat);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void setImage() {
        // The extra is read as a Serializable and cast, so it must have been put as a String or
        // the cast throws ClassCastException.
        String imageUrl = (String)getIntent().getSerializableExtra("imageUrl");
        ImageView imageView = findViewById(R.id.imageDisplay);
        Picasso.with(this).load(imageUrl).into(imageView);
    }



}
