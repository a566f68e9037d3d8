/*
 * Declares the reseller dashboard HTTP calls for Retrofit. Each method returns an RxJava Single or
 * Completable that runs its request when subscribed.
 */
package app.reseller.api;

import com.lornelix.core.model.account.AccountResponse;
import com.lornelix.core.model.user.User;

import com.google.gson.JsonArray;

import io.reactivex.Completable;
import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ResellerDashboardApiService {
    /**
     * This path has no leading slash, so Retrofit resolves it against the base URL's path. The
     * paths that begin with a slash resolve from the host root.
     */
    @GET("g/account/list")
    @NotNull
    Single<JsonArray> getAccountList();

    @GET("/g/account")
    @NotNull
    Single<AccountResponse> getAccount(@Query("id") @Nullable String id);

    @GET("/g/user")
    @NotNull
    Single<User> getUser();

    @POST("g/aaa/switch_account")
    @NotNull
    Completable switchAccount(@Query("account_id") @Nullable String accountId);
}
