package app.users.diff;

import com.lornelix.core.ui.user.model.LayoutItem;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * Holds no state, so the one INSTANCE is shared. Both areContentsTheSame and areItemsTheSame pass
 * the whole items to Intrinsics.areEqual, never a field.
 */
public final class LayoutItemDiff extends DiffUtil.ItemCallback<LayoutItem> {

    @NotNull
    public static final LayoutItemDiff INSTANCE = new LayoutItemDiff();

    @Override
    public boolean areContentsTheSame(@NotNull LayoutItem oldItem, @NotNull LayoutItem newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return Intrinsics.areEqual(oldItem, newItem);
    }

    @Override
    public boolean areItemsTheSame(@NotNull LayoutItem oldItem, @NotNull LayoutItem newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return Intrinsics.areEqual(oldItem, newItem);
    }

}
