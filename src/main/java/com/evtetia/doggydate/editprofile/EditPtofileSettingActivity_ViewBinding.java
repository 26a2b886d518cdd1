/*
 * Connects EditPtofileSettingActivity's annotated fields and click handler to views in a layout.
 * The constructor looks up each id in the source view, checks its type and assigns it to the
 * matching activity field, and three of those views also get click listeners that call the
 * activity's OnClick. The clickable views are kept in fields so unbind can detach their listeners,
 * and unbind then nulls the activity's fields and this binding's reference to it.
 */
package com.evtetia.doggydate.editprofile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtetia.doggydate.R;

import io.apptik.widget.MultiSlider;

public class EditPtofileSettingActivity_ViewBinding implements Unbinder {
  private EditPtofileSettingActivity target;

  private View ivBackView;

  private View rlGenderView;

  private View rlDogsizeView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set when this runs.
   */
  @UiThread
  public EditPtofileSettingActivity_ViewBinding(EditPtofileSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditPtofileSettingActivity_ViewBinding(final EditPtofileSettingActivity target,
      View source) {
    this.target = target;

    // Reused for each clickable view, because that view needs both a field assignment and a
    // listener.
    View view;
    // Throws IllegalStateException if the id is absent or the view has a different type; the
    // quoted text names the field in that message.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'OnClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener ignores further clicks for a short moment after handling one, so a
    // quick double tap calls OnClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.seekbar_miles = Utils.findRequiredViewAsType(source, R.id.seekbar_miles, "field 'seekbar_miles'", SeekBar.class);
    target.rangeseekbar = Utils.findRequiredViewAsType(source, R.id.rangeseekbar, "field 'rangeseekbar'", MultiSlider.class);
    target.tv_min = Utils.findRequiredViewAsType(source, R.id.tv_min, "field 'tv_min'", TextView.class);
    target.tv_max = Utils.findRequiredViewAsType(source, R.id.tv_max, "field 'tv_max'", TextView.class);
    target.seekbar_value = Utils.findRequiredViewAsType(source, R.id.seekbar_value, "field 'seekbar_value'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_gender, "field 'rl_gender' and method 'OnClick'");
    target.rl_gender = Utils.castView(view, R.id.rl_gender, "field 'rl_gender'", RelativeLayout.class);
    rlGenderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_dogsize, "field 'rl_dogsize' and method 'OnClick'");
    target.rl_dogsize = Utils.castView(view, R.id.rl_dogsize, "field 'rl_dogsize'", RelativeLayout.class);
    rlDogsizeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tv_gender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'tv_gender'", TextView.class);
    target.tv_dogsize = Utils.findRequiredViewAsType(source, R.id.tv_dogsize, "field 'tv_dogsize'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The reference is checked and then cleared, so a second call throws instead of clearing the
    // fields again.
    EditPtofileSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.iv_back = null;
    target.toolbar = null;
    target.seekbar_miles = null;
    target.rangeseekbar = null;
    target.tv_min = null;
    target.tv_max = null;
    target.seekbar_value = null;
    target.rl_gender = null;
    target.rl_dogsize = null;
    target.tv_gender = null;
    target.tv_dogsize = null;

    // Detaching the listeners stops these views from calling into the activity after unbinding.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    rlGenderView.setOnClickListener(null);
    rlGenderView = null;
    rlDogsizeView.setOnClickListener(null);
    rlDogsizeView = null;
  }
}
