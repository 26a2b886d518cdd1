/*
 * Finds the phone-entry screen's toolbar, continue button, number field, country code picker and
 * two panes in the given root, and stores them in PhoneNumberActivity's fields. btn_continue
 * clicks are routed to OnClick through a debouncing listener. unbind undoes every assignment, and
 * a second call throws.
 */
package com.evtetia.doggydate.loginflow;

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
import com.rilixtech.CountryCodePicker;

/**
 * Binds PhoneNumberActivity's views and sends btn_continue clicks to its OnClick.
 */
public class PhoneNumberActivity_ViewBinding implements Unbinder {
  private PhoneNumberActivity target;

  /**
   * The button as it was found, kept so unbind can still reach it after target.btn_continue is
   * nulled.
   */
  private View btnContinueView;

  @UiThread
  public PhoneNumberActivity_ViewBinding(PhoneNumberActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhoneNumberActivity_ViewBinding(final PhoneNumberActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The same View instance is cast to Button and given the listener, so the field and the
    // clickable view are one object.
    view = Utils.findRequiredView(source, R.id.btn_continue, "field 'btn_continue' and method 'OnClick'");
    target.btn_continue = Utils.castView(view, R.id.btn_continue, "field 'btn_continue'", Button.class);
    btnContinueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.txt_mo_no = Utils.findRequiredViewAsType(source, R.id.txt_mo_no, "field 'txt_mo_no'", EditText.class);
    // ccp must be a CountryCodePicker in the layout; any other type fails the type check here and
    // names the field.
    target.ccp = Utils.findRequiredViewAsType(source, R.id.ccp, "field 'ccp'", CountryCodePicker.class);
    target.rl_disable = Utils.findRequiredViewAsType(source, R.id.rl_disable, "field 'rl_disable'", RelativeLayout.class);
    target.rl_enable = Utils.findRequiredViewAsType(source, R.id.rl_enable, "field 'rl_enable'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhoneNumberActivity target = this.target;
    // Clearing this.target before the fields means any later unbind hits this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.btn_continue = null;
    target.txt_mo_no = null;
    target.ccp = null;
    target.rl_disable = null;
    target.rl_enable = null;

    btnContinueView.setOnClickListener(null);
    btnContinueView = null;
  }
}
