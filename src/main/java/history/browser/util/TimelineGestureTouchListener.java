/*
 * Routes each touch on a RecyclerView-backed timeline through two detectors. A GestureDetector
 * maps confirmed single taps to the adapter position of the child under the finger, and a
 * ScaleGestureDetector tracks a pinch. The nullable scaleFactor is the shared state: onScaleBegin
 * clears it, each onScale multiplies the step factor into it, and onScaleEnd compares the product
 * with 1 ± SCALE_THRESHOLD, fires at most one pinch hook and clears it again. Layout of the list
 * is suppressed for the length of a pinch.
 */
package history.browser.util;

import android.view.GestureDetector;
import android.view.ScaleGestureDetector;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class TimelineGestureTouchListener implements android.view.View.OnTouchListener {
    @NotNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NotNull
    public final android.view.GestureDetector swipeGestureDetector;
    @NotNull
    public final android.view.ScaleGestureDetector scaleGestureDetector;
    @Nullable
    public java.lang.Float scaleFactor;
    /**
     * Dead band around 1: the accumulated factor must leave the range 0.75 to 1.25 before a pinch
     * hook fires.
     */
    public static final float SCALE_THRESHOLD = 0.25F;
    @NotNull
    public static final TimelineGestureTouchListener.Companion Companion = new TimelineGestureTouchListener.Companion();
    
    public TimelineGestureTouchListener(@NotNull()
    android.content.Context context, @NotNull()
    androidx.recyclerview.widget.RecyclerView recyclerView) {
        super();
        this.recyclerView = recyclerView;
        swipeGestureDetector = new GestureDetector(context, new TapGestureListener());
        scaleGestureDetector = new ScaleGestureDetector(context, new ScaleGestureListener());
    }
    
    @NotNull
    public final androidx.recyclerview.widget.RecyclerView getRecyclerView() {
        return recyclerView;
    }
    
    /**
     * The event is also consumed while a pinch is in progress.
     */
    @java.lang.Override()
    @android.annotation.SuppressLint(value = {"ClickableViewAccessibility"})
    public boolean onTouch(@NotNull()
    android.view.View view, @NotNull()
    android.view.MotionEvent event) {
        // Both detectors see every event, and the scale detector gets it regardless of what the
        // tap detector returned.
        boolean handled = swipeGestureDetector.onTouchEvent(event);
        scaleGestureDetector.onTouchEvent(event);
        // scaleFactor is non-null only from the first onScale until onScaleEnd, so that is the
        // window in which moves are claimed.
        return handled || scaleFactor != null;
    }
    
    /**
     * Receives the value of getChildAdapterPosition, which can be RecyclerView.NO_POSITION when
     * the child has no bound adapter position.
     */
    public void onSingleTap(int position) {
    }
    
    public void onPinchIn() {
    }
    
    public void onPinchOut() {
    }
    
    public final class TapGestureListener extends android.view.GestureDetector.SimpleOnGestureListener {
        
        public TapGestureListener() {
            super();
        }
        
        @java.lang.Override()
        public boolean onSingleTapConfirmed(@Nullable()
        android.view.MotionEvent event) {
            RecyclerView list = TimelineGestureTouchListener.this.getRecyclerView();
            // A tap between or outside the children finds no view and triggers no callback.
            View child = list.findChildViewUnder(event.getX(), event.getY());
            if (child != null) {
                TimelineGestureTouchListener.this.onSingleTap(TimelineGestureTouchListener.this.getRecyclerView().getChildAdapterPosition(child));
            }
            return super.onSingleTapConfirmed(event);
        }
    }
    
    public final class ScaleGestureListener extends android.view.ScaleGestureDetector.SimpleOnScaleGestureListener {
        
        public ScaleGestureListener() {
            super();
        }
        
        @java.lang.Override()
        public boolean onScaleBegin(@Nullable()
        android.view.ScaleGestureDetector detector) {
            // Stops the RecyclerView from laying out and scrolling while the fingers pinch.
            // onScaleEnd lifts this before it decides the gesture.
            TimelineGestureTouchListener.this.getRecyclerView().suppressLayout(true);
            // Starts the product afresh so nothing from an earlier gesture carries over.
            scaleFactor = null;
            return true;
        }
        
        /**
         * Accumulates the scale factor of the whole gesture.
         */
        @java.lang.Override()
        public boolean onScale(@NotNull()
        android.view.ScaleGestureDetector detector) {
            if (scaleFactor == null) {
                scaleFactor = detector.getScaleFactor();
            } else {
                float current = scaleFactor;
                // Example: steps of 1.1, 1.1 and 1.1 give 1.331.
                scaleFactor = detector.getScaleFactor() * current;
            }
            return true;
        }
        
        @java.lang.Override()
        public void onScaleEnd(@NotNull()
        android.view.ScaleGestureDetector detector) {
            TimelineGestureTouchListener.this.getRecyclerView().suppressLayout(false);
            java.lang.Float factor = scaleFactor;
            if (factor != null) {
                float value = factor;
                // only a change beyond the threshold counts as a pinch
                if (value > 1 + SCALE_THRESHOLD) {
                    TimelineGestureTouchListener.this.onPinchIn();
                } else if (value < 1 - SCALE_THRESHOLD) {
                    TimelineGestureTouchListener.this.onPinchOut();
                }
            }
            // Cleared so that onTouch stops claiming events once the pinch is over.
            scaleFactor = null;
        }
    }
    
    public static final class Companion {
        
        public Companion() {
            super();
        }
    }
}
