/*
 * A list row for a reseller's sub-account. It inflates its binding into itself and fills it from
 * an Account through bind.
 */
package com.lornelix.core.component.row;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import app.ui.binding.AccountRowBinding;
import com.lornelix.core.ui.reseller_dashboard.PojoListAccounts;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class EenAccountRow extends FrameLayout {
    @NotNull
    public final AccountRowBinding binding;

    public EenAccountRow(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = AccountRowBinding.inflate(LayoutInflater.from(context), this, true);
    }

    /**
     * The shorter constructors pass null attributes and a zero default style down to the
     * three-argument constructor, which alone inflates the binding.
     */
    public EenAccountRow(@NotNull Context context) {
        this(context, null);
    }

    public EenAccountRow(@NotNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /** Shows a sub-account of the reseller list: its name and how many users it has. */
    public void bind(@NotNull PojoListAccounts.Account account) {
        binding.accountName.setText(account.getAccountName());
        // Shows the account's used-user count followed by a space and the localized Users string.
        binding.userCount.setText(account.getUsedUsers() + " " + getContext().getString(com.lornelix.mobotix.android.R.string.Users));
    }
}
