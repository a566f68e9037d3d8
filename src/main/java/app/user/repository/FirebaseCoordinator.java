package app.user.repository;

import android.util.Log;

import app.util2.ServiceLocator;
import app.notifications.NotificationsClient;
import com.lornelix.core.data_manager.SessionManager;
import com.google.firebase.messaging.FirebaseMessaging;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.Locale;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

@Metadata(d1 = "\0(\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\u0002\u0018\0 \f2\u00020\u0001:\u0001\fB\r\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004J\u0014\u0010\u0005\u001a\u00020\u00062\f\u0010\u0007\u001a\b\u0012\u0004\u0012\u00020\u00060\bJ \u0010\t\u001a\u00020\u00062\b\u0010\n\u001a\u0004\u0018\u00010\u000b2\f\u0010\u0007\u001a\b\u0012\u0004\u0012\u00020\u00060\bH\u0002R\u000e\u0010\u0002\u001a\u00020\u0003X\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006\r", d2 = {"Lcom/lornelix/core/ui/login/coordinator/FirebaseCoordinator;", "", "compositeDisposable", "Lio/reactivex/disposables/CompositeDisposable;", "(Lio/reactivex/disposables/CompositeDisposable;)V", "registerFCMToken", "", "onEnd", "Lkotlin/Function0;", "sendFCMTokenToBackend", "token", "", "Companion", "core_WExampleRelease"}, k = 1, mv = {1, 7, 1}, xi = 48)
public final class FirebaseCoordinator {
    @NotNull
    public static final Companion Companion = new Companion(null);
    @NotNull
    public static final String TAG = "FirebaseCoordinator";
    @NotNull
    public final CompositeDisposable compositeDisposable;

    public FirebaseCoordinator(@NotNull CompositeDisposable compositeDisposable) {
        Intrinsics.checkNotNullParameter(compositeDisposable, "compositeDisposable");
        this.compositeDisposable = compositeDisposable;
    }

    private final void sendFCMTokenToBackend(String token, Function0<Unit> onEnd) {
        if (token == null || token.length() == 0) {
            Log.i(TAG, "registerFCMToken()::Failure::TokenIsEmpty");
            onEnd.invoke();
            return;
        }
        StringBuilder sb = new StringBuilder();
        Locale languageLocale = Locale.getDefault();
        String language = languageLocale.getLanguage();
        sb.append(language);
        sb.append('_');
        Locale countryLocale = Locale.getDefault();
        sb.append(countryLocale.getCountry());
        NotificationsClient client = new NotificationsClient(ServiceLocator.INSTANCE.getApiComponentProvider().apiClient());
        CompositeDisposable disposables = this.compositeDisposable;
        String appVersion = "8.1.4";
        disposables.add(client.registerFcmToken(token, sb.toString(), appVersion)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(() -> onTokenRegistered(token, onEnd), throwable -> onTokenRegisterFailure(onEnd, throwable)));
    }

    public static final void onTokenRegisterFailure(Function0 onEnd, Throwable throwable) {
        Intrinsics.checkNotNullParameter(onEnd, "$onEnd");
        onEnd.invoke();
        Log.i(TAG, "registerFCMToken()::Failure::");
    }

    public static final void onTokenRegistered(String token, Function0 onEnd) {
        Intrinsics.checkNotNullParameter(onEnd, "$onEnd");
        SessionManager.Companion.setFcmToken(token);
        Log.i(TAG, "registerFCMToken()::Success::");
        onEnd.invoke();
    }

    public final void registerFCMToken(@NotNull Function0<Unit> onEnd) {
        Intrinsics.checkNotNullParameter(onEnd, "onEnd");
        String existingToken = SessionManager.Companion.getFcmToken();

        // A stored token means it was already sent to the backend
        if (existingToken != null) {
            Log.i(TAG, "registerFCMToken()::RegisterNotNeeded::");
            onEnd.invoke();
            return;
        }
        FirebaseMessaging.getInstance().getToken().addOnSuccessListener(token -> onFcmTokenReceived(this, onEnd, token))
            .addOnFailureListener(e -> onTokenRegisterFailure(onEnd, e));
    }

    public static final void onFcmTokenReceived(FirebaseCoordinator firebaseCoordinator, Function0 onEnd, String token) {
        Intrinsics.checkNotNullParameter(firebaseCoordinator, "this$0");
        Intrinsics.checkNotNullParameter(onEnd, "$onEnd");
        firebaseCoordinator.sendFCMTokenToBackend(token, onEnd);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
