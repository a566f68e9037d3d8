/*
 * View holder for a profile action row; it passes its TextRowItemBinding to BindingViewHolder
 * unchanged.
 */
package app.profile.holder;

import app.inputdialog.BindingViewHolder;
import app.ui.binding.TextRowItemBinding;

public final class ProfileActionHolder extends BindingViewHolder<TextRowItemBinding> {
    public ProfileActionHolder(TextRowItemBinding binding) {
        super(binding);
    }
}
