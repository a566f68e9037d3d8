package app.users.diff;

import com.lornelix.core.ui.user.model.PojoListUsers;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * Holds no state, so INSTANCE can be shared by every caller. Both areContentsTheSame and
 * areItemsTheSame hand Intrinsics.areEqual the whole items, not an id.
 */
public final class PojoListUserDiff extends DiffUtil.ItemCallback<PojoListUsers.PojoListUser> {

    @NotNull
    public static final PojoListUserDiff INSTANCE = new PojoListUserDiff();

    @Override
    public boolean areContentsTheSame(@NotNull PojoListUsers.PojoListUser oldItem, @NotNull PojoListUsers.PojoListUser newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return Intrinsics.areEqual(oldItem, newItem);
    }

    @Override
    public boolean areItemsTheSame(@NotNull PojoListUsers.PojoListUser oldItem, @NotNull PojoListUsers.PojoListUser newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return Intrinsics.areEqual(oldItem, newItem);
    }
}
