/*
 * Connects a UserListAdapter.ViewHolder's fields to the views found by id under the row view, and
 * clears those fields again on unbind.
 */
package com.evtetia.doggydate.main.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evtetia.doggydate.R;

public class UserListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private UserListAdapter.ViewHolder target;

  @UiThread
  public UserListAdapter$ViewHolder_ViewBinding(UserListAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or the view has another type, and the
    // quoted field name goes into its message; some ids differ from the field names, such as
    // badgeCount bound to hotlist_hotKnowledge.
    target.oneSpecificUserLayout = Utils.findRequiredViewAsType(source, R.id.oneSpecificUserLayout, "field 'oneSpecificUserLayout'", LinearLayout.class);
    target.tv_username = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tv_username'", TextView.class);
    target.tv_msgstrip = Utils.findRequiredViewAsType(source, R.id.tv_msgstrip, "field 'tv_msgstrip'", TextView.class);
    target.iv_user = Utils.findRequiredViewAsType(source, R.id.iv_user, "field 'iv_user'", ImageView.class);
    target.badgeCount = Utils.findRequiredViewAsType(source, R.id.hotlist_hotKnowledge, "field 'badgeCount'", TextView.class);
    target.messageDate = Utils.findRequiredViewAsType(source, R.id.tv_quantity, "field 'messageDate'", TextView.class);
    target.moreOptions = Utils.findRequiredViewAsType(source, R.id.ib_more_options, "field 'moreOptions'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserListAdapter.ViewHolder target = this.target;
    // target is cleared first, so unbind works only once and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.oneSpecificUserLayout = null;
    target.tv_username = null;
    target.tv_msgstrip = null;
    target.iv_user = null;
    target.badgeCount = null;
    target.messageDate = null;
    target.moreOptions = null;
  }
}
