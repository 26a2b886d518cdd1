/*
 * Fills an edit-profile form from the shared logged-in Person and manages six photo slots.
 * onCreate binds the views and gathers each slot's image, add and cross views into parallel arrays
 * indexed 0 to 5. setup() then copies the person's values into the views and loads server images
 * into the first slots. Gender and breed open picker screens whose results are written back into
 * the Person, and the about-me text is written on every change. A tap on an empty slot goes
 * through the storage permission to the gallery; a cross empties its slot, via the server for
 * server images.
 */
package com.evtetia.doggydate.editprofile;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evtetia.doggydate.R;
import com.evtetia.doggydate.main.fragment.DogDetailsFragment;
import com.evtetia.doggydate.marshmallow.EasyPermissions;
import com.evtetia.doggydate.model.DogProfile;
import com.evtetia.doggydate.model.Person;
import com.evtetia.doggydate.model.PersonImage;
import com.evtetia.doggydate.model.PersonProfile;
import com.evtetia.doggydate.model.http.ResponseBean;
import com.evtetia.doggydate.service.APIService;
import com.evtetia.doggydate.service.APIUtilService;
import com.evtetia.doggydate.utils.AppUtil;
import com.squareup.picasso.Picasso;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows the logged-in person (DogDetailsFragment.loggedInPerson) for editing. Values picked here
 * are written to that Person; only photo removal reaches the server.
 */
public class EditUserProfileActivity extends AppCompatActivity implements EasyPermissions.PermissionCallbacks {
    private static String TAG = "EditUserProfileActivity";

    // Request codes 1 and 2 must match the checks in onActivityResult.
    private static final int REQUEST_GENDER = 1;
    private static final int REQUEST_BREED = 2;
    /**
     * A gallery pick (and its permission request) for slot n uses PICK_IMAGE + n.
     */
    private static final int PICK_IMAGE = 100;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rl_image1)
    RelativeLayout rl_image1;
    @BindView(R.id.rl_image2)
    RelativeLayout rl_image2;
    @BindView(R.id.rl_image3)
    RelativeLayout rl_image3;
    @BindView(R.id.rl_image4)
    RelativeLayout rl_image4;
    @BindView(R.id.rl_image5)
    RelativeLayout rl_image5;
    @BindView(R.id.rl_image6)
    RelativeLayout rl_image6;
    @BindView(R.id.iv_image1)
    ImageView iv_image1;
    @BindView(R.id.iv_add1)
    ImageView iv_add1;
    @BindView(R.id.iv_cross1)
    ImageView iv_cross1;
    @BindView(R.id.iv_image2)
    ImageView iv_image2;
    @BindView(R.id.iv_add2)
    ImageView iv_add2;
    @BindView(R.id.iv_cross2)
    ImageView iv_cross2;
    @BindView(R.id.iv_image3)
    ImageView iv_image3;
    @BindView(R.id.iv_add3)
    ImageView iv_add3;
    @BindView(R.id.iv_cross3)
    ImageView iv_cross3;
    @BindView(R.id.iv_image4)
    ImageView iv_image4;
    @BindView(R.id.iv_add4)
    ImageView iv_add4;
    @BindView(R.id.iv_cross4)
    ImageView iv_cross4;
    @BindView(R.id.iv_image5)
    ImageView iv_image5;
    @BindView(R.id.iv_add5)
    ImageView iv_add5;
    @BindView(R.id.iv_cross5)
    ImageView iv_cross5;
    @BindView(R.id.iv_image6)
    ImageView iv_image6;
    @BindView(R.id.iv_add6)
    ImageView iv_add6;
    @BindView(R.id.iv_cross6)
    ImageView iv_cross6;
    /**
     * Anchor view for the permission rationale and the settings Snackbar.
     */
    @BindView(R.id.parent_layout)
    View mLayout;
    @BindView(R.id.rl_state)
    RelativeLayout rl_state;
    @BindView(R.id.tv_state)
    TextView tv_state;
    @BindView(R.id.rl_user_gender)
    RelativeLayout rl_user_gender;
    @BindView(R.id.rl_dog_gender)
    RelativeLayout rl_dog_gender;
    @BindView(R.id.rl_editprofile_age)
    RelativeLayout rl_editprofile_age;
    @BindView(R.id.rl_breed)
    RelativeLayout rl_breed;
    @BindView(R.id.tv_usergender)
    TextView tv_usergender;
    @BindView(R.id.tv_breed)
    TextView tv_breed;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_userseeking)
    TextView tv_userseeking;
    @BindView(R.id.tv_editprofile_age)
    TextView tv_editprofile_age;
    @BindView(R.id.tv_city)
    TextView tv_city;
    @BindView(R.id.et_editprofile_aboutme)
    EditText et_editprofile_aboutme;
    @BindView(R.id.tv_editprofile_dogname)
    TextView tv_editprofile_dogname;
    @BindView(R.id.tv_editprofile_doggender)
    TextView tv_editprofile_doggender;

    /**
     * Not a copy: this is the same object as DogDetailsFragment.loggedInPerson, so each setter
     * call here changes what that fragment holds.
     */
    Person myPerson;
    private APIService apiService;

    /**
     * Parallel arrays indexed by slot 0 to 5; element n belongs to layout slot n+1.
     */
    private ImageView[] ivImages;
    private ImageView[] ivAdds;
    private ImageView[] ivCrosses;
    /**
     * The server image shown in each slot; null for an empty slot or a photo picked here.
     */
    private PersonImage[] slotImages = new PersonImage[6];
    /**
     * True while a slot shows any photo; true together with a null slotImages entry marks a photo
     * picked here.
     */
    private boolean[] slotFilled = new boolean[6];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_user_profile);
        // Must run before the arrays below are built, since they capture the bound views; built
        // earlier, they would hold nulls.
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // Back is the iv_back view, not the action-bar arrow, which is turned off here.
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        tv_title.setText(getResources().getString(R.string.screens_edit_profile));

        ivImages = new ImageView[]{iv_image1, iv_image2, iv_image3, iv_image4, iv_image5, iv_image6};
        ivAdds = new ImageView[]{iv_add1, iv_add2, iv_add3, iv_add4, iv_add5, iv_add6};
        ivCrosses = new ImageView[]{iv_cross1, iv_cross2, iv_cross3, iv_cross4, iv_cross5, iv_cross6};

        apiService = APIUtilService.getAPIService();
        // The fragment's static must already hold the person, because setup() dereferences it at
        // once.
        myPerson = DogDetailsFragment.loggedInPerson;
        setup();
    }

    private void setup() {
        // The profile and its zip must be non-null, as they are dereferenced without checks.
        tv_name.setText(myPerson.getFullName());
        tv_editprofile_age.setText(myPerson.getPersonAge());
        tv_city.setText(myPerson.getPersonProfile().getZip().getCity());
        tv_state.setText(myPerson.getPersonProfile().getZip().getStateDescr());
        tv_usergender.setText(myPerson.getGenderLabel());
        tv_userseeking.setText(seekingText());
        String words = myPerson.getBestDatesWords();
        // Falls back to the profile's ideal-date text when no words are set on the person.
        if (words == null) {
            words = myPerson.getPersonProfile().getIdealDate();
        }
        et_editprofile_aboutme.setText(words);
        // The watcher is added after setText, so filling the field here does not write back to the
        // Person.
        et_editprofile_aboutme.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit is stored trimmed on the shared Person straight away.
                myPerson.setBestDatesWords(s.toString().trim());
            }
        });
        // Dog name, gender and breed come from the Person's own fields, not from the dog profile
        // list.
        tv_editprofile_dogname.setText(myPerson.getDogName());
        tv_editprofile_doggender.setText(myPerson.getDogGender());
        tv_breed.setText(myPerson.getDogBreed());

        List<PersonImage> personImages = myPerson.getPersonImages();
        // Slot n shows the person's n-th image. For example, with two images slots 0 and 1 are
        // filled and 2 to 5 are emptied; images past the sixth get no slot.
        for (int slot = 0; slot < slotImages.length; slot++) {
            // A null image list leaves every slot empty.
            if (personImages != null && slot < personImages.size()) {
                PersonImage image = personImages.get(slot);
                slotImages[slot] = image;
                slotFilled[slot] = true;
                // The URL is S3_URL, then the secret key, a slash and the file name; fit and
                // centerCrop size the image to the slot view.
                Picasso.with(this)
                        .load(APIUtilService.S3_URL + myPerson.getSecretKey() + "/" + image.getFilename())
                        .fit()
                        .centerCrop()
                        .into(ivImages[slot]);
                ivAdds[slot].setVisibility(View.GONE);
                ivCrosses[slot].setVisibility(View.VISIBLE);
            } else {
                emptySlot(slot);
            }
        }
    }

    /**
     * Genders sought (codes as SeekingActivity records them) and whether with or without a dog.
     */
    private String seekingText() {
        PersonProfile profile = myPerson.getPersonProfile();
        // The profile's gender list is preferred; the person's registration list is used only when
        // the profile has none.
        List<Integer> targets = profile.getMultipleGenderTargets() != null
                ? profile.getMultipleGenderTargets() : myPerson.getOnePageRegistrationGenderTargets();
        String[] genders = getResources().getStringArray(R.array.screens_seeking_genders);
        StringBuilder text = new StringBuilder();
        if (targets != null) {
            for (Integer target : targets) {
                // Codes outside the string array are skipped: with three labels, targets [1, 7]
                // give only label 1.
                if (target != null && target >= 0 && target < genders.length) {
                    if (text.length() > 0) {
                        text.append(", ");
                    }
                    // Labels are comma-separated in the order of the target list.
                    text.append(genders[target]);
                }
            }
        }
        // Person and profile flags are combined, so either one being set counts.
        boolean withDog = myPerson.isSeekingWithDog() || profile.isSeekingWithDog();
        boolean withoutDog = myPerson.isSeekingWithoutDog() || profile.isSeekingWithNoDog();
        String dogs = null;
        // Both flags set give the any-dog text, one gives its own text, and neither adds nothing.
        // For example, codes [0] with only a with-dog flag give label 0, a comma, then the
        // with-dog text.
        if (withDog && withoutDog) {
            dogs = getResources().getString(R.string.screens_seeking_any_dog);
        } else if (withDog) {
            dogs = getResources().getString(R.string.screens_seeking_with_dog);
        } else if (withoutDog) {
            dogs = getResources().getString(R.string.screens_seeking_without_dog);
        }
        if (dogs != null) {
            if (text.length() > 0) {
                text.append(", ");
            }
            text.append(dogs);
        }
        // The result is an empty string when there is no valid code and no dog flag.
        return text.toString();
    }

    private void emptySlot(int slot) {
        slotImages[slot] = null;
        slotFilled[slot] = false;
        // Cancelling first stops a load still in flight from putting the old image back into the
        // cleared view.
        Picasso.with(this).cancelRequest(ivImages[slot]);
        ivImages[slot].setImageDrawable(null);
        // The add icon returns, so the slot takes a new photo on tap.
        ivAdds[slot].setVisibility(View.VISIBLE);
        ivCrosses[slot].setVisibility(View.GONE);
    }

    @OnClick({R.id.iv_back, R.id.rl_image1, R.id.rl_image2, R.id.rl_image3, R.id.rl_image4, R.id.rl_image5,
            R.id.rl_image6, R.id.iv_cross1, R.id.iv_cross2, R.id.iv_cross3, R.id.iv_cross4, R.id.iv_cross5,
            R.id.iv_cross6, R.id.rl_state, R.id.rl_user_gender, R.id.rl_dog_gender, R.id.rl_editprofile_age,
            R.id.rl_breed})
    public void OnClick(View view) {
        // Slot views map to index n-1: rl_image3 adds to slot 2, and iv_cross3 clears slot 2.
        switch (view.getId()) {
            case R.id.iv_back:
                // iv_back just finishes; edits already live on the shared Person.
                finish();
                break;
            case R.id.rl_image1:
                addImage(0);
                break;
            case R.id.rl_image2:
                addImage(1);
                break;
            case R.id.rl_image3:
                addImage(2);
                break;
            case R.id.rl_image4:
                addImage(3);
                break;
            case R.id.rl_image5:
                addImage(4);
                break;
            case R.id.rl_image6:
                addImage(5);
                break;
            case R.id.iv_cross1:
                removeImage(0);
                break;
            case R.id.iv_cross2:
                removeImage(1);
                break;
            case R.id.iv_cross3:
                removeImage(2);
                break;
            case R.id.iv_cross4:
                removeImage(3);
                break;
            case R.id.iv_cross5:
                removeImage(4);
                break;
            case R.id.iv_cross6:
                removeImage(5);
                break;
            case R.id.rl_user_gender:
                // The gender and breed pickers answer through onActivityResult under their request
                // codes.
                Intent genderIntent = new Intent(EditUserProfileActivity.this, GenderActivity.class);
                startActivityForResult(genderIntent, REQUEST_GENDER);
                break;
            case R.id.rl_breed:
                Intent breedIntent = new Intent(EditUserProfileActivity.this, SelectBreedActivity.class);
                startActivityForResult(breedIntent, REQUEST_BREED);
                break;
        }
    }

    private DogProfile firstDog() {
        // Null when the person has no dog list or an empty one; otherwise the first entry, the
        // only one kept in step with the breed.
        if (myPerson.getDogProfiles() != null && myPerson.getDogProfiles().size() > 0) {
            return myPerson.getDogProfiles().get(0);
        }
        return null;
    }

    /**
     * An empty slot takes a photo from the gallery, after the storage permission.
     */
    private void addImage(int slot) {
        // A filled slot ignores taps; the cross must empty it first.
        if (slotFilled[slot]) {
            return;
        }
        if (EasyPermissions.hasPermissions(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            // Slot code example: slot 3 uses 103, which the grant callback and onActivityResult
            // both receive back.
            openGallery(PICK_IMAGE + slot);
        } else {
            // The rationale is shown on mLayout; the answer comes through
            // onRequestPermissionsResult with the same slot code.
            EasyPermissions.requestPermissions(mLayout, this,
                    getString(R.string.rationale_camera_and_external_storage), PICK_IMAGE + slot,
                    Manifest.permission.READ_EXTERNAL_STORAGE);
        }
    }

    private void openGallery(int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, requestCode);
    }

    /**
     * A server image is removed on the server first; the slot is emptied only on success. A photo
     * picked here was never sent, so its slot is just emptied.
     */
    private void removeImage(final int slot) {
        // Captured so the callback works on the image that was shown when the cross was tapped.
        final PersonImage image = slotImages[slot];
        if (image == null) {
            emptySlot(slot);
            return;
        }
        apiService.removeImage(buildRemoveImage(image)).enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                // Only a 2xx reply removes the image from the person's list (by equals) and clears
                // the slot. Other slots keep their positions; they are not shifted.
                if (response.isSuccessful()) {
                    if (myPerson.getPersonImages() != null) {
                        // remove on this live list also drops the image from the shared Person.
                        myPerson.getPersonImages().remove(image);
                    }
                    emptySlot(slot);
                } else {
                    String msg = response.errorBody().toString();
                    Log.e(TAG, "Received error message on removing image " + msg);
                }
            }

            @Override
            public void onFailure(Call<ResponseBean> call, Throwable t) {
                // On network failure the slot keeps showing the image, so the user can tap the
                // cross again.
                Log.e(TAG, "Unable to remove image", t);
            }
        });
    }

    /**
     * The body has the form {"secretKey": ..., "imageId": ...}; if put throws, the partly filled
     * object is still returned.
     */
    private String buildRemoveImage(PersonImage image) {
        JSONObject removeCriteria = new JSONObject();
        try {
            removeCriteria.put("secretKey", myPerson.getSecretKey());
            // imageId identifies the server image; secretKey is the person's key, also used in
            // image URLs.
            removeCriteria.put("imageId", image.getId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return removeCriteria.toString();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the answer to onPermissionsGranted / onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // requestCode is the slot code given to requestPermissions, so the gallery opens for the
        // tapped slot.
        openGallery(requestCode);
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // A refusal leaves the slot empty; the Snackbar offers AppUtil.openSetting as its action.
        Snackbar.make(mLayout, R.string.enable_setting,
                Snackbar.LENGTH_LONG)
                .setAction(R.string.setting, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppUtil.openSetting(EditUserProfileActivity.this);
                    }
                }).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // The code ranges do not overlap: 1 and 2 are the pickers, and 100 to 105 are the gallery
        // slots. For example, 104 decodes into slot 4.
        if (requestCode == REQUEST_GENDER) {
            if (resultCode == RESULT_OK) {
                // The returned label is shown and stored as the Person's gender label as it is.
                String gender = data.getStringExtra("gender");
                tv_usergender.setText(gender);
                myPerson.setGenderLabel(gender);
            }
        } else if (requestCode == REQUEST_BREED) {
            if (resultCode == RESULT_OK) {
                String breed = data.getStringExtra("breed");
                tv_breed.setText(breed);
                // The breed is stored on the Person and, when there is one, on its first dog
                // profile; other dogs keep their breed.
                myPerson.setDogBreed(breed);
                DogProfile dog = firstDog();
                if (dog != null) {
                    dog.setDogBreedStr(breed);
                }
            }
        } else if (requestCode >= PICK_IMAGE && requestCode < PICK_IMAGE + slotImages.length) {
            // A cancelled pick or missing Uri leaves the slot as it was.
            if (resultCode == RESULT_OK && data != null && data.getData() != null) {
                showPickedImage(requestCode - PICK_IMAGE, data);
            }
        }
        // super runs last for every code, including those handled above.
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void showPickedImage(int slot, Intent data) {
        Bitmap bitmap;
        try {
            InputStream inputStream = getContentResolver().openInputStream(data.getData());
            // decodeStream returns null for data it cannot decode; that case leaves the slot
            // unchanged.
            bitmap = BitmapFactory.decodeStream(inputStream);
        } catch (FileNotFoundException e) {
            Log.e(TAG, "Unable to read the chosen image", e);
            return;
        }
        if (bitmap == null) {
            return;
        }
        // A null slotImages entry with slotFilled true marks a local photo, so its cross just
        // empties the slot without a server call.
        slotImages[slot] = null;
        slotFilled[slot] = true;
        ivImages[slot].setImageBitmap(bitmap);
        ivAdds[slot].setVisibility(View.GONE);
        // The cross appears so the local photo can be cleared again.
        ivCrosses[slot].setVisibility(View.VISIBLE);
    }
}
