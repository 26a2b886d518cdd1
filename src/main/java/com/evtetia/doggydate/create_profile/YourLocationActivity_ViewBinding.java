/*
 * Attaches YourLocationActivity's toolbar, allow-location button, root layout and progress bar
 * from a view tree, and routes taps on the button to the activity's OnClick. Each lookup is
 * required, so the activity's layout must be set first. unbind() detaches the listener and nulls
 * the four fields, and throws if called again.
 */
package com.evtetia.doggydate.create_profile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtetia.doggydate.R;

/**
 * Binds YourLocationActivity's views and sends btn_allowlocation clicks to its OnClick. mLayout
 * is bound as a plain View.
 */
public class YourLocationActivity_ViewBinding implements Unbinder {
  private YourLocationActivity target;

  private View btnAllowlocationView;

  @UiThread
  public YourLocationActivity_ViewBinding(YourLocationActivity target) {
    // The decor view is the search root, covering the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YourLocationActivity_ViewBinding(final YourLocationActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.btn_allowlocation, "field 'btn_allowlocation' and method 'OnClick'");
    target.btn_allowlocation = Utils.castView(view, R.id.btn_allowlocation, "field 'btn_allowlocation'", Button.class);
    // Kept so unbind can clear the listener on this same view.
    btnAllowlocationView = view;
    // Debounced: a second tap while one is pending is dropped, so OnClick runs once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.mLayout = Utils.findRequiredView(source, R.id.parent_layout, "field 'mLayout'");
    target.pgsBar = Utils.findRequiredViewAsType(source, R.id.pBar, "field 'pgsBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YourLocationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the fields makes a repeat unbind throw above.
    this.target = null;

    target.toolbar = null;
    target.btn_allowlocation = null;
    target.mLayout = null;
    target.pgsBar = null;

    btnAllowlocationView.setOnClickListener(null);
    btnAllowlocationView = null;
  }
}
