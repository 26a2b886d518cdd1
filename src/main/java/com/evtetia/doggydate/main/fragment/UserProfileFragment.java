/*
 * Builds the signed-in user's profile screen and routes taps on its rows to actions. onCreateView
 * loads the photo with Picasso, shows name and age from the static myPerson and obtains the API
 * service. A single ButterKnife click handler maps each group of view ids (icon, background, row,
 * label) to one action. Most actions start another activity. Removing the profile asks for
 * confirmation and then calls the API, and sharing fetches share content from the API before
 * building a chooser; both are asynchronous Retrofit calls whose callbacks use the hosting
 * activity.
 */
package com.evtetia.doggydate.main.fragment;

import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evtetia.doggydate.LandingScreenActivity;
import com.evtetia.doggydate.R;
import com.evtetia.doggydate.activities.util.GenericTitleContentActivity;
import com.evtetia.doggydate.editprofile.EditPtofileSettingActivity;
import com.evtetia.doggydate.editprofile.UserProfileActivity;
import com.evtetia.doggydate.model.Person;
import com.evtetia.doggydate.model.http.ResponseBean;
import com.evtetia.doggydate.model.util.ContentForSharing;
import com.evtetia.doggydate.service.APIService;
import com.evtetia.doggydate.service.APIUtilService;
import com.evtetia.doggydate.utils.AppUtil;
import com.evtetia.doggydate.utils.SessionManager;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class UserProfileFragment extends Fragment {


    @BindView(R.id.iv_profile)
    ImageView iv_profile;

    @BindView(R.id.tv_view_name_age)
    TextView tv_view_name_age;

    /**
     * Static and read in onCreateView and buildCriteria without a null check, so it must be set
     * before this fragment is shown.
     */
    public static Person myPerson;
    @BindView( R.id.iv_setting)
    ImageView iv_setting;

    @BindView( R.id.tv_view_profile)
    TextView tv_view_profile;

    @BindView( R.id.rl_profile)
    RelativeLayout rl_profile;

    private static String TAG = "UserProfileFragment";
    /**
     * Assigned in onCreateView; the remove and share paths rely on it, which holds because they
     * are only reached from clicks on the created view.
     */
    private APIService apiService;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_user_profile, container, false);
        ButterKnife.bind(this,view);

        // Both callbacks are empty, so a failed image load leaves the view as it was and shows no
        // message.
        Picasso.with(getActivity()).load(myPerson.getDefaultProfileImage()).into(iv_profile, new Callback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError() {

            }
        });
        // Name and age are joined with a comma and space; for example a full name "Max" and age 4
        // show as "Max, 4".
        tv_view_name_age.setText( myPerson.getFullName() + ", " + myPerson.getPersonAge());

        apiService = APIUtilService.getAPIService();

        return view;

    }

    /**
     * Every id listed here needs a matching case in the switch below; an id bound here without a
     * case gives a tap that does nothing.
     */
    @OnClick( {R.id.iv_help,R.id.rl_help,R.id.tv_help,
            R.id.iv_logout,R.id.iv_logoutback,R.id.rl_logout,R.id.tv_logout,
            R.id.iv_profile,R.id.rl_profile,R.id.tv_view_name_age,R.id.tv_view_profile,
            R.id.iv_remove_profile,R.id.iv_remove_profile_back,R.id.rl_remove_profile,R.id.tv_remove_profile,
            R.id.iv_setting,R.id.tv_privacy,R.id.rl_privacy,R.id.rl_terms_conditions,R.id.tv_terms_conditions,
            R.id.iv_share_ddate,R.id.iv_share_ddate_back,R.id.rl_share_ddate,R.id.tv_share_ddate
            } )
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.iv_help:
            case R.id.rl_help:
            case R.id.tv_help:
                // The recipient and subject come from string resources and the body is empty;
                // wrapping the intent in a chooser makes the user pick an app each time instead of
                // a saved default.
                Intent helpIntent = new Intent(android.content.Intent.ACTION_SEND);
                helpIntent.setType("plain/text");
                helpIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{
                        getResources().getString( R.string.helpAndSupportEmail ) });
                helpIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, getResources().getString( R.string.helpAndSupportSubject ));
                helpIntent.putExtra(android.content.Intent.EXTRA_TEXT, new String() );
                startActivity(Intent.createChooser(helpIntent, new String()));
                break;
            case R.id.iv_logout:
            case R.id.iv_logoutback:
            case R.id.rl_logout:
            case R.id.tv_logout:
                AppUtil.showlogoutalert(getActivity());
                break;

            case R.id.iv_profile:
            case R.id.rl_profile:
            case R.id.tv_view_name_age:
            case R.id.tv_view_profile:
                Intent profileIntent=new Intent(getActivity(), UserProfileActivity.class);
                startActivity( profileIntent );
                break;

            case R.id.iv_remove_profile:
            case R.id.iv_remove_profile_back:
            case R.id.rl_remove_profile:
            case R.id.tv_remove_profile:
                confirmRemoveProfile();
                break;

            // Only the settings icon opens settings; no row or label ids lead to this case.
            case R.id.iv_setting:
                Intent settingIntent=new Intent(getActivity(), EditPtofileSettingActivity.class);
                startActivity(settingIntent);
                break;

            case R.id.rl_privacy:
            case R.id.tv_privacy:
                Intent privacyIntent=new Intent(getActivity(), GenericTitleContentActivity.class );
                // The extra carries the privacy constant; the terms case below sends a different
                // constant to the same activity.
                privacyIntent.putExtra( "contentType", GenericTitleContentActivity.CONTENT_TYPE_PRIVACY );
                startActivity( privacyIntent );
                break;

            case R.id.rl_terms_conditions:
            case R.id.tv_terms_conditions:
                Intent termsIntent=new Intent(getActivity(), GenericTitleContentActivity.class);
                termsIntent.putExtra( "contentType", GenericTitleContentActivity.CONTENT_TYPE_TERMS );
                startActivity( termsIntent );
                break;

            case R.id.iv_share_ddate:
            case R.id.iv_share_ddate_back:
            case R.id.rl_share_ddate:
            case R.id.tv_share_ddate:
                retrieveSharedContent();
                break;
        }
    }

    /**
     * The dialog is cancelable, so dismissing it with back or outside taps does nothing, as does
     * the No button; only Yes calls removeProfile.
     */
    private void confirmRemoveProfile(){
        AlertDialog.Builder builder = new AlertDialog.Builder( getActivity() );
        builder.setMessage(  getActivity().getResources().getString( R.string.remove_profile_msg ) )
                .setCancelable(true).setPositiveButton(  getActivity().getResources().getString( R.string.yes ),
                new DialogInterface.OnClickListener(){
                    public void onClick( DialogInterface dialog, int id ){
                        removeProfile();
                    }
                }).setNegativeButton(  getActivity().getResources().getString( R.string.no ), new DialogInterface.OnClickListener() {
            public void onClick( DialogInterface dialog, int id ){
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    private void removeProfile(){
        // The request body is the JSON string from buildCriteria. On a successful response the
        // session is ended through SessionManager and the landing screen is started; non-success
        // responses and failures are only logged, leaving the user signed in.
        apiService.removeProfile( buildCriteria() ).enqueue(new retrofit2.Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response ){
                if ( response.isSuccessful() ) {
                    // getActivity() is called inside the callback, so this assumes the fragment is
                    // still attached when the response arrives.
                    SessionManager sessionManager = new SessionManager( getActivity() );
                    sessionManager.logoutUser( getActivity() );
                    Intent intent=new Intent( getActivity(), LandingScreenActivity.class );
                    getActivity().startActivity(intent);
                }
                else {
                    String msg = response.errorBody().toString();
                    Log.e(TAG, "Received error message on barking " + msg);
                }
            }

            @Override
            public void onFailure ( Call<ResponseBean> call, Throwable t ){
                Log.e(TAG, "Unable to barking", t);
            }
        });
    }

    private String buildCriteria(){
        // The object carries the person's id, their secret key as the folder name, a fixed
        // description and a block flag. If a put throws, the exception is printed and whatever was
        // added before it is still sent.
        JSONObject initiateCriteria = new JSONObject();
        try {
            initiateCriteria.put("fromPerson", myPerson.getId());
            initiateCriteria.put("personFolderName", myPerson.getSecretKey());
            initiateCriteria.put("description", "Remove Profile");
            initiateCriteria.put("blockUser", true);
        }catch (JSONException e){
            e.printStackTrace();
        }
        return initiateCriteria.toString();
    }

    private void retrieveSharedContent(){
        // A successful body, which may be null, goes to buildShareIntent; other outcomes start
        // nothing.
        apiService.getShareContent().enqueue(new retrofit2.Callback<List<ContentForSharing>>() {
            @Override
            public void onResponse(Call<List<ContentForSharing>> call, Response<List<ContentForSharing>> response) {
                if (response.isSuccessful()) {
                    List<ContentForSharing> contentForSharing = response.body();
                    buildShareIntent( contentForSharing );
                } else {
                    response.errorBody().toString();
                }
            }

            @Override
            public void onFailure(Call<List<ContentForSharing>> call, Throwable t) {
                Log.e(TAG, "Unable to get lookup privacy", t);
            }
        });
    }

    /**
     * Share content is positional: index 0 feeds the first app-targeted intent, index 1 the
     * second, index 2 an email-style intent, and any further items are ignored. The first two
     * intents are kept only when a matching installed app is found; the email one is always kept
     * when its item exists.
     */
    private void buildShareIntent( List<ContentForSharing> contentForSharing ){
        List<Intent> targetedShareIntents = new ArrayList<>();
        if ( contentForSharing != null ){
            if ( contentForSharing.size() >= 1 ) {
                ContentForSharing facebookContent = contentForSharing.get(0);
                Intent facebookIntent = new Intent(Intent.ACTION_SEND);
                facebookIntent.setType("text/plain");
                facebookIntent.putExtra(Intent.EXTRA_TEXT, facebookContent.getMessage());

                boolean facebookAppFound = false;
                // Flags 0 lists every matching activity; the first whose package name contains the
                // target string is pinned through setComponent, so the send goes straight to that
                // activity.
                List<ResolveInfo> matches = getActivity().getPackageManager().queryIntentActivities(facebookIntent, 0);
                for (ResolveInfo info : matches) {
                    if (info.activityInfo.packageName.contains("com.facebook.katana")) {
                        ActivityInfo activity = info.activityInfo;
                        ComponentName name = new ComponentName(activity.applicationInfo.packageName, activity.name);
                        facebookIntent.addCategory(Intent.CATEGORY_LAUNCHER);
                        facebookIntent.setComponent(name);
                        facebookAppFound = true;
                        break;
                    }
                }
                if (facebookAppFound) {
                    targetedShareIntents.add(facebookIntent);
                }
            }
            if ( contentForSharing.size() >= 2 ) {
                ContentForSharing twitterContent = contentForSharing.get(1);
                Intent twitterIntent = new Intent(Intent.ACTION_SEND);
                twitterIntent.putExtra(Intent.EXTRA_SUBJECT, twitterContent.getSubject());
                twitterIntent.putExtra(Intent.EXTRA_TEXT, twitterContent.getMessage());
                twitterIntent.setType("text/plain");
//Find the twitter app so we can set the package
                PackageManager packManager = getActivity().getPackageManager();
                // Here MATCH_DEFAULT_ONLY limits results to activities that accept the default
                // category, and the package must start with the target string rather than contain
                // it.
                List<ResolveInfo> resolvedInfoList = packManager.queryIntentActivities(twitterIntent, PackageManager.MATCH_DEFAULT_ONLY);
                boolean resolved = false;
                for (ResolveInfo resolveInfo : resolvedInfoList) {
                    if (resolveInfo.activityInfo.packageName.startsWith("com.twitter.android")) {
                        // setClassName pins the intent to the found activity, just as setComponent
                        // does in the first block.
                        twitterIntent.setClassName(
                                resolveInfo.activityInfo.packageName,
                                resolveInfo.activityInfo.name);
                        resolved = true;
                        break;//break here if found the first
                    }
                }
                if (resolved) {
                    targetedShareIntents.add(twitterIntent);
                }
//If the twitter app isn't found then it won't be in the list so we don't need to worry
            }
            if ( contentForSharing.size() >= 3 ) {
                ContentForSharing mailContent = contentForSharing.get(2);
                Intent mailIntent = new Intent(android.content.Intent.ACTION_SEND);
                mailIntent.setType("plain/text");
                // An empty recipient array leaves the To field for the user to fill.
                mailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{

                });
                mailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, mailContent.getSubject());
                mailIntent.putExtra(android.content.Intent.EXTRA_TEXT, mailContent.getMessage());
                targetedShareIntents.add(mailIntent);
            }
        }
        // Nothing to share when no content arrived and no matching app was found
        if ( targetedShareIntents.isEmpty() ) {
            return;
        }
        // The first kept intent becomes the chooser's target and is removed from the list, so the
        // rest, passed as initial intents, are not listed twice. Example: if three items arrived
        // and only the second app is found, the list is [second app, email]; the chooser targets
        // the second app's intent and offers the email intent as an extra choice.
        Intent chooserIntent = Intent.createChooser(targetedShareIntents.remove(0), "Select an App");
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetedShareIntents.toArray(new Parcelable[]{}));
        startActivity(chooserIntent);
    }
}
