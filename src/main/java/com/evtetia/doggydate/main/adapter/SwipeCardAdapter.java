/*
 * Fills one swipeable card and a set of caller-supplied detail views from a person's search
 * result, and turns the card's swipe gestures into calls on a Callback. The placeholderview
 * library drives it through annotated methods. onResolved writes the text and loads the image when
 * the card is resolved. The swipe handlers forward finished directions to the Callback, and the
 * touch handler switches scrolling of the shared MyScrollView off and on. Two Person objects feed
 * it: one gives the text details and the other gives the image and the id recorded when the image
 * is tapped. That tap logs a view through the API and opens a slide show of the person.
 */
package com.evtetia.doggydate.main.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.evtetia.doggydate.R;
import com.evtetia.doggydate.main.SlideShowActivity;
import com.evtetia.doggydate.main.fragment.DogDetailsFragment;
import com.evtetia.doggydate.model.DogProfile;
import com.evtetia.doggydate.model.Person;
import com.evtetia.doggydate.model.PersonImage;
import com.evtetia.doggydate.model.http.ResponseBean;
import com.evtetia.doggydate.model.messages.PersonActivityComposite;
import com.evtetia.doggydate.service.APIService;
import com.evtetia.doggydate.service.APIUtilService;
import com.evtetia.doggydate.utils.MyScrollView;
import com.mindorks.placeholderview.SwipeDirection;
import com.mindorks.placeholderview.annotations.Click;
import com.mindorks.placeholderview.annotations.Layout;
import com.mindorks.placeholderview.annotations.Resolve;
import com.mindorks.placeholderview.annotations.View;
import com.mindorks.placeholderview.annotations.swipe.SwipeCancelState;
import com.mindorks.placeholderview.annotations.swipe.SwipeInDirectional;
import com.mindorks.placeholderview.annotations.swipe.SwipeOutDirectional;
import com.mindorks.placeholderview.annotations.swipe.SwipeTouch;
import com.mindorks.placeholderview.annotations.swipe.SwipeView;
import com.mindorks.placeholderview.annotations.swipe.SwipingDirection;
import com.squareup.picasso.Picasso;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;
import java.io.IOException;

@Layout(R.layout.tinder_card_view)
public class SwipeCardAdapter {
    private  static String TAG = "SwipeCardAdapter";
    /**
     * Source of the card image, the personObj extra for SlideShowActivity and the personId sent by
     * recordPersonView; it can be a different object from mSearchResultPersonDetail.
     */
    private Person mSearchResultPersonImage;
    /**
     * Source of every text and dog field written in onResolved, and the value published to
     * DogDetailsFragment.personInFocus.
     */
    private Person mSearchResultPersonDetail;
    /**
     * Card size whose x and y are used only to compute the diagonal in onSwipeTouch.
     */
    private Point mCardViewHolderSize;
    private Callback mCallback;
    private Context mContext;
    /**
     * Scroll container whose scrolling is turned off and on by the touch, cancel and swipe-in
     * handlers; it must be non-null before any touch arrives.
     */
    MyScrollView myScrollView;
    @View(R.id.profileImageView) private ImageView profileImageView;
    @SwipeView private FrameLayout mSwipeView;

    /**
     * These views come from the caller and are only written here, never inflated, so each
     * onResolved overwrites what an earlier write left in them.
     */
    private TextView mSrName;
    private TextView mSrDistance;
    private TextView mSrDogname;
    private ImageView mSrDogIcon;
    private TextView mSrName1;
    private TextView mSrGender1;
    private TextView mSrCity1;
    private TextView mSrState1;
    private ImageView mSrDogicon1;
    private TextView mSrDogname1;
    private TextView mSrDoggender1;
    private TextView mSrDogsize1;
    private TextView mSrDogbreed1;
    private TextView mSrDoggenderlabel1;
    private TextView mSrDogsizelabel1;
    private TextView mSrDogbreedlabel1;
    private APIService apiService;

    /**
     * The constructor only stores references and obtains the API service, and no view is written
     * until onResolved, so every passed view must still be valid at that point.
     */
    public SwipeCardAdapter(Context context, Person searchResultPersonImage, Point cardViewHolderSize, Callback callback, MyScrollView scrollView,
                            Person searchResultPersonDetail,
                            TextView srName,
                            TextView srDistance,
                            TextView srDogname,
                            ImageView srDogIcon,
                            TextView srName1,
                            TextView srGender1,
                            TextView srCity1,
                            TextView srState1,
                            ImageView srDogicon1,
                            TextView srDogname1,
                            TextView srDoggender1,
                            TextView srDogsize1,
                            TextView srDogbreed1,
                            TextView srDoggenderlabel1,
                            TextView srDogsizelabel1,
                            TextView srDogbreedlabel1) {
        this.mContext = context;
        this.mSearchResultPersonImage = searchResultPersonImage;
        this.mSearchResultPersonDetail = searchResultPersonDetail;
        this.mCardViewHolderSize = cardViewHolderSize;
        this.mCallback = callback;
        this.myScrollView = scrollView;
        mSrName = srName;
        mSrDistance = srDistance;
        mSrDogname = srDogname;
        mSrDogIcon = srDogIcon;
        mSrName1 = srName1;
        mSrGender1 = srGender1;
        mSrCity1 = srCity1;
        mSrState1 = srState1;
        mSrDogicon1 = srDogicon1;
        mSrDogname1 = srDogname1;
        mSrDoggender1 = srDoggender1;
        mSrDogsize1 = srDogsize1;
        mSrDogbreed1 = srDogbreed1;
        mSrDoggenderlabel1 = srDoggenderlabel1;
        mSrDogsizelabel1 = srDogsizelabel1;
        mSrDogbreedlabel1 = srDogbreedlabel1;
        this.apiService = APIUtilService.getAPIService();
    }

    @Resolve
    private void onResolved(){
        // This static field is overwritten each time a card resolves, so it follows the most
        // recently resolved card.
        DogDetailsFragment.personInFocus = mSearchResultPersonDetail;
        // Only the name is trimmed before the age is appended; for example a full name "A B " with
        // age 30 gives "A B, 30".
        String fullNameAndAge = mSearchResultPersonDetail.getFullName().trim() +", " +mSearchResultPersonDetail.getPersonAge();
        mSrName.setText(fullNameAndAge);
        mSrName1.setText(fullNameAndAge);
        mSrGender1.setText(mSearchResultPersonDetail.getGenderLabel());

        // Location comes from the profile's zip first, then from pac, and is otherwise blanked, so
        // every branch writes both the city and the state view.
        if(mSearchResultPersonDetail.getPersonProfile() != null && mSearchResultPersonDetail.getPersonProfile().getZip() != null) {
            mSrCity1.setText(mSearchResultPersonDetail.getPersonProfile().getZip().getCity());
            mSrState1.setText(mSearchResultPersonDetail.getPersonProfile().getZip().getStateDescr());

            // City and state are only a fallback for the distance line here; non-empty distance
            // info is written after this chain instead.
            if (mSearchResultPersonDetail.getZipDistanceInfo() == null || mSearchResultPersonDetail.getZipDistanceInfo().length() == 0) {
                mSrDistance.setText(mSearchResultPersonDetail.getPersonProfile().getZip().getCity() + ", " + mSearchResultPersonDetail.getPersonProfile().getZip().getState());
            }
        }
        else if(mSearchResultPersonDetail.getPac() != null) {
            // Unlike the zip path, this path always writes the distance line, and non-empty
            // distance info then replaces it below.
            PersonActivityComposite pac = mSearchResultPersonDetail.getPac();

            mSrCity1.setText(pac.getCity());
            mSrState1.setText(pac.getStateDescr());
            mSrDistance.setText(pac.getCity() + ", " + pac.getState());
        }
        else {
            mSrCity1.setText("");
            mSrState1.setText("");
            mSrDistance.setText("");
        }

        // This runs after every location branch, so non-empty distance info always wins; for
        // example "3 miles" replaces a "city, state" fallback.
        if(mSearchResultPersonDetail.getZipDistanceInfo() != null && mSearchResultPersonDetail.getZipDistanceInfo().length() > 0)
        mSrDistance.setText(mSearchResultPersonDetail.getZipDistanceInfo());

        // Only the first dog profile is shown. The pac's dog fields are used only when there is no
        // profile and the pac has a dog name.
        if(mSearchResultPersonDetail.getDogProfiles() != null && mSearchResultPersonDetail.getDogProfiles().size() > 0) {
            DogProfile dogProfile = mSearchResultPersonDetail.getDogProfiles().get(0);
            mSrDogname.setText(dogProfile.getDogName());
            mSrDogIcon.setVisibility(android.view.View.VISIBLE);
            mSrDogname1.setText(dogProfile.getDogName());
            mSrDoggender1.setText(dogProfile.getDogGenderStr());
            mSrDogsize1.setText(dogProfile.getDogSizeStr());
            mSrDogbreed1.setText(dogProfile.getDogBreedStr());
            mSrDogicon1.setVisibility(android.view.View.VISIBLE);
            mSrDogname1.setVisibility(android.view.View.VISIBLE);
            mSrDoggender1.setVisibility(android.view.View.VISIBLE);
            mSrDogsize1.setVisibility(android.view.View.VISIBLE);
            mSrDogbreed1.setVisibility(android.view.View.VISIBLE);
            mSrDogbreedlabel1.setVisibility(android.view.View.VISIBLE);
            mSrDogsizelabel1.setVisibility(android.view.View.VISIBLE);
            mSrDoggenderlabel1.setVisibility(android.view.View.VISIBLE);
        }
        else if(mSearchResultPersonDetail.getPac() != null && mSearchResultPersonDetail.getPac().getDogName() != null) {
            PersonActivityComposite pac = mSearchResultPersonDetail.getPac();
            mSrDogname.setText(pac.getDogName());

            mSrDogIcon.setVisibility(android.view.View.VISIBLE);
            mSrDogname1.setText(pac.getDogName());
            mSrDoggender1.setText(pac.getDogGenderDescr());
            mSrDogsize1.setText(pac.getDogSizeDescr());
            mSrDogbreed1.setText(pac.getDogBreedDescr());
            mSrDogicon1.setVisibility(android.view.View.VISIBLE);
            mSrDogname1.setVisibility(android.view.View.VISIBLE);
            mSrDoggender1.setVisibility(android.view.View.VISIBLE);
            mSrDogsize1.setVisibility(android.view.View.VISIBLE);
            mSrDogbreed1.setVisibility(android.view.View.VISIBLE);
            mSrDogbreedlabel1.setVisibility(android.view.View.VISIBLE);
            mSrDogsizelabel1.setVisibility(android.view.View.VISIBLE);
            mSrDoggenderlabel1.setVisibility(android.view.View.VISIBLE);
        }
        else {
            // Only the card's dog name is cleared here; the detail texts are hidden with
            // INVISIBLE, which keeps their space, but they hold their earlier values.
            mSrDogname.setText("");
            mSrDogIcon.setVisibility(android.view.View.INVISIBLE);

            mSrDogicon1.setVisibility(android.view.View.INVISIBLE);
            mSrDogname1.setVisibility(android.view.View.INVISIBLE);
            mSrDoggender1.setVisibility(android.view.View.INVISIBLE);
            mSrDogsize1.setVisibility(android.view.View.INVISIBLE);
            mSrDogbreed1.setVisibility(android.view.View.INVISIBLE);
            mSrDogbreedlabel1.setVisibility(android.view.View.INVISIBLE);
            mSrDogsizelabel1.setVisibility(android.view.View.INVISIBLE);
            mSrDoggenderlabel1.setVisibility(android.view.View.INVISIBLE);
        }


        // The image source is chosen apart from the detail person: it uses the pac's key and
        // filename when a pac exists, and otherwise the person's own key with a matching image.
        if (mSearchResultPersonImage.getPac() != null) {
            PersonActivityComposite pac = mSearchResultPersonImage.getPac();
            // The address joins the image host, the key and the filename with slashes, and Picasso
            // loads it into the card image asynchronously.
            String profileImageUrl = "https://images.app-host.example/" + pac.getSecretKey() + "/" + pac.getFilename();
            Picasso.with(mContext)
                    .load(profileImageUrl)
                    .into(profileImageView);
        }
        else {
            boolean foundProfileImage = false;
            for (PersonImage personImage : mSearchResultPersonImage.getPersonImages()) {
                // Picks the first image that is flagged default and is not a pet image; the flag
                // stops later matches from loading again, and with no match the image view is left
                // unchanged.
                if (foundProfileImage == false && personImage.getPetyn() == false && personImage.getDefaultyn() == true) {
                    String profileImageUrl = "https://images.app-host.example/" + mSearchResultPersonImage.getSecretKey() + "/" + personImage.getFilename();
                    Picasso.with(mContext)
                            .load(profileImageUrl)
                            .into(profileImageView);
                    foundProfileImage = true;
                }
            }
        }
    }


    /**
     * The view is recorded before the activity starts, but the request is only enqueued, so it
     * does not delay opening SlideShowActivity.
     */
    @Click(R.id.profileImageView)
    private void onClick(){
        Log.d("EVENT", "profileImageView click");
        recordPersonView();
        Intent intent = new Intent(mContext, SlideShowActivity.class);
        // putExtra accepts the Person here only because Person is Serializable or Parcelable.
        intent.putExtra("personObj", mSearchResultPersonImage);
        mContext.startActivity(intent);
    }

    /**
     * Builds a personId and fromPerson JSON body and enqueues it through Retrofit; the result is
     * only logged. personId prefers the pac's person id over the person's own id, matching the
     * image choice in onResolved.
     */
    public void recordPersonView() {
        JSONObject json = new JSONObject();

        try {
            if (mSearchResultPersonImage.getPac() != null)
                json.put("personId", mSearchResultPersonImage.getPac().getPersonId());
            else
                json.put("personId", mSearchResultPersonImage.getId());
            // DogDetailsFragment.loggedInPerson must be set before this runs. A JSONException is
            // only printed, and the partly filled object is still sent.
            json.put("fromPerson", DogDetailsFragment.loggedInPerson.getId());
        }
        catch (JSONException e) {
            e.printStackTrace();
        }

        apiService.addPersonView(json.toString()).enqueue(new retrofit2.Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                // A non-2xx status still arrives in onResponse, and its error body is read only
                // for the log.
                if(response.isSuccessful()) {
                    Log.i(TAG, "Person View recorded OK");
                }
                else {
                    String msg = "";
                    try {
                        msg = response.errorBody().string();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    Log.e(TAG,"Received error message recording person view " + msg);
                }
            }

            @Override
            public void onFailure(Call<ResponseBean> call, Throwable t) {
                // Network and conversion failures arrive here rather than in onResponse.
                Log.e(TAG,"Received error message2 recording person view ", t);
            }
        });

    }


    /**
     * Directions are compared by their int value. TOP maps to onSwipeUp, and any direction other
     * than TOP, LEFT or RIGHT calls nothing.
     */
    @SwipeOutDirectional
    private void onSwipeOutDirectional(SwipeDirection swipeDirection) {
        Log.d("DEBUG", "SwipeOutDirectional " + swipeDirection.name());
        if(swipeDirection.getDirection() == SwipeDirection.TOP.getDirection())mCallback.onSwipeUp();
        else if(swipeDirection.getDirection() == SwipeDirection.LEFT.getDirection()) mCallback.onSwipeLeft();
        else if(swipeDirection.getDirection() == SwipeDirection.RIGHT.getDirection()) mCallback.onSwipeRight();
    }

    /**
     * A cancelled swipe turns page scrolling back on after onSwipeTouch may have turned it off.
     */
    @SwipeCancelState
    private void onSwipeCancelState() {
        Log.d("DEBUG", "onSwipeCancelState");
        setEnablescroll();
    }

    /**
     * Swipe-in reports only left or right to the Callback, with no up case, and then turns
     * scrolling back on.
     */
    @SwipeInDirectional
    private void onSwipeInDirectional(SwipeDirection swipeDirection) {
        Log.d("DEBUG", "SwipeInDirectional " + swipeDirection.name());
        if(swipeDirection.getDirection() == SwipeDirection.LEFT.getDirection()) mCallback.onSwipeLeft();
        else if(swipeDirection.getDirection() == SwipeDirection.RIGHT.getDirection()) mCallback.onSwipeRight();
        setEnablescroll();
    }

    @SwipingDirection
    private void onSwipingDirection(SwipeDirection swipeDirection) {
        Log.d("DEBUG", "SwipingDirection " + swipeDirection.name());

    }

    /**
     * alpha is 1 minus the drag length divided by the card diagonal and is only logged. For
     * example, a 300 by 400 card has a diagonal of 500, so a drag of 100 gives 0.8, and drags
     * longer than the diagonal give negative values.
     */
    @SwipeTouch
    private void onSwipeTouch(float xStart, float yStart, float xCurrent, float yCurrent) {
        /**
         * Get Total Length of CardView Diagonally
         */
        float totalLength = (float) Math.sqrt(Math.pow(mCardViewHolderSize.x, 2) + Math.pow(mCardViewHolderSize.y, 2));

        /**
         * Calculate Distance Moved Diagonally
         */
        float distanceMoved =  (float) Math.sqrt(Math.pow((xCurrent - xStart), 2) + Math.pow((yCurrent - yStart), 2));

        /**
         * Calculate Percentage
         */
        float alpha = 1 - (distanceMoved/totalLength);
        // Scrolling is turned off whenever the touch began at an x above 0 and is turned on only
        // for x of 0 or less.
        if(xStart > 0)
            myScrollView.setScrolling(false);
        else
            myScrollView.setScrolling(true);
        Log.d("DEBUG", "onSwipeTouch "+ " xStart : "+ xStart + " yStart : "+ yStart + " xCurrent : "+ xCurrent + " yCurrent : "+ yCurrent + " distance : "+distanceMoved + " TotalLength : "+totalLength + " alpha : "+ alpha);
    }
    private void setEnablescroll(){
        myScrollView.setScrolling(true);
    }
    /**
     * Implemented by the host. onSwipeUp comes only from swipe-out, while left and right come from
     * both swipe-out and swipe-in.
     */
    public interface Callback{
        void onSwipeLeft();
        void onSwipeRight();
        void onSwipeUp();
    }
}
