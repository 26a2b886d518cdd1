/*
 * Connects an EditUserProfileActivity's view fields to the views of its layout and sends clicks on
 * eighteen of those views to the activity's single OnClick method. The constructor looks up each
 * view by resource id, casts it to the field's type and stores it on the activity. For each
 * clickable view it also keeps the found view in a private field of this class and installs a
 * debouncing listener. unbind reverses both steps: it nulls every field on the activity, detaches
 * every listener and drops the private references. It may run only once per binding.
 */
package com.evtetia.doggydate.editprofile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtetia.doggydate.R;

public class EditUserProfileActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity, set by the constructor and cleared by unbind; a null value here is what
   * marks the bindings as already cleared.
   */
  private EditUserProfileActivity target;

  /**
   * Each of these eighteen private view fields holds a clickable view as found, so unbind can
   * detach its listener even after the activity's own field has been nulled.
   */
  private View rlImage1View;

  private View rlImage2View;

  private View rlImage3View;

  private View rlImage4View;

  private View rlImage5View;

  private View rlImage6View;

  private View ivCross1View;

  private View ivCross2View;

  private View ivCross3View;

  private View ivCross4View;

  private View ivCross5View;

  private View ivCross6View;

  private View rlStateView;

  private View rlUserGenderView;

  private View rlDogGenderView;

  private View rlEditprofileAgeView;

  private View rlBreedView;

  private View ivBackView;

  /**
   * Uses the window's decor view as the search root, so the activity must already have set its
   * content view; otherwise every required lookup fails.
   */
  @UiThread
  public EditUserProfileActivity_ViewBinding(EditUserProfileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required, so a missing id or a view of the wrong class throws at once, naming
   * the field from the description string, and the remaining fields are not bound.
   */
  @UiThread
  public EditUserProfileActivity_ViewBinding(final EditUserProfileActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view, so that the same found instance is cast
    // into the activity field, kept for unbinding and given a listener.
    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // Lookup and cast are separate steps here, unlike the plain fields, because the uncast View is
    // also needed for the private field and the listener.
    view = Utils.findRequiredView(source, R.id.rl_image1, "field 'rl_image1' and method 'OnClick'");
    target.rl_image1 = Utils.castView(view, R.id.rl_image1, "field 'rl_image1'", RelativeLayout.class);
    rlImage1View = view;
    // All eighteen listeners forward to the same target.OnClick, so that method has to tell them
    // apart by the clicked view's id; the debouncing base class drops a repeat click that arrives
    // before the main thread re-enables clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the view that was clicked, passed through unchanged.
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_image2, "field 'rl_image2' and method 'OnClick'");
    target.rl_image2 = Utils.castView(view, R.id.rl_image2, "field 'rl_image2'", RelativeLayout.class);
    rlImage2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_image3, "field 'rl_image3' and method 'OnClick'");
    target.rl_image3 = Utils.castView(view, R.id.rl_image3, "field 'rl_image3'", RelativeLayout.class);
    rlImage3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_image4, "field 'rl_image4' and method 'OnClick'");
    target.rl_image4 = Utils.castView(view, R.id.rl_image4, "field 'rl_image4'", RelativeLayout.class);
    rlImage4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_image5, "field 'rl_image5' and method 'OnClick'");
    target.rl_image5 = Utils.castView(view, R.id.rl_image5, "field 'rl_image5'", RelativeLayout.class);
    rlImage5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_image6, "field 'rl_image6' and method 'OnClick'");
    target.rl_image6 = Utils.castView(view, R.id.rl_image6, "field 'rl_image6'", RelativeLayout.class);
    rlImage6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The image and add views have no listener, so they get a single typed lookup and no private
    // field.
    target.iv_image1 = Utils.findRequiredViewAsType(source, R.id.iv_image1, "field 'iv_image1'", ImageView.class);
    target.iv_add1 = Utils.findRequiredViewAsType(source, R.id.iv_add1, "field 'iv_add1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_cross1, "field 'iv_cross1' and method 'OnClick'");
    target.iv_cross1 = Utils.castView(view, R.id.iv_cross1, "field 'iv_cross1'", ImageView.class);
    ivCross1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.iv_image2 = Utils.findRequiredViewAsType(source, R.id.iv_image2, "field 'iv_image2'", ImageView.class);
    target.iv_add2 = Utils.findRequiredViewAsType(source, R.id.iv_add2, "field 'iv_add2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_cross2, "field 'iv_cross2' and method 'OnClick'");
    target.iv_cross2 = Utils.castView(view, R.id.iv_cross2, "field 'iv_cross2'", ImageView.class);
    ivCross2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.iv_image3 = Utils.findRequiredViewAsType(source, R.id.iv_image3, "field 'iv_image3'", ImageView.class);
    target.iv_add3 = Utils.findRequiredViewAsType(source, R.id.iv_add3, "field 'iv_add3'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_cross3, "field 'iv_cross3' and method 'OnClick'");
    target.iv_cross3 = Utils.castView(view, R.id.iv_cross3, "field 'iv_cross3'", ImageView.class);
    ivCross3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.iv_image4 = Utils.findRequiredViewAsType(source, R.id.iv_image4, "field 'iv_image4'", ImageView.class);
    target.iv_add4 = Utils.findRequiredViewAsType(source, R.id.iv_add4, "field 'iv_add4'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_cross4, "field 'iv_cross4' and method 'OnClick'");
    target.iv_cross4 = Utils.castView(view, R.id.iv_cross4, "field 'iv_cross4'", ImageView.class);
    ivCross4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.iv_image5 = Utils.findRequiredViewAsType(source, R.id.iv_image5, "field 'iv_image5'", ImageView.class);
    target.iv_add5 = Utils.findRequiredViewAsType(source, R.id.iv_add5, "field 'iv_add5'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_cross5, "field 'iv_cross5' and method 'OnClick'");
    target.iv_cross5 = Utils.castView(view, R.id.iv_cross5, "field 'iv_cross5'", ImageView.class);
    ivCross5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.iv_image6 = Utils.findRequiredViewAsType(source, R.id.iv_image6, "field 'iv_image6'", ImageView.class);
    target.iv_add6 = Utils.findRequiredViewAsType(source, R.id.iv_add6, "field 'iv_add6'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_cross6, "field 'iv_cross6' and method 'OnClick'");
    target.iv_cross6 = Utils.castView(view, R.id.iv_cross6, "field 'iv_cross6'", ImageView.class);
    ivCross6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Stored as a plain View with no cast; the layout id differs from the field name, and the
    // description string is what appears in a lookup error.
    target.mLayout = Utils.findRequiredView(source, R.id.parent_layout, "field 'mLayout'");
    // The state, gender, age and breed rows follow the same click pattern as the image slots and
    // all reach the same OnClick.
    view = Utils.findRequiredView(source, R.id.rl_state, "field 'rl_state' and method 'OnClick'");
    target.rl_state = Utils.castView(view, R.id.rl_state, "field 'rl_state'", RelativeLayout.class);
    rlStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_user_gender, "field 'rl_user_gender' and method 'OnClick'");
    target.rl_user_gender = Utils.castView(view, R.id.rl_user_gender, "field 'rl_user_gender'", RelativeLayout.class);
    rlUserGenderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_dog_gender, "field 'rl_dog_gender' and method 'OnClick'");
    target.rl_dog_gender = Utils.castView(view, R.id.rl_dog_gender, "field 'rl_dog_gender'", RelativeLayout.class);
    rlDogGenderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_editprofile_age, "field 'rl_editprofile_age' and method 'OnClick'");
    target.rl_editprofile_age = Utils.castView(view, R.id.rl_editprofile_age, "field 'rl_editprofile_age'", RelativeLayout.class);
    rlEditprofileAgeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_breed, "field 'rl_breed' and method 'OnClick'");
    target.rl_breed = Utils.castView(view, R.id.rl_breed, "field 'rl_breed'", RelativeLayout.class);
    rlBreedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tv_usergender = Utils.findRequiredViewAsType(source, R.id.tv_usergender, "field 'tv_usergender'", TextView.class);
    target.tv_breed = Utils.findRequiredViewAsType(source, R.id.tv_breed, "field 'tv_breed'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'OnClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_userseeking = Utils.findRequiredViewAsType(source, R.id.tv_userseeking, "field 'tv_userseeking'", TextView.class);
    target.tv_editprofile_age = Utils.findRequiredViewAsType(source, R.id.tv_editprofile_age, "field 'tv_editprofile_age'", TextView.class);
    target.tv_city = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tv_city'", TextView.class);
    // The only EditText in the binding; if the layout holds another view class under this id, the
    // typed lookup throws.
    target.et_editprofile_aboutme = Utils.findRequiredViewAsType(source, R.id.et_editprofile_aboutme, "field 'et_editprofile_aboutme'", EditText.class);
    target.tv_editprofile_dogname = Utils.findRequiredViewAsType(source, R.id.tv_editprofile_dogname, "field 'tv_editprofile_dogname'", TextView.class);
    target.tv_editprofile_doggender = Utils.findRequiredViewAsType(source, R.id.tv_editprofile_doggender, "field 'tv_editprofile_doggender'", TextView.class);
  }

  /**
   * Copies the target to a local, then clears the field before any other work, so a second call
   * throws at once instead of repeating the cleanup.
   */
  @Override
  @CallSuper
  public void unbind() {
    EditUserProfileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity no longer holds its views; any later use of these
    // fields in the activity sees null.
    target.toolbar = null;
    target.tv_title = null;
    target.rl_image1 = null;
    target.rl_image2 = null;
    target.rl_image3 = null;
    target.rl_image4 = null;
    target.rl_image5 = null;
    target.rl_image6 = null;
    target.iv_image1 = null;
    target.iv_add1 = null;
    target.iv_cross1 = null;
    target.iv_image2 = null;
    target.iv_add2 = null;
    target.iv_cross2 = null;
    target.iv_image3 = null;
    target.iv_add3 = null;
    target.iv_cross3 = null;
    target.iv_image4 = null;
    target.iv_add4 = null;
    target.iv_cross4 = null;
    target.iv_image5 = null;
    target.iv_add5 = null;
    target.iv_cross5 = null;
    target.iv_image6 = null;
    target.iv_add6 = null;
    target.iv_cross6 = null;
    target.mLayout = null;
    target.rl_state = null;
    target.tv_state = null;
    target.rl_user_gender = null;
    target.rl_dog_gender = null;
    target.rl_editprofile_age = null;
    target.rl_breed = null;
    target.tv_usergender = null;
    target.tv_breed = null;
    target.iv_back = null;
    target.tv_name = null;
    target.tv_userseeking = null;
    target.tv_editprofile_age = null;
    target.tv_city = null;
    target.et_editprofile_aboutme = null;
    target.tv_editprofile_dogname = null;
    target.tv_editprofile_doggender = null;

    // No null checks are needed, since the constructor either set all eighteen fields or threw
    // before the binding existed; removing the listener also stops the view from calling back into
    // the activity.
    rlImage1View.setOnClickListener(null);
    rlImage1View = null;
    rlImage2View.setOnClickListener(null);
    rlImage2View = null;
    rlImage3View.setOnClickListener(null);
    rlImage3View = null;
    rlImage4View.setOnClickListener(null);
    rlImage4View = null;
    rlImage5View.setOnClickListener(null);
    rlImage5View = null;
    rlImage6View.setOnClickListener(null);
    rlImage6View = null;
    ivCross1View.setOnClickListener(null);
    ivCross1View = null;
    ivCross2View.setOnClickListener(null);
    ivCross2View = null;
    ivCross3View.setOnClickListener(null);
    ivCross3View = null;
    ivCross4View.setOnClickListener(null);
    ivCross4View = null;
    ivCross5View.setOnClickListener(null);
    ivCross5View = null;
    ivCross6View.setOnClickListener(null);
    ivCross6View = null;
    rlStateView.setOnClickListener(null);
    rlStateView = null;
    rlUserGenderView.setOnClickListener(null);
    rlUserGenderView = null;
    rlDogGenderView.setOnClickListener(null);
    rlDogGenderView = null;
    rlEditprofileAgeView.setOnClickListener(null);
    rlEditprofileAgeView = null;
    rlBreedView.setOnClickListener(null);
    rlBreedView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
