// Stand-in for com.mindorks:placeholderview's SwipeDecor (written from this app's use of it).
package com.mindorks.placeholderview;

import android.view.Gravity;

/** Card size, placement, stacking and the swipe message overlays of a SwipeDirectionalView. */
public class SwipeDecor {
    int viewWidth;
    int viewHeight;
    int viewGravity = Gravity.CENTER;
    int paddingTop;
    float relativeScale;
    int swipeInMsgLayoutId;
    int swipeOutMsgLayoutId;

    public SwipeDecor setViewWidth(int viewWidth) {
        this.viewWidth = viewWidth;
        return this;
    }

    public SwipeDecor setViewHeight(int viewHeight) {
        this.viewHeight = viewHeight;
        return this;
    }

    public SwipeDecor setViewGravity(int viewGravity) {
        this.viewGravity = viewGravity;
        return this;
    }

    /** Each card below the top one sits this many px lower than the card above it. */
    public SwipeDecor setPaddingTop(int paddingTop) {
        this.paddingTop = paddingTop;
        return this;
    }

    /** Kept for the callers: cards leave and snap back at once here, without animation. */
    public SwipeDecor setSwipeAnimTime(int swipeAnimTime) {
        return this;
    }

    /** Each card below the top one is scaled down by this fraction more than the card above it. */
    public SwipeDecor setRelativeScale(float relativeScale) {
        this.relativeScale = relativeScale;
        return this;
    }

    /** Shown on the card while it is dragged far enough to be swiped in (to the right). */
    public SwipeDecor setSwipeInMsgLayoutId(int swipeInMsgLayoutId) {
        this.swipeInMsgLayoutId = swipeInMsgLayoutId;
        return this;
    }

    /** Shown on the card while it is dragged far enough to be swiped out (any other way). */
    public SwipeDecor setSwipeOutMsgLayoutId(int swipeOutMsgLayoutId) {
        this.swipeOutMsgLayoutId = swipeOutMsgLayoutId;
        return this;
    }
}
