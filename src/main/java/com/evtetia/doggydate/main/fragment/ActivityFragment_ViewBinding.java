/*
 * Ties ActivityFragment's annotated fields to views in a given view tree, and later releases them.
 * The constructor looks up each id in the source view and assigns it to the matching field. unbind
 * nulls those same fields and drops the target, so a binding can be released only once.
 */
package com.evtetia.doggydate.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evtetia.doggydate.R;

public class ActivityFragment_ViewBinding implements Unbinder {
    private ActivityFragment target;

    @UiThread
    public ActivityFragment_ViewBinding(ActivityFragment target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.recyclerview_activities = Utils.findRequiredViewAsType(source, R.id.recyclerview_activities, "field 'recyclerview_activities'", RecyclerView.class);
        target.viewsButton = Utils.findRequiredViewAsType(source, R.id.viewsButton, "field 'viewsButton'", TextView.class);
        target.wagsButton = Utils.findRequiredViewAsType(source, R.id.wagsButton, "field 'wagsButton'", TextView.class);
        target.matchesButton = Utils.findRequiredViewAsType(source, R.id.matchesButton, "field 'matchesButton'", TextView.class);
        target.pBarActivityFragmentDetail = Utils.findRequiredViewAsType(source, R.id.pBarActivityFragmentDetail, "field 'pBarActivityFragmentDetail'", ProgressBar.class);
        target.noViewsYet = Utils.findRequiredViewAsType(source, R.id.noViewsYet, "field 'noViewsYet'", TextView.class);
        target.noWagsYet = Utils.findRequiredViewAsType(source, R.id.noWagsYet, "field 'noWagsYet'", TextView.class);
        target.noMatchesYet = Utils.findRequiredViewAsType(source, R.id.noMatchesYet, "field 'noMatchesYet'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ActivityFragment target = this.target;
        // A second unbind call reaches this point with target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so that any later unbind call fails the check above.
        this.target = null;

        target.toolbar = null;
        target.tv_title = null;
        target.recyclerview_activities = null;
        target.viewsButton = null;
        target.wagsButton = null;
        target.matchesButton = null;
        target.pBarActivityFragmentDetail = null;
        target.noViewsYet = null;
        target.noWagsYet = null;
        target.noMatchesYet = null;
    }
}
