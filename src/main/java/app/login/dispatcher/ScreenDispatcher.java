/*
 * Holds the current login screen in one static BehaviorSubject. Each new observer first receives
 * the latest navigation and then every later one. navigateTo wraps each screen in a fresh
 * OnceValue before publishing it. For example, after navigateTo(SplashScreen) and then
 * navigateTo(CredentialsScreen), a subscriber that joins later starts with the CredentialsScreen
 * wrapper.
 */
package app.login.dispatcher;

import io.reactivex.BackpressureStrategy;

import app.imagecache.OnceValue;

import io.reactivex.Flowable;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class ScreenDispatcher {
    @NotNull
    public static final ScreenDispatcher INSTANCE = new ScreenDispatcher();
    @NotNull
    public static final io.reactivex.subjects.BehaviorSubject<OnceValue<CurrentScreen>> publisher;

    static {
        io.reactivex.subjects.BehaviorSubject<OnceValue<CurrentScreen>> create = io.reactivex.subjects.BehaviorSubject.create();
        Intrinsics.checkNotNullExpressionValue(create, "create<ConsumableEvent<CurrentScreen>>()");
        publisher = create;
    }

    @NotNull
    public final Flowable<OnceValue<CurrentScreen>> observeScreens() {
        // LATEST keeps only the newest wrapper for a subscriber that lags behind.
        Flowable<OnceValue<CurrentScreen>> flowable = publisher.toFlowable(BackpressureStrategy.LATEST);
        Intrinsics.checkNotNullExpressionValue(flowable, "publisher.toFlowable(BackpressureStrategy.LATEST)");
        return flowable;
    }

    public final void navigateTo(@NotNull CurrentScreen newScreen) {
        Intrinsics.checkNotNullParameter(newScreen, "newScreen");
        publisher.onNext(new OnceValue<>(newScreen));
    }
}
