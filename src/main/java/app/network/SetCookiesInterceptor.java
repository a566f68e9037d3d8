package app.network;

import com.lornelix.core.data_manager.SessionManager;
import com.lornelix.core.model.Cookie;
import com.lornelix.core.model.Cookies;

import java.util.Map;

import okhttp3.Request;

@kotlin.Metadata(mv = {1, 7, 1}, k = 1, xi = 48, d1 = {"\0\u001a\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\u0018\0 \u00072\u00020\u0001:\u0001\u0007B\u0005\u00a2\u0006\u0002\u0010\u0002J\u0010\u0010\u0003\u001a\u00020\u00042\u0006\u0010\u0005\u001a\u00020\u0006H\u0016\u00a8\u0006\b"}, d2 = {"Lcom/lornelix/core/network/SetCookiesInterceptor;", "Lokhttp3/Interceptor;", "()V", "intercept", "Lokhttp3/Response;", "chain", "Lokhttp3/Interceptor$Chain;", "Companion", "core_WBrandRelease"})
public final class SetCookiesInterceptor implements okhttp3.Interceptor {
    @org.jetbrains.annotations.NotNull()
    public static final java.lang.String COOKIE_HEADER = "Cookie";
    @org.jetbrains.annotations.NotNull()
    public static final Companion Companion = new Companion();
    
    public SetCookiesInterceptor() {
        super();
    }
    
    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public okhttp3.Response intercept(@org.jetbrains.annotations.NotNull()
    okhttp3.Interceptor.Chain chain) throws java.io.IOException {
        Request.Builder requestBuilder = chain.request().newBuilder();
        Cookies cookies = SessionManager.Companion.getCookies();
        if (cookies != null) {
            Map<String, Cookie> cookiesMap = cookies.getCookiesMap();
            if (cookiesMap != null) {
                String existingHeader = chain.request().header(COOKIE_HEADER);
                StringBuilder cookieHeader = new StringBuilder(existingHeader != null ? existingHeader : "");
                for (Map.Entry<String, Cookie> entry : cookiesMap.entrySet()) {
                    if (cookieHeader.length() > 0) {
                        cookieHeader.append("; ");
                    }
                    cookieHeader.append(entry.getValue().toString());
                }
                if (cookieHeader.length() > 0) {
                    requestBuilder.header(COOKIE_HEADER, cookieHeader.toString());
                }
            }
        }
        return chain.proceed(requestBuilder.build());
    }
    
    public static final class Companion {
        
        public Companion() {
            super();
        }
    }
}
