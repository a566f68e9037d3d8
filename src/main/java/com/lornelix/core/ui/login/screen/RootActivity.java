/*
 * Hosts the login flow: on creation it either swaps in a web-view login fragment and stops there,
 * or wires up a navigation controller, a view model, a login coordinator and back handling, then
 * starts from a deep link, a splash screen or a biometric-failed action. While resumed it
 * subscribes to three singleton streams (screens, errors and biometric prompts) and turns them
 * into navigation, view-model error reports or prompt requests. Those subscriptions are cleared on
 * pause. Screen changes and back presses both start the current login fragment's exit transition
 * first, then act after the card-transition duration through the main-thread handler. The
 * onBackDisplayWelcome flag is armed by deep-link handling and consumed once by the back handler.
 */
package com.lornelix.core.ui.login.screen;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.Navigation;

import com.lornelix.core.LoginNavGraphDirections;
import app.data.user.UserDataManager;
import com.lornelix.core.model.VMSError;
import app.login.LoginRouter;
import app.login.api.LoginRepository;
import app.biometric.auth.BiometricAuthenticationCallback;
import app.biometric.auth.BiometricAuthProvider;
import app.biometric.auth.BiometricUserPrefsCallback;
import app.biometric.dispatch.BiometricPromptDispatcher;
import app.biometric.dispatch.BiometricPromptType;
import com.lornelix.core.ui.login.coordinator.LoginCoordinator;
import app.user.repository.AccountService;
import app.user.repository.UserRepositoryImpl;
import com.lornelix.core.ui.login.core_authentication.BiometricPromptActivity;
import app.login.dispatcher.CurrentScreen;
import app.login.dispatcher.ErrorDispatcher;
import app.login.dispatcher.ScreenDispatcher;
import app.login.dispatcher.UserActionDispatcher;
import app.login.dispatcher.UserActionEvent;
import app.login.screen.authentication.CredentialsFragmentDirections;
import app.login.screen.authentication.TFACodeFragmentDirections;
import app.login.screen.authentication.TFAMethodFragmentDirections;
import com.lornelix.core.ui.login.screen.base.BaseLoginFragment;
import app.login.screen.reset.ForgotPasswordFragmentDirections;
import app.login.screen.reset.PasswordResetTokenFragmentDirections;
import app.login.screen.reset.ResetPasswordFragmentDirections;
import com.lornelix.core.ui.login.viewmodel.UserActionViewModel;
import com.lornelix.core.ui.login.webview_login.WebViewLoginFragment;
import app.util2.ServiceLocator;
import app.imagecache.OnceValue;
import app.navigation.event.DeepLink;
import com.lornelix.mobotix.android.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RootActivity extends BiometricPromptActivity {
    /**
     * Intent extra read in onCreate. When the launch intent has extras, a missing or false value
     * shows the splash screen. A true value, or an intent with no extras at all, skips the splash
     * and sends BiometricFailed instead.
     */
    public static final String AUTOLOGIN_ENABLED_KEY = "autologinEnabled";
    public static final String TAG = "RootActivity";
    public static final Companion Companion = new Companion(null);
    /** Whether going back from the password reset token screen returns to the credentials screen. */
    public final AtomicBoolean onBackDisplayWelcome = new AtomicBoolean(false);
    /**
     * Holds the dispatcher subscriptions made in onResume. onPause clears it rather than disposing
     * it, so the next onResume can fill it again.
     */
    public final CompositeDisposable compositeDisposable = new CompositeDisposable();
    public NavController navController;///the navigation controller to navigate between the screens
    public UserActionViewModel viewModel;
    /**
     * Created on the main looper in onCreate. It delays back navigation and screen changes until
     * the exit transition has had time to run.
     */
    public Handler mainThreadHandler;

    /**
     * Like navController, viewModel and mainThreadHandler, these are assigned only on the
     * non-web-view path of onCreate, so they stay null when web-view login is enabled.
     */
    public LoginCoordinator loginCoordinator;
    public AccountService userDataCoordinator;

    @NotNull
    private final AccountService getUserDataCoordinator() {
        LoginRepository loginRepository = new LoginRepository(ServiceLocator.INSTANCE.getApiComponentProvider().apiClient());
        return new UserRepositoryImpl(loginRepository, new UserDataManager());
    }

    @Override
    @SuppressLint("SourceLockedOrientationActivity")
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //The layout file that hosts all the login screens
        setContentView(R.layout.activity_login_root);

        //Restricts to portrait mode if set in by the app configuration
        if (getResources().getBoolean(R.bool.portrait_only)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        // With web-view login the whole flow lives in WebViewLoginFragment. Returning here skips
        // the nav controller, view model, back handling and biometric setup, and onResume checks
        // the same flag so that no dispatcher is observed.
        if (getResources().getBoolean(R.bool.webview_login_enabled)) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.fragmentContainerView, new WebViewLoginFragment()).commit();
            return;
        }
        Log.d(TAG, new StringBuilder().append("onCreate()::Action::")
                .append(getIntent() != null && getIntent().getAction() != null ? getIntent().getAction() : "Empty")
                .toString());
        Log.d(TAG, "onCreate()::Data::" + (getIntent() != null && getIntent().getDataString() != null ? getIntent().getDataString() : "Empty"));

        // The order matters here: the coordinator needs both the account service and the router,
        // and the router built here is reused below to show the splash.
        userDataCoordinator = getUserDataCoordinator();
        LoginRouter loginRouter = new LoginRouter(this);
        loginCoordinator = new LoginCoordinator(this, userDataCoordinator, loginRouter);

        // Looks up the NavHost's controller in the layout set above. This must run after
        // setContentView, or the view with this id does not exist yet.
        navController = Navigation.findNavController(this, R.id.nav_host_fragment);
        navController.addOnDestinationChangedListener(RootActivity::logDestinationChanged);

        //Create the viewModel to stream the user actions and errors through the app
        UserActionViewModel viewModel = new ViewModelProvider(this).get(UserActionViewModel.class);
        this.viewModel = viewModel;
        // The observer is bound to this activity's lifecycle. Each event goes to handleLoginEvent,
        // which either navigates to the credentials screen or re-emits the event on
        // UserActionDispatcher.
        viewModel.getEvents().observe(this, (userActionEvent) -> handleLoginEvent(this, userActionEvent));

        mainThreadHandler = new Handler(getMainLooper());

        // Handle back navigation within the login flow
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                Fragment navHostFragment = getSupportFragmentManager().getPrimaryNavigationFragment();
                List<Fragment> fragments = navHostFragment != null ? navHostFragment.getChildFragmentManager().getFragments() : null;
                // Treats the nav host's first child as the visible screen. A fragment that is not
                // a BaseLoginFragment gets no exit transition, but navigation still happens after
                // the delay.
                Fragment currentFragment = fragments != null ? fragments.get(0) : null;
                if (currentFragment instanceof BaseLoginFragment) {
                    BaseLoginFragment fragment = (BaseLoginFragment) currentFragment;
                    fragment.startExitTransition();
                }

                // The pop waits motion_card_transition_duration_ms, so the exit animation started
                // above can play before the screen changes.
                mainThreadHandler.postDelayed(
                        () -> popOrFinish(RootActivity.this),
                        getResources().getInteger(R.integer.motion_card_transition_duration_ms)
                );
            }

            void popOrFinish(RootActivity activity) {
                // compareAndSet both reads and clears the flag. Only the first back press from the
                // token screen after a deep link jumps to credentials; later presses, or presses
                // on any other destination, pop the back stack.
                if (navController.getCurrentDestination() != null && navController.getCurrentDestination().getId() == R.id.passwordResetTokenScreen && onBackDisplayWelcome.compareAndSet(true, false)) {
                    navController.navigate(R.id.action_global_credentialsScreen);
                } else {
                    // popBackStack returns false when nothing is left to pop, at the start
                    // destination, and then the activity closes.
                    if (!navController.popBackStack()) {
                        activity.finish();
                    }
                }

            }
        });

        //Init the helper that is used to make biometric authentication calls
        BiometricAuthProvider.INSTANCE.init(this);

        // VIEW intents are treated as deep links. For anything else, the extras decide between the
        // splash screen and an immediate BiometricFailed action. Example: extras
        // {autologinEnabled=true} gives showSplash false, and no extras gives false as well; both
        // send BiometricFailed.
        if (getIntent() != null && Intent.ACTION_VIEW.equals(getIntent().getAction())) {
            handleDeepLink(getIntent());
        } else {
            // The splash screen is shown only when auto-login was not requested
            boolean showSplash = getIntent() != null && getIntent().getExtras() != null && !getIntent().getExtras().getBoolean(AUTOLOGIN_ENABLED_KEY);
            if (showSplash) {
                loginRouter.showSplash();
            } else {
                // Sent through the view model rather than the dispatcher. handleLoginEvent finds
                // no matching case for it, so it reaches UserActionDispatcher from there.
                viewModel.sendUserAction(UserActionEvent.BiometricFailed.INSTANCE);
            }
        }
    }

    /**
     * Tries reset-password path navigation first, then a generic push deep link, and emits
     * BiometricFailed when neither matches.
     */
    private void handleDeepLink(Intent push) {
        push.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        if (!handleDeepLinkNavigation(push)) {
            if (!handlePushDeepLink(push)) {
                UserActionDispatcher.INSTANCE.emitUserAction(UserActionEvent.BiometricFailed.INSTANCE);
            }
        }

        // Set whichever branch handled the link, which arms the one-time jump to credentials in
        // the back handler.
        onBackDisplayWelcome.set(true);
    }

    /**
     * Returns true only for a supported URI whose first path segment is the reset-password file
     * name. It then opens the token screen with no email and the "token" query parameter, which is
     * null if absent. Example: …/lost_password2.html?token=abc opens the token screen with token
     * "abc".
     */
    private boolean handleDeepLinkNavigation(Intent push) {
        Uri deepLink = push.getData();

        if (!DeepLink.factory.isSupportedUri(push.getData())) {
            return false;
        }

        String resetPasswordDeepLinkFileName = "lost_password2.html";

        // getOrNull gives null for an empty segment list, which guards the get(0) below.
        String path = deepLink != null && deepLink.getPathSegments() != null ? CollectionsKt.getOrNull(deepLink.getPathSegments(), 0) : null;

        if (path != null && deepLink.getPathSegments().get(0).equals(resetPasswordDeepLinkFileName)) {
            navController.navigate(LoginNavGraphDirections.Companion.toPasswordResetToken(null, deepLink.getQueryParameter("token")));
            return true;
        }
        return false;
    }

    /**
     * Returns whether the factory produced a link. Only then is a DeepLink action carrying the
     * link's URI emitted.
     */
    private boolean handlePushDeepLink(Intent push) {
        DeepLink link = DeepLink.factory.create(push.getData());
        if (link != null) {
            UserActionDispatcher.INSTANCE.emitUserAction(new UserActionEvent.DeepLink(link.getUri()));
        }
        return link != null;
    }

    /**
     * Unlike onCreate, a non-VIEW intent here always emits BiometricFailed directly, with no
     * splash or extras check. A null intent is only logged.
     */
    @Override
    public void onNewIntent(@Nullable Intent intent) {
        super.onNewIntent(intent);
        Log.d(TAG, new StringBuilder().append("onNewIntent()::Action::")
                .append(intent != null && intent.getAction() != null ? intent.getAction() : "Empty")
                .toString()
        );
        Log.d(TAG, "onNewIntent()::Data::" + (intent != null && intent.getDataString() != null ? intent.getDataString() : "Empty"));

        if (intent != null) {
            if (Intent.ACTION_VIEW.equals(intent.getAction())) {
                handleDeepLink(intent);
            } else {
                UserActionDispatcher.INSTANCE.emitUserAction(UserActionEvent.BiometricFailed.INSTANCE);
            }
        }
    }

    @Override
    public void onPause() {
        // Clearing before super stops screen, error and prompt handling while paused. onResume
        // subscribes again.
        compositeDisposable.clear();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d(TAG, "onResume()::");

        // The same early exit as in onCreate, because navController, viewModel and
        // mainThreadHandler are unset in web-view mode.
        if (getResources().getBoolean(R.bool.webview_login_enabled)) {
            return;
        }

        //Display the correct screen
        compositeDisposable.add(ScreenDispatcher.INSTANCE.observeScreens()
                .delay(getResources().getInteger(R.integer.screen_transition_delay_ms), TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((onceScreen) -> handleDisplayScreen(this, onceScreen)));

        //Forward errors to the view model
        compositeDisposable.add(ErrorDispatcher.INSTANCE.observeErrors()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((error) -> handleError(this, error)));

        //Trigger the biometric-auth prompt
        compositeDisposable.add(BiometricPromptDispatcher.INSTANCE.asFlowable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((type) -> handlePrompt(this, type)));
    }

    private static final void logDestinationChanged(NavController controller, NavDestination destination, Bundle arguments) {
        Log.i(RootActivity.TAG, "onDestinationChanged()::" + destination.getDisplayName());
    }

    /**
     * None, PasswordResetTokenCancelled and NewPasswordCancelled each navigate to the credentials
     * screen through their own direction. NewPasswordCancelled also clears onBackDisplayWelcome,
     * so a later back press does not jump again. Every other event is re-emitted on
     * UserActionDispatcher.
     */
    private static final void handleLoginEvent(RootActivity activity, UserActionEvent event) {
        if (event instanceof UserActionEvent.None) {
            activity.navController.navigate(TFACodeFragmentDirections.Companion.toCredentialsScreen());
        } else if (event instanceof UserActionEvent.PasswordResetTokenCancelled) {
            activity.navController.navigate(PasswordResetTokenFragmentDirections.Companion.toCredentialsScreen());
        } else if (event instanceof UserActionEvent.NewPasswordCancelled) {
            activity.navController.navigate(ResetPasswordFragmentDirections.Companion.toCredentialsScreen());
            activity.onBackDisplayWelcome.set(false);
        } else {
            UserActionDispatcher.INSTANCE.emitUserAction(event);
        }
    }

    private static final void handleDisplayScreen(RootActivity activity, OnceValue<CurrentScreen> onceScreen) {
        // take yields null once the value has been consumed, as the branch below relies on. In
        // that case getValue still reads the held screen so it can be logged, and nothing
        // navigates.
        final CurrentScreen screen = onceScreen.take();
        if (screen == null) {
            Log.w(RootActivity.TAG, "onDisplayScreen()::Already consumed " + ((CurrentScreen) onceScreen.getValue()).getScreenName());
        } else {
            Fragment navHostFragment = activity.getSupportFragmentManager().getPrimaryNavigationFragment();
            List<Fragment> fragments = navHostFragment != null ? navHostFragment.getChildFragmentManager().getFragments() : null;
            Fragment currentFragment = fragments != null ? fragments.get(0) : null;
            if (currentFragment instanceof BaseLoginFragment) {
                BaseLoginFragment fragment = (BaseLoginFragment) currentFragment;
                fragment.startExitTransition();
            }
            Log.d(RootActivity.TAG, "onDisplayScreen()::New screen: " + screen.getScreenName());
            // Follows the same pattern as back handling: start the exit transition, wait the card
            // duration, then navigate on the main thread.
            activity.mainThreadHandler.postDelayed(() -> navigateToScreen(screen, activity), (long) activity.getResources().getInteger(R.integer.motion_card_transition_duration_ms));
        }
    }

    /**
     * Reset-password and credentials screens navigate unconditionally. Every other screen type
     * navigates only when the current destination is the screen it leads from; for example,
     * TFACodeScreen moves on only from TFAMethodScreen. A stale or repeated event is ignored this
     * way, and an unknown screen type does nothing.
     */
    private static final void navigateToScreen(final CurrentScreen screen, RootActivity activity) {
        if (screen instanceof CurrentScreen.ResetPasswordScreen) {
            activity.navController.navigate(CredentialsFragmentDirections.Companion.toForgotPasswordFragment());
        } else if (screen instanceof CurrentScreen.CredentialsScreen) {
            activity.navController.navigate(R.id.action_global_credentialsScreen);
        } else if (screen instanceof CurrentScreen.TFAMethodScreen) {
            NavDestination currentDestination = activity.navController.getCurrentDestination();
            if (currentDestination != null && currentDestination.getId() == R.id.credentialsScreen) {
                activity.navController.navigate(CredentialsFragmentDirections.Companion.toTfaMethodScreen(((CurrentScreen.TFAMethodScreen) screen).getMethods()));
            }
        } else if (screen instanceof CurrentScreen.TFACodeScreen) {
            NavDestination currentDestination = activity.navController.getCurrentDestination();
            if (currentDestination != null && currentDestination.getId() == R.id.TFAMethodScreen) {
                activity.navController.navigate(TFAMethodFragmentDirections.Companion.actionToTfaCodeScreen(((CurrentScreen.TFACodeScreen) screen).getSelectedTfa()));
            }
        } else if (screen instanceof CurrentScreen.NoConnectionScreen) {
            NavDestination currentDestination = activity.navController.getCurrentDestination();
            if (currentDestination != null && currentDestination.getId() == R.id.credentialsScreen) {
                // Both direction arguments are passed as null.
                activity.navController.navigate(CredentialsFragmentDirections.Companion.toLogin(null, null));
            }
        } else if (screen instanceof CurrentScreen.ForgotPasswordScreen) {
            NavDestination currentDestination = activity.navController.getCurrentDestination();
            if (currentDestination != null && currentDestination.getId() == R.id.forgotPasswordScreen) {
                activity.navController.navigate(ForgotPasswordFragmentDirections.Companion.toPasswordResetToken(((CurrentScreen.ForgotPasswordScreen) screen).getEmail(), null));
            }
        } else if (screen instanceof CurrentScreen.PasswordResetTokenScreen) {
            NavDestination currentDestination = activity.navController.getCurrentDestination();
            if (currentDestination != null && currentDestination.getId() == R.id.passwordResetTokenScreen) {
                activity.navController.navigate(PasswordResetTokenFragmentDirections.Companion.toResetPasswordScreen());
            }
        }
    }

    private static final void handleError(RootActivity activity, VMSError error) {
        activity.viewModel.reportError(error);
    }

    /**
     * BiometricAuthPrompt asks for authentication titled with the app name and emits one user
     * action on success and another on failure. BiometricUserPrefsPrompt asks for preferences and
     * emits an action only when confirmed. Any other prompt type is only logged.
     */
    private static final void handlePrompt(RootActivity activity, BiometricPromptType prompt) {
        Log.d(RootActivity.TAG, "New prompt: " + prompt.getClass().getName());
        if (prompt instanceof BiometricPromptType.BiometricAuthPrompt) {
            String title = activity.getString(R.string.app_name);
            //Request biometric auth
            activity.requestBiometricAuth(title, new BiometricAuthenticationCallback() {
                @Override
                public void onSuccess() {
                    UserActionDispatcher.INSTANCE.emitUserAction(UserActionEvent.ForgotPasswordPressed.INSTANCE);
                }

                @Override
                public void onFailure() {
                    UserActionDispatcher.INSTANCE.emitUserAction(UserActionEvent.BiometricUserPrefsSet.INSTANCE);
                }
            });
        } else if (prompt instanceof BiometricPromptType.BiometricUserPrefsPrompt) {
            //Get user prefs from the user
            activity.requestBiometricUserPrefs(new BiometricUserPrefsCallback() {
                @Override
                public void onConfirmed() {
                    UserActionDispatcher.INSTANCE.emitUserAction(UserActionEvent.TFACodeCancelled.INSTANCE);
                }
            });
        }

    }

    @NotNull
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    @Override
    public void clearViewCache() {
        this.viewCache.clear();
    }

    /**
     * Returns the cached view, or finds it with findViewById and caches it when found. Misses are
     * not cached, so an absent id is searched again on every call until it exists.
     */
    @Override
    @Nullable
    public View findCachedViewById(int i) {
        Map<Integer, View> viewCache = this.viewCache;
        View view = viewCache.get(i);
        if (view == null) {
            view = this.findViewById(i);
            if (view != null) {
                viewCache.put(i, view);
            } else {
                view = null;
            }
        }

        return view;
    }

    /**
     * A holder with no members. The marker constructor delegates to the no-argument one, and the
     * static Companion field is built through it with null.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
