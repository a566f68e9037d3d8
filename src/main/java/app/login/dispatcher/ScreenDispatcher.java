package app.login.dispatcher;

import io.reactivex.BackpressureStrategy;

import app.imagecache.OnceValue;

import j.c.j_2;

import l.m2.w.f0;

import q.g.a.d;

public final class ScreenDispatcher {
    @d
    public static final ScreenDispatcher INSTANCE = new ScreenDispatcher();
    @d
    public static final j.c.e1.a<OnceValue<CurrentScreen>> publisher;

    static {
        j.c.e1.a<OnceValue<CurrentScreen>> create = j.c.e1.a.Y();
        f0.d(create, "create<ConsumableEvent<CurrentScreen>>()");
        publisher = create;
    }

    @d
    public final j_2<OnceValue<CurrentScreen>> observeScreens() {
        // With LATEST, a subscriber that lags sees only the most recent screen; the ones in
        // between are dropped.
        j_2<OnceValue<CurrentScreen>> flowable = publisher.a(BackpressureStrategy.LATEST);
        f0.d(flowable, "publisher.toFlowable(BackpressureStrategy.LATEST)");
        return flowable;
    }

    public final void navigateTo(@d CurrentScreen newScreen) {
        f0.e(newScreen, "newScreen");
        // Each call wraps the screen in a fresh OnceValue, even when the same singleton screen is
        // sent twice.
        publisher.onNext(new OnceValue<>(newScreen));
    }
}
