/*
 * Binds SeekingActivity's seven checkboxes, its three continue layouts, the continue button and
 * the toolbar from the inflated view tree. It routes button clicks to the activity's OnClick. The
 * constructor that takes only the activity searches its window's decor view, so the content view
 * must already be set. Every lookup is required: a missing id or a wrong view type stops binding
 * with an IllegalStateException. unbind nulls all twelve fields, removes the button's listener and
 * can run only once.
 */
package com.evtetia.doggydate.create_profile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtetia.doggydate.R;

public class SeekingActivity_ViewBinding implements Unbinder {
  private SeekingActivity target;

  private View btnContinueView;

  @UiThread
  public SeekingActivity_ViewBinding(SeekingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SeekingActivity_ViewBinding(final SeekingActivity target, View source) {
    this.target = target;

    View view;
    // The quoted description is used only in the error message when the lookup fails.
    target.cb_man = Utils.findRequiredViewAsType(source, R.id.cb_man, "field 'cb_man'", CheckBox.class);
    target.cb_woman = Utils.findRequiredViewAsType(source, R.id.cb_woman, "field 'cb_woman'", CheckBox.class);
    target.cb_trans_woman = Utils.findRequiredViewAsType(source, R.id.cb_trans_woman, "field 'cb_trans_woman'", CheckBox.class);
    target.cb_trans_man = Utils.findRequiredViewAsType(source, R.id.cb_trans_man, "field 'cb_trans_man'", CheckBox.class);
    target.cb_nonbinary = Utils.findRequiredViewAsType(source, R.id.cb_nonbinary, "field 'cb_nonbinary'", CheckBox.class);
    target.cb_withdog = Utils.findRequiredViewAsType(source, R.id.cb_withdog, "field 'cb_withdog'", CheckBox.class);
    target.cb_withoutdog = Utils.findRequiredViewAsType(source, R.id.cb_withoutdog, "field 'cb_withoutdog'", CheckBox.class);
    target.rl_continue = Utils.findRequiredViewAsType(source, R.id.rl_continue, "field 'rl_continue'", RelativeLayout.class);
    target.rl_disable = Utils.findRequiredViewAsType(source, R.id.rl_disable, "field 'rl_disable'", RelativeLayout.class);
    target.rl_enable = Utils.findRequiredViewAsType(source, R.id.rl_enable, "field 'rl_enable'", RelativeLayout.class);
    // The button is fetched as a plain View first so that the same reference serves the field
    // cast, the listener and the later unbind.
    view = Utils.findRequiredView(source, R.id.btn_continue, "field 'btn_continue' and method 'OnClick'");
    target.btn_continue = Utils.castView(view, R.id.btn_continue, "field 'btn_continue'", Button.class);
    btnContinueView = view;
    // Only the continue button gets a listener here; the checkbox listener is attached by the
    // activity itself in onCreate.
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
    SeekingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means any later unbind hits the null check above and
    // throws.
    this.target = null;

    target.cb_man = null;
    target.cb_woman = null;
    target.cb_trans_woman = null;
    target.cb_trans_man = null;
    target.cb_nonbinary = null;
    target.cb_withdog = null;
    target.cb_withoutdog = null;
    target.rl_continue = null;
    target.rl_disable = null;
    target.rl_enable = null;
    target.btn_continue = null;
    target.toolbar = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    btnContinueView.setOnClickListener(null);
    btnContinueView = null;
  }
}
