/*
 * Connects DogDetailsFragment's view fields to the views of an inflated layout and sends clicks on
 * seven of those views to the fragment's OnClick method. The constructor looks up each required
 * view by id, casts it to the field's type and stores it on the fragment. For each clickable view,
 * it also keeps its own reference so the listener can be detached later. unbind undoes all of this
 * exactly once: it nulls every fragment field, removes the seven listeners and drops its own
 * references. A second call to unbind throws.
 */
package com.evtetia.doggydate.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtetia.doggydate.R;
import com.mindorks.placeholderview.SwipeDirectionalView;

public class DogDetailsFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields are filled in. It stays set until unbind runs, so null here means the
     * bindings are already cleared.
     */
    private DogDetailsFragment target;

    /**
     * This field and the six like it hold only the views that get a click listener (swipe up/down,
     * bark, sniff, bark2, sniff2, flag), because unbind must reach them again to remove that
     * listener. Views bound without a listener are not kept here.
     */
    private View view2131230995;

    private View view2131230994;

    private View view2131231228;

    private View view2131231274;

    private View view2131231229;

    private View view2131231275;

    private View view2131230958;

    @UiThread
    public DogDetailsFragment_ViewBinding(final DogDetailsFragment target, View source) {
        this.target = target;

        View view;
        // Looks up the untyped view first, then casts it separately, because the same view object
        // is needed three times: as the typed fragment field, as the stored reference and as the
        // listener's host.
        view = Utils.findRequiredView(source, R.id.iv_swipeup, "field 'iv_swipeup' and method 'OnClick'");
        target.iv_swipeup = Utils.castView(view, R.id.iv_swipeup, "field 'iv_swipeup'", ImageView.class);
        view2131230995 = view;
        // The listener passes the clicked view to OnClick, so one fragment method serves all seven
        // views and has to tell them apart by the view it receives. Clicks that arrive while the
        // debounce is still held on the main thread are dropped, so a fast double tap reaches
        // OnClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_swipedown, "field 'iv_swipedown' and method 'OnClick'");
        target.iv_swipedown = Utils.castView(view, R.id.iv_swipedown, "field 'iv_swipedown'", ImageView.class);
        view2131230994 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        // Views from here through sr_dogbreedlabel1 are bound by type in one step, with no
        // listener and no extra reference, since nothing is detached from them later.
        target.mSwipeView = Utils.findRequiredViewAsType(source, R.id.swipeView, "field 'mSwipeView'", SwipeDirectionalView.class);
        target.cv_fulldetail = Utils.findRequiredViewAsType(source, R.id.cv_fulldetail, "field 'cv_fulldetail'", CardView.class);
        target.cv_halfdetail_buttons = Utils.findRequiredViewAsType(source, R.id.cv_halfdetail_buttons, "field 'cv_halfdetail_buttons'", LinearLayout.class);
        target.cv_fulldetail_buttons = Utils.findRequiredViewAsType(source, R.id.cv_fulldetail_buttons, "field 'cv_fulldetail_buttons'", LinearLayout.class);
        target.cv_halfdetail = Utils.findRequiredViewAsType(source, R.id.cv_halfdetail, "field 'cv_halfdetail'", CardView.class);
        target.sr_name = Utils.findRequiredViewAsType(source, R.id.sr_name, "field 'sr_name'", TextView.class);
        target.sr_distance = Utils.findRequiredViewAsType(source, R.id.sr_distance, "field 'sr_distance'", TextView.class);
        target.sr_dogname = Utils.findRequiredViewAsType(source, R.id.sr_dogname, "field 'sr_dogname'", TextView.class);
        target.sr_dogicon = Utils.findRequiredViewAsType(source, R.id.sr_dogicon, "field 'sr_dogicon'", ImageView.class);
        target.sr_name1 = Utils.findRequiredViewAsType(source, R.id.sr_name1, "field 'sr_name1'", TextView.class);
        target.sr_gender1 = Utils.findRequiredViewAsType(source, R.id.sr_gender1, "field 'sr_gender1'", TextView.class);
        target.sr_city1 = Utils.findRequiredViewAsType(source, R.id.sr_city1, "field 'sr_city1'", TextView.class);
        target.sr_state1 = Utils.findRequiredViewAsType(source, R.id.sr_state1, "field 'sr_state1'", TextView.class);
        target.sr_dogicon1 = Utils.findRequiredViewAsType(source, R.id.sr_dogicon1, "field 'sr_dogicon1'", ImageView.class);
        target.sr_dogname1 = Utils.findRequiredViewAsType(source, R.id.sr_dogname1, "field 'sr_dogname1'", TextView.class);
        target.sr_doggender1 = Utils.findRequiredViewAsType(source, R.id.sr_doggender1, "field 'sr_doggender1'", TextView.class);
        target.sr_dogsize1 = Utils.findRequiredViewAsType(source, R.id.sr_dogsize1, "field 'sr_dogsize1'", TextView.class);
        target.sr_dogbreed1 = Utils.findRequiredViewAsType(source, R.id.sr_dogbreed1, "field 'sr_dogbreed1'", TextView.class);
        target.sr_doggenderlabel1 = Utils.findRequiredViewAsType(source, R.id.sr_doggenderlabel1, "field 'sr_doggenderlabel1'", TextView.class);
        target.sr_dogsizelabel1 = Utils.findRequiredViewAsType(source, R.id.sr_dogsizelabel1, "field 'sr_dogsizelabel1'", TextView.class);
        target.sr_dogbreedlabel1 = Utils.findRequiredViewAsType(source, R.id.sr_dogbreedlabel1, "field 'sr_dogbreedlabel1'", TextView.class);
        // tv_bark, tv_sniff, tv_bark2 and tv_sniff2 are bound the same way as the swipe arrows,
        // and all of them forward to the same OnClick.
        view = Utils.findRequiredView(source, R.id.tv_bark, "field 'tv_bark' and method 'OnClick'");
        target.tv_bark = Utils.castView(view, R.id.tv_bark, "field 'tv_bark'", TextView.class);
        view2131231228 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sniff, "field 'tv_sniff' and method 'OnClick'");
        target.tv_sniff = Utils.castView(view, R.id.tv_sniff, "field 'tv_sniff'", TextView.class);
        view2131231274 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_bark2, "field 'tv_bark2' and method 'OnClick'");
        target.tv_bark2 = Utils.castView(view, R.id.tv_bark2, "field 'tv_bark2'", TextView.class);
        view2131231229 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sniff2, "field 'tv_sniff2' and method 'OnClick'");
        target.tv_sniff2 = Utils.castView(view, R.id.tv_sniff2, "field 'tv_sniff2'", TextView.class);
        view2131231275 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_flag, "field 'iv_flag' and method 'OnClick'");
        target.iv_flag = Utils.castView(view, R.id.iv_flag, "field 'iv_flag'", ImageView.class);
        view2131230958 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        // Remaining views are plain typed lookups, so unbind only nulls their fragment fields.
        target.fullview = Utils.findRequiredViewAsType(source, R.id.fullview, "field 'fullview'", LinearLayout.class);
        target.pBarDogDetail = Utils.findRequiredViewAsType(source, R.id.pBarDogDetail, "field 'pBarDogDetail'", ProgressBar.class);
        target.noResultView = Utils.findRequiredViewAsType(source, R.id.noResultView, "field 'noResultView'", LinearLayout.class);
        target.centerImage = Utils.findRequiredViewAsType(source, R.id.centerImage, "field 'centerImage'", ImageView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    /**
     * Call only once, after the bound views are no longer in use, because every fragment field it
     * nulls becomes unusable until a new binding is created.
     */
    @Override
    @CallSuper
    public void unbind() {
        DogDetailsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the work means any later call hits the check above, even if this
        // call's clearing does not finish.
        this.target = null;

        // Nulls all 33 fields set in the constructor, so the fragment stops referring to views of
        // a layout that is going away.
        target.iv_swipeup = null;
        target.iv_swipedown = null;
        target.mSwipeView = null;
        target.cv_fulldetail = null;
        target.cv_halfdetail_buttons = null;
        target.cv_fulldetail_buttons = null;
        target.cv_halfdetail = null;
        target.sr_name = null;
        target.sr_distance = null;
        target.sr_dogname = null;
        target.sr_dogicon = null;
        target.sr_name1 = null;
        target.sr_gender1 = null;
        target.sr_city1 = null;
        target.sr_state1 = null;
        target.sr_dogicon1 = null;
        target.sr_dogname1 = null;
        target.sr_doggender1 = null;
        target.sr_dogsize1 = null;
        target.sr_dogbreed1 = null;
        target.sr_doggenderlabel1 = null;
        target.sr_dogsizelabel1 = null;
        target.sr_dogbreedlabel1 = null;
        target.tv_bark = null;
        target.tv_sniff = null;
        target.tv_bark2 = null;
        target.tv_sniff2 = null;
        target.iv_flag = null;
        target.fullview = null;
        target.pBarDogDetail = null;
        target.noResultView = null;
        target.centerImage = null;
        target.toolbar = null;

        // The anonymous listeners capture the constructor's target parameter. Removing them from
        // the views breaks the link from each view back to the fragment, then the stored
        // references are cleared as well.
        view2131230995.setOnClickListener(null);
        view2131230995 = null;
        view2131230994.setOnClickListener(null);
        view2131230994 = null;
        view2131231228.setOnClickListener(null);
        view2131231228 = null;
        view2131231274.setOnClickListener(null);
        view2131231274 = null;
        view2131231229.setOnClickListener(null);
        view2131231229 = null;
        view2131231275.setOnClickListener(null);
        view2131231275 = null;
        view2131230958.setOnClickListener(null);
        view2131230958 = null;
    }
}
