// Stand-in for com.mindorks:placeholderview's SwipeDirectionalView (written from this app's use of it).
package com.mindorks.placeholderview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.mindorks.placeholderview.annotations.Click;
import com.mindorks.placeholderview.annotations.Layout;
import com.mindorks.placeholderview.annotations.Resolve;
import com.mindorks.placeholderview.annotations.swipe.SwipeCancelState;
import com.mindorks.placeholderview.annotations.swipe.SwipeInDirectional;
import com.mindorks.placeholderview.annotations.swipe.SwipeOutDirectional;
import com.mindorks.placeholderview.annotations.swipe.SwipeTouch;
import com.mindorks.placeholderview.annotations.swipe.SwipeView;
import com.mindorks.placeholderview.annotations.swipe.SwipingDirection;
import com.mindorks.placeholderview.listeners.ItemRemovedListener;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * A stack of cards. Each card is an annotated object: addView(card) inflates its @Layout into a
 * FrameLayout (its @SwipeView), fills its @View fields and wires its @Click methods. The first
 * getBuilder().setDisplayViewCount(n) cards are in the view; each runs @Resolve as it enters it.
 * The top card is the last child. Dragging the top card past a threshold reports one
 * @SwipeInDirectional (towards the right) or @SwipeOutDirectional (any other way) and removes it;
 * a shorter drag snaps back and reports @SwipeCancelState. doSwipe removes the top card without
 * reporting a swipe.
 */
public class SwipeDirectionalView extends FrameLayout {
    private final SwipeViewBuilder mBuilder = new SwipeViewBuilder(this);
    // Every card not yet removed, top card first.
    private final List<Card> mCards = new ArrayList<>();
    private final List<ItemRemovedListener> mRemovedListeners = new ArrayList<>();
    private boolean mTouchSwipeEnabled = true;

    public SwipeDirectionalView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwipeViewBuilder getBuilder() {
        return mBuilder;
    }

    /** Adds a card (an object annotated with @Layout) at the bottom of the stack. */
    public SwipeDirectionalView addView(Object resolver) {
        mCards.add(new Card(getContext(), resolver));
        refreshStack();
        return this;
    }

    /** Removes the top card; no swipe is reported to it (in is ignored here). */
    public void doSwipe(boolean in) {
        if (!mCards.isEmpty()) {
            removeTop();
        }
    }

    public void enableTouchSwipe() {
        mTouchSwipeEnabled = true;
    }

    public void disableTouchSwipe() {
        mTouchSwipeEnabled = false;
    }

    public void addItemRemoveListener(ItemRemovedListener listener) {
        mRemovedListeners.add(listener);
    }

    /** The cards still in the stack, top card first. */
    public List<Object> getAllResolvers() {
        List<Object> resolvers = new ArrayList<>();
        for (Card card : mCards) {
            resolvers.add(card.resolver);
        }
        return resolvers;
    }

    @Override
    public void removeAllViews() {
        mCards.clear();
        super.removeAllViews();
    }

    /** Brings cards into the view up to the display count and lays the shown ones out. */
    void refreshStack() {
        SwipeDecor decor = mBuilder.decor;
        int shown = Math.min(mBuilder.displayViewCount, mCards.size());
        for (int i = 0; i < shown; i++) {
            Card card = mCards.get(i);
            LayoutParams lp = new LayoutParams(decor.viewWidth > 0 ? decor.viewWidth : LayoutParams.MATCH_PARENT,
                    decor.viewHeight > 0 ? decor.viewHeight : LayoutParams.MATCH_PARENT, decor.viewGravity);
            if (card.getParent() == null) {
                card.bind();
                // index 0: below the cards already shown
                super.addView(card, 0, lp);
                card.report(Resolve.class);
            } else {
                card.setLayoutParams(lp);
            }
            card.setScaleX(1 - i * decor.relativeScale);
            card.setScaleY(1 - i * decor.relativeScale);
            if (!card.tracking) {
                card.setTranslationX(0);
                card.setTranslationY(i * decor.paddingTop);
            }
        }
    }

    private void removeTop() {
        Card top = mCards.remove(0);
        top.tracking = false;
        removeView(top);
        refreshStack();
        int remaining = mCards.size();
        for (ItemRemovedListener listener : new ArrayList<>(mRemovedListeners)) {
            listener.onItemRemoved(remaining);
        }
    }

    private static void call(Method method, Object target, Object... args) {
        try {
            method.setAccessible(true);
            method.invoke(target, args);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) throw (RuntimeException) cause;
            if (cause instanceof Error) throw (Error) cause;
            throw new RuntimeException(cause);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    /** One card: the @SwipeView frame holding the card's layout and the swipe message overlays. */
    private class Card extends FrameLayout {
        final Object resolver;
        private final int mTouchSlop;
        private View mInMsg;
        private View mOutMsg;
        private float mDownX;
        private float mDownY;
        boolean tracking;

        Card(Context context, Object resolver) {
            super(context);
            this.resolver = resolver;
            mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        }

        void bind() {
            Layout layout = resolver.getClass().getAnnotation(Layout.class);
            if (layout != null) {
                LayoutInflater.from(getContext()).inflate(layout.value(), this, true);
            }
            mInMsg = inflateMsg(mBuilder.decor.swipeInMsgLayoutId);
            mOutMsg = inflateMsg(mBuilder.decor.swipeOutMsgLayoutId);
            for (Class<?> c = resolver.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    com.mindorks.placeholderview.annotations.View bind =
                            field.getAnnotation(com.mindorks.placeholderview.annotations.View.class);
                    if (bind != null) {
                        set(field, findViewById(bind.value()));
                    } else if (field.isAnnotationPresent(SwipeView.class)) {
                        set(field, this);
                    }
                }
                for (final Method method : c.getDeclaredMethods()) {
                    Click click = method.getAnnotation(Click.class);
                    View target = click == null ? null : findViewById(click.value());
                    if (target != null) {
                        target.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (method.getParameterTypes().length == 1) call(method, resolver, v);
                                else call(method, resolver);
                            }
                        });
                    }
                }
            }
        }

        private View inflateMsg(int layoutId) {
            if (layoutId == 0) return null;
            View msg = LayoutInflater.from(getContext()).inflate(layoutId, this, false);
            msg.setVisibility(GONE);
            addView(msg);
            return msg;
        }

        private void set(Field field, Object value) {
            try {
                field.setAccessible(true);
                field.set(resolver, value);
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }

        /** Calls the card's methods carrying the annotation. */
        void report(Class<? extends Annotation> annotation, Object... args) {
            for (Class<?> c = resolver.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
                for (Method method : c.getDeclaredMethods()) {
                    if (method.isAnnotationPresent(annotation)) call(method, resolver, args);
                }
            }
        }

        private boolean canSwipe() {
            return mTouchSwipeEnabled && !mCards.isEmpty() && mCards.get(0) == this;
        }

        // A drag that starts on a clickable child (the photo) is taken over once it passes the
        // touch slop; a plain tap still reaches the child.
        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            if (!canSwipe()) return false;
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    start(ev);
                    return false;
                case MotionEvent.ACTION_MOVE:
                    if (tracking && (Math.abs(ev.getRawX() - mDownX) > mTouchSlop
                            || Math.abs(ev.getRawY() - mDownY) > mTouchSlop)) {
                        if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                        drag(ev);
                        return true;
                    }
                    return false;
                default:
                    tracking = false;
                    return false;
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            if (!canSwipe()) return super.onTouchEvent(ev);
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    start(ev);
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (tracking) drag(ev);
                    break;
                case MotionEvent.ACTION_UP:
                    if (tracking) release(ev);
                    break;
                case MotionEvent.ACTION_CANCEL:
                    if (tracking) cancel();
                    break;
            }
            return true;
        }

        private void start(MotionEvent ev) {
            mDownX = ev.getRawX();
            mDownY = ev.getRawY();
            tracking = true;
        }

        private SwipeDirection direction(MotionEvent ev) {
            return SwipeDirection.of(ev.getRawX() - mDownX, ev.getRawY() - mDownY,
                    mBuilder.horizontalThreshold(getWidth()), mBuilder.verticalThreshold(getHeight()));
        }

        private void drag(MotionEvent ev) {
            setTranslationX(ev.getRawX() - mDownX);
            setTranslationY(ev.getRawY() - mDownY);
            report(SwipeTouch.class, mDownX, mDownY, ev.getRawX(), ev.getRawY());
            SwipeDirection direction = direction(ev);
            showMsg(direction);
            if (direction != null) report(SwipingDirection.class, direction);
        }

        private void release(MotionEvent ev) {
            SwipeDirection direction = direction(ev);
            if (direction == null) {
                cancel();
                return;
            }
            tracking = false;
            report(direction.isIn() ? SwipeInDirectional.class : SwipeOutDirectional.class, direction);
            // The swiped card is removed from the view at once, unlike the library, which animates
            // it off the screen over the swipe animation time before removing it.
            removeTop();
        }

        private void cancel() {
            tracking = false;
            // The card jumps straight back to its place, unlike the library, which animates it
            // back.
            setTranslationX(0);
            setTranslationY(0);
            showMsg(null);
            report(SwipeCancelState.class);
        }

        private void showMsg(SwipeDirection direction) {
            if (mInMsg != null) mInMsg.setVisibility(direction != null && direction.isIn() ? VISIBLE : GONE);
            if (mOutMsg != null) mOutMsg.setVisibility(direction != null && !direction.isIn() ? VISIBLE : GONE);
        }
    }
}
