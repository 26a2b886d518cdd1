// Stand-in for io.apptik.widget:multislider's MultiSlider (written from this app's use of it).
package io.apptik.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A horizontal range slider over 0..100 with two thumbs, thumb 0 never above thumb 1. Touching
 * the track grabs the nearest enabled thumb and dragging moves it; every change of a thumb's
 * value is reported to the OnThumbValueChangeListener.
 */
public class MultiSlider extends View {
    private static final int MIN = 0;
    private static final int MAX = 100;
    private final List<Thumb> mThumbs = new ArrayList<>();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mRadius;
    private OnThumbValueChangeListener mListener;
    private Thumb mDragged;

    public interface OnThumbValueChangeListener {
        void onValueChanged(MultiSlider multiSlider, Thumb thumb, int thumbIndex, int value);
    }

    public class Thumb {
        private int mValue;
        private boolean mEnabled = true;

        Thumb(int value) {
            mValue = value;
        }

        public int getValue() {
            return mValue;
        }

        /** Clamped to the range and to the neighbouring thumbs. */
        public Thumb setValue(int value) {
            int index = mThumbs.indexOf(this);
            int low = index > 0 ? mThumbs.get(index - 1).mValue : MIN;
            int high = index < mThumbs.size() - 1 ? mThumbs.get(index + 1).mValue : MAX;
            value = Math.max(low, Math.min(high, value));
            if (value != mValue) {
                mValue = value;
                invalidate();
                if (mListener != null) mListener.onValueChanged(MultiSlider.this, this, index, value);
            }
            return this;
        }

        /** A disabled thumb cannot be dragged. */
        public Thumb setEnabled(boolean enabled) {
            mEnabled = enabled;
            return this;
        }
    }

    /**
     * The attributes reach only View here. The library's MultiSlider reads its own range, thumb
     * count and other settings from XML, but this stub ignores them and always uses 0..100 with
     * two thumbs.
     */
    public MultiSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRadius = 10 * getResources().getDisplayMetrics().density;
        mThumbs.add(new Thumb(MIN));
        mThumbs.add(new Thumb(MAX));
    }

    public Thumb getThumb(int index) {
        return mThumbs.get(index);
    }

    public void setOnThumbValueChangeListener(OnThumbValueChangeListener listener) {
        mListener = listener;
    }

    private float trackLeft() {
        return getPaddingLeft() + mRadius;
    }

    private float trackWidth() {
        return Math.max(1, getWidth() - getPaddingLeft() - getPaddingRight() - 2 * mRadius);
    }

    private float xOf(int value) {
        return trackLeft() + trackWidth() * (value - MIN) / (MAX - MIN);
    }

    private int valueAt(float x) {
        return MIN + Math.round((x - trackLeft()) / trackWidth() * (MAX - MIN));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (2 * mRadius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        mPaint.setStrokeWidth(mRadius / 3);
        mPaint.setColor(0xFFBDBDBD);
        canvas.drawLine(trackLeft(), y, trackLeft() + trackWidth(), y, mPaint);
        mPaint.setColor(0xFFFF7043);
        canvas.drawLine(xOf(mThumbs.get(0).mValue), y, xOf(mThumbs.get(mThumbs.size() - 1).mValue), y, mPaint);
        for (Thumb thumb : mThumbs) {
            mPaint.setColor(thumb.mEnabled ? 0xFFFF7043 : 0xFF9E9E9E);
            canvas.drawCircle(xOf(thumb.mValue), y, mRadius, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDragged = nearestEnabledThumb(event.getX());
                if (mDragged == null) return false;
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                mDragged.setValue(valueAt(event.getX()));
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mDragged != null) mDragged.setValue(valueAt(event.getX()));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragged != null && event.getActionMasked() == MotionEvent.ACTION_UP) {
                    mDragged.setValue(valueAt(event.getX()));
                }
                mDragged = null;
                return true;
        }
        return false;
    }

    /** Of two thumbs at the same place, a touch to the right takes the upper one. */
    private Thumb nearestEnabledThumb(float x) {
        Thumb nearest = null;
        float best = Float.MAX_VALUE;
        for (Thumb thumb : mThumbs) {
            if (!thumb.mEnabled) continue;
            float distance = Math.abs(x - xOf(thumb.mValue));
            if (distance < best || (distance == best && x > xOf(thumb.mValue))) {
                nearest = thumb;
                best = distance;
            }
        }
        return nearest;
    }
}
