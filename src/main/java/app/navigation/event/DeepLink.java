package app.navigation.event;

import android.net.Uri;

import com.lornelix.core.util.coordinator.navigation.DeepLinkNavigator;

import java.lang.reflect.Constructor;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Metadata;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(d1 = {"\u0000:\n\u0002\u0018\u0002\n\u0002\u0010\u0000\n\u0000\n\u0002\u0018\u0002\n\u0000\n\u0002\u0010 \n\u0002\u0010\u000e\n\u0000\n\u0002\u0010\b\n\u0002\b\u0002\n\u0002\u0010$\n\u0002\b\b\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000b\n\u0002\b\u0002\b&\u0018\u0000 \u00182\u00020\u0001:\u0001\u0018B'\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\u000e\b\u0002\u0010\u0004\u001a\b\u0012\u0004\u0012\u00020\u00060\u0005\u0012\b\b\u0002\u0010\u0007\u001a\u00020\b¢\u0006\u0002\u0010\tJ\n\u0010\u0013\u001a\u0004\u0018\u00010\u0014H$J\b\u0010\u0015\u001a\u0004\u0018\u00010\u0014J\b\u0010\u0016\u001a\u00020\u0017H\u0002R\u0014\u0010\u0004\u001a\b\u0012\u0004\u0012\u00020\u00060\u0005X\u0082\u0004¢\u0006\u0002\n\u0000R\u001f\u0010\n\u001a\u0010\u0012\u0004\u0012\u00020\u0006\u0012\u0006\u0012\u0004\u0018\u00010\u00060\u000b¢\u0006\b\n\u0000\u001a\u0004\b\f\u0010\rR\u0017\u0010\u000e\u001a\b\u0012\u0004\u0012\u00020\u00060\u0005¢\u0006\b\n\u0000\u001a\u0004\b\u000f\u0010\u0010R\u000e\u0010\u0007\u001a\u00020\bX\u0082\u0004¢\u0006\u0002\n\u0000R\u0011\u0010\u0002\u001a\u00020\u0003¢\u0006\b\n\u0000\u001a\u0004\b\u0011\u0010\u0012¨\u0006\u0019"}, d2 = {"Lcom/lornelix/core/util/coordinator/navigation/EENDeepLink;", "", "uri", "Landroid/net/Uri;", "paramKeys", "", "", "pathParametersCount", "", "(Landroid/net/Uri;Ljava/util/List;I)V", "parameters", "", "getParameters", "()Ljava/util/Map;", "pathParameters", "getPathParameters", "()Ljava/util/List;", "getUri", "()Landroid/net/Uri;", "createNavigationEvent", "Lcom/lornelix/core/util/coordinator/navigation/NavigationEvent;", "getNavigationEvent", "isParamsValid", "", "Companion", "core_WPartnerRelease"}, k = 1, mv = {1, 7, 1}, xi = 48)
public abstract class DeepLink {

    @NotNull
    public static final DeepLink.DeepLinkFactory factory = new DeepLinkFactory(null);

    @NotNull
    public final Map<String, String> parameters;

    @NotNull
    public final List<String> paramKeys;

    @NotNull
    public final List<String> pathParameters;
    public final int pathParametersCount;

    @NotNull
    public final Uri uri;

    public static final class DeepLinkFactory {

        public DeepLinkFactory(DefaultConstructorMarker marker) {
            this();
        }

        // Resolves the navigator by the first path segment and instantiates its deep link reflectively.
        @Nullable
        public final DeepLink create(@Nullable Uri uri) {
            if (!isSupportedUri(uri)) {
                return null;
            }
            try {
                Uri parsedUri = Uri.parse(StringsKt.replace(String.valueOf(uri), "/#", "", false));
                DeepLinkNavigator[] values = DeepLinkNavigator.values();
                int i = 0;
                DeepLinkNavigator deepLinkNavigator = null;
                while (true) {
                    if (i >= values.length) {
                        break;
                    }
                    DeepLinkNavigator candidate = values[i];
                    if (Intrinsics.areEqual(candidate.getPath(), parsedUri.getPathSegments().get(0))) {
                        deepLinkNavigator = candidate;
                        break;
                    }
                    i++;
                }
                Class<?> deepLinkClass;
                Constructor<?> constructor = null;
                if (!(deepLinkNavigator == null || (deepLinkClass = deepLinkNavigator.getDeepLinkClass()) == null)) {
                    constructor = deepLinkClass.getConstructor(Uri.class);
                }
                Object newInstance = constructor != null ? constructor.newInstance(parsedUri) : null;
                if (!(newInstance instanceof DeepLink)) {
                    newInstance = null;
                }
                return (DeepLink) newInstance;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        public final boolean isSupportedUri(@Nullable Uri uri) {
            String scheme = uri != null ? uri.getScheme() : null;
            if ((!Intrinsics.areEqual(scheme, "een") && !Intrinsics.areEqual(scheme, "https")) || uri == null) {
                return false;
            }
            String uriString = uri.toString();
            Intrinsics.checkNotNullExpressionValue(uriString, "uri.toString()");
            return StringsKt.contains((CharSequence) uriString, (CharSequence) "vendor.example", false);
        }

        public DeepLinkFactory() {
        }
    }

    public DeepLink(@NotNull Uri uri, @NotNull List<String> paramKeys, int pathParametersCount) {
        this.uri = uri;
        this.paramKeys = paramKeys;
        this.pathParametersCount = pathParametersCount;
        List<String> pathSegments = this.uri.getPathSegments();
        this.pathParameters = pathSegments.size() > 1 ? pathSegments.subList(1, pathSegments.size()) : CollectionsKt.emptyList();
        List<String> keys = this.paramKeys;
        LinkedHashMap linkedHashMap = new LinkedHashMap(RangesKt.coerceAtLeast(MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(keys, 10)), 16));
        for (Object next : keys) {
            linkedHashMap.put(next, uri.getQueryParameter((String) next));
        }
        this.parameters = linkedHashMap;
    }

    // Every query key must be present and enough path segments must be supplied.
    private final boolean isParamsValid() {
        List<String> list = this.paramKeys;
        if (!(list instanceof Collection) || !list.isEmpty()) {
            for (String key : list) {
                if (this.parameters.get(key) == null) {
                    return false;
                }
            }
        }
        return this.pathParameters.size() >= this.pathParametersCount;
    }

    @Nullable
    public abstract NavigationEvent createNavigationEvent();

    @NotNull
    public final Map<String, String> getParameters() {
        return this.parameters;
    }

    @NotNull
    public final List<String> getPathParameters() {
        return this.pathParameters;
    }

    @Nullable
    public final NavigationEvent getNavigationEvent() {
        if (!isParamsValid()) {
            return null;
        }
        return createNavigationEvent();
    }

    @NotNull
    public final Uri getUri() {
        return this.uri;
    }

    // Kotlin default-argument constructor: bits in mask select the defaults.
    public DeepLink(Uri uri, List list, int pathParametersCount, int mask, DefaultConstructorMarker marker) {
        this(uri, (mask & 2) != 0 ? CollectionsKt.emptyList() : list, (mask & 4) != 0 ? 0 : pathParametersCount);
    }
}
