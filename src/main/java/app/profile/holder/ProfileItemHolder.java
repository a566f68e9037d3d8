/*
 * View holder for a profile item row; it passes its TextRowItemBinding to BindingViewHolder
 * unchanged.
 */
package app.profile.holder;

import app.inputdialog.BindingViewHolder;
import app.ui.binding.TextRowItemBinding;

public final class ProfileItemHolder extends BindingViewHolder<TextRowItemBinding> {
    public ProfileItemHolder(TextRowItemBinding binding) {
        super(binding);
    }
}
