/*
 * Builds a history-browser entry event from two deep-link path segments.
 */
package app.navigation.event;

import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class HistoryBrowserDeepLink extends DeepLink {

    public HistoryBrowserDeepLink(@NotNull Uri uri) {
        // Mask 2 leaves no query keys, so at least two path parameters are then required.
        super(uri, null, 2, 2, null);
        Intrinsics.checkNotNullParameter(uri, "uri");
    }

    @Override
    @NotNull
    public NavigationEvent createNavigationEvent() {
        // Mask 222 defaults every field except camera id and sourceUrl, which come from path
        // parameters 0 and 1.
        return new HistoryBrowserNavigationEvent.Enter((String) getPathParameters().get(0), 0, null, null, null, (String) getPathParameters().get(1), false, false, 222, null);
    }
}
