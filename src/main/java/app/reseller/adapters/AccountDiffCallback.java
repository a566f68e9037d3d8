package app.reseller.adapters;

import app.reseller.accounts.AccountList;

import f.e0.b.j_2;

import l.m2.w.f0;

import org.jetbrains.annotations.NotNull;

/**
 * Both checks compare whole accounts for equality, so any changed field makes the item count as a
 * different one rather than an updated one.
 */
public final class AccountDiffCallback extends j_2.f_2<AccountList.Account> {
    @NotNull
    public static final AccountDiffCallback INSTANCE = new AccountDiffCallback();

    @Override
    public boolean a(@NotNull AccountList.Account oldItem, @NotNull AccountList.Account newItem) {
        f0.e(oldItem, "oldItem");
        f0.e(newItem, "newItem");
        return f0.a(oldItem, newItem);
    }

    @Override
    public boolean b(@NotNull AccountList.Account oldItem, @NotNull AccountList.Account newItem) {
        f0.e(oldItem, "oldItem");
        f0.e(newItem, "newItem");
        return f0.a(oldItem, newItem);
    }
}
