package app.users.diff;

import com.lornelix.core.ui.user.model.PermissionItem;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class PermissionItemDiff extends DiffUtil.ItemCallback<PermissionItem> {

    @NotNull
    public static final PermissionItemDiff INSTANCE = new PermissionItemDiff();

    @Override
    public boolean areContentsTheSame(@NotNull PermissionItem oldItem, @NotNull PermissionItem newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return Intrinsics.areEqual(oldItem, newItem);
    }

    @Override
    public boolean areItemsTheSame(@NotNull PermissionItem oldItem, @NotNull PermissionItem newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // areItemsTheSame passes only getName() values, so fields other than the name never affect
        // what areItemsTheSame returns, while areContentsTheSame sees the whole item.
        return Intrinsics.areEqual(oldItem.getName(), newItem.getName());
    }

}
