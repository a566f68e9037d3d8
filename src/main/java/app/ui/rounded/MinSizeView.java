/*
 * A blank View whose measured size on each axis is its suggested minimum, resolved against the
 * parent's measure spec by resolveSizeAndState.
 */
package app.ui.rounded;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

public class MinSizeView extends View {
    public MinSizeView(Context context) {
        super(context);
    }

    public MinSizeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MinSizeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int minimumWidth = Math.max(0, getSuggestedMinimumWidth());
        int minimumHeight = Math.max(0, getSuggestedMinimumHeight());

        // Passing 0 as the child state merges no child flags; an AT_MOST spec smaller than the
        // minimum still returns the spec size, flagged as too small.
        int measuredWidth = View.resolveSizeAndState(minimumWidth, widthMeasureSpec, 0);
        int measuredHeight = View.resolveSizeAndState(minimumHeight, heightMeasureSpec, 0);
        setMeasuredDimension(measuredWidth, measuredHeight);
    }
}
