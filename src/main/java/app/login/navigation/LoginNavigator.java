package app.login.navigation;

import androidx.annotation.NonNull;

import com.lornelix.core.model.VMSError;
import com.lornelix.core.model.user.TFA;

import app.login.dispatcher.UserActionEvent;
import io.reactivex.Flowable;

/**
 * What the login coordinator asks of the login screens: which screen to show, which error to
 * report, and the stream of the user's actions on them.
 */
public interface LoginNavigator {
    void showTfaMethods(@NonNull TFA[] tfaMethods);

    void showSplash();

    void showCredentials();

    void showWelcome();

    void showLoginFlow();

    void showTokenFlow();

    void showNoConnection();

    void showServerUnreachable();

    void showResetPassword();

    void showPasswordResetToken();

    void showTfaCode(@NonNull TFA selectedTfaMethod);

    void showForgotPassword(@NonNull String email);

    void reportError(@NonNull VMSError error);

    @NonNull
    Flowable<UserActionEvent> userActions();
}
