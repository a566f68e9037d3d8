/*
 * Broadcasts VMSError values from LoginRouter.reportError through one static PublishSubject shared
 * by the whole process. Observers get only errors emitted after they subscribe. Errors sent while
 * nobody is listening are dropped.
 */
package app.login.dispatcher;

import com.lornelix.core.model.VMSError;

import io.reactivex.BackpressureStrategy;
import io.reactivex.subjects.PublishSubject;

import io.reactivex.Flowable;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class ErrorDispatcher {
    @NotNull
    public static final ErrorDispatcher INSTANCE = new ErrorDispatcher();
    @NotNull
    public static final PublishSubject<VMSError> publisher;

    static {
        PublishSubject<VMSError> create = PublishSubject.create();
        Intrinsics.checkNotNullExpressionValue(create, "create<VMSError>()");
        publisher = create;
    }

    @NotNull
    public final Flowable<VMSError> observeErrors() {
        // With LATEST, a subscriber that falls behind keeps only the newest error and loses the
        // ones in between.
        Flowable<VMSError> flowable = publisher.toFlowable(BackpressureStrategy.LATEST);
        Intrinsics.checkNotNullExpressionValue(flowable, "publisher.toFlowable(BackpressureStrategy.LATEST)");
        return flowable;
    }

    public final void emitError(@NotNull VMSError error) {
        Intrinsics.checkNotNullParameter(error, "error");
        publisher.onNext(error);
    }
}
