/*
 * Wires DogNameActivity to its layout. It finds the continue button, the enabled and disabled
 * layouts, the toolbar and the dog-name field, stores each in the activity's field, and routes
 * continue taps to OnClick. Every lookup is required, so the activity's layout must be set before
 * construction. unbind() removes the listener and nulls the fields, and a second call throws.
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

/**
 * Binds DogNameActivity's views and sends btn_continue clicks to its OnClick.
 */
public class DogNameActivity_ViewBinding implements Unbinder {
  private DogNameActivity target;

  private View btnContinueView;

  @UiThread
  public DogNameActivity_ViewBinding(DogNameActivity target) {
    // The decor view spans the whole window, so views anywhere in the layout are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DogNameActivity_ViewBinding(final DogNameActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_continue, "field 'btn_continue' and method 'OnClick'");
    target.btn_continue = Utils.castView(view, R.id.btn_continue, "field 'btn_continue'", Button.class);
    // Kept so unbind can take the listener off this exact view.
    btnContinueView = view;
    // A tap arriving while an earlier one is still pending is ignored, so OnClick is not run
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.rl_disable = Utils.findRequiredViewAsType(source, R.id.rl_disable, "field 'rl_disable'", RelativeLayout.class);
    target.rl_enable = Utils.findRequiredViewAsType(source, R.id.rl_enable, "field 'rl_enable'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.txt_dogname = Utils.findRequiredViewAsType(source, R.id.txt_dogname, "field 'txt_dogname'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DogNameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_continue = null;
    target.rl_disable = null;
    target.rl_enable = null;
    target.toolbar = null;
    target.txt_dogname = null;

    btnContinueView.setOnClickListener(null);
    btnContinueView = null;
  }
}
