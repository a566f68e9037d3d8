package app.camerasettings.dispatcher;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;

import app.imagecache.OnceValue;

import org.jetbrains.annotations.NotNull;

/**
 * The screens field is static, so every navigator and every observer in the process shares one
 * stream.
 */
public final class ScreenDispatcher {
    @NotNull
    public static final ScreenDispatcher INSTANCE = new ScreenDispatcher();
    @NotNull
    public static final j.c.e1.a<OnceValue<CurrentScreen>> screens;

    static {
        screens = j.c.e1.a.Y();
    }

    @NotNull
    public final Flowable<OnceValue<CurrentScreen>> observeScreens() {
        return screens.a(BackpressureStrategy.LATEST);
    }

    public final void postScreen(@NotNull CurrentScreen newScreen) {
        // Each post wraps its screen in a new OnceValue, so no wrapper is ever shared between
        // posts.
        screens.onNext(new OnceValue<>(newScreen));
    }
}
