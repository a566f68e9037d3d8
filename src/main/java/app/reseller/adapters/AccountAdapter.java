/*
 * Shows reseller accounts as rows in a RecyclerView. Each row is an inflated
 * DashboardUserItemBinding whose root EenAccountRow is bound to one PojoListAccounts.Account. List
 * changes go through ListAdapter, which uses AccountDiffCallback to decide which rows changed.
 * Taps are forwarded to onItemClickListener. Because a click reads that field when it happens, the
 * listener can be set before or after rows are bound.
 */
package app.reseller.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.inputdialog.BindingViewHolder;
import com.lornelix.core.ui.reseller_dashboard.PojoListAccounts;
import app.ui.binding.DashboardUserItemBinding;

import com.lornelix.core.component.row.EenAccountRow;

import androidx.recyclerview.widget.ListAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AccountAdapter extends ListAdapter<PojoListAccounts.Account, AccountAdapter.AccountViewHolder> {
    /**
     * Stays null until setOnItemClickListener is called. Taps before then are ignored.
     */
    @Nullable
    public Function1<? super PojoListAccounts.Account, Unit> onItemClickListener;

    public AccountAdapter() {
        super(AccountDiffCallback.INSTANCE);
    }

    public final void setOnItemClickListener(@NotNull Function1<? super PojoListAccounts.Account, Unit> onItemClickListener) {
        Intrinsics.checkNotNullParameter(onItemClickListener, "onItemClickListener");
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(@NotNull AccountViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        PojoListAccounts.Account account = getItem(position);
        EenAccountRow row = holder.getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(account, "account");
        row.bind(account);
        // The click handler is replaced on every bind. A recycled row therefore reports the
        // account now bound to it, not the one it showed before.
        holder.getBinding().getRoot().setOnClickListener(view -> {
            // Read at click time rather than at bind time, so a listener set later still receives
            // taps on rows that are already bound.
            Function1 listener = onItemClickListener;
            if (listener != null) {
                Intrinsics.checkNotNullExpressionValue(account, "account");
                listener.invoke(account);
            }
        });
    }

    @Override
    @NotNull
    public AccountViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView attaches the row view itself. The parent is
        // passed only so that the row's layout params resolve.
        DashboardUserItemBinding itemBinding = DashboardUserItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(itemBinding, "inflate(\n               \u2026      false\n            )");
        return new AccountViewHolder(itemBinding);
    }

    /**
     * Keeps the typed binding so onBindViewHolder can reach the EenAccountRow root without looking
     * up views.
     */
    public static final class AccountViewHolder extends BindingViewHolder<DashboardUserItemBinding> {
        @NotNull
        public final DashboardUserItemBinding binding;

        public AccountViewHolder(@NotNull DashboardUserItemBinding itemBinding) {
            super(itemBinding);
            Intrinsics.checkNotNullParameter(itemBinding, "itemBinding");
            this.binding = itemBinding;
        }

        @NotNull
        public final DashboardUserItemBinding getBinding() {
            return this.binding;
        }
    }
}
