/*
 * Wraps LoginService calls for sign-in, two-factor checks, password reset, and account and user
 * lookups, and keeps the token that links these steps. login posts the credentials and, on
 * success, stores the returned token in authToken. fetchUser and requestTfaCode then read that
 * token, so they must run after login succeeds or after setAuthToken is called, or else
 * getAuthToken throws. fetchUser also saves session cookies from the raw Retrofit response before
 * passing on the User. The other methods hand their arguments straight to the service and return
 * its reactive types unchanged.
 */
package app.login.api;

import com.lornelix.core.model.Cookies;
import com.lornelix.core.model.account.AccountResponse;
import com.lornelix.core.model.user.AuthenticationResponse;
import com.lornelix.core.model.user.Credentials;
import com.lornelix.core.model.user.TFA;
import com.lornelix.core.model.user.User;

import app.network.ApiClient;
import app.network.OkHttpClientFactory;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.Response;
import retrofit2.Retrofit;

public final class LoginRepository {
    @NotNull
    public final LoginService service;
    @NotNull
    public final Retrofit retrofit;
    /**
     * Stays unset until a login succeeds or setAuthToken runs. It is read only through
     * getAuthToken, which refuses the unset state.
     */
    public String authToken;

    public LoginRepository(@NotNull ApiClient apiClient) {
        Intrinsics.checkNotNullParameter(apiClient, "networkManager");
        // Builds an OkHttp client through OkHttpClientFactory with 60000L and lets apiClient
        // supply a Retrofit for it. The service proxy below comes from that same Retrofit.
        Retrofit retrofitWithLongTimeOut = apiClient.getRetrofitOrCreate(new OkHttpClientFactory(60000L).getBuilder().build());
        this.retrofit = retrofitWithLongTimeOut;
        Object create = retrofitWithLongTimeOut.create(LoginService.class);
        Intrinsics.checkNotNullExpressionValue(create, "vmsRetrofitClient.create\u2026erAPIService::class.java)");
        this.service = (LoginService) create;
    }

    @NotNull
    public final String getAuthToken() {
        String str = this.authToken;
        if (str != null) {
            return str;
        }
        // Throws UninitializedPropertyAccessException naming authToken when no token has been
        // stored.
        Intrinsics.throwUninitializedPropertyAccessException("authToken");
        return null;
    }

    public final void setAuthToken(@NotNull String authToken) {
        Intrinsics.checkNotNullParameter(authToken, "<set-?>");
        this.authToken = authToken;
    }

    // Authorizes the stored token, with the two-factor code when one is given.
    @NotNull
    public final Single<User> fetchUser(@Nullable TFA tfa) {
        Single single;
        if (tfa == null) {
            // With no method, only the token is sent. getAuthToken runs here, when fetchUser is
            // called, not at subscription, so an unset token throws right away instead of arriving
            // as an error signal.
            single = this.service.authorizeWithToken(getAuthToken()).flatMap((Function) (Function<Response, SingleSource>) LoginRepository::onTokenAuthorized);
            Intrinsics.checkNotNullExpressionValue(single, "{\n        vmsUserApiServ\u2026e.body())\n        }\n    }");
        } else {
            // With a method, its code is sent along with the token. Both branches pass the
            // Response to a helper that saves cookies and then emits the body.
            single = this.service.authorize(getAuthToken(), tfa.getCode()).flatMap((Function) (Function<Response, SingleSource>) LoginRepository::onCodeAuthorized);
            Intrinsics.checkNotNullExpressionValue(single, "{\n        vmsUserApiServ\u2026e.body())\n        }\n    }");
        }
        return single;
    }

    @NotNull
    public final Single<User> resetPassword(@NotNull String resetToken, @NotNull String newPassword) {
        Intrinsics.checkNotNullParameter(resetToken, "resetToken");
        Intrinsics.checkNotNullParameter(newPassword, "newPassword");
        return this.service.resetPassword(resetToken, newPassword);
    }

    @NotNull
    public final Completable logout() {
        return this.service.logout();
    }

    @NotNull
    public final Single<AccountResponse> getAccount(@NotNull String accountId) {
        Intrinsics.checkNotNullParameter(accountId, "accountId");
        return this.service.getAccount(accountId);
    }

    @NotNull
    public final Completable switchAccount(@Nullable String accountId) {
        return this.service.switchAccount(accountId);
    }

    @NotNull
    public final Completable requestTfaCode(@NotNull TFA selectedTfaMethod) {
        Intrinsics.checkNotNullParameter(selectedTfaMethod, "selectedTfaMethod");
        // The method's name, not its code, is sent as the two-factor type. As in fetchUser, an
        // unset token throws when this is called.
        return this.service.authenticateTwoFactor(getAuthToken(), selectedTfaMethod.getName());
    }

    // Keeps the token of a successful login for later calls.
    public static final SingleSource onAuthenticated(LoginRepository repository, AuthenticationResponse response) {
        Intrinsics.checkNotNullParameter(repository, "this$0");
        Intrinsics.checkNotNullParameter(response, "response");
        // The token is stored before the response is emitted again, so anything subscribed further
        // down already finds it set.
        repository.setAuthToken(response.getAuthToken());
        return Single.just(response);
    }

    @NotNull
    public final Single<User> getUser(@NotNull String userId) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        return this.service.getUser(userId);
    }

    @NotNull
    public final Completable requestPasswordReset(@NotNull String email) {
        Intrinsics.checkNotNullParameter(email, "email");
        return this.service.forgotPassword(email);
    }

    @NotNull
    public final Completable checkResetToken(@NotNull String resetToken) {
        Intrinsics.checkNotNullParameter(resetToken, "resetToken");
        return this.service.checkPasswordResetToken(resetToken);
    }

    // Saves the session cookies of the response and passes its body on.
    public static final SingleSource onTokenAuthorized(Response response) {
        Intrinsics.checkNotNullParameter(response, "response");
        Cookies.Companion.saveCookiesFromNetworkResponse(response);
        // Retrofit also emits a Response for error statuses, and there body() is null. RxJava's
        // Single.just rejects null, and inside flatMap that throw becomes an error for the
        // subscriber. The cookies are still saved first.
        return Single.just(response.body());
    }

    // Saves the session cookies of the response and passes its body on.
    public static final SingleSource onCodeAuthorized(Response response) {
        Intrinsics.checkNotNullParameter(response, "response");
        Cookies.Companion.saveCookiesFromNetworkResponse(response);
        // Takes the same steps as onTokenAuthorized; fetchUser uses it when a two-factor code is
        // sent.
        return Single.just(response.body());
    }

    @NotNull
    public final Single<AuthenticationResponse> login(@NotNull Credentials credentials) {
        Intrinsics.checkNotNullParameter(credentials, "credentials");
        // The email is sent as the username field. The stored token changes only when authenticate
        // emits a response, so a failed login leaves any earlier token in place.
        Single flatMap = this.service.authenticate(credentials.getEmail(), credentials.getPassword())
                .flatMap((Function) ((Function<AuthenticationResponse, SingleSource>) response -> {
            return onAuthenticated(this, response);
        }));
        Intrinsics.checkNotNullExpressionValue(flatMap, "vmsUserApiService.authen\u2026.just(response)\n        }");
        return flatMap;
    }
}
