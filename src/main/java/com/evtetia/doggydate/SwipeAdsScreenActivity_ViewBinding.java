/*
 * Connects SwipeAdsScreenActivity's annotated fields to views found under a source view and routes
 * cross-image clicks to its OnClick method; unbind undoes this.
 */
package com.evtetia.doggydate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SwipeAdsScreenActivity_ViewBinding implements Unbinder {
  private SwipeAdsScreenActivity target;

  private View view2131230945;

  @UiThread
  public SwipeAdsScreenActivity_ViewBinding(SwipeAdsScreenActivity target) {
    // With no explicit source, views are looked up in the activity window's decor view, so the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SwipeAdsScreenActivity_ViewBinding(final SwipeAdsScreenActivity target, View source) {
    this.target = target;

    View view;
    target.iv_swipe = Utils.findRequiredViewAsType(source, R.id.iv_swipe, "field 'iv_swipe'", ImageView.class);
    target.rl_swipe = Utils.findRequiredViewAsType(source, R.id.rl_swipe, "field 'rl_swipe'", RelativeLayout.class);
    // The cross view is looked up once and used for both the field cast and the click listener,
    // then kept so that unbind can detach the listener later.
    view = Utils.findRequiredView(source, R.id.iv_cross, "field 'iv_cross' and method 'OnClick'");
    target.iv_cross = Utils.castView(view, R.id.iv_cross, "field 'iv_cross'", ImageView.class);
    view2131230945 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SwipeAdsScreenActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_swipe = null;
    target.rl_swipe = null;
    target.iv_cross = null;

    view2131230945.setOnClickListener(null);
    view2131230945 = null;
  }
}
