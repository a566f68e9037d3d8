/*
 * A blank View whose measured size is its suggested minimum, the larger of its minimum size and
 * its background's minimum, limited by what the parent's measure spec allows.
 */
package app.ui.background;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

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

    /**
     * The four-argument View constructor exists only from API 21.
     */
    @RequiresApi(api = 21)
    public MinSizeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // resolveSizeAndState takes the spec size for EXACTLY, the smaller of the two for AT_MOST,
        // and the minimum for UNSPECIFIED: a 48px minimum under AT_MOST 100 gives 48, and under
        // EXACTLY 100 gives 100.
        int minimumWidth = Math.max(0, getSuggestedMinimumWidth());
        int minimumHeight = Math.max(0, getSuggestedMinimumHeight());

        int measuredWidth = View.resolveSizeAndState(minimumWidth, widthMeasureSpec, 0);
        int measuredHeight = View.resolveSizeAndState(minimumHeight, heightMeasureSpec, 0);
        setMeasuredDimension(measuredWidth, measuredHeight);
    }
}
