/*
 * Turns each supported NavigationEvent into an Intent for one screen activity and starts it in one
 * of three ways: startEvent with Context.startActivity, startForResult with
 * Activity.startActivityForResult, or launchWithLauncher through an ActivityResultLauncher. All
 * three build their intent with the private buildIntent, which picks the target class, flags and
 * extras by the event's runtime type and throws for any other type. The only shared state is the
 * static appContext. setApplicationContext must run before startEvent, which otherwise starts
 * nothing, while the other two entry points never read it.
 */
package app.navigation2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.lornelix.core.component.select.SelectActivity;
import com.lornelix.core.ui.camera_settings.view.CameraSettingsRootActivity;
import com.lornelix.core.ui.dashboard.DashboardActivity;
import com.lornelix.core.ui.downloads.view.DownloadsActivity;
import com.lornelix.core.ui.history_browser.HistoryBrowserActivity;
import com.lornelix.core.ui.layouts_tags.view.LayoutAddCamerasActivity;
import com.lornelix.core.ui.layouts_tags.view.LayoutSettingsActivity;
import com.lornelix.core.ui.layouts_tags.view.LayoutsTagsActivity;
import com.lornelix.core.ui.login.screen.RootActivity;
import com.lornelix.core.ui.maps.view.MapsActivity;
import com.lornelix.core.ui.profile.ProfileActivity;
import com.lornelix.core.ui.reseller_dashboard.ResellerDashboardRootActivity;
import com.lornelix.core.ui.settings.bridge.BridgeSettingsActivity;
import com.lornelix.core.ui.user.UserScreenRootActivity;

import androidx.activity.result.ActivityResultLauncher;

import app.navigation.event.BridgeSettingsNavigationEvent;
import app.navigation.event.CameraSettingsNavigationEvent;
import app.navigation.event.DashboardNavigationEvent;
import app.navigation.event.DownloadsNavigationEvent;
import app.navigation.event.HistoryBrowserNavigationEvent;
import app.navigation.event.LayoutAddCamerasNavigationEvent;
import app.navigation.event.LayoutSettingsNavigationEvent;
import app.navigation.event.LayoutsTagsNavigationEvent;
import app.navigation.event.MapsNavigationEvent;
import app.navigation.event.NavigationEvent;
import app.navigation.event.ProfileNavigationEvent;
import app.navigation.event.ResellerDashboardNavigationEvent;
import app.navigation.event.RootNavigationEvent;
import app.navigation.event.SelectNavigationEvent;
import app.navigation.event.UserScreenNavigationEvent;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Holds no instance state. INSTANCE is what startEvent and the NavigatorKt helpers call through,
 * and appContext is shared by every caller.
 */
public final  class Navigator {
    @NotNull
    public static final Navigator INSTANCE = new Navigator();

    /**
     * Null until setApplicationContext runs. While it is null, startEvent returns null without
     * starting anything, even when an activity is passed. startForResult and launchWithLauncher
     * don't read it.
     */
    @Nullable
    public static Context appContext;

    /**
     * Later calls overwrite the stored context. Being static, it stays referenced until it is
     * replaced.
     */
    public final void setApplicationContext(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "applicationContext");
        appContext = context;
    }

    /**
     * The activity is both the Context for the intent and the starter, so its onActivityResult
     * later receives requestCode with the result. An event that buildIntent can't map throws
     * IllegalArgumentException before anything starts.
     */
    public final void startForResult( @NotNull Activity activity, int requestCode, @NotNull NavigationEvent navigationEvent) {

        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(navigationEvent, "event");
        activity.startActivityForResult(buildIntent(activity, navigationEvent), requestCode);
    }

    /**
     * This is the default-argument bridge. When bit 0 of mask is set, the caller omitted activity;
     * it becomes null, so startEvent uses appContext. marker is ignored.
     */
    public static /* synthetic */ Unit startEvent$default(Navigator navigator, Activity activity, NavigationEvent navigationEvent, int mask, Object marker) {
        return navigator.startEvent((mask & 1) != 0 ? null : activity, navigationEvent);

    }

    @Nullable
    public final Unit startEvent( @Nullable Activity activity, @NotNull NavigationEvent navigationEvent) {

        Intrinsics.checkNotNullParameter(navigationEvent, "event");
        Unit unit;
        // appContext is checked first, so when it is unset the passed activity is not used either.
        // Example: with appContext set and activity null, the application context builds and
        // starts the intent, and Unit is returned.
        Context context = appContext;
        if (context != null) {
            // The caller's activity is preferred, and the application context is used only when
            // none is given. Starting from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK
            // on the intent, which only some branches of buildIntent add.
            Context context2 = activity;
            if (activity == null) {
                context2 = context;
            }
            context2.startActivity(INSTANCE.buildIntent(context2, navigationEvent));
            // Unit means the start call returned, and null means appContext was missing.
            // Exceptions from buildIntent or startActivity are not caught here.
            unit = Unit.INSTANCE;
        } else {
            unit = null;
        }
        return unit;
    }

    /**
     * The result reaches the callback the launcher was registered with. context only builds the
     * intent, so appContext is not needed.
     */
    public final void launchWithLauncher( @NotNull Context context, @NotNull ActivityResultLauncher<Intent> launcher, @NotNull NavigationEvent navigationEvent) {

        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(launcher, "launcher");
        Intrinsics.checkNotNullParameter(navigationEvent, "event");
        launcher.launch(buildIntent(context, navigationEvent));
    }

    /**
     * Tests the event against each supported subtype in turn and returns from the first match.
     * Target class, flags and extra keys are fixed per branch, and the values come from the
     * event's getters.
     */
    private final Intent buildIntent(Context context, NavigationEvent navigationEvent) {
        Intent intent;
        if (navigationEvent instanceof RootNavigationEvent.RootEnter) {
            // CLEAR_TASK together with NEW_TASK finishes every activity in the task before
            // RootActivity starts, so Back cannot return to earlier screens.
            Intent baseIntent = new Intent(context, RootActivity.class);
            intent = baseIntent;
            intent.setFlags(268468224);//FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK
            // The autologinEnabled extra takes the event's getAnimated value.
            intent.putExtra("autologinEnabled", ((RootNavigationEvent.RootEnter) navigationEvent).getAnimated());
            return intent;
        } else if (navigationEvent instanceof RootNavigationEvent.Unauthorized) {
            // The session expired (a 401): back to the login in a new task. The stored
            // credentials are tried again only when the last refresh is old enough.
            intent = new Intent(context, RootActivity.class);
            intent.setFlags(268468224);//FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK
            intent.putExtra("autologinEnabled", ((RootNavigationEvent.Unauthorized) navigationEvent).getRefreshDue());
            return intent;
        } else if (navigationEvent instanceof DashboardNavigationEvent.Enter) {

            Intent baseIntent = new Intent(context, DashboardActivity.class);
            // addFlags returns the same Intent, so intent and baseIntent are one object. The
            // new-task flag lets this intent start from the application context that startEvent
            // may fall back to.
            intent = baseIntent.addFlags(268435456);//the FLAG_ACTIVITY_NEW_TASK
            // Throws if the value is null; the message text is used only in that exception.
            Intrinsics.checkNotNullExpressionValue(intent, "Intent(context, Dashboar\u2026t.FLAG_ACTIVITY_NEW_TASK)");
            return intent;
        } else if (navigationEvent instanceof UserScreenNavigationEvent.Enter) {
            Intent baseIntent = new Intent(context, UserScreenRootActivity.class);
            intent = baseIntent.addFlags(268435456);//the FLAG_ACTIVITY_NEW_TASK

            Intrinsics.checkNotNullExpressionValue(intent, "{\n                //   v\u2026Y_NEW_TASK)\n            }");
            return intent;
        } else if (navigationEvent instanceof ResellerDashboardNavigationEvent.Enter) {
            Intent baseIntent = new Intent(context, ResellerDashboardRootActivity.class);
            intent = baseIntent.addFlags(268435456);//the FLAG_ACTIVITY_NEW_TASK

            Intrinsics.checkNotNullExpressionValue(intent, "{\n                Intent\u2026Y_NEW_TASK)\n            }");
            return intent;
        } else if (navigationEvent instanceof ProfileNavigationEvent.Enter) {
            Intent baseIntent = new Intent(context, ProfileActivity.class);
            intent = baseIntent.addFlags(268435456);//the FLAG_ACTIVITY_NEW_TASK

            Intrinsics.checkNotNullExpressionValue(intent, "{\n                Intent\u2026Y_NEW_TASK)\n            }");
            return intent;
        } else if (navigationEvent instanceof MapsNavigationEvent.Enter) {
            Intent baseIntent = new Intent(context, MapsActivity.class);
            intent = baseIntent.addFlags(268435456);//the FLAG_ACTIVITY_NEW_TASK

            Intrinsics.checkNotNullExpressionValue(intent, "Intent(context, MapsActi\u2026t.FLAG_ACTIVITY_NEW_TASK)");
            // The extra is added after the check, on the same object that was already flagged
            // above.
            intent.putExtra("activeAccountId", ((MapsNavigationEvent.Enter) navigationEvent).getActiveAccountId());
            return intent;
        } else if (navigationEvent instanceof DownloadsNavigationEvent.Enter) {
            Intent baseIntent = new Intent(context, DownloadsActivity.class);

            intent = baseIntent.addFlags(268435456);//the FLAG_ACTIVITY_NEW_TASK

            Intrinsics.checkNotNullExpressionValue(intent, "{\n                Intent\u2026Y_NEW_TASK)\n            }");
            return intent;
        } else if (navigationEvent instanceof HistoryBrowserNavigationEvent.Enter) {
            Intent baseIntent = new Intent(context, HistoryBrowserActivity.class);
            intent = baseIntent.addFlags(268435456);//the FLAG_ACTIVITY_NEW_TASK

            Intrinsics.checkNotNullExpressionValue(intent, "Intent(context, HistoryB\u2026t.FLAG_ACTIVITY_NEW_TASK)");
            // Eight event fields go into extras, each key paired with the getter on its line. The
            // receiving activity finds each value only under that exact key.
            HistoryBrowserNavigationEvent.Enter enter = (HistoryBrowserNavigationEvent.Enter) navigationEvent;

            intent.putExtra("cameraId", enter.getCameraId());
            intent.putExtra("cameraTimezone", enter.getChannel());
            intent.putExtra("cameraName", enter.getStartDate());
            intent.putExtra("timestamp", enter.getSourceUrl());
            intent.putExtra("historyAvailable", enter.getShowTimeline());
            intent.putExtra("liveAvailable", enter.getFullscreen());
            // The same key carries the layout name in the two layout branches below.
            intent.putExtra("viewports", enter.getSessionId());
            intent.putExtra("composite_id", enter.getEndDate());
            return intent;
        } else if (navigationEvent instanceof LayoutsTagsNavigationEvent.Enter) {
            Intent baseIntent = new Intent(context, LayoutsTagsActivity.class);
            // Adds the same new-task flag value as the branches above.
            intent = baseIntent.addFlags(268435456);
            Intrinsics.checkNotNullExpressionValue(intent, "Intent(context, LayoutsT\u2026t.FLAG_ACTIVITY_NEW_TASK)");
            LayoutsTagsNavigationEvent.Enter layoutsTagsEvent = (LayoutsTagsNavigationEvent.Enter) navigationEvent;
            intent.putExtra("activeAccountId", layoutsTagsEvent.getActiveAccountId());
            intent.putExtra("type", layoutsTagsEvent.getType());
            intent.putExtra("version", layoutsTagsEvent.getVersion());
            intent.putExtra("deep_link", layoutsTagsEvent.getUri());
            return intent;
        } else if (navigationEvent instanceof LayoutSettingsNavigationEvent.Enter) {

            Intent baseIntent = new Intent(context, LayoutSettingsActivity.class);
            intent = baseIntent.addFlags(268435456);
            Intrinsics.checkNotNullExpressionValue(intent, "Intent(context, LayoutSe\u2026t.FLAG_ACTIVITY_NEW_TASK)");
            LayoutSettingsNavigationEvent.Enter layoutSettingsEvent = (LayoutSettingsNavigationEvent.Enter) navigationEvent;
            intent.putExtra("layoutId", layoutSettingsEvent.getLayoutId());
            // Uses the same keys and getters as the LayoutAddCameras branch.
            intent.putExtra("viewports", layoutSettingsEvent.getLayoutName());
            return intent;
        } else if (navigationEvent instanceof LayoutAddCamerasNavigationEvent.Enter) {
            // This branch and the ones after it add no flags, so these intents need an Activity
            // context to start; Android rejects a start from a non-Activity context without
            // FLAG_ACTIVITY_NEW_TASK.
            intent = new Intent(context, LayoutAddCamerasActivity.class);
            LayoutAddCamerasNavigationEvent.Enter addCamerasEvent = (LayoutAddCamerasNavigationEvent.Enter) navigationEvent;
            intent.putExtra("layoutId", addCamerasEvent.getLayoutId());
            intent.putExtra("viewports", addCamerasEvent.getLayoutName());
            return intent;
        } else if (navigationEvent instanceof CameraSettingsNavigationEvent.Enter) {
            intent = new Intent(context, CameraSettingsRootActivity.class);
            CameraSettingsNavigationEvent.Enter cameraSettingsEvent = (CameraSettingsNavigationEvent.Enter) navigationEvent;

            intent.putExtra("cameraId", cameraSettingsEvent.getCameraId());
            intent.putExtra("cameraName", cameraSettingsEvent.getCameraName());
            // timezoneOffset takes the event's getIndex value.
            intent.putExtra("timezoneOffset", cameraSettingsEvent.getIndex());
            return intent;
        } else if (navigationEvent instanceof BridgeSettingsNavigationEvent.Enter) {
            intent = new Intent(context, BridgeSettingsActivity.class);
            BridgeSettingsNavigationEvent.Enter bridgeEvent = (BridgeSettingsNavigationEvent.Enter) navigationEvent;
            intent.putExtra("bridgeId", bridgeEvent.getBridgeId());
            intent.putExtra("bridgeName", bridgeEvent.getBridgeName());
            // camerasIds takes the event's getLabels value.
            intent.putExtra("camerasIds", bridgeEvent.getLabels());
            return intent;
        } else if (navigationEvent instanceof SelectNavigationEvent.SelectEnter) {
            intent = new Intent(context, SelectActivity.class);
            SelectNavigationEvent.SelectEnter selectEnter = (SelectNavigationEvent.SelectEnter) navigationEvent;
            intent.putExtra("title", selectEnter.getTitle());
            intent.putExtra("keys", selectEnter.getKeys());
            intent.putExtra("values", selectEnter.getValues());
            // index takes getSelectedIndex, and code takes getItemCount.
            intent.putExtra("index", selectEnter.getSelectedIndex());
            intent.putExtra("code", selectEnter.getItemCount());
            return intent;
        } else {
            // Reached by any NavigationEvent subtype without a branch above. The exception
            // propagates out of all three start methods, so a new subtype needs a branch here.
            throw new IllegalArgumentException("Unsupported navigation event");
        }

    }
}
