/*
 * Last profile-creation screen. Tapping the allow-location button shows a spinner, tries to put
 * the device's last known coordinates onto the Person received under "authPerson", then sends the
 * whole Person, with the two profile images, to the createProfile API and logs the user in on
 * success. On Android M and later it first checks the fine and coarse location permissions and
 * requests any that are missing; onRequestPermissionsResult then continues down the same path
 * whether or not they were granted. Older versions skip location and submit at once. A failed
 * submit restores the button so the user can try again.
 */
package com.evtetia.doggydate.create_profile;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evtetia.doggydate.BaseActivity;
import com.evtetia.doggydate.R;
import com.evtetia.doggydate.main.CopyHomeActivity;
import com.evtetia.doggydate.marshmallow.EasyPermissions;
import com.evtetia.doggydate.model.Person;
import com.evtetia.doggydate.model.http.ResponseBean;
import com.evtetia.doggydate.service.APIService;
import com.evtetia.doggydate.service.APIUtilService;
import com.evtetia.doggydate.utils.AppUtil;
import com.evtetia.doggydate.utils.LoginHelper;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class YourLocationActivity extends BaseActivity implements
        EasyPermissions.PermissionCallbacks,
        LocationListener{

    private static final int RC_LOCATION_PERM = 155;
    private Person authPerson;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.btn_allowlocation)
    Button btn_allowlocation;
    @BindView(R.id.parent_layout)
    View mLayout;
    @BindView(R.id.pBar)
    ProgressBar pgsBar;
    Location mLastLocation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_your_location);
        ButterKnife.bind(this);
        authPerson = (Person) getIntent().getSerializableExtra("authPerson");
        // apiService, activity and loginHelper are all used by submitProfile and its callbacks, so
        // they must be set here before any click.
        apiService = APIUtilService.getAPIService();
        activity = YourLocationActivity.this;
        loginHelper = new LoginHelper(this);
        // The spinner starts hidden and is shown in place of the button while the profile is being
        // sent.
        pgsBar.setVisibility(View.GONE);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @OnClick({R.id.btn_allowlocation})
    public void OnClick(View v){
        // Set before the switch, so the spinner stays visible and the button hidden through
        // permission dialogs and the network call; only the submit error paths turn them back.
        pgsBar.setVisibility(View.VISIBLE);
        btn_allowlocation.setVisibility(View.INVISIBLE);
        switch (v.getId()){
            case R.id.btn_allowlocation:
                // Runtime location permissions apply from Android M; below that the profile is
                // sent without coordinates.
                if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M) {
                    AllowLocation();
                }
                else{
                    Intent i = new Intent(YourLocationActivity.this, CopyHomeActivity.class);
                    submitProfile(i);
                }
                break;
        }
    }

    public void AllowLocation() {
        // perms ends up holding just the location permissions not yet granted: both, one, or none.
        ArrayList<String> permList= new ArrayList<>();
        boolean hasFineLocation = EasyPermissions.hasPermissions(YourLocationActivity.this, Manifest.permission.ACCESS_FINE_LOCATION);
        boolean hasCoarseLocation = EasyPermissions.hasPermissions(YourLocationActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION);

        if (!hasFineLocation && !hasCoarseLocation){
            permList.add(Manifest.permission.ACCESS_FINE_LOCATION);
            permList.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        }
        else if (!hasFineLocation){
            permList.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        else if (!hasCoarseLocation){
            permList.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        }
        String[] perms=new String[permList.size()];
        perms = permList.toArray(perms);

        // When permission is already held, the location is read and the profile submitted straight
        // away; otherwise a request is made with REQUEST_CODE_LOCATION and
        // onRequestPermissionsResult takes over.
        if (EasyPermissions.hasPermissions(this, perms)) {
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                    || ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                // getLastKnownLocation returns null when no enabled provider has a fix; the
                // resulting NullPointerException is caught here, and the profile is still
                // submitted without coordinates.
                try {
                    Location location = getLastKnownLocation();
                    double longitude = location.getLongitude();
                    double latitude = location.getLatitude();
                    authPerson.setUserLatitude(latitude);
                    authPerson.setUserLongitude(longitude);
                }catch (Exception e){
                    System.out.println(">>>>Error getting location");
                    e.printStackTrace();
                }

                Intent i = new Intent(YourLocationActivity.this, CopyHomeActivity.class);
                submitProfile(i);
            }
        } else {
            EasyPermissions.requestPermissions(mLayout, this,
                    getString(R.string.rationale_camera_and_external_storage), REQUEST_CODE_LOCATION, perms);
        }
    }

    /**
     * Asks every enabled provider for its cached fix without waiting for a new one, so the result
     * may be old or null.
     */
    private Location getLastKnownLocation() {
        LocationManager mLocationManager = (LocationManager)getApplicationContext().getSystemService(Context.LOCATION_SERVICE);List<String> providers = mLocationManager.getProviders(true);
        Location bestLocation = null;
        for (String provider : providers) {
            Location l = mLocationManager.getLastKnownLocation(provider);
            if (l == null) {
                continue;
            }
            // Keep the most accurate of the last known locations
            if (bestLocation == null || l.getAccuracy() < bestLocation.getAccuracy()) {
                bestLocation = l;
            }
        }
        return bestLocation;
    }

    /**
     * Request code shared by the permission request in AllowLocation and the switch in
     * onRequestPermissionsResult.
     */
    private final int REQUEST_CODE_LOCATION = 1;

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CODE_LOCATION:

                // Only the first entry is checked; when both permissions were requested, that
                // entry is fine location.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                {
                    Toast.makeText(this, "Permission Granted!", Toast.LENGTH_SHORT).show();
                    try {
                        Location location = getLastKnownLocation();
                        double longitude = location.getLongitude();
                        double latitude = location.getLatitude();
                        authPerson.setUserLatitude(latitude);
                        authPerson.setUserLongitude(longitude);
                    }catch (Exception e){
                        System.out.println(">>>>Error getting location");
                        e.printStackTrace();
                    }
                }
                else {
                    Toast.makeText(this, "Permission Denied!", Toast.LENGTH_SHORT).show();
                }
                // The profile is submitted whether or not permission was granted; a denial only
                // means no coordinates are sent.
                Intent i = new Intent(YourLocationActivity.this, CopyHomeActivity.class);
                submitProfile(i);

                break;
        }
    }

    private APIService apiService;
    private AppCompatActivity activity;
    private LoginHelper loginHelper;

    private void submitProfile(final Intent i) {
        try {
            // The images come from static fields of AddYourPhotoActivity rather than from the
            // intent, so they hold whatever that class last stored in this process.
            authPerson.setProfileImage(AddYourPhotoActivity.PROFILE_IMAGE_BYTE_ARRAY);
            authPerson.setProfileImageDog(AddYourPhotoActivity.DOG_PROFILE_IMAGE_BYTE_ARRAY);
            // Gson turns the Person into JSON, and the JSONObject round trip re-serializes it as
            // the request body; a parse failure is only printed.
            String jsonInString = new Gson().toJson(authPerson);
            JSONObject mJSONObject = new JSONObject(jsonInString);
            // enqueue runs the call off the main thread, and Retrofit delivers the callbacks on
            // the main thread, so they can touch views directly.
            apiService.createProfile(mJSONObject.toString()).enqueue(new Callback<ResponseBean>() {
                @Override
                public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                    if (response.isSuccessful()) {
                        // On success, login proceeds through LoginHelper with the phone number,
                        // password and email just sent; this callback shows no message of its own.
                        loginHelper.logMeIn( YourLocationActivity.this,authPerson.getPhoneNumber(),authPerson.getPassword(), authPerson.getEmailAddress());
                    } else {
                        // A non-2xx reply is handled like a network failure: an error toast, the
                        // spinner hidden and the button shown again.
                        AppUtil.showToast(activity, activity.getResources().getString(R.string.errorcreateprofile), true);
                        pgsBar.setVisibility(View.GONE);
                        btn_allowlocation.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onFailure(Call<ResponseBean> call, Throwable t) {
                    Log.e(TAG, "Unable to create profile", t);
                    AppUtil.showToast(activity, activity.getResources().getString(R.string.errorcreateprofile), true);
                    pgsBar.setVisibility(View.GONE);
                    btn_allowlocation.setVisibility(View.VISIBLE);

                }
            });

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    private static String TAG = "YourLocationActivity";

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        Log.v("HELLO Permisson granted",""+requestCode);
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Reached through the EasyPermissions callback; the snackbar action calls
        // AppUtil.openSetting so the user can grant location from there.
        Snackbar.make(mLayout, R.string.enable_setting,
                Snackbar.LENGTH_LONG)
                .setAction(R.string.setting, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppUtil.openSetting(YourLocationActivity.this);
                    }
                }).show();
    }

    @Override
    public void onLocationChanged(Location location) {
        // Only logs the new coordinates, and only while mLastLocation is non-null; the location
        // itself is not stored.
        if (mLastLocation!=null) {
            Log.v("latitude11", "" + location.getLatitude());
            Log.v("longitude11", "" + location.getLongitude());
        }
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }

    @Override
    public void onProviderEnabled(String provider) {

    }

    @Override
    public void onProviderDisabled(String provider) {

    }
}
