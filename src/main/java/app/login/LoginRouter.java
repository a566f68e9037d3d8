/*
 * Turns login navigation requests into events on process-wide dispatchers instead of touching
 * views. Screen changes go to ScreenDispatcher as CurrentScreen values, biometric flows go to
 * BiometricPromptDispatcher as prompt types, errors go to ErrorDispatcher, and user input comes
 * back as a stream from UserActionDispatcher. These dispatchers are static singletons, so every
 * LoginRouter instance publishes to and reads from the same streams. Whatever observes them reacts
 * no matter which router instance sent the event.
 */
package app.login;

import android.content.Context;

import com.lornelix.core.model.VMSError;
import com.lornelix.core.model.user.TFA;

import app.biometric.dispatch.BiometricPromptDispatcher;
import app.biometric.dispatch.BiometricPromptType;
import app.login.dispatcher.CurrentScreen;
import app.login.dispatcher.ErrorDispatcher;
import app.login.dispatcher.ScreenDispatcher;
import app.login.dispatcher.UserActionDispatcher;
import app.login.dispatcher.UserActionEvent;
import app.login.navigation.LoginNavigator;

import io.reactivex.Flowable;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class LoginRouter implements LoginNavigator {
    @NotNull
    public final Context context;

    /**
     * Kotlin's parameter check throws on a null context before the field is set.
     */
    public LoginRouter(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    @Override
    public void showTfaMethods(@NotNull TFA[] tfaMethods) {
        Intrinsics.checkNotNullParameter(tfaMethods, "tfaMethods");
        // A new TFAMethodScreen is built on each call and holds this same array, so later changes
        // to the array also reach the screen.
        ScreenDispatcher.INSTANCE.navigateTo(new CurrentScreen.TFAMethodScreen(tfaMethods));
    }

    @Override
    public void showSplash() {
        ScreenDispatcher.INSTANCE.navigateTo(CurrentScreen.SplashScreen.INSTANCE);
    }

    @Override
    public void showCredentials() {
        ScreenDispatcher.INSTANCE.navigateTo(CurrentScreen.CredentialsScreen.INSTANCE);
    }

    @Override
    public void showWelcome() {
        ScreenDispatcher.INSTANCE.navigateTo(CurrentScreen.WelcomeScreen.INSTANCE);
    }

    @Override
    public void showLoginFlow() {
        // Unlike the screen methods, this one and showTokenFlow publish no CurrentScreen, so the
        // screen stream keeps its last value.
        BiometricPromptDispatcher.INSTANCE.emit(BiometricPromptType.BiometricAuthPrompt.INSTANCE);
    }

    @Override
    public void showTokenFlow() {
        BiometricPromptDispatcher.INSTANCE.emit(BiometricPromptType.BiometricUserPrefsPrompt.INSTANCE);
    }

    @Override
    public void showNoConnection() {
        ScreenDispatcher.INSTANCE.navigateTo(CurrentScreen.NoConnectionScreen.INSTANCE);
    }

    @Override
    public void showServerUnreachable() {
        ScreenDispatcher.INSTANCE.navigateTo(CurrentScreen.ServerUnreachableScreen.INSTANCE);
    }

    @Override
    public void showResetPassword() {
        ScreenDispatcher.INSTANCE.navigateTo(CurrentScreen.ResetPasswordScreen.INSTANCE);
    }

    @Override
    public void showPasswordResetToken() {
        ScreenDispatcher.INSTANCE.navigateTo(CurrentScreen.PasswordResetTokenScreen.INSTANCE);
    }

    @Override
    public void showTfaCode(@NotNull TFA selectedTfaMethod) {
        Intrinsics.checkNotNullParameter(selectedTfaMethod, "selectedTfaMethod");
        ScreenDispatcher.INSTANCE.navigateTo(new CurrentScreen.TFACodeScreen(selectedTfaMethod));
    }

    @Override
    public void showForgotPassword(@NotNull String email) {
        Intrinsics.checkNotNullParameter(email, "email");
        ScreenDispatcher.INSTANCE.navigateTo(new CurrentScreen.ForgotPasswordScreen(email));
    }

    @Override
    public void reportError(@NotNull VMSError error) {
        Intrinsics.checkNotNullParameter(error, "error");
        // Goes out on a PublishSubject, so an error reported while nothing observes
        // ErrorDispatcher is never delivered later.
        ErrorDispatcher.INSTANCE.emitError(error);
    }

    @Override
    @NotNull
    public Flowable<UserActionEvent> userActions() {
        // Each call returns a new Flowable over the one shared subject. Only actions emitted after
        // subscribing arrive, and a slow subscriber gets only the newest.
        return UserActionDispatcher.INSTANCE.observeUserActions();
    }
}
