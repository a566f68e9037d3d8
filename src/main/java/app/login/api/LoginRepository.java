package app.login.api;

import com.lornelix.core.model.Cookies;
import com.lornelix.core.model.account.AccountResponse;
import com.lornelix.core.model.user.AuthenticationResponse;
import com.lornelix.core.model.user.Credentials;
import com.lornelix.core.model.user.TFA;
import com.lornelix.core.model.user.User;

import app.network.ApiClient;
import app.network.OkHttpClientFactory;

import j.c.a;
import j.c.i0;
import j.c.o0;
import j.c.v0.o_2;

import l.m2.w.f0;

import q.g.a.d;
import q.g.a.e_2;

import r.r_2;
import r.s;

/**
 * Holds the auth token between login steps. login stores it; fetchUser and requestTfaCode read it.
 */
public final class LoginRepository {
    @d
    public final LoginService service;
    @d
    public final s retrofit;
    public String authToken;

    public LoginRepository(@d ApiClient apiClient) {
        f0.e(apiClient, "networkManager");
        // Every service call in this class goes through the client built here with 60000L.
        s retrofitWithLongTimeOut = apiClient.getRetrofitOrCreate(new OkHttpClientFactory(60000L).getBuilder().build());
        this.retrofit = retrofitWithLongTimeOut;
        Object create = retrofitWithLongTimeOut.a(LoginService.class);
        f0.d(create, "vmsRetrofitClient.create\u2026erAPIService::class.java)");
        this.service = (LoginService) create;
    }

    @d
    public final String getAuthToken() {
        String str = this.authToken;
        // There is no value until login or setAuthToken has stored one.
        if (str != null) {
            return str;
        }
        f0.m("authToken");
        return null;
    }

    public final void setAuthToken(@d String authToken) {
        f0.e(authToken, "<set-?>");
        this.authToken = authToken;
    }

    // Authorizes the stored token, with the two-factor code when one is given.
    @d
    public final i0<User> fetchUser(@e_2 TFA tfa) {
        i0 single;
        // A null tfa authorizes with the token alone; otherwise tfa's code is sent with it. Both
        // paths save the response's cookies.
        if (tfa == null) {
            single = this.service.authorizeWithToken(getAuthToken()).b((o_2) (o_2<r_2, o0>) LoginRepository::onTokenAuthorized);
            f0.d(single, "{\n        vmsUserApiServ\u2026e.body())\n        }\n    }");
        } else {
            single = this.service.authorize(getAuthToken(), tfa.getCode()).b((o_2) (o_2<r_2, o0>) LoginRepository::onCodeAuthorized);
            f0.d(single, "{\n        vmsUserApiServ\u2026e.body())\n        }\n    }");
        }
        return single;
    }

    @d
    public final i0<User> resetPassword(@d String resetToken, @d String newPassword) {
        f0.e(resetToken, "resetToken");
        f0.e(newPassword, "newPassword");
        return this.service.resetPassword(resetToken, newPassword);
    }

    @d
    public final a logout() {
        return this.service.logout();
    }

    @d
    public final i0<AccountResponse> getAccount(@d String accountId) {
        f0.e(accountId, "accountId");
        return this.service.getAccount(accountId);
    }

    @d
    public final a switchAccount(@e_2 String accountId) {
        return this.service.switchAccount(accountId);
    }

    @d
    public final a requestTfaCode(@d TFA selectedTfaMethod) {
        f0.e(selectedTfaMethod, "selectedTfaMethod");
        // The method's name is sent as the two-factor type, not a code.
        return this.service.authenticateTwoFactor(getAuthToken(), selectedTfaMethod.getName());
    }

    // Keeps the token of a successful login for later calls.
    public static final o0 onAuthenticated(LoginRepository repository, AuthenticationResponse response) {
        f0.e(repository, "this$0");
        f0.e(response, "response");
        // The token is stored before the response is passed on, so later steps in the same chain
        // already see it.
        repository.setAuthToken(response.getAuthToken());
        return i0.d(response);
    }

    @d
    public final i0<User> getUser(@d String userId) {
        f0.e(userId, "userId");
        return this.service.getUser(userId);
    }

    @d
    public final a requestPasswordReset(@d String email) {
        f0.e(email, "email");
        return this.service.forgotPassword(email);
    }

    @d
    public final a checkResetToken(@d String resetToken) {
        f0.e(resetToken, "resetToken");
        return this.service.checkPasswordResetToken(resetToken);
    }

    // Saves the session cookies of the response and passes its body on.
    public static final o0 onTokenAuthorized(r_2 response) {
        f0.e(response, "response");
        // Cookies are saved before the body is passed on, so requests made downstream can carry
        // them.
        Cookies.Companion.saveCookiesFromNetworkResponse(response);
        return i0.d(response.a());
    }

    // Saves the session cookies of the response and passes its body on.
    public static final o0 onCodeAuthorized(r_2 response) {
        f0.e(response, "response");
        Cookies.Companion.saveCookiesFromNetworkResponse(response);
        return i0.d(response.a());
    }

    @d
    public final i0<AuthenticationResponse> login(@d Credentials credentials) {
        f0.e(credentials, "credentials");
        // onAuthenticated runs for each response and replaces any token stored earlier.
        i0 flatMap = this.service.authenticate(credentials.getEmail(), credentials.getPassword())
                .b((o_2) ((o_2<AuthenticationResponse, o0>) response -> {
            return onAuthenticated(this, response);
        }));
        f0.d(flatMap, "vmsUserApiService.authen\u2026.just(response)\n        }");
        return flatMap;
    }
}
