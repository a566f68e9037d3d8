package app.reseller.api;

import com.lornelix.core.model.account.AccountResponse;
import com.lornelix.core.model.user.User;

import h.f.j.g_2;

import j.c.a;
import j.c.i0;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import r.z.f_2;
import r.z.o_2;
import r.z.t;

public interface ResellerDashboardApiService {
    /**
     * Paths without a leading slash resolve against the base URL's path; paths starting with a
     * slash start at the host root.
     */
    @f_2("g/account/list")
    @NotNull
    i0<g_2> getAccountList();

    @f_2("/g/account")
    @NotNull
    i0<AccountResponse> getAccount(@t("id") @Nullable String id);

    @f_2("/g/user")
    @NotNull
    i0<User> getUser();

    @o_2("g/aaa/switch_account")
    @NotNull
    a switchAccount(@t("account_id") @Nullable String accountId);
}
