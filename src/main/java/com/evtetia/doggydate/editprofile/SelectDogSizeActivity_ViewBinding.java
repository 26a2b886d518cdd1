/*
 * Binds SelectDogSizeActivity's spinner, button, toolbar and two layouts to views looked up by id,
 * and sends continue-button clicks to the activity's OnClick. Each lookup throws if its view is
 * absent or of another type, so a layout lacking any of these ids fails at binding. unbind nulls
 * the activity's fields and detaches the click listener, and throws if called again.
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

public class SelectDogSizeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null afterwards signals the binding is spent.
   */
  private SelectDogSizeActivity target;

  /**
   * Kept so unbind can still reach the button after nulling the activity's field.
   */
  private View btnContinueView;

  @UiThread
  public SelectDogSizeActivity_ViewBinding(SelectDogSizeActivity target) {
    // Delegates with the decor view as the search root, so ids anywhere in the window resolve.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectDogSizeActivity_ViewBinding(final SelectDogSizeActivity target, View source) {
    this.target = target;

    View view;
    target.dd_brownsize = Utils.findRequiredViewAsType(source, R.id.dd_brownsize, "field 'dd_brownsize'", Spinner.class);
    view = Utils.findRequiredView(source, R.id.btn_continue, "field 'btn_continue' and method 'OnClick'");
    target.btn_continue = Utils.castView(view, R.id.btn_continue, "field 'btn_continue'", Button.class);
    btnContinueView = view;
    // Taps repeated before the listener's posted reset runs are ignored, so one burst of taps sets
    // the result and finishes once.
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
    SelectDogSizeActivity target = this.target;
    // Refuses a repeat unbind rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dd_brownsize = null;
    target.btn_continue = null;
    target.toolbar = null;
    target.rl_disable = null;
    target.rl_enable = null;

    // Detaching the listener drops the view's reference back to this binding and its target.
    btnContinueView.setOnClickListener(null);
    btnContinueView = null;
  }
}
