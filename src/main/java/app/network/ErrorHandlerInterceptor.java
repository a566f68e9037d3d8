package app.network;

import android.util.Log;

import com.lornelix.core.model.VMSError;
import com.lornelix.core.model.VMSErrorCode;
import com.lornelix.core.util.FirebaseEventsUtil;

import java.io.IOException;

import kotlin.text.StringsKt;

import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.ResponseBody;

@kotlin.Metadata(mv = {1, 7, 1}, k = 1, xi = 48, d1 = {"\0(\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000b\n\u0002\b\u0002\u0018\0 \f2\u00020\u0001:\u0001\fB\u0005\u00a2\u0006\u0002\u0010\u0002J\u0010\u0010\u0003\u001a\u00020\u00042\u0006\u0010\u0005\u001a\u00020\u0006H\u0002J\u0010\u0010\u0007\u001a\u00020\u00062\u0006\u0010\b\u001a\u00020\tH\u0016J\u0010\u0010\n\u001a\u00020\u000b2\u0006\u0010\b\u001a\u00020\tH\u0002\u00a8\u0006\r"}, d2 = {"Lcom/lornelix/core/network/ErrorHandlerInterceptor;", "Lokhttp3/Interceptor;", "()V", "buildErrorObject", "Lcom/lornelix/core/model/VMSError;", "response", "Lokhttp3/Response;", "intercept", "chain", "Lokhttp3/Interceptor$Chain;", "shouldIntercept", "", "Companion", "core_WBrandRelease"})
public final class ErrorHandlerInterceptor implements Interceptor {
    @org.jetbrains.annotations.NotNull()
    public static final java.lang.String LOG_TAG = "ErrorHandlerInterceptor";
    @org.jetbrains.annotations.NotNull()
    public static final Companion Companion = new Companion();
    
    public ErrorHandlerInterceptor() {
        super();
    }
    
    // Video asset requests are passed through without error handling
    private final boolean shouldIntercept(okhttp3.Interceptor.Chain chain) {
        return !StringsKt.contains(chain.request().url().encodedPath(), "/Asset.Video", false);
    }
    
    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public okhttp3.Response intercept(@org.jetbrains.annotations.NotNull()
    okhttp3.Interceptor.Chain chain) {
        try {
            if (!shouldIntercept(chain)) {
                return chain.proceed(chain.request());
            }
            Response response = chain.proceed(chain.request());
            if (response.code() < 400) {
                return response;
            }
            VMSError error = buildErrorObject(response);
            String message = error.getCode() + " - " + error.getMethod() + " " + error.getUrl() + " - "
                    + error.getDetailedMessage() + " " + error.getGeneralMessage();
            FirebaseEventsUtil.INSTANCE.logEvent(FirebaseEventsUtil.EventType.ERROR_HTTP_RESPONSE, message);
            Log.d(LOG_TAG, error.toString());
            throw error;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }
    
    private final com.lornelix.core.model.VMSError buildErrorObject(okhttp3.Response response) throws IOException {
        int code = response.code();
        String message = response.message();
        ResponseBody body = response.body();
        String bodyString;
        if (body == null || (bodyString = body.string()) == null) {
            bodyString = "";
        }
        String url = response.request().url().toString();
        String method = response.request().method();
        return code == new VMSErrorCode.UnauthorizedErrorCode().getCode()
                ? new VMSError(new VMSErrorCode.UnauthorizedErrorCode(), "subcode", "Invalid credentials", message,
                method, url, null)
                : code == new VMSErrorCode.ForbiddenErrorCode().getCode()
                ? new VMSError(new VMSErrorCode.ForbiddenErrorCode(), "subcode", "Forbidden access", message, method,
                url, null)
                : code == new VMSErrorCode.InternalServerErrorCode().getCode()
                ? new VMSError(new VMSErrorCode.InternalServerErrorCode(), "subcode", "Error from the server", message,
                method, url, null)
                : new VMSError(new VMSErrorCode.CustomErrorCode(code), "subcode", "Unknown error", message, method,
                url, bodyString);
    }
    
    // Rethrows any throwable without declaring it as a checked exception
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
    
    public static final class Companion {
        
        public Companion() {
            super();
        }
    }
}
