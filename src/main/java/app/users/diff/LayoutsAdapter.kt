/*
 * ListAdapter diffs each submitted list with LayoutItemDiff.INSTANCE. Each bound row shows the
 * item's name, shows ic_check only when isChecked is true, and passes taps to the callback set
 * through setOnItemClick.
 */
package app.users.diff

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.inputdialog.BindingViewHolder
import app.ui.binding.TextRowItemBinding
import com.lornelix.core.ui.user.model.LayoutItem
import com.lornelix.mobotix.android.R

/** The layouts a user may be given: one row per layout, a check mark on the chosen ones. */
class LayoutsAdapter : ListAdapter<LayoutItem, BindingViewHolder<TextRowItemBinding>>(LayoutItemDiff.INSTANCE) {

    /**
     * Stays null until setOnItemClick is called, so taps made before then do nothing.
     */
    private var onItemClick: ((LayoutItem) -> Unit)? = null

    fun setOnItemClick(onItemClick: (LayoutItem) -> Unit) {
        this.onItemClick = onItemClick
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<TextRowItemBinding> =
        BindingViewHolder(TextRowItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: BindingViewHolder<TextRowItemBinding>, position: Int) {
        val item = getItem(position)
        holder.binding.textRow.setHeader(item.name)
        holder.binding.textRow.setEndIconResource(if (item.isChecked) R.drawable.ic_check else null)
        // The listener captures the item bound now. A recycled row gets a new listener with its
        // next item when it is bound again.
        holder.binding.textRow.setOnClickListener { onItemClick?.invoke(item) }
    }
}
