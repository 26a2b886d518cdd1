/*
 * Binds and releases the views of a SuggestedListAdapter.ViewHolder. The constructor finds seven
 * views in the row by id and stores them in the holder's fields, and unbind sets the same seven
 * fields back to null. The binding keeps its holder until unbind, which may run only once.
 */
package com.evtetia.doggydate.main.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evtetia.doggydate.R;
import com.like.LikeButton;

public class SuggestedListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SuggestedListAdapter.ViewHolder target;

  @UiThread
  public SuggestedListAdapter$ViewHolder_ViewBinding(SuggestedListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not the given class; the
    // quoted field name goes into that error message.
    target.iv_post = Utils.findRequiredViewAsType(source, R.id.iv_post, "field 'iv_post'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_age = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tv_age'", TextView.class);
    target.tv_miles = Utils.findRequiredViewAsType(source, R.id.tv_miles, "field 'tv_miles'", TextView.class);
    target.iv_dog = Utils.findRequiredViewAsType(source, R.id.iv_dog, "field 'iv_dog'", ImageView.class);
    target.tv_dogname = Utils.findRequiredViewAsType(source, R.id.tv_dogname, "field 'tv_dogname'", TextView.class);
    target.iv_like = Utils.findRequiredViewAsType(source, R.id.iv_like, "field 'iv_like'", LikeButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SuggestedListAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field drops the holder's references to the row's views.
    target.iv_post = null;
    target.tv_name = null;
    target.tv_age = null;
    target.tv_miles = null;
    target.iv_dog = null;
    target.tv_dogname = null;
    target.iv_like = null;
  }
}
