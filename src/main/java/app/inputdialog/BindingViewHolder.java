package app.inputdialog;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import org.jetbrains.annotations.NotNull;

/**
 * Propre à chaque layout on associe un view holder
 */
public class BindingViewHolder<T extends ViewBinding> extends RecyclerView.ViewHolder {

    /**
     * On affect le bon binding selon le layout
     */
    @NotNull
    public final T binding;

    public BindingViewHolder(@NotNull T binding) {
        // The binding root becomes itemView, so each holder needs its own binding, never one
        // shared with another holder.
        super(binding.getRoot());
        this.binding = binding;
    }

    /**
     * On récupère le binding
     * @return T, le binding
     */
    @NotNull
    public T getBinding() {
        return binding;
    }
}
