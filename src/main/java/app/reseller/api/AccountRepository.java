/*
 * Wraps the reseller dashboard endpoints: the account list, single-account lookup, the current
 * user and account switching. The constructor gets a Retrofit instance from ApiClient with a
 * client built by OkHttpClientFactory(60000L), then creates ResellerDashboardApiService from it.
 * Every method delegates to that service. Only getAccounts transforms the response.
 */
package app.reseller.api;

import com.lornelix.core.model.account.AccountResponse;
import com.lornelix.core.model.user.User;

import app.network.ApiClient;
import app.network.OkHttpClientFactory;
import com.lornelix.core.ui.reseller_dashboard.PojoListAccounts;

import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONArray;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.Retrofit;

public final class AccountRepository {
    @NotNull
    public final Retrofit vmsRetrofitClient;

    @NotNull
    public final ResellerDashboardApiService resellerDashboardApiService;

    public AccountRepository(@NotNull ApiClient networkManager) {
        Intrinsics.checkNotNullParameter(networkManager, "networkManager");
        this.vmsRetrofitClient = networkManager.getRetrofitOrCreate(new OkHttpClientFactory(60000L).getBuilder().build());
        Object service = this.vmsRetrofitClient.create(ResellerDashboardApiService.class);
        Intrinsics.checkNotNullExpressionValue(service, "vmsRetrofitClient.create\u2026rdApiService::class.java)");
        this.resellerDashboardApiService = (ResellerDashboardApiService) service;
    }

    @NotNull
    public final Single<PojoListAccounts> getAccounts() {
        Single<PojoListAccounts> accounts = this.resellerDashboardApiService.getAccountList()
                .map(response -> new PojoListAccounts(new JSONArray(response.toString())));
        Intrinsics.checkNotNullExpressionValue(accounts, "resellerDashboardApiServ\u2026se.toString()))\n        }");
        return accounts;
    }

    @NotNull
    public final Single<AccountResponse> getAccount(@Nullable String accountId) {
        // Retrofit leaves a @Query parameter out when its value is null. A null accountId
        // therefore sends the request with no id.
        return this.resellerDashboardApiService.getAccount(accountId);
    }

    @NotNull
    public final Single<User> getUser() {
        return this.resellerDashboardApiService.getUser();
    }

    @NotNull
    public final io.reactivex.Completable switchAccount(@Nullable String accountId) {
        // The returned Completable performs the POST only when subscribed, so callers must
        // subscribe for the switch to happen.
        return this.resellerDashboardApiService.switchAccount(accountId);
    }
}
