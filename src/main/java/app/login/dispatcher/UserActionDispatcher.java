package app.login.dispatcher;

import io.reactivex.BackpressureStrategy;
import io.reactivex.subjects.PublishSubject;

import j.c.j_2;

import l.m2.w.f0;

import q.g.a.d;

public final class UserActionDispatcher {
    @d
    public static final UserActionDispatcher INSTANCE = new UserActionDispatcher();
    @d
    public static final PublishSubject<UserActionEvent> publisher;

    static {
        // A PublishSubject holds no past items, so a subscriber sees only actions emitted after it
        // subscribes.
        PublishSubject<UserActionEvent> create = PublishSubject.U();
        f0.d(create, "create<UserActionEvent>()");
        publisher = create;
    }

    @d
    public final j_2<UserActionEvent> observeUserActions() {
        // With LATEST, intermediate actions are dropped for a lagging subscriber; only the newest
        // pending one is kept.
        j_2<UserActionEvent> flowable = publisher.a(BackpressureStrategy.LATEST);
        f0.d(flowable, "publisher.toFlowable(BackpressureStrategy.LATEST)");
        return flowable;
    }

    public final void emitUserAction(@d UserActionEvent userAction) {
        f0.e(userAction, "userAction");
        publisher.onNext(userAction);
    }
}
