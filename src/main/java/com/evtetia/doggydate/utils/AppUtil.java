/*
 * Static helpers shared across screens: toasts, dp-to-pixel conversion, display size, opening this
 * app's settings page and a logout confirmation dialog. The only state is ANDROID_CONFIGS, one map
 * that any code can read and write.
 */
package com.evtetia.doggydate.utils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Point;
import android.net.Uri;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.view.WindowManager;
import android.widget.Toast;

import com.evtetia.doggydate.R;

import java.util.HashMap;
import java.util.Map;

/**
 * Every member is static, so callers use the class without creating instances.
 */
public class AppUtil {

    /**
     * Android client configuration from /util/android, loaded by SplashActivity. Empty until then.
     */
    public static Map<String, String> ANDROID_CONFIGS = new HashMap<>();

    public static void showToast(Context context, String message, boolean isLong) {
        // isLong chooses between the two platform toast durations.
        Toast.makeText(context, message, isLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    public static int dpToPx(int dp) {
        // Uses the system display density rather than a given context's, and truncates the result:
        // 10 dp at density 2.625 is 26.25, returned as 26.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static Point getDisplaySize(WindowManager windowManager) {
        Point size = new Point();
        // getSize fills the new Point in place, with width in x and height in y, in pixels.
        windowManager.getDefaultDisplay().getSize(size);
        return size;
    }

    /**
     * Opens this app's details page in the system settings, where permissions can be granted.
     */
    public static void openSetting(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        // NEW_TASK opens the settings page in its own task, not on this activity's back stack.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    /**
     * Asks before logging out; yes logs out through SessionManager (back to the splash screen).
     */
    public static void showlogoutalert(final Activity activity) {
        new AlertDialog.Builder(activity)
                .setMessage(activity.getResources().getString(R.string.logout_message))
                .setCancelable(true)
                .setPositiveButton(activity.getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The dialog is dismissed first; SessionManager is then built on the same
                        // activity that logoutUser receives.
                        dialog.dismiss();
                        new SessionManager(activity).logoutUser(activity);
                    }
                })
                .setNegativeButton(activity.getResources().getString(R.string.no), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }
}
