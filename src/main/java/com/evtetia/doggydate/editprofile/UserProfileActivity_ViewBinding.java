/*
 * Wires UserProfileActivity's sixteen view fields to views in a layout and sends clicks on the
 * edit row to the activity's OnClick. The constructor looks each view up by id, failing if any is
 * missing or of the wrong type, and keeps the edit row so unbind can detach its listener. unbind
 * clears the activity's fields and that listener, then refuses any further call.
 */
package com.evtetia.doggydate.editprofile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtetia.doggydate.R;

public class UserProfileActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value marks a binding already cleared.
   */
  private UserProfileActivity target;

  /**
   * Kept because unbind must remove the click listener, and the activity's rl_edit field is nulled
   * before that happens.
   */
  private View rlEditView;

  @UiThread
  public UserProfileActivity_ViewBinding(UserProfileActivity target) {
    // Uses the window's decor view as the root for lookups, so ids anywhere in the activity's
    // content are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserProfileActivity_ViewBinding(final UserProfileActivity target, View source) {
    this.target = target;

    View view;
    target.tv_edit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tv_edit'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Looked up as a plain View first so the same view can be cast into the field and also receive
    // the click listener. The message names both uses in case the view is missing.
    view = Utils.findRequiredView(source, R.id.rl_edit, "field 'rl_edit' and method 'OnClick'");
    target.rl_edit = Utils.castView(view, R.id.rl_edit, "field 'rl_edit'", RelativeLayout.class);
    rlEditView = view;
    // Taps repeated before the main thread runs the listener's posted reset are dropped, so one
    // burst of taps starts EditUserProfileActivity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Typed lookups such as this one throw if the found view has a different class, naming the
    // field in the message.
    target.editprofile_iv_profilelimg = Utils.findRequiredViewAsType(source, R.id.editprofile_iv_profilelimg, "field 'editprofile_iv_profilelimg'", ImageView.class);
    target.tv_name1 = Utils.findRequiredViewAsType(source, R.id.tv_name1, "field 'tv_name1'", TextView.class);
    target.tv_editprofile_gender = Utils.findRequiredViewAsType(source, R.id.tv_editprofile_gender, "field 'tv_editprofile_gender'", TextView.class);
    target.tv_editprofile_city = Utils.findRequiredViewAsType(source, R.id.tv_editprofile_city, "field 'tv_editprofile_city'", TextView.class);
    target.tv_editprofile_state = Utils.findRequiredViewAsType(source, R.id.tv_editprofile_state, "field 'tv_editprofile_state'", TextView.class);
    target.iv_dog = Utils.findRequiredViewAsType(source, R.id.iv_dog, "field 'iv_dog'", ImageView.class);
    target.tv_dogname = Utils.findRequiredViewAsType(source, R.id.tv_dogname, "field 'tv_dogname'", TextView.class);
    target.tv_editprofile_doggender_title = Utils.findRequiredViewAsType(source, R.id.tv_editprofile_doggender_title, "field 'tv_editprofile_doggender_title'", TextView.class);
    target.tv_editprofile_doggender = Utils.findRequiredViewAsType(source, R.id.tv_editprofile_doggender, "field 'tv_editprofile_doggender'", TextView.class);
    target.tv_editprofile_dogsize_title = Utils.findRequiredViewAsType(source, R.id.tv_editprofile_dogsize_title, "field 'tv_editprofile_dogsize_title'", TextView.class);
    target.tv_editprofile_dogsize = Utils.findRequiredViewAsType(source, R.id.tv_editprofile_dogsize, "field 'tv_editprofile_dogsize'", TextView.class);
    target.tv_editprofile_dogbreed_title = Utils.findRequiredViewAsType(source, R.id.tv_editprofile_dogbreed_title, "field 'tv_editprofile_dogbreed_title'", TextView.class);
    target.tv_editprofile_dogbreed = Utils.findRequiredViewAsType(source, R.id.tv_editprofile_dogbreed, "field 'tv_editprofile_dogbreed'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserProfileActivity target = this.target;
    // Guards against a second unbind, which finds target already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its references to the views once unbound.
    target.tv_edit = null;
    target.toolbar = null;
    target.rl_edit = null;
    target.editprofile_iv_profilelimg = null;
    target.tv_name1 = null;
    target.tv_editprofile_gender = null;
    target.tv_editprofile_city = null;
    target.tv_editprofile_state = null;
    target.iv_dog = null;
    target.tv_dogname = null;
    target.tv_editprofile_doggender_title = null;
    target.tv_editprofile_doggender = null;
    target.tv_editprofile_dogsize_title = null;
    target.tv_editprofile_dogsize = null;
    target.tv_editprofile_dogbreed_title = null;
    target.tv_editprofile_dogbreed = null;

    // Removing the listener breaks the link from the view back to this binding and the activity.
    rlEditView.setOnClickListener(null);
    rlEditView = null;
  }
}
