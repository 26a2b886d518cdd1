/*
 * Must be constructed after the activity's layout is set, since every lookup is required and fails
 * otherwise. unbind() then detaches the listener and nulls the fields, and can run only once.
 */
package com.evtetia.doggydate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds SubscriptionActivity's card and its cross, whose clicks go to OnClick.
 */
public class SubscriptionActivity_ViewBinding implements Unbinder {
  private SubscriptionActivity target;

  private View ivCrossView;

  @UiThread
  public SubscriptionActivity_ViewBinding(SubscriptionActivity target) {
    // Searches the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubscriptionActivity_ViewBinding(final SubscriptionActivity target, View source) {
    this.target = target;

    View view;
    target.card_one = Utils.findRequiredViewAsType(source, R.id.card_one, "field 'card_one'", CardView.class);
    view = Utils.findRequiredView(source, R.id.iv_cross, "field 'iv_cross' and method 'OnClick'");
    target.iv_cross = Utils.castView(view, R.id.iv_cross, "field 'iv_cross'", ImageView.class);
    // Kept so unbind can detach the listener from the same view.
    ivCrossView = view;
    // A tap arriving while an earlier one is still pending is ignored, so OnClick does not run
    // twice for one quick double tap.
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
    SubscriptionActivity target = this.target;
    // A second unbind fails here, because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.card_one = null;
    target.iv_cross = null;

    ivCrossView.setOnClickListener(null);
    ivCrossView = null;
  }
}
