package app.dashboard.adapter

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lornelix.core.ui.dashboard.view.ItemType
import f.e0.b.k_2

class HeaderDividerDecoration(context: Context, orientation: Int, private val divider: Drawable) : k_2(context, orientation) {

    override fun a(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.b0) {
        super.a(outRect, view, parent, state)
        val position = parent.e(view)

        // Position 0 is excluded before the header check.
        if (position != 0) {
            val adapter = parent.i(view)
            if (adapter.k() == ItemType.HEADER.ordinal) {
            }
        }
    }

    override fun a(canvas: Canvas, parent: RecyclerView, state: RecyclerView.b0) {
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight

        // The range stops before the last child, so the final visible child never gets a divider
        // from this loop.
        for (i in 0 until parent.childCount - 1) {
            val view = parent.getChildAt(i)
            val params = view.layoutParams as RecyclerView.p_2
            // The divider starts just below the child's bottom margin and is intrinsicHeight tall.
            val top = view.bottom + params.bottomMargin

            val adapterPosition = parent.i(view).k()
            // The value is compared with ItemType.HEADER.ordinal, and no divider is drawn below a
            // header.
            if (adapterPosition != ItemType.HEADER.ordinal) {
                // The last child handled here, at index childCount - 2, gets a divider without
                // checking what follows it.
                if (i + 1 < parent.childCount - 1) {
                    val nextView = parent.getChildAt(i + 1)
                    val nextPosition = parent.i(nextView).k()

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
