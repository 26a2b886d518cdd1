/*
 * Wires AddYourPhotoActivity's annotated fields to views under a source view. It sends clicks on
 * the done button and on the two add-photo cards to the activity's single OnClick method, which
 * tells them apart by view id. The constructor looks up each required view, casting where a
 * specific type is needed, and keeps the three clickable views in fields. unbind clears every
 * target field, detaches those listeners and drops the target, and it can run only once.
 */
package com.evtetia.doggydate.create_profile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtetia.doggydate.R;

public class AddYourPhotoActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; unbind checks for null to detect a repeated call.
   */
  private AddYourPhotoActivity target;

  /**
   * The three clickable views are kept apart from the target's fields, since unbind nulls those
   * fields before it removes the listeners.
   */
  private View view2131230784;

  private View view2131230855;

  private View view2131230854;

  @UiThread
  public AddYourPhotoActivity_ViewBinding(AddYourPhotoActivity target) {
    // Uses the window's decor view as the search root, so this must run after the activity's
    // layout is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddYourPhotoActivity_ViewBinding(final AddYourPhotoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is missing from the layout, and castView fails if the view
    // is not of the expected class. The description string names the field in that error.
    view = Utils.findRequiredView(source, R.id.btn_done, "field 'btn_done' and method 'OnClick'");
    target.btn_done = Utils.castView(view, R.id.btn_done, "field 'btn_done'", Button.class);
    view2131230784 = view;
    // DebouncingOnClickListener drops rapid repeated clicks, so a quick double tap reaches OnClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.iv_plus = Utils.findRequiredViewAsType(source, R.id.iv_plus, "field 'iv_plus'", ImageView.class);
    target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
    target.rl_enable = Utils.findRequiredViewAsType(source, R.id.rl_enable, "field 'rl_enable'", RelativeLayout.class);
    target.rl_disable = Utils.findRequiredViewAsType(source, R.id.rl_disable, "field 'rl_disable'", RelativeLayout.class);
    target.rl_add_photo = Utils.findRequiredViewAsType(source, R.id.rl_add_photo, "field 'rl_add_photo'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.cv_add_photo, "field 'cv_add_photo' and method 'OnClick'");
    target.cv_add_photo = Utils.castView(view, R.id.cv_add_photo, "field 'cv_add_photo'", CardView.class);
    view2131230855 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.iv_dog_plus = Utils.findRequiredViewAsType(source, R.id.iv_dog_plus, "field 'iv_dog_plus'", ImageView.class);
    target.iv_dog_image = Utils.findRequiredViewAsType(source, R.id.iv_dog_image, "field 'iv_dog_image'", ImageView.class);
    target.rl_add_dog_photo = Utils.findRequiredViewAsType(source, R.id.rl_add_dog_photo, "field 'rl_add_dog_photo'", RelativeLayout.class);
    target.tv_add_dog_photo = Utils.findRequiredViewAsType(source, R.id.tv_add_dog_photo, "field 'tv_add_dog_photo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cv_add_dog_photo, "field 'cv_add_dog_photo' and method 'OnClick'");
    target.cv_add_dog_photo = Utils.castView(view, R.id.cv_add_dog_photo, "field 'cv_add_dog_photo'", CardView.class);
    view2131230854 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // mLayout is looked up without a cast, so it stays a plain View.
    target.mLayout = Utils.findRequiredView(source, R.id.parent_layout, "field 'mLayout'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AddYourPhotoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_done = null;
    target.toolbar = null;
    target.iv_plus = null;
    target.iv_image = null;
    target.rl_enable = null;
    target.rl_disable = null;
    target.rl_add_photo = null;
    target.cv_add_photo = null;
    target.iv_dog_plus = null;
    target.iv_dog_image = null;
    target.rl_add_dog_photo = null;
    target.tv_add_dog_photo = null;
    target.cv_add_dog_photo = null;
    target.mLayout = null;

    view2131230784.setOnClickListener(null);
    view2131230784 = null;
    view2131230855.setOnClickListener(null);
    view2131230855 = null;
    view2131230854.setOnClickListener(null);
    view2131230854 = null;
  }
}
