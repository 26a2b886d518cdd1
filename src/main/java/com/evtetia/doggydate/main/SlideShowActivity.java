/*
 * Shows a person's photos in a swipeable carousel under a toolbar whose navigation icon closes the
 * screen. onCreate takes the person from the intent, or from the static person on
 * DogDetailsFragment, builds the list of image file names, sets the carousel's page count and then
 * attaches imageListener. That listener loads each page's image with Picasso from a URL built from
 * the person's secret key and the file name.
 */
package com.evtetia.doggydate.main;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evtetia.doggydate.BaseActivity;
import com.evtetia.doggydate.R;
import com.evtetia.doggydate.main.fragment.DogDetailsFragment;
import com.evtetia.doggydate.model.Person;
import com.evtetia.doggydate.model.PersonImage;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.synnapps.carouselview.CarouselView;
import com.synnapps.carouselview.ImageListener;

import java.util.ArrayList;
import java.util.List;

public class SlideShowActivity extends BaseActivity {

    CarouselView carouselView;

    @BindView(R.id.toolbar)
    Toolbar toolbar;


    Person myPerson;
    /**
     * Starts empty so the carousel gets zero pages when the person's pac lists no files.
     */
    List<PersonImage> personImages = new ArrayList<>();
    Context mContext;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_slideshow);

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


        // The application context is kept for the Picasso loads that the carousel listener starts.
        mContext = getApplicationContext();
        myPerson = (Person) getIntent().getSerializableExtra("personObj");
        // Falls back to the person last stored on DogDetailsFragment; either source must give a
        // non-null person, because the next check dereferences it.
        if(myPerson == null) {
            myPerson = DogDetailsFragment.person;
        }


        // When getPac() is set, images come only from its file names; an empty list leaves
        // personImages empty. Otherwise getPersonImages() is used as is.
        if(myPerson.getPac()!= null) {
            if (myPerson.getPac().getPersonAllFiles() != null && myPerson.getPac().getPersonAllFiles().size() > 0) {
                List<String> fileNames = myPerson.getPac().getPersonAllFiles();
                personImages = new ArrayList<>(fileNames.size());
                for(String filename: fileNames){
                    PersonImage pi = new PersonImage();
                    pi.setFilename(filename);
                    personImages.add(pi);
                }
            }
        } else {
            // Used as is, so getPersonImages must return a non-null list for the size call below.
            personImages = myPerson.getPersonImages();
        }


        carouselView = findViewById(R.id.carouselView);
        // The page count is taken from the list before the listener is attached; the carousel then
        // asks the listener for each position from 0 to size minus 1.
        carouselView.setPageCount(personImages.size());

        carouselView.setImageListener(imageListener);
    }

    /**
     * Created at construction, before onCreate, but it reads myPerson and personImages only when
     * the carousel calls it, so it sees the values set in onCreate.
     */
    ImageListener imageListener = new ImageListener() {
        @Override
        public void setImageForPosition(int position, ImageView imageView) {
            // fit and centerCrop scale the image to fill the view's measured size and crop the
            // overflow; both callbacks are empty, so the outcome of a load is not reported.
            Picasso
                    .with(mContext)
                    .load("https://images.petapp.example/" + myPerson.getSecretKey() +"/" + personImages.get(position).getFilename())
                    .fit()
                    .centerCrop()
                    .into(imageView, new Callback() {
                        @Override
                        public void onSuccess() {
                        }
                        @Override
                        public void onError() {
                        }
                    });
        }
    };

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
        String imageUrl = (String)getIntent().getSerializableExtra("imageUrl");
        ImageView imageView = findViewById(R.id.imageDisplay);
        Picasso.with(this).load(imageUrl).into(imageView);
    }
}
