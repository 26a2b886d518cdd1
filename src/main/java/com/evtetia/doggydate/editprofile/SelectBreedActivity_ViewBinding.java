/*
 * Connects SelectBreedActivity's view fields to views found by id in a layout, and routes clicks
 * on the continue button to the activity's OnClick. The constructor looks up each view and writes
 * it into the activity, keeping the button so its listener can be removed later. unbind reverses
 * this and may run only once per binding.
 */
package com.evtetia.doggydate.editprofile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtetia.doggydate.R;

public class SelectBreedActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks that the bindings are gone.
   */
  private SelectBreedActivity target;

  private View btnContinueView;

  @UiThread
  public SelectBreedActivity_ViewBinding(SelectBreedActivity target) {
    // With only the activity given, lookups search its window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectBreedActivity_ViewBinding(final SelectBreedActivity target, View source) {
    this.target = target;

    View view;
    target.dd_brownbreed = Utils.findRequiredViewAsType(source, R.id.dd_brownbreed, "field 'dd_brownbreed'", Spinner.class);
    // The button is fetched as a plain View so the same object can be cast into the field and also
    // get the listener. If it is missing, the error message names both uses.
    view = Utils.findRequiredView(source, R.id.btn_continue, "field 'btn_continue' and method 'OnClick'");
    target.btn_continue = Utils.castView(view, R.id.btn_continue, "field 'btn_continue'", Button.class);
    btnContinueView = view;
    // The debouncing listener drops taps that arrive before the reset it posts has run, so a quick
    // double tap calls OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rl_disable = Utils.findRequiredViewAsType(source, R.id.rl_disable, "field 'rl_disable'", RelativeLayout.class);
    target.rl_enable = Utils.findRequiredViewAsType(source, R.id.rl_enable, "field 'rl_enable'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectBreedActivity target = this.target;
    // A second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dd_brownbreed = null;
    target.btn_continue = null;
    target.toolbar = null;
    target.rl_disable = null;
    target.rl_enable = null;

    // The activity's btn_continue field is already null here, so the kept reference is the only
    // way to detach the listener.
    btnContinueView.setOnClickListener(null);
    btnContinueView = null;
  }
}
