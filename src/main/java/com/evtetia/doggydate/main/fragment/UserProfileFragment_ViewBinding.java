/*
 * Wires the profile screen. Five views are stored on UserProfileFragment and are also clickable,
 * nineteen more are only clickable, and all twenty-four send their click to target.OnClick with
 * the tapped view as argument. The binder keeps its own reference to each clicked view, so unbind
 * can detach the listeners after the fragment's fields are gone. The constructor must run once the
 * layout is inflated; unbind undoes it and may run only once.
 */
package com.evtetia.doggydate.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtetia.doggydate.R;

/**
 * Binds UserProfileFragment's views and sends every settings row click (icon, row layout or
 * label) to its OnClick, which tells them apart by id.
 */
public class UserProfileFragment_ViewBinding implements Unbinder {
    private UserProfileFragment target;

    /**
     * Raw references to every view that got a listener, kept only so unbind can remove those
     * listeners. The first five point at the same objects as the fragment's typed fields.
     */
    private View ivProfileView;

    private View tvViewNameAgeView;

    private View ivSettingView;

    private View tvViewProfileView;

    private View rlProfileView;

    /**
     * The help row binds three ids: icon, layout and label. Each gets its own listener, so a tap
     * on any one of them reaches OnClick, each time with a different view.
     */
    private View ivHelpView;

    private View rlHelpView;

    private View tvHelpView;

    /**
     * The logout row binds four ids: icon, back icon, layout and label, all sent to the same
     * handler.
     */
    private View ivLogoutView;

    private View ivLogoutbackView;

    private View rlLogoutView;

    private View tvLogoutView;

    /**
     * The remove-profile row has the same four-part shape as logout: icon, back icon, layout and
     * label.
     */
    private View ivRemoveProfileView;

    private View ivRemoveProfileBackView;

    private View rlRemoveProfileView;

    private View tvRemoveProfileView;

    /**
     * Privacy and terms rows bind only a label and a layout, with no icon.
     */
    private View tvPrivacyView;

    private View rlPrivacyView;

    private View rlTermsConditionsView;

    private View tvTermsConditionsView;

    /**
     * The share row again binds icon, back icon, layout and label.
     */
    private View ivShareDdateView;

    private View ivShareDdateBackView;

    private View rlShareDdateView;

    private View tvShareDdateView;

    /**
     * target is final because every anonymous listener below captures it. They keep calling this
     * fragment until unbind removes them.
     */
    @UiThread
    public UserProfileFragment_ViewBinding(final UserProfileFragment target, View source) {
        this.target = target;

        // One local is reused for every lookup. Each view must be stored in its field before the
        // next lookup overwrites it.
        View view;
        // findRequiredView throws if iv_profile is missing, and castView then throws if it is not
        // an ImageView. The description string naming the field and the method goes into that
        // exception's message.
        view = Utils.findRequiredView(source, R.id.iv_profile, "field 'iv_profile' and method 'OnClick'");
        target.iv_profile = Utils.castView(view, R.id.iv_profile, "field 'iv_profile'", ImageView.class);
        // Kept apart from target.iv_profile because unbind nulls the fragment's field before it
        // detaches this listener.
        ivProfileView = view;
        // DebouncingOnClickListener ignores a click that arrives before the main thread has
        // handled the previous one. Its flag is shared by every such listener, so two different
        // rows tapped in the same frame also yield a single OnClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // p0 is the tapped view, which is how one handler serves all twenty-four
                // listeners.
                target.OnClick(p0);
            }
        });
        // tv_view_name_age must be a TextView; a layout change to another type fails here at bind
        // time, not later in the fragment.
        view = Utils.findRequiredView(source, R.id.tv_view_name_age, "field 'tv_view_name_age' and method 'OnClick'");
        target.tv_view_name_age = Utils.castView(view, R.id.tv_view_name_age, "field 'tv_view_name_age'", TextView.class);
        tvViewNameAgeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        // The settings icon is both a typed ImageView field and a click source, like iv_profile.
        view = Utils.findRequiredView(source, R.id.iv_setting, "field 'iv_setting' and method 'OnClick'");
        target.iv_setting = Utils.castView(view, R.id.iv_setting, "field 'iv_setting'", ImageView.class);
        ivSettingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_view_profile, "field 'tv_view_profile' and method 'OnClick'");
        target.tv_view_profile = Utils.castView(view, R.id.tv_view_profile, "field 'tv_view_profile'", TextView.class);
        tvViewProfileView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        // rl_profile is cast to RelativeLayout; swapping that row's layout for another ViewGroup
        // type breaks this cast.
        view = Utils.findRequiredView(source, R.id.rl_profile, "field 'rl_profile' and method 'OnClick'");
        target.rl_profile = Utils.castView(view, R.id.rl_profile, "field 'rl_profile'", RelativeLayout.class);
        rlProfileView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        // From here on only a listener is set. The fragment has no field for these views, so the
        // description names just the method.
        view = Utils.findRequiredView(source, R.id.iv_help, "method 'OnClick'");
        ivHelpView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_help, "method 'OnClick'");
        rlHelpView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_help, "method 'OnClick'");
        tvHelpView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        // Logout row, in order: icon, back icon, layout, label.
        view = Utils.findRequiredView(source, R.id.iv_logout, "method 'OnClick'");
        ivLogoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_logoutback, "method 'OnClick'");
        ivLogoutbackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_logout, "method 'OnClick'");
        rlLogoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_logout, "method 'OnClick'");
        tvLogoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        // Remove-profile row, same four ids as logout.
        view = Utils.findRequiredView(source, R.id.iv_remove_profile, "method 'OnClick'");
        ivRemoveProfileView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_remove_profile_back, "method 'OnClick'");
        ivRemoveProfileBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_remove_profile, "method 'OnClick'");
        rlRemoveProfileView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_remove_profile, "method 'OnClick'");
        tvRemoveProfileView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        // The privacy row binds its label before its layout. Order does not matter, since every
        // listener calls the same method.
        view = Utils.findRequiredView(source, R.id.tv_privacy, "method 'OnClick'");
        tvPrivacyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_privacy, "method 'OnClick'");
        rlPrivacyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        // The terms row binds its layout before its label, the reverse of privacy.
        view = Utils.findRequiredView(source, R.id.rl_terms_conditions, "method 'OnClick'");
        rlTermsConditionsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_terms_conditions, "method 'OnClick'");
        tvTermsConditionsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        // Share row: icon, back icon, layout, label.
        view = Utils.findRequiredView(source, R.id.iv_share_ddate, "method 'OnClick'");
        ivShareDdateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_share_ddate_back, "method 'OnClick'");
        ivShareDdateBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_share_ddate, "method 'OnClick'");
        rlShareDdateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_share_ddate, "method 'OnClick'");
        tvShareDdateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    /**
     * Reads target into a local and clears the binder's copy before anything else, so a second
     * call throws instead of touching already-cleared fields.
     */
    @Override
    @CallSuper
    public void unbind() {
        UserProfileFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only these five typed fields exist on the fragment; the other nineteen views were never
        // stored there.
        target.iv_profile = null;
        target.tv_view_name_age = null;
        target.iv_setting = null;
        target.tv_view_profile = null;
        target.rl_profile = null;

        // Setting each listener to null releases the anonymous class and the fragment it captured,
        // so the view tree stops holding the fragment after unbind.
        ivProfileView.setOnClickListener(null);
        ivProfileView = null;
        tvViewNameAgeView.setOnClickListener(null);
        tvViewNameAgeView = null;
        ivSettingView.setOnClickListener(null);
        ivSettingView = null;
        tvViewProfileView.setOnClickListener(null);
        tvViewProfileView = null;
        rlProfileView.setOnClickListener(null);
        rlProfileView = null;
        ivHelpView.setOnClickListener(null);
        ivHelpView = null;
        rlHelpView.setOnClickListener(null);
        rlHelpView = null;
        tvHelpView.setOnClickListener(null);
        tvHelpView = null;
        ivLogoutView.setOnClickListener(null);
        ivLogoutView = null;
        ivLogoutbackView.setOnClickListener(null);
        ivLogoutbackView = null;
        rlLogoutView.setOnClickListener(null);
        rlLogoutView = null;
        tvLogoutView.setOnClickListener(null);
        tvLogoutView = null;
        ivRemoveProfileView.setOnClickListener(null);
        ivRemoveProfileView = null;
        ivRemoveProfileBackView.setOnClickListener(null);
        ivRemoveProfileBackView = null;
        rlRemoveProfileView.setOnClickListener(null);
        rlRemoveProfileView = null;
        tvRemoveProfileView.setOnClickListener(null);
        tvRemoveProfileView = null;
        tvPrivacyView.setOnClickListener(null);
        tvPrivacyView = null;
        rlPrivacyView.setOnClickListener(null);
        rlPrivacyView = null;
        rlTermsConditionsView.setOnClickListener(null);
        rlTermsConditionsView = null;
        tvTermsConditionsView.setOnClickListener(null);
        tvTermsConditionsView = null;
        ivShareDdateView.setOnClickListener(null);
        ivShareDdateView = null;
        ivShareDdateBackView.setOnClickListener(null);
        ivShareDdateBackView = null;
        rlShareDdateView.setOnClickListener(null);
        rlShareDdateView = null;
        tvShareDdateView.setOnClickListener(null);
        tvShareDdateView = null;
    }
}
