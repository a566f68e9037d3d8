/*
 * Broadcasts VMSError values to subscribers through one static PublishSubject, exposed as a
 * Flowable. Errors posted while no one is subscribed are lost, because a PublishSubject does not
 * replay.
 */
package app.camerasettings.dispatcher;

import com.lornelix.core.model.VMSError;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.subjects.PublishSubject;

import org.jetbrains.annotations.NotNull;

public final class VMSErrorDispatcher {

	@NotNull
	public static final VMSErrorDispatcher INSTANCE = new VMSErrorDispatcher();

	@NotNull
	public static final PublishSubject<VMSError> errors;

	static {
		errors = PublishSubject.create();
	}

	@NotNull
	public final Flowable<VMSError> observeErrors() {
		// Under LATEST, a subscriber that falls behind gets only the newest pending error.
		return errors.toFlowable(BackpressureStrategy.LATEST);
	}

	public final void postError(@NotNull VMSError error) {
		errors.onNext(error);
	}
}
