/*
 * Gives every item of a RecyclerView the same four insets, fixed at construction. getItemOffsets
 * ignores the view, the parent and the state.
 */
package app.ui.stickyheader;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

/**
 * Leaves the given space, in pixels, around every item of a list.
 */
public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    private final int left;
    private final int top;
    private final int right;
    private final int bottom;

    public SpacingItemDecoration(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public void getItemOffsets(@NotNull Rect outRect, @NotNull View view, @NotNull RecyclerView parent,
                               @NotNull RecyclerView.State state) {
        // The offsets of neighbours add up. With top 8 and bottom 8, two adjacent items sit 16
        // pixels apart.
        outRect.set(left, top, right, bottom);
    }
}
