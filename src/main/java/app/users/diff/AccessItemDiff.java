package app.users.diff;

import com.lornelix.core.ui.user.model.AccessItem;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * Holds no state, so the one INSTANCE is shared. Both areContentsTheSame and areItemsTheSame pass
 * the whole items to Intrinsics.areEqual, never a single field.
 */
public final class AccessItemDiff extends DiffUtil.ItemCallback<AccessItem> {

    @NotNull
    public static final AccessItemDiff INSTANCE = new AccessItemDiff();

    @Override
    public boolean areContentsTheSame(@NotNull AccessItem oldItem, @NotNull AccessItem newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return Intrinsics.areEqual(oldItem, newItem);
    }

    @Override
    public boolean areItemsTheSame(@NotNull AccessItem oldItem, @NotNull AccessItem newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return Intrinsics.areEqual(oldItem, newItem);
    }
}
