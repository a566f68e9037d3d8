/*
 * Publishes screen states to any number of observers through one static BehaviorSubject, wrapping
 * each state in a OnceValue. Because the subject is a BehaviorSubject, a new subscriber first
 * receives the most recently posted screen.
 */
package app.camerasettings.dispatcher;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.subjects.BehaviorSubject;

import app.imagecache.OnceValue;

import org.jetbrains.annotations.NotNull;

public final class ScreenDispatcher {
    @NotNull
    public static final ScreenDispatcher INSTANCE = new ScreenDispatcher();
    @NotNull
    public static final BehaviorSubject<OnceValue<CurrentScreen>> screens;

    static {
        // Created with no initial value, so subscribers see nothing until the first postScreen.
        screens = BehaviorSubject.create();
    }

    @NotNull
    public final Flowable<OnceValue<CurrentScreen>> observeScreens() {
        // Under LATEST, a subscriber that falls behind gets only the newest screen, and older
        // pending screens are dropped.
        return screens.toFlowable(BackpressureStrategy.LATEST);
    }

    public final void postScreen(@NotNull CurrentScreen newScreen) {
        // Every post builds a new wrapper, even when the same screen object is posted twice.
        screens.onNext(new OnceValue<>(newScreen));
    }
}
