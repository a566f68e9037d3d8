/*
 * Holds the text fields of a camera-sharing form and runs one network request through the
 * repository, reporting its progress in requestResult. shareCamera sets Loading, then on the main
 * thread replaces it with Success or with an Error holding the throwable, and registers the
 * subscription with the disposables inherited from CameraSettingsViewModel. The seven text fields
 * are plain public strings, set and read through setters and getters without any checks.
 */
package app.camera.share;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.base.CameraSettingsViewModel;
import app.dashboard.addcamera.api.VmsRepository;
import app.util2.EmptyState;
import app.util2.ServiceLocator;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.rxkotlin.DisposableKt;

public final class PelneRexViewModel extends CameraSettingsViewModel {

    /**
     * Builds the repository from the shared api client in ServiceLocator; the other constructor
     * takes one directly.
     */
    public PelneRexViewModel() {
        this(new VmsRepository(ServiceLocator.INSTANCE.getApiComponentProvider().apiClient()));
    }

    /**
     * Every LiveData is created here, so the final fields are ready before shareCamera or any
     * getter runs.
     */
    public PelneRexViewModel(VmsRepository apiClient) {
        super();
        this.apiClient = apiClient;
        lastStatus = new MutableLiveData<>("");
        errorMessage = new MutableLiveData<>();
        loadingState = new MutableLiveData<>();
        shareState = new MutableLiveData<>();
        validationState = new MutableLiveData<>();
        requestResult = new MutableLiveData<>();
    }

    public final VmsRepository apiClient;

    /**
     * Form values stay null until a setter runs, and no setter trims or validates the text.
     */
    public String phoneNumber;
    public String city;
    public String deviceName;
    public String timeZone;
    public String note;
    public String recipientEmail;
    public String recipientName;

    public final MutableLiveData<String> lastStatus;
    public final MutableLiveData<String> errorMessage;
    public final MutableLiveData<String> loadingState;
    public final MutableLiveData<String> shareState;
    public final MutableLiveData<String> validationState;
    public final MutableLiveData<EmptyState<Object>> requestResult;

    /**
     * Sends subject and message through the repository's sendFeedback call and publishes Loading,
     * then Success or Error, to requestResult. Calling it again before the first request ends
     * starts a second request, and whichever finishes last leaves its state.
     */
    public final void shareCamera(String subject, String message) {
        // setValue must run on the main thread, so this method must be called from it. Observers
        // see Loading before the request starts.
        requestResult.setValue(EmptyState.Loading.INSTANCE);
        // Results are moved to the main thread because both callbacks also use setValue.
        Disposable disposable = apiClient.sendFeedback(subject, message)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        () -> requestResult.setValue(EmptyState.Success.INSTANCE),
                        throwable -> requestResult.setValue(new EmptyState.Error(throwable))
                );
        // Tracks the subscription in the inherited disposables so it can be disposed along with
        // the others held there.
        DisposableKt.addTo(disposable, getDisposables());
    }

    public final void setPhoneNumber(String text) {
        this.phoneNumber = text;
    }
    public final void setCity(String text) {
        this.city = text;
    }
    public final void setDeviceName(String text) {
        this.deviceName = text;
    }
    public final void setTimeZone(String text) {
        this.timeZone = text;
    }
    public final void setNote(String text) {
        this.note = text;
    }
    public final void setRecipientEmail(String text) {
        this.recipientEmail = text;
    }
    public final void setRecipientName(String text) {
        this.recipientName = text;
    }
    public final String getDeviceName() {
        return deviceName;
    }
    public final String getTimeZone() {
        return timeZone;
    }
    public final String getNote() {
        return note;
    }
    public final String getRecipientEmail() {
        return recipientEmail;
    }
    public final String getRecipientName() {
        return recipientName;
    }
    public final String getCity() {
        return city;
    }
    public final String getPhoneNumber() {
        return phoneNumber;
    }

    public final MutableLiveData<String> getLastStatus() {
        return lastStatus;
    }
    public final MutableLiveData<String> getErrorMessage() {
        return errorMessage;
    }
    public final MutableLiveData<String> getLoadingState() {
        return loadingState;
    }
    public final MutableLiveData<String> getShareState() {
        return shareState;
    }
    public final MutableLiveData<String> getValidationState() {
        return validationState;
    }
    /**
     * Exposes the same holder typed as LiveData, so callers observe it without the setValue method
     * of MutableLiveData.
     */
    public final LiveData<EmptyState<Object>> getRequestResult() {
        return requestResult;
    }
}
