package app.users.diff;

import com.lornelix.core.ui.user.model.CameraItem;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class CameraItemDiff extends DiffUtil.ItemCallback<CameraItem> {

    @NotNull
    public static final CameraItemDiff INSTANCE = new CameraItemDiff();

    @Override
    public boolean areContentsTheSame(@NotNull CameraItem oldItem, @NotNull CameraItem newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return Intrinsics.areEqual(oldItem, newItem);
    }

    @Override
    public boolean areItemsTheSame(@NotNull CameraItem oldItem, @NotNull CameraItem newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // areItemsTheSame hands Intrinsics.areEqual only the getId() values, so a change in any
        // field other than the id never changes what areItemsTheSame returns.
        return Intrinsics.areEqual(oldItem.getId(), newItem.getId());
    }
}
