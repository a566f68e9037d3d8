/*
 * Builds the navigation action that opens the add-camera tags dialog, carrying a tags array as its
 * only argument. Callers use Companion.actionAddCameraTags. The navigation component then reads
 * getActionId for the destination and getArguments for the bundle passed to it.
 */
package app.dashboard.addcamera;

import android.os.Bundle;

import com.lornelix.mobotix.android.R;

import androidx.navigation.NavDirections;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AddCameraFragmentDirections {

    @NotNull
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

    public static final class Companion {
        public Companion() {
        }

        @NotNull
        public final NavDirections actionAddCameraTags(@NotNull String[] tags) {
            Intrinsics.checkNotNullParameter(tags, "tags");
            return new ActionAddCameraTagsDialogFragment(tags);
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public static final class ActionAddCameraTagsDialogFragment implements NavDirections {
        @NotNull
        public final String[] tags;

        public ActionAddCameraTagsDialogFragment(@NotNull String[] tags) {
            Intrinsics.checkNotNullParameter(tags, "tags");
            // The caller's array is stored without copying, and getTags and component1 return that
            // same array, so later changes to it are seen by the action.
            this.tags = tags;
        }

        /**
         * Bit 1 of mask means tags was omitted, so the current action's array is reused.
         */
        public static ActionAddCameraTagsDialogFragment copy$default(ActionAddCameraTagsDialogFragment action, String[] tags, int mask, Object obj) {
            if ((mask & 1) != 0) {
                tags = action.tags;
            }
            return action.copy(tags);
        }

        @NotNull
        public final String[] component1() {
            return this.tags;
        }

        @NotNull
        public final ActionAddCameraTagsDialogFragment copy(@NotNull String[] tags) {
            Intrinsics.checkNotNullParameter(tags, "tags");
            return new ActionAddCameraTagsDialogFragment(tags);
        }

        @Override
        public boolean equals(@Nullable Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ActionAddCameraTagsDialogFragment)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.tags, ((ActionAddCameraTagsDialogFragment) obj).tags)) {
                return false;
            }
            return true;
        }

        @Override
        @NotNull
        public Bundle getArguments() {
            // Each call builds a new Bundle, so changing a returned bundle does not alter the
            // action.
            Bundle bundle = new Bundle();
            bundle.putStringArray("tags", this.tags);
            return bundle;
        }

        @Override
        public int getActionId() {
            return R.id.actionAddCameraTagsDialogFragment;
        }

        @NotNull
        public final String[] getTags() {
            return this.tags;
        }

        @Override
        public int hashCode() {
            // Hashes the array contents, so the result changes if the stored array is modified.
            return Arrays.hashCode(this.tags);
        }

        @Override
        @NotNull
        public String toString() {
            return "ActionAddCameraTagsDialogFragment(tags=" + Arrays.toString(this.tags) + ')';
        }
    }
}
