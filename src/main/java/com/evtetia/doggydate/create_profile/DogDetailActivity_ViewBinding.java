/*
 * Wires DogDetailActivity's annotated fields to the views in its layout, and routes clicks on the
 * continue button to the activity's OnClick method. unbind undoes both steps. The one-argument
 * constructor uses the activity window's decor view as the root to search. Each lookup requires
 * the id to exist with the expected view type, so a layout missing any of these ten views fails
 * during binding rather than later on use.
 */
package com.evtetia.doggydate.create_profile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtetia.doggydate.R;

public class DogDetailActivity_ViewBinding implements Unbinder {
  private DogDetailActivity target;

  /**
   * Kept so unbind can detach the click listener after target's own button field has been cleared.
   */
  private View btnContinueView;

  @UiThread
  public DogDetailActivity_ViewBinding(DogDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DogDetailActivity_ViewBinding(final DogDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tv_dog_gender_label = Utils.findRequiredViewAsType(source, R.id.tv_dog_gender_label, "field 'tv_dog_gender_label'", TextView.class);
    target.tv_dog_size_label = Utils.findRequiredViewAsType(source, R.id.tv_dog_size_label, "field 'tv_dog_size_label'", TextView.class);
    target.tv_dog_breed_label = Utils.findRequiredViewAsType(source, R.id.tv_dog_breed_label, "field 'tv_dog_breed_label'", TextView.class);
    target.dd_brownsize = Utils.findRequiredViewAsType(source, R.id.dd_brownsize, "field 'dd_brownsize'", Spinner.class);
    target.dd_brownbreed = Utils.findRequiredViewAsType(source, R.id.dd_brownbreed, "field 'dd_brownbreed'", Spinner.class);
    target.dd_browngender = Utils.findRequiredViewAsType(source, R.id.dd_browngender, "field 'dd_browngender'", Spinner.class);
    view = Utils.findRequiredView(source, R.id.btn_continue, "field 'btn_continue' and method 'OnClick'");
    target.btn_continue = Utils.castView(view, R.id.btn_continue, "field 'btn_continue'", Button.class);
    btnContinueView = view;
    // ButterKnife's debouncing listener drops a repeat click that arrives before the first one has
    // been handled, so a quick double tap does not start the next screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rl_disable = Utils.findRequiredViewAsType(source, R.id.rl_disable, "field 'rl_disable'", RelativeLayout.class);
    target.rl_enable = Utils.findRequiredViewAsType(source, R.id.rl_enable, "field 'rl_enable'", RelativeLayout.class);
  }

  /**
   * Can run only once: target is nulled first, so a second call throws IllegalStateException. It
   * then clears every view field and the button's listener so the activity's views are no longer
   * referenced.
   */
  @Override
  @CallSuper
  public void unbind() {
    DogDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_dog_gender_label = null;
    target.tv_dog_size_label = null;
    target.tv_dog_breed_label = null;
    target.dd_brownsize = null;
    target.dd_brownbreed = null;
    target.dd_browngender = null;
    target.btn_continue = null;
    target.toolbar = null;
    target.rl_disable = null;
    target.rl_enable = null;

    btnContinueView.setOnClickListener(null);
    btnContinueView = null;
  }
}
