package app.reseller.api;

import com.lornelix.core.model.account.AccountResponse;
import com.lornelix.core.model.user.User;

import app.network.ApiClient;
import app.network.OkHttpClientFactory;
import app.reseller.accounts.AccountList;

import j.c.i0;

import l.m2.w.f0;

import org.json.JSONArray;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import r.s;

public final class AccountRepository {
    @NotNull
    public final s vmsRetrofitClient;

    @NotNull
    public final ResellerDashboardApiService resellerDashboardApiService;

    public AccountRepository(@NotNull ApiClient networkManager) {
        f0.e(networkManager, "networkManager");
        // The Retrofit client is taken from networkManager using a client built by
        // OkHttpClientFactory(60000L), not a default one.
        this.vmsRetrofitClient = networkManager.getRetrofitOrCreate(new OkHttpClientFactory(60000L).getBuilder().a());
        Object service = this.vmsRetrofitClient.a(ResellerDashboardApiService.class);
        f0.d(service, "vmsRetrofitClient.create\u2026rdApiService::class.java)");
        this.resellerDashboardApiService = (ResellerDashboardApiService) service;
    }

    @NotNull
    public final i0<AccountList> getAccounts() {
        i0<AccountList> accounts = this.resellerDashboardApiService.getAccountList()
                .i(response -> new AccountList(new JSONArray(response.toString())));
        f0.d(accounts, "resellerDashboardApiServ\u2026se.toString()))\n        }");
        return accounts;
    }

    @NotNull
    public final i0<AccountResponse> getAccount(@Nullable String accountId) {
        // accountId is nullable and passed on unchanged as the id parameter.
        return this.resellerDashboardApiService.getAccount(accountId);
    }

    @NotNull
    public final i0<User> getUser() {
        return this.resellerDashboardApiService.getUser();
    }

    @NotNull
    public final j.c.a switchAccount(@Nullable String accountId) {
        return this.resellerDashboardApiService.switchAccount(accountId);
    }
}
