/*
 * Looks up the bottom navigation bar and the non-swipeable view pager in the given root and stores
 * them in CopyHomeActivity's fields. unbind nulls both and throws if the binding was already
 * cleared. No click listeners are attached, so there is nothing else to detach.
 */
package com.evtetia.doggydate.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evtetia.doggydate.R;
import com.evtetia.doggydate.utils.NonSwipeableViewPager;
import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;

/**
 * Binds CopyHomeActivity's bottom navigation and view pager.
 */
public class CopyHomeActivity_ViewBinding implements Unbinder {
  private CopyHomeActivity target;

  @UiThread
  public CopyHomeActivity_ViewBinding(CopyHomeActivity target) {
    // Searches from the window's decor view, so it works only once the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CopyHomeActivity_ViewBinding(CopyHomeActivity target, View source) {
    this.target = target;

    // Fails with an exception naming the field if the id is missing or has another type.
    target.bottom_navigation = Utils.findRequiredViewAsType(source, R.id.bottom_navigation, "field 'bottom_navigation'", BottomNavigationViewEx.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", NonSwipeableViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CopyHomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bottom_navigation = null;
    target.viewpager = null;
  }
}
