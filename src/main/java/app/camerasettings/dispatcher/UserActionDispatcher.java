/*
 * Relays user action events from posters to subscribers through one static PublishSubject, exposed
 * as a Flowable. Nothing is replayed, so events posted before a subscription starts are never seen
 * by it.
 */
package app.camerasettings.dispatcher;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.subjects.PublishSubject;

import org.jetbrains.annotations.NotNull;

public final class UserActionDispatcher {
    @NotNull
    public static final UserActionDispatcher INSTANCE = new UserActionDispatcher();
    @NotNull
    public static final PublishSubject<UserActionEvent> actions;

    static {
        actions = PublishSubject.create();
    }

    @NotNull
    public final Flowable<UserActionEvent> observeUserActions() {
        // Under LATEST, a slow subscriber gets only the most recent pending event.
        return actions.toFlowable(BackpressureStrategy.LATEST);
    }

    public final void postUserAction(@NotNull UserActionEvent userAction) {
        actions.onNext(userAction);
    }
}
