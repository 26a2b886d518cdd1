/*
 * Looks up the gender screen's views in a given root view and stores them in GenderActivity's
 * fields. It also routes btn_continue clicks to the activity's OnClick. unbind reverses this by
 * nulling every stored field and removing the click listener, and a second call throws. Both
 * constructors run on the UI thread, after the layout holding these ids is in place.
 */
package com.evtetia.doggydate.editprofile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtetia.doggydate.R;

/**
 * Binds GenderActivity's views and sends btn_continue clicks to its OnClick.
 */
public class GenderActivity_ViewBinding implements Unbinder {
  private GenderActivity target;

  /**
   * Kept separately so that unbind can still reach the button and detach its listener after
   * target.btn_continue has been nulled.
   */
  private View btnContinueView;

  @UiThread
  public GenderActivity_ViewBinding(GenderActivity target) {
    // With no root given, the search starts at the window's decor view, so setContentView must
    // already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GenderActivity_ViewBinding(final GenderActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type fails here with a message naming the field, instead
    // of leaving a null in the activity.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rb_man = Utils.findRequiredViewAsType(source, R.id.rb_man, "field 'rb_man'", RadioButton.class);
    target.rb_woman = Utils.findRequiredViewAsType(source, R.id.rb_woman, "field 'rb_woman'", RadioButton.class);
    target.rb_nonbinary = Utils.findRequiredViewAsType(source, R.id.rb_nonbinary, "field 'rb_nonbinary'", RadioButton.class);
    target.radiogroup = Utils.findRequiredViewAsType(source, R.id.radiogroup, "field 'radiogroup'", RadioGroup.class);
    target.rl_disable = Utils.findRequiredViewAsType(source, R.id.rl_disable, "field 'rl_disable'", RelativeLayout.class);
    target.rl_enable = Utils.findRequiredViewAsType(source, R.id.rl_enable, "field 'rl_enable'", RelativeLayout.class);
    // btn_continue is looked up once as a plain View, so the object that gets the listener is the
    // same one cast into the Button field.
    view = Utils.findRequiredView(source, R.id.btn_continue, "field 'btn_continue' and method 'OnClick'");
    target.btn_continue = Utils.castView(view, R.id.btn_continue, "field 'btn_continue'", Button.class);
    btnContinueView = view;
    // The debouncing listener drops clicks that follow too quickly after one it has accepted, so a
    // double tap does not run OnClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.rl_continue = Utils.findRequiredViewAsType(source, R.id.rl_continue, "field 'rl_continue'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GenderActivity target = this.target;
    // Reading target into a local and clearing this.target before the fields makes any later
    // unbind fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rb_man = null;
    target.rb_woman = null;
    target.rb_nonbinary = null;
    target.radiogroup = null;
    target.rl_disable = null;
    target.rl_enable = null;
    target.btn_continue = null;
    target.rl_continue = null;

    btnContinueView.setOnClickListener(null);
    btnContinueView = null;
  }
}
