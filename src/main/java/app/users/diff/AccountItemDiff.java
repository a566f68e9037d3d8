package app.users.diff;

import com.lornelix.core.ui.user.model.AccountItem;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class AccountItemDiff extends DiffUtil.ItemCallback<AccountItem> {

    @NotNull
    public static final AccountItemDiff INSTANCE = new AccountItemDiff();

    @Override
    public boolean areContentsTheSame(@NotNull AccountItem oldItem, @NotNull AccountItem newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return Intrinsics.areEqual(oldItem, newItem);
    }

    @Override
    public boolean areItemsTheSame(@NotNull AccountItem oldItem, @NotNull AccountItem newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // areItemsTheSame hands Intrinsics.areEqual only the getId() values, so a change in any
        // field other than the id never changes what areItemsTheSame returns.
        return Intrinsics.areEqual(oldItem.getId(), newItem.getId());
    }
}
