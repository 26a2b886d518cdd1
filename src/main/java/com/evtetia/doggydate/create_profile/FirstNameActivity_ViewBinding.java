/*
 * Wires FirstNameActivity's annotated fields and its continue handler to the inflated layout. The
 * two-argument constructor looks up each view by id in source, checks its type and assigns it
 * straight into the activity's fields. The one-argument form searches the window's decor view, so
 * it must run after setContentView. unbind reverses this, nulling the fields and detaching the
 * click listener.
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

public class FirstNameActivity_ViewBinding implements Unbinder {
  private FirstNameActivity target;

  /**
   * Kept only so unbind can remove the listener installed on it.
   */
  private View btnContinueView;

  @UiThread
  public FirstNameActivity_ViewBinding(FirstNameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FirstNameActivity_ViewBinding(final FirstNameActivity target, View source) {
    this.target = target;

    View view;
    // Fails with an IllegalStateException naming this field if the id is absent or the view has
    // another type.
    target.txt_firstname = Utils.findRequiredViewAsType(source, R.id.txt_firstname, "field 'txt_firstname'", EditText.class);
    target.rl_disable = Utils.findRequiredViewAsType(source, R.id.rl_disable, "field 'rl_disable'", RelativeLayout.class);
    target.rl_enable = Utils.findRequiredViewAsType(source, R.id.rl_enable, "field 'rl_enable'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_continue, "field 'btn_continue' and method 'OnClick'");
    target.btn_continue = Utils.castView(view, R.id.btn_continue, "field 'btn_continue'", Button.class);
    btnContinueView = view;
    // Clicks pass through ButterKnife's debouncing listener, which drops a repeat click that
    // arrives before it re-enables itself, and then reach OnClick with the button as p0.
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
    FirstNameActivity target = this.target;
    // target is cleared just below, so a second unbind call reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_firstname = null;
    target.rl_disable = null;
    target.rl_enable = null;
    target.btn_continue = null;
    target.toolbar = null;

    btnContinueView.setOnClickListener(null);
    btnContinueView = null;
  }
}
