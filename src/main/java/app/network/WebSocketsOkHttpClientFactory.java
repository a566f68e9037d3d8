package app.network;

import app.util2.ServiceLocator;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import okhttp3.logging.HttpLoggingInterceptor;

@kotlin.Metadata(mv = {1, 7, 1}, k = 1, xi = 48, d1 = {"\0\u001a\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0010\t\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0004\u0018\0 \t2\u00020\u0001:\u0001\tB\r\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004R\u0011\u0010\u0005\u001a\u00020\u0006\u00a2\u0006\b\n\0\u001a\u0004\b\u0007\u0010\b\u00a8\u0006\n"}, d2 = {"Lcom/lornelix/core/network/WebSocketsOkHttpClientFactory;", "", "timeout", "", "(J)V", "builder", "Lokhttp3/OkHttpClient$Builder;", "getBuilder", "()Lokhttp3/OkHttpClient$Builder;", "Companion", "core_WBrandRelease"})
public final class WebSocketsOkHttpClientFactory {
    @org.jetbrains.annotations.NotNull()
    public static final Companion Companion = new Companion();
    @org.jetbrains.annotations.NotNull()
    public static final okhttp3.logging.HttpLoggingInterceptor.Level LOG_LEVEL = HttpLoggingInterceptor.Level.BASIC;
    @org.jetbrains.annotations.NotNull()
    public final okhttp3.OkHttpClient.Builder builder;
    
    public WebSocketsOkHttpClientFactory(long timeout) {
        super();
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        interceptor.setLevel(LOG_LEVEL);
        OkHttpClient.Builder timeoutBuilder = new OkHttpClient.Builder().connectTimeout(timeout, TimeUnit.MILLISECONDS)
                .writeTimeout(timeout, TimeUnit.MILLISECONDS).readTimeout(timeout, TimeUnit.MILLISECONDS);
        OkHttpClient sharedClient = ServiceLocator.INSTANCE.getApiComponentProvider().okHttpClient();
        builder = timeoutBuilder.cookieJar(sharedClient.cookieJar()).addInterceptor(interceptor);
    }
    
    @org.jetbrains.annotations.NotNull()
    public final okhttp3.OkHttpClient.Builder getBuilder() {
        return builder;
    }
    
    public static final class Companion {
        
        public Companion() {
            super();
        }
        
        @org.jetbrains.annotations.NotNull()
        public final okhttp3.logging.HttpLoggingInterceptor.Level getLOG_LEVEL() {
            return LOG_LEVEL;
        }
    }
}
