/*
 * Draws a divider drawable under list rows but leaves it out around header rows, judging each row
 * and the one after it by view type. Spacing comes from the inherited getItemOffsets, while onDraw
 * replaces the parent's drawing and paints the given drawable itself.
 */
package app.dashboard.adapter

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lornelix.core.ui.dashboard.view.ItemType
import androidx.recyclerview.widget.DividerItemDecoration

class HeaderDividerDecoration(context: Context, orientation: Int, private val divider: Drawable) : DividerItemDecoration(context, orientation) {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildAdapterPosition(view)

        if (position != 0) {
            val adapter = parent.getChildViewHolder(view)
            if (adapter.getItemViewType() == ItemType.HEADER.ordinal) {
            }
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight

        // For visible children header, item, item, header, item, only child 1 gets a divider:
        // children 0 and 3 are headers, child 2 is followed by a header, and child 4 is outside
        // the loop.
        for (i in 0 until parent.childCount - 1) {
            val view = parent.getChildAt(i)
            val params = view.layoutParams as RecyclerView.LayoutParams
            // The divider starts just below the child's bottom margin, spans the parent's width
            // inside its left and right padding, and is as tall as the drawable's intrinsic
            // height.
            val top = view.bottom + params.bottomMargin

            // Despite its name this holds the row's view type, which is compared against the
            // HEADER ordinal.
            val adapterPosition = parent.getChildViewHolder(view).getItemViewType()
            if (adapterPosition != ItemType.HEADER.ordinal) {
                // The child after this one is always on screen (the loop stops one short).
                if (i + 1 < parent.childCount) {
                    val nextView = parent.getChildAt(i + 1)
                    val nextPosition = parent.getChildViewHolder(nextView).getItemViewType()

                    if (nextPosition != ItemType.HEADER.ordinal) {
                        // Уникаємо малювати роздільник перед заголовком
                        val bottom = top + divider.intrinsicHeight
                        divider.setBounds(left, top, right, bottom)
                        divider.draw(canvas)
                    }
                } else {
                    // Для останнього елемента в циклі малюємо роздільник
                    val bottom = top + divider.intrinsicHeight
                    divider.setBounds(left, top, right, bottom)
                    divider.draw(canvas)
                }
            }
        }
    }
}
