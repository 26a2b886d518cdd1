/*
 * Fills GenericTitleContentActivity's title, content and toolbar fields from a view tree, with no
 * click handling. unbind() nulls the three fields again and may run only once, throwing on a
 * repeat call. The activity's layout must already be set, since each lookup is required.
 */
package com.evtetia.doggydate.activities.util;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evtetia.doggydate.R;

/**
 * Binds the title, content and toolbar views of GenericTitleContentActivity.
 */
public class GenericTitleContentActivity_ViewBinding implements Unbinder {
  private GenericTitleContentActivity target;

  @UiThread
  public GenericTitleContentActivity_ViewBinding(GenericTitleContentActivity target) {
    // Uses the window's decor view, so the lookups cover the whole content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GenericTitleContentActivity_ViewBinding(GenericTitleContentActivity target, View source) {
    this.target = target;

    target.txtPageTitle = Utils.findRequiredViewAsType(source, R.id.txt_genericPageTitle, "field 'txtPageTitle'", TextView.class);
    target.txtPageContent = Utils.findRequiredViewAsType(source, R.id.txt_genericPageContent, "field 'txtPageContent'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GenericTitleContentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a second unbind throw.
    this.target = null;

    target.txtPageTitle = null;
    target.txtPageContent = null;
    target.toolbar = null;
  }
}
