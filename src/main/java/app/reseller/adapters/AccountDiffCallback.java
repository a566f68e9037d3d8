/*
 * Tells ListAdapter how to compare old and new account lists. Both checks call equals on the
 * account objects through Intrinsics.areEqual. As a result, an account whose fields changed is not
 * matched as the same item and is handled as a removal plus an insertion. INSTANCE is the shared
 * instance that AccountAdapter passes to ListAdapter.
 */
package app.reseller.adapters;

import com.lornelix.core.ui.reseller_dashboard.PojoListAccounts;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class AccountDiffCallback extends DiffUtil.ItemCallback<PojoListAccounts.Account> {
    @NotNull
    public static final AccountDiffCallback INSTANCE = new AccountDiffCallback();

    @Override
    public boolean areContentsTheSame(@NotNull PojoListAccounts.Account oldItem, @NotNull PojoListAccounts.Account newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return Intrinsics.areEqual(oldItem, newItem);
    }

    @Override
    public boolean areItemsTheSame(@NotNull PojoListAccounts.Account oldItem, @NotNull PojoListAccounts.Account newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return Intrinsics.areEqual(oldItem, newItem);
    }
}
