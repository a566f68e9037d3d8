/*
 * Carries UserActionEvent values from emitUserAction to observers, such as the stream that
 * LoginRouter.userActions returns, through one static PublishSubject. Events sent before anyone
 * subscribes, or while no one is subscribed, are not replayed.
 */
package app.login.dispatcher;

import io.reactivex.BackpressureStrategy;
import io.reactivex.subjects.PublishSubject;

import io.reactivex.Flowable;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class UserActionDispatcher {
    @NotNull
    public static final UserActionDispatcher INSTANCE = new UserActionDispatcher();
    @NotNull
    public static final PublishSubject<UserActionEvent> publisher;

    static {
        PublishSubject<UserActionEvent> create = PublishSubject.create();
        Intrinsics.checkNotNullExpressionValue(create, "create<UserActionEvent>()");
        publisher = create;
    }

    @NotNull
    public final Flowable<UserActionEvent> observeUserActions() {
        // With LATEST, a subscriber that lags sees only the newest action, so a burst of input can
        // be thinned out.
        Flowable<UserActionEvent> flowable = publisher.toFlowable(BackpressureStrategy.LATEST);
        Intrinsics.checkNotNullExpressionValue(flowable, "publisher.toFlowable(BackpressureStrategy.LATEST)");
        return flowable;
    }

    public final void emitUserAction(@NotNull UserActionEvent userAction) {
        Intrinsics.checkNotNullParameter(userAction, "userAction");
        publisher.onNext(userAction);
    }
}
