/*
 * A ScrollView whose scrolling can be switched off at run time. While the flag is false it neither
 * intercepts nor handles touches, so drags fall through to its children. While it is true it
 * behaves as a plain ScrollView.
 */
package com.lornelix.core.ui.camera_settings.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LockableScrollView extends ScrollView {
    public LockableScrollView(@NotNull Context context) {
        this(context, null);
    }

    public LockableScrollView(@NotNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /** While false, the view does not scroll, so drags go to its children. */
    private boolean scrollingEnabled = true;

    public void setScrollingEnabled(boolean enabled) {
        this.scrollingEnabled = enabled;
    }

    public boolean isScrollingEnabled() {
        return scrollingEnabled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // This short-circuits: when scrolling is disabled, super is never asked, so the scroll
        // view never takes the gesture from a child.
        return scrollingEnabled && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false also leaves a touch that reaches this view itself unconsumed, so it is
        // not scrolled.
        return scrollingEnabled && super.onTouchEvent(ev);
    }
}
