/*
 * Binds HomePageFragment's six @BindView fields to views found by id in the inflated layout.
 * unbind nulls them again, and a second call throws. No listeners are attached here; the fragment
 * sets its own in onCreateView.
 */
package com.evtetia.doggydate.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.SearchView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evtetia.doggydate.R;
import com.synnapps.carouselview.CarouselView;

public class HomePageFragment_ViewBinding implements Unbinder {
    private HomePageFragment target;

    @UiThread
    public HomePageFragment_ViewBinding(HomePageFragment target, View source) {
        this.target = target;

        target.searchBarView = Utils.findRequiredViewAsType(source, R.id.searchBarView, "field 'searchBarView'", SearchView.class);
        target.searchBarResultListView = Utils.findRequiredViewAsType(source, R.id.searchBarResultListView, "field 'searchBarResultListView'", ListView.class);
        target.recyclerview_recently_joined = Utils.findRequiredViewAsType(source, R.id.recyclerview_recently_joined, "field 'recyclerview_recently_joined'", RecyclerView.class);
        target.recyclerview_dog_month = Utils.findRequiredViewAsType(source, R.id.recyclerview_dog_month, "field 'recyclerview_dog_month'", RecyclerView.class);
        target.pBarHomeFragmentDetail = Utils.findRequiredViewAsType(source, R.id.pBarHomeFragmentDetail, "field 'pBarHomeFragmentDetail'", ProgressBar.class);
        target.carouselView = Utils.findRequiredViewAsType(source, R.id.adsCarouselView, "field 'carouselView'", CarouselView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomePageFragment target = this.target;
        // Target is cleared before the fields, so a repeated unbind hits this check and throws
        // instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.searchBarView = null;
        target.searchBarResultListView = null;
        target.recyclerview_recently_joined = null;
        target.recyclerview_dog_month = null;
        target.pBarHomeFragmentDetail = null;
        target.carouselView = null;
    }
}
