/*
 * Looks up the activity's toolbar by id in a view tree, stores it on the activity, and nulls that
 * field again on unbind. The one-argument constructor searches the window's decor view, so the
 * content view must already be set.
 */
package com.evtetia.doggydate.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evtetia.doggydate.R;

/**
 * Binds SlideShowActivity's toolbar. The carousel is looked up by the activity itself.
 */
public class SlideShowActivity_ViewBinding implements Unbinder {
  private SlideShowActivity target;

  @UiThread
  public SlideShowActivity_ViewBinding(SlideShowActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SlideShowActivity_ViewBinding(SlideShowActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SlideShowActivity target = this.target;
    // The first unbind cleared target, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
  }
}
