/*
 * Fills UserListFragment's chat list, toolbar, title and noMessagesYet fields from the source view
 * by id, and unbind sets all four back to null. The source must already hold the inflated layout,
 * and unbind may run only once.
 */
package com.evtetia.doggydate.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evtetia.doggydate.R;

/**
 * Binds UserListFragment's chat list, toolbar, title and empty notice by id.
 */
public class UserListFragment_ViewBinding implements Unbinder {
    private UserListFragment target;

    @UiThread
    public UserListFragment_ViewBinding(UserListFragment target, View source) {
        this.target = target;

        // Each lookup throws when its id is missing or its view has another class, so binding
        // fails at once instead of leaving a null field.
        target.recyclerview_chat = Utils.findRequiredViewAsType(source, R.id.recyclerview_chat, "field 'recyclerview_chat'", RecyclerView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.noMessagesYet = Utils.findRequiredViewAsType(source, R.id.noMessagesYet, "field 'noMessagesYet'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UserListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind fail the check above.
        this.target = null;

        target.recyclerview_chat = null;
        target.toolbar = null;
        target.tv_title = null;
        target.noMessagesYet = null;
    }
}
