/*
 * Turns raw touch events on a view into swipe and tap callbacks by feeding each event to a
 * GestureDetector whose inner listener classifies flings. A fling counts as horizontal or vertical
 * only when that axis both dominates and clears the distance and velocity minimums, and then
 * exactly one of the four empty swipe hooks runs. Confirmed single taps run onSingleTap.
 * Subclasses override the hooks they need.
 */
package history.browser.util;

import android.view.GestureDetector;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class OnSwipeTouchListener implements android.view.View.OnTouchListener {
    @NotNull
    public final android.view.GestureDetector swipeGestureDetector;
    /**
     * Minimum travel between the fling's first and last event, in pixels. The check is strict, so
     * a move of exactly 100 is ignored.
     */
    public static final int SWIPE_MIN_DISTANCE = 100;
    /**
     * Compared strictly against the fling velocity the detector reports, in pixels per second.
     */
    public static final int SWIPE_MIN_VELOCITY = 100;
    @NotNull
    public static final OnSwipeTouchListener.Companion Companion = new OnSwipeTouchListener.Companion();
    
    public OnSwipeTouchListener(@NotNull()
    android.content.Context context) {
        super();
        swipeGestureDetector = new GestureDetector(context, new SwipeGestureListener());
    }
    
    @java.lang.Override()
    @android.annotation.SuppressLint(value = {"ClickableViewAccessibility"})
    public boolean onTouch(@NotNull()
    android.view.View view, @NotNull()
    android.view.MotionEvent event) {
        // The detector's result decides whether the view keeps receiving the rest of the gesture.
        return swipeGestureDetector.onTouchEvent(event);
    }
    
    public void onSwipeLeft() {
    }
    
    public void onSwipeRight() {
    }
    
    public void onSwipeUp() {
    }
    
    public void onSwipeDown() {
    }
    
    public void onSingleTap() {
    }
    
    public static final class Companion {
        
        public Companion() {
            super();
        }
    }
    
    public final class SwipeGestureListener extends android.view.GestureDetector.SimpleOnGestureListener {
        
        public SwipeGestureListener() {
            super();
        }
        
        @java.lang.Override()
        public boolean onDown(@NotNull()
        android.view.MotionEvent event) {
            // Claiming the down event makes the detector return true for it, so the later move and
            // up events arrive and a fling can be recognised.
            return true;
        }
        
        @java.lang.Override()
        public boolean onFling(@Nullable()
        android.view.MotionEvent event1, @Nullable()
        android.view.MotionEvent event2, float velocityX, float velocityY) {
            if (event1 != null && event2 != null) {
                // Example: start (0,0), end (150,40) and velocityX 300 give diffX 150, which is
                // above 100 and above 40, so onSwipeRight runs. Equal absolute diffX and diffY
                // match neither branch.
                float diffX = event2.getX() - event1.getX();
                float diffY = event2.getY() - event1.getY();
                // the dominant axis decides the direction of the swipe
                if (Math.abs(diffX) > SWIPE_MIN_DISTANCE && Math.abs(velocityX) > SWIPE_MIN_VELOCITY
                        && Math.abs(diffX) > Math.abs(diffY)) {
                    if (diffX > 0.0F) {
                        OnSwipeTouchListener.this.onSwipeRight();
                    } else {
                        OnSwipeTouchListener.this.onSwipeLeft();
                    }
                } else if (Math.abs(diffY) > SWIPE_MIN_DISTANCE && Math.abs(velocityY) > SWIPE_MIN_VELOCITY
                        && Math.abs(diffY) > Math.abs(diffX)) {
                    if (diffY > 0.0F) {
                        OnSwipeTouchListener.this.onSwipeDown();
                    } else {
                        OnSwipeTouchListener.this.onSwipeUp();
                    }
                }
            }
            // The fling is reported as unconsumed even after a hook ran.
            return false;
        }
        
        @java.lang.Override()
        public boolean onSingleTapConfirmed(@Nullable()
        android.view.MotionEvent event) {
            OnSwipeTouchListener.this.onSingleTap();
            return super.onSingleTapConfirmed(event);
        }
    }
}
