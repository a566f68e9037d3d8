/*
 * Declares the account operations the login and user code call on: password and token sign-in,
 * two-factor steps, password reset, session-token storage, account and user updates, push-token
 * removal and logout. All but the two session-token methods give RxJava Completable, Single or
 * Maybe results, so callers get the outcome or error through a subscription.
 */
package app.user.repository;

import com.lornelix.core.model.account.AccountResponse;
import com.lornelix.core.model.user.Credentials;
import com.lornelix.core.model.user.TFA;
import com.lornelix.core.model.user.User;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface AccountService {
    @NotNull
    Completable logout();

    @NotNull
    Completable requestPasswordReset(@NotNull String email);

    /**
     * Completes without a user, unlike the two-argument overload below that also takes the reset
     * token.
     */
    @NotNull
    Completable resetPassword(@NotNull String password);

    /**
     * Synchronous and declared non-null, paired with saveSessionToken.
     */
    @NotNull
    String getSessionToken();

    @NotNull
    Completable selectTfaMethod(@NotNull TFA tfa);

    @NotNull
    Single<TFA[]> fetchTfaMethods(@NotNull Credentials credentials);

    @NotNull
    Single<User> loginWithToken(@NotNull String token);

    @NotNull
    Single<User> login(@NotNull String email,@NotNull String password);

    /**
     * Accepts a null TFA, unlike selectTfaMethod.
     */
    @NotNull
    Single<User> verifyTfa(@Nullable TFA tfa);

    void saveSessionToken(@NotNull String token);

    @NotNull
    Single<AccountResponse> fetchAccount(@NotNull String accountId);

    @NotNull
    Completable updateUser(@NotNull User user);

    @NotNull
    Completable unregisterFcmToken(@Nullable String token);

    @NotNull
    Maybe<Credentials> getStoredCredentials();

    /** Sets a new password with the token of a password-reset link; gives the signed-in user. */
    @NotNull
    Single<User> resetPassword(@NotNull String resetToken, @NotNull String newPassword);

    /** Switches the session to the given account; null switches to the user's own account. */
    @NotNull
    Completable switchToMaster(@Nullable String accountId);
}
