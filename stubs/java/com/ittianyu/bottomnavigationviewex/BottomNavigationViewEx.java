// Stand-in for com.ittianyu:bottomnavigationviewex's BottomNavigationViewEx (written from this app's use of it).
package com.ittianyu.bottomnavigationviewex;

import android.content.Context;
import android.support.design.bottomnavigation.LabelVisibilityMode;
import android.support.design.widget.BottomNavigationView;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

/**
 * The design BottomNavigationView (its menu view stays child 0) with index-based selection and
 * switches for the shifting look.
 */
public class BottomNavigationViewEx extends BottomNavigationView {
    // The item the selection listener is handling right now, or NO_ID.
    private int mDispatchingId = View.NO_ID;

    public BottomNavigationViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** false: every item always shows its label. */
    public void enableShiftingMode(boolean enable) {
        setLabelVisibilityMode(enable ? LabelVisibilityMode.LABEL_VISIBILITY_SELECTED
                : LabelVisibilityMode.LABEL_VISIBILITY_LABELED);
    }

    /** false: the selected item does not move its neighbours aside. */
    public void enableItemShiftingMode(boolean enable) {
        setItemHorizontalTranslationEnabled(enable);
    }

    /** Nothing to switch: this stand-in adds no animations of its own. */
    public void enableAnimation(boolean enable) {
    }

    /** Index of the selected item, or -1. */
    public int getCurrentItem() {
        Menu menu = getMenu();
        for (int i = 0; i < menu.size(); i++) {
            if (menu.getItem(i).isChecked()) return i;
        }
        return -1;
    }

    /**
     * Selects the item at index as a tap would, calling the selection listener. A call made while
     * the listener is already handling that item (e.g. from a ViewPager it just moved) does nothing.
     */
    public void setCurrentItem(int index) {
        int itemId = getMenu().getItem(index).getItemId();
        if (itemId != mDispatchingId) {
            setSelectedItemId(itemId);
        }
    }

    @Override
    public void setOnNavigationItemSelectedListener(final OnNavigationItemSelectedListener listener) {
        super.setOnNavigationItemSelectedListener(new OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                int previous = mDispatchingId;
                mDispatchingId = item.getItemId();
                try {
                    return listener.onNavigationItemSelected(item);
                } finally {
                    mDispatchingId = previous;
                }
            }
        });
    }
}
