/*
 * Connects SelectAgeActivity's spinner, continue button, toolbar and two continue layouts to the
 * views in the inflated tree, and sends continue clicks to OnClick. Lookups happen in the
 * constructor and throw if a view is absent or has the wrong type. unbind clears the five fields
 * and the button listener, and throws if it is called twice.
 */
package com.evtetia.doggydate.create_profile;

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

public class SelectAgeActivity_ViewBinding implements Unbinder {
  private SelectAgeActivity target;

  private View btnContinueView;

  @UiThread
  public SelectAgeActivity_ViewBinding(SelectAgeActivity target) {
    // Searches the whole window, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectAgeActivity_ViewBinding(final SelectAgeActivity target, View source) {
    this.target = target;

    View view;
    target.dd_agedropdown = Utils.findRequiredViewAsType(source, R.id.dd_agedropdown, "field 'dd_agedropdown'", Spinner.class);
    // Looked up once and reused for the field, the listener and the reference that unbind needs.
    view = Utils.findRequiredView(source, R.id.btn_continue, "field 'btn_continue' and method 'OnClick'");
    target.btn_continue = Utils.castView(view, R.id.btn_continue, "field 'btn_continue'", Button.class);
    btnContinueView = view;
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
    SelectAgeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dd_agedropdown = null;
    target.btn_continue = null;
    target.toolbar = null;
    target.rl_disable = null;
    target.rl_enable = null;

    // btnContinueView stays set until here, so this line depends on the null check above having
    // passed.
    btnContinueView.setOnClickListener(null);
    btnContinueView = null;
  }
}
