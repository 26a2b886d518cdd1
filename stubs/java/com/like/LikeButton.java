// Stand-in for com.like:LikeButton's LikeButton (written from this app's use of it).
package com.like;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

/** A heart that a click toggles between liked (red) and not liked (grey), telling the listener. */
public class LikeButton extends TextView {
    private static final int COLOR_LIKED = 0xFFE53935;
    private static final int COLOR_UNLIKED = 0xFF9E9E9E;
    private boolean mLiked;
    private OnLikeListener mListener;

    public LikeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("\u2665");
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
        setGravity(Gravity.CENTER);
        setClickable(true);
        setLiked(false);
    }

    public void setOnLikeListener(OnLikeListener listener) {
        mListener = listener;
    }

    /** Sets the state without telling the listener. */
    public void setLiked(boolean liked) {
        mLiked = liked;
        setTextColor(liked ? COLOR_LIKED : COLOR_UNLIKED);
    }

    @Override
    public boolean performClick() {
        setLiked(!mLiked);
        if (mListener != null) {
            if (mLiked) mListener.liked(this);
            else mListener.unLiked(this);
        }
        return super.performClick();
    }
}
