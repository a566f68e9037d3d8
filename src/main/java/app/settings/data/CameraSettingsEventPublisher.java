package app.settings.data;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.subjects.PublishSubject;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * A process-wide event bus. The subject is static, so every holder of INSTANCE posts to and
 * listens on the same stream.
 */
public final class CameraSettingsEventPublisher {

    /**
     * Used to broadcast events
     */
    @NotNull
    public static final PublishSubject<CameraSettingsCoordinatorEvent> publisher = PublishSubject.create();

    /**
     * Returns this publisher as a Flowable using the BUFFER backpressure strategy
     */
    @NotNull
    public final Flowable<CameraSettingsCoordinatorEvent> asFlowable() {
        // BUFFER keeps every event a slow subscriber has not consumed yet, so the queue can grow
        // without bound rather than drop events.
        final Flowable flowable = publisher.toFlowable(BackpressureStrategy.BUFFER);
        Intrinsics.checkNotNullExpressionValue(flowable, "publisher.toFlowable(BackpressureStrategy.BUFFER)");
        return flowable;
    }

    /**
     * Post a [CameraSettingsCoordinatorEvent] with this publisher
     *
     * @param coordinatorEvent The event to post
     */
    public final void post(@NotNull final CameraSettingsCoordinatorEvent coordinatorEvent) {
        Intrinsics.checkNotNullParameter(coordinatorEvent, "coordinatorEvent");
        // A PublishSubject does not replay, so events posted before anyone subscribes are lost.
        publisher.onNext(coordinatorEvent);
    }

    @NotNull
    public static final CameraSettingsEventPublisher INSTANCE;

    static {
        INSTANCE = new CameraSettingsEventPublisher();
    }

}
