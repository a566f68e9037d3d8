/*
 * Declares the login API endpoints as a Retrofit interface, which LoginRepository turns into a
 * proxy and calls. Form-encoded POSTs carry the auth, two-factor and password requests, and GETs
 * look up an account or user by an id query. Each call returns an RxJava Single or Completable
 * that runs its request on subscription.
 */
package app.login.api;

import com.lornelix.core.model.account.AccountResponse;
import com.lornelix.core.model.user.AuthenticationResponse;
import com.lornelix.core.model.user.User;

import io.reactivex.Completable;
import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;

import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface LoginService {
    @FormUrlEncoded
    @NotNull
    @POST("/g/aaa/authenticate")
    Single<AuthenticationResponse> authenticate(@Field("username") @NotNull String username, @Field("password") @NotNull String password);

    @FormUrlEncoded
    @NotNull
    @POST("/g/aaa/authorize")
    Single<Response<User>> authorize(@Field("token") @NotNull String token, @Field("two_factor_authentication_code") @NotNull String code);

    @FormUrlEncoded
    @NotNull
    @POST("/g/aaa/authorize")
    Single<Response<User>> authorizeWithToken(@Field("token") @NotNull String token);

    @FormUrlEncoded
    @NotNull
    @POST("/g/aaa/two_factor_authenticate")
    Completable authenticateTwoFactor(@Field("token") @NotNull String token, @Field("two_factor_authentication_type") @NotNull String type);

    @FormUrlEncoded
    @NotNull
    @POST("/g/aaa/reset_password")
    Single<User> resetPassword(@Field("token") @NotNull String token, @Field("password") @NotNull String password);

    @GET("/g/account")
    @NotNull
    Single<AccountResponse> getAccount(@Query("id") @NotNull String id);

    @GET("/g/user")
    @NotNull
    Single<User> getUser(@Query("id") @NotNull String id);

    @FormUrlEncoded
    @NotNull
    @POST("/g/aaa/forgot_password")
    Completable forgotPassword(@Field("email") @NotNull String email);

    @FormUrlEncoded
    @NotNull
    @POST("/g/aaa/check_pw_reset_token")
    Completable checkPasswordResetToken(@Field("token") @NotNull String token);

    @NotNull
    @POST("/g/aaa/logout")
    Completable logout();

    @NotNull
    @POST("g/aaa/switch_account")
    Completable switchAccount(@org.jetbrains.annotations.Nullable @Query("account_id") String accountId);
}
