// Stand-in for com.mindorks:placeholderview's SwipeDirection (written from this app's use of it).
package com.mindorks.placeholderview;

public enum SwipeDirection {
    LEFT(1), RIGHT(2), TOP(3), BOTTOM(4), LEFT_TOP(5), RIGHT_TOP(6), LEFT_BOTTOM(7), RIGHT_BOTTOM(8);

    private final int mDirection;

    SwipeDirection(int direction) {
        mDirection = direction;
    }

    public int getDirection() {
        return mDirection;
    }

    /** The direction of a drag by (dx, dy), or null while it has passed neither threshold. */
    static SwipeDirection of(float dx, float dy, float horizontalThreshold, float verticalThreshold) {
        boolean h = Math.abs(dx) > horizontalThreshold;
        boolean v = Math.abs(dy) > verticalThreshold;
        if (h && v) {
            if (dx < 0) return dy < 0 ? LEFT_TOP : LEFT_BOTTOM;
            return dy < 0 ? RIGHT_TOP : RIGHT_BOTTOM;
        }
        if (h) return dx < 0 ? LEFT : RIGHT;
        if (v) return dy < 0 ? TOP : BOTTOM;
        return null;
    }

    /** Swipes towards the right count as swipe-in, all others as swipe-out. */
    boolean isIn() {
        return this == RIGHT || this == RIGHT_TOP || this == RIGHT_BOTTOM;
    }
}
