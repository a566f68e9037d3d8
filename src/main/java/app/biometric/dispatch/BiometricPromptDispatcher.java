package app.biometric.dispatch;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.subjects.PublishSubject;

/**
 * Handles interactions between users and various types of BiometricPrompt
 * Provides an interface for observing and emitting BiometricPrompt events
 */
public final class BiometricPromptDispatcher {

    public static final BiometricPromptDispatcher INSTANCE = new BiometricPromptDispatcher();

    public static final PublishSubject<BiometricPromptType> publisher =
            PublishSubject.<BiometricPromptType>create();

    public final Flowable<BiometricPromptType> asFlowable() {
        return publisher.toFlowable(BackpressureStrategy.LATEST);
    }

    public final void emit(BiometricPromptType type) {
        publisher.onNext(type);
    }
}
