/*
 * Binds SelectGenderActivity's annotated view fields to views found by id, routes btn_continue
 * clicks to the activity's OnClick, and on unbind nulls those fields and detaches that click
 * listener. ButterKnife.bind(this) in the activity's onCreate creates it after setContentView, so
 * the ids already exist in the inflated layout.
 */
package com.evtetia.doggydate.create_profile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtetia.doggydate.R;

public class SelectGenderActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value marks the bindings as cleared.
   */
  private SelectGenderActivity target;

  /**
   * Kept so unbind can remove the click listener from the same view it was set on.
   */
  private View btnContinueView;

  @UiThread
  public SelectGenderActivity_ViewBinding(SelectGenderActivity target) {
    // Searches the activity's whole window, starting from the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectGenderActivity_ViewBinding(final SelectGenderActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, so a layout change that
    // drops one of these views fails here at bind time rather than later.
    target.rb_man = Utils.findRequiredViewAsType(source, R.id.rb_man, "field 'rb_man'", RadioButton.class);
    target.rb_woman = Utils.findRequiredViewAsType(source, R.id.rb_woman, "field 'rb_woman'", RadioButton.class);
    target.rb_trans_man = Utils.findRequiredViewAsType(source, R.id.rb_trans_man, "field 'rb_trans_man'", RadioButton.class);
    target.rb_trans_woman = Utils.findRequiredViewAsType(source, R.id.rb_trans_woman, "field 'rb_trans_woman'", RadioButton.class);
    target.rb_nonbinary = Utils.findRequiredViewAsType(source, R.id.rb_nonbinary, "field 'rb_nonbinary'", RadioButton.class);
    // The two dog options are bound as RadioButton to match the field types; their click listener
    // is attached in onCreate, not here.
    target.cb_withdog = Utils.findRequiredViewAsType(source, R.id.cb_withdog, "field 'cb_withdog'", RadioButton.class);
    target.cb_withoutdog = Utils.findRequiredViewAsType(source, R.id.cb_withoutdog, "field 'cb_withoutdog'", RadioButton.class);
    target.rl_continue = Utils.findRequiredViewAsType(source, R.id.rl_continue, "field 'rl_continue'", RelativeLayout.class);
    target.rl_disable = Utils.findRequiredViewAsType(source, R.id.rl_disable, "field 'rl_disable'", RelativeLayout.class);
    target.rl_enable = Utils.findRequiredViewAsType(source, R.id.rl_enable, "field 'rl_enable'", RelativeLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_continue, "field 'btn_continue' and method 'OnClick'");
    target.btn_continue = Utils.castView(view, R.id.btn_continue, "field 'btn_continue'", Button.class);
    btnContinueView = view;
    // The debouncing wrapper ignores a tap that arrives before the previous one has been handled,
    // which keeps a double tap from starting SeekingActivity twice.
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
    SelectGenderActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rb_man = null;
    target.rb_woman = null;
    target.rb_trans_man = null;
    target.rb_trans_woman = null;
    target.rb_nonbinary = null;
    target.cb_withdog = null;
    target.cb_withoutdog = null;
    target.rl_continue = null;
    target.rl_disable = null;
    target.rl_enable = null;
    target.btn_continue = null;
    target.toolbar = null;

    btnContinueView.setOnClickListener(null);
    btnContinueView = null;
  }
}
