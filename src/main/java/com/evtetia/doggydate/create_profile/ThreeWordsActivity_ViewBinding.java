/*
 * Binds ThreeWordsActivity's view fields by id for ButterKnife.bind, sends btn_continue clicks
 * through a debouncing listener to the activity's OnClick, and on unbind nulls the fields and
 * removes that listener.
 */
package com.evtetia.doggydate.create_profile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtetia.doggydate.R;

public class ThreeWordsActivity_ViewBinding implements Unbinder {
  private ThreeWordsActivity target;

  /**
   * Retained so unbind can detach the listener set in the constructor.
   */
  private View btnContinueView;

  @UiThread
  public ThreeWordsActivity_ViewBinding(ThreeWordsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ThreeWordsActivity_ViewBinding(final ThreeWordsActivity target, View source) {
    this.target = target;

    // Each lookup throws if a required id is missing from the inflated layout or has another view
    // type.
    target.txt_best_date_field = Utils.findRequiredViewAsType(source, R.id.txt_best_date_field, "field 'txt_best_date_field'", EditText.class);
    target.rl_disable = Utils.findRequiredViewAsType(source, R.id.rl_disable, "field 'rl_disable'", RelativeLayout.class);
    target.rl_enable = Utils.findRequiredViewAsType(source, R.id.rl_enable, "field 'rl_enable'", RelativeLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_continue, "field 'btn_continue' and method 'OnClick'");
    target.btn_continue = Utils.castView(view, R.id.btn_continue, "field 'btn_continue'", Button.class);
    btnContinueView = view;
    // Debouncing drops a second tap made before the first is handled, so YourLocationActivity is
    // not started twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ThreeWordsActivity target = this.target;
    // Calling unbind twice throws; target is cleared first so that the second call sees null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_best_date_field = null;
    target.rl_disable = null;
    target.rl_enable = null;
    target.btn_continue = null;
    target.toolbar = null;

    btnContinueView.setOnClickListener(null);
    btnContinueView = null;
  }
}
