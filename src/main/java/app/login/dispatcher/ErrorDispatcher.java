package app.login.dispatcher;

import com.lornelix.core.model.VMSError;

import io.reactivex.BackpressureStrategy;
import io.reactivex.subjects.PublishSubject;

import j.c.j_2;

import l.m2.w.f0;

import q.g.a.d;

public final class ErrorDispatcher {
    @d
    public static final ErrorDispatcher INSTANCE = new ErrorDispatcher();
    @d
    public static final PublishSubject<VMSError> publisher;

    static {
        // A PublishSubject keeps no history, so errors emitted before a subscription never reach
        // it.
        PublishSubject<VMSError> create = PublishSubject.U();
        f0.d(create, "create<VMSError>()");
        publisher = create;
    }

    @d
    public final j_2<VMSError> observeErrors() {
        // With LATEST, a slow subscriber receives only the newest error; earlier pending ones are
        // dropped.
        j_2<VMSError> flowable = publisher.a(BackpressureStrategy.LATEST);
        f0.d(flowable, "publisher.toFlowable(BackpressureStrategy.LATEST)");
        return flowable;
    }

    public final void emitError(@d VMSError error) {
        f0.e(error, "error");
        publisher.onNext(error);
    }
}
