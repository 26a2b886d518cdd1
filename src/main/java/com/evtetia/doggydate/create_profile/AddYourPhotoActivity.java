/*
 * Collects the sign-up photos before the next step. onCreate reads the authPerson passed in,
 * resets the two static photo fields and shows the dog card only for a dog owner. Tapping a card
 * goes through the storage-permission check to the gallery, with a request code naming the slot.
 * onActivityResult decodes the chosen image, previews it and stores its JPEG as Base64 in that
 * slot's static field. Done goes on only once the profile photo is set; the dog photo is optional.
 */
package com.evtetia.doggydate.create_profile;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evtetia.doggydate.BaseActivity;
import com.evtetia.doggydate.R;
import com.evtetia.doggydate.marshmallow.EasyPermissions;
import com.evtetia.doggydate.model.Person;
import com.evtetia.doggydate.utils.AppUtil;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.List;

/**
 * Photo step. The person's photo (and the dog's, when the person owns a dog) is picked from the
 * gallery and kept as Base64 JPEG in the static fields that YourLocationActivity sends. Then
 * moves on to ThreeWordsActivity.
 */
public class AddYourPhotoActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {
    private static String TAG = "AddYourPhotoActivity";

    /**
     * Used both for the storage permission request and for the gallery result.
     */
    private static final int PICK_PROFILE_IMAGE = 1;
    /**
     * Plays the same double role for the dog photo, so the grant or gallery answer reaches the dog
     * slot.
     */
    private static final int PICK_DOG_IMAGE = 2;

    /**
     * Static so later screens can read it after this activity closes. It stays null until a
     * profile image has decoded, and holds Base64 text rather than bytes.
     */
    public static String PROFILE_IMAGE_BYTE_ARRAY;
    /**
     * Stays null for a person without a dog, or one who skips the dog photo.
     */
    public static String DOG_PROFILE_IMAGE_BYTE_ARRAY;

    @BindView(R.id.btn_done)
    Button btn_done;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_plus)
    ImageView iv_plus;
    @BindView(R.id.iv_image)
    ImageView iv_image;
    @BindView(R.id.rl_enable)
    RelativeLayout rl_enable;
    @BindView(R.id.rl_disable)
    RelativeLayout rl_disable;
    @BindView(R.id.rl_add_photo)
    RelativeLayout rl_add_photo;
    @BindView(R.id.cv_add_photo)
    CardView cv_add_photo;
    @BindView(R.id.iv_dog_plus)
    ImageView iv_dog_plus;
    @BindView(R.id.iv_dog_image)
    ImageView iv_dog_image;
    @BindView(R.id.rl_add_dog_photo)
    RelativeLayout rl_add_dog_photo;
    @BindView(R.id.tv_add_dog_photo)
    TextView tv_add_dog_photo;
    @BindView(R.id.cv_add_dog_photo)
    CardView cv_add_dog_photo;
    /**
     * Anchor for the permission rationale and the settings Snackbar.
     */
    @BindView(R.id.parent_layout)
    View mLayout;

    private Person authPerson;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_your_photo);
        ButterKnife.bind(this);
        // The caller must supply this extra: it is dereferenced below without a null check.
        authPerson = (Person) getIntent().getSerializableExtra("authPerson");

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Photos of an earlier sign-up in this process must not be sent with this one.
        PROFILE_IMAGE_BYTE_ARRAY = null;
        DOG_PROFILE_IMAGE_BYTE_ARRAY = null;

        // Only dog owners see the dog card; the dog's name, upper-cased, fills the label's format
        // argument.
        if (authPerson.isOwnADog()) {
            rl_add_dog_photo.setVisibility(View.VISIBLE);
            tv_add_dog_photo.setText(getResources().getString(R.string.screens_add_dog_photo,
                    authPerson.getDogName().toUpperCase()));
        } else {
            rl_add_dog_photo.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.btn_done, R.id.cv_add_photo, R.id.cv_add_dog_photo})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.cv_add_photo:
                choosePhoto(PICK_PROFILE_IMAGE);
                break;
            case R.id.cv_add_dog_photo:
                choosePhoto(PICK_DOG_IMAGE);
                break;
            case R.id.btn_done:
                // Only the profile photo is required; Done with none shows a toast and stays here.
                if (PROFILE_IMAGE_BYTE_ARRAY == null) {
                    AppUtil.showToast(this, getResources().getString(R.string.screens_add_your_photo_missing), true);
                } else {
                    Intent intent = new Intent(this, ThreeWordsActivity.class);
                    // authPerson goes on in the intent; the photos go on through the static
                    // fields.
                    intent.putExtra("authPerson", authPerson);
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * Opens the gallery once the storage permission is held, otherwise asks for it first.
     */
    private void choosePhoto(int requestCode) {
        if (EasyPermissions.hasPermissions(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            openGallery(requestCode);
        } else {
            // The request code goes through the permission request unchanged, so a later grant
            // opens the gallery for the same slot.
            EasyPermissions.requestPermissions(mLayout, this,
                    getString(R.string.rationale_camera_and_external_storage), requestCode,
                    Manifest.permission.READ_EXTERNAL_STORAGE);
        }
    }

    private void openGallery(int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        // ACTION_GET_CONTENT with any image type lets whatever picker the user chooses return a
        // content Uri.
        intent.setType("image/*");
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the answer to onPermissionsGranted / onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // requestCode is the slot code passed to requestPermissions, so the gallery opens for the
        // card that was tapped.
        openGallery(requestCode);
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // After a refusal nothing opens; the Snackbar offers AppUtil.openSetting as its action.
        Snackbar.make(mLayout, R.string.enable_setting,
                Snackbar.LENGTH_LONG)
                .setAction(R.string.setting, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppUtil.openSetting(AddYourPhotoActivity.this);
                    }
                }).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a result without a Uri leaves the earlier photo and its field as
        // they were.
        if (resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        Bitmap bitmap;
        try {
            InputStream inputStream = getContentResolver().openInputStream(data.getData());
            // decodeStream yields null for data it cannot decode; that case is checked below
            // rather than thrown.
            bitmap = BitmapFactory.decodeStream(inputStream);
        } catch (FileNotFoundException e) {
            Log.e(TAG, "Unable to read the chosen image", e);
            return;
        }
        if (bitmap == null) {
            return;
        }
        // The request code picks the slot. Code 2 updates only the dog preview and field, while
        // code 1 also swaps rl_disable for rl_enable.
        switch (requestCode) {
            case PICK_PROFILE_IMAGE:
                iv_image.setImageBitmap(bitmap);
                iv_plus.setVisibility(View.GONE);
                PROFILE_IMAGE_BYTE_ARRAY = toBase64Jpeg(bitmap);
                rl_enable.setVisibility(View.VISIBLE);
                rl_disable.setVisibility(View.GONE);
                break;
            case PICK_DOG_IMAGE:
                iv_dog_image.setImageBitmap(bitmap);
                iv_dog_plus.setVisibility(View.GONE);
                DOG_PROFILE_IMAGE_BYTE_ARRAY = toBase64Jpeg(bitmap);
                break;
        }
    }

    /**
     * NO_WRAP keeps the text on one line inside the JSON body.
     */
    private String toBase64Jpeg(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Re-encodes any picked format as JPEG at quality 80, at the bitmap's full size with no
        // scaling.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
