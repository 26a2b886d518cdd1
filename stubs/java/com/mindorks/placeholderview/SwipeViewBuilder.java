// Stand-in for com.mindorks:placeholderview's SwipeViewBuilder (written from this app's use of it).
package com.mindorks.placeholderview;

/** Settings of a SwipeDirectionalView; each setter applies to the cards already in the stack too. */
public class SwipeViewBuilder {
    private final SwipeDirectionalView mView;
    int displayViewCount = 20;
    int verticalThreshold = -1;
    int horizontalThreshold = -1;
    float heightSwipeDistFactor = 3;
    float widthSwipeDistFactor = 3;
    SwipeDecor decor = new SwipeDecor();

    SwipeViewBuilder(SwipeDirectionalView view) {
        mView = view;
    }

    /** How many cards are in the view (inflated and resolved) at once. */
    public SwipeViewBuilder setDisplayViewCount(int displayViewCount) {
        this.displayViewCount = displayViewCount;
        mView.refreshStack();
        return this;
    }

    /** Kept for the callers; swiped cards are never brought back here. */
    public SwipeViewBuilder setIsUndoEnabled(boolean undoEnabled) {
        return this;
    }

    /** px a card must be dragged up or down before it counts as a swipe. */
    public SwipeViewBuilder setSwipeVerticalThreshold(int threshold) {
        this.verticalThreshold = threshold;
        return this;
    }

    /** px a card must be dragged left or right before it counts as a swipe. */
    public SwipeViewBuilder setSwipeHorizontalThreshold(int threshold) {
        this.horizontalThreshold = threshold;
        return this;
    }

    /** Without a vertical threshold, a drag of card height / factor counts as a swipe. */
    public SwipeViewBuilder setHeightSwipeDistFactor(float factor) {
        this.heightSwipeDistFactor = factor;
        return this;
    }

    /** Without a horizontal threshold, a drag of card width / factor counts as a swipe. */
    public SwipeViewBuilder setWidthSwipeDistFactor(float factor) {
        this.widthSwipeDistFactor = factor;
        return this;
    }

    public SwipeViewBuilder setSwipeDecor(SwipeDecor decor) {
        this.decor = decor;
        mView.refreshStack();
        return this;
    }

    float horizontalThreshold(int cardWidth) {
        return horizontalThreshold >= 0 ? horizontalThreshold : cardWidth / widthSwipeDistFactor;
    }

    float verticalThreshold(int cardHeight) {
        return verticalThreshold >= 0 ? verticalThreshold : cardHeight / heightSwipeDistFactor;
    }
}
