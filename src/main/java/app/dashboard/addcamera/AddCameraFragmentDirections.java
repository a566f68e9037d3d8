package app.dashboard.addcamera;

import android.os.Bundle;

import com.lornelix.mobotix.android.R;

import app.navigation.b0;

import java.util.Arrays;

import l.m2.w.f0;
import l.m2.w.u;

import q.g.a.d;
import q.g.a.e_2;

public final class AddCameraFragmentDirections {

    @d
    public static final Companion Companion = new Companion((u) null);

    public static final class Companion {
        public Companion() {
        }

        /**
         * Builds the action that opens the tag dialog. The tags array must not be null and is
         * passed through unchanged.
         */
        @d
        public final b0 actionAddCameraTags(@d String[] tags) {
            f0.e(tags, "tags");
            return new ActionAddCameraTagsDialogFragment(tags);
        }

        public Companion(u marker) {
            this();
        }
    }

    /**
     * The constructor stores the array without copying it. Later changes the caller makes to that
     * array show up in tags and in the bundle.
     */
    public static final class ActionAddCameraTagsDialogFragment implements b0 {
        @d
        public final String[] tags;

        public ActionAddCameraTagsDialogFragment(@d String[] tags) {
            f0.e(tags, "tags");
            this.tags = tags;
        }

        /**
         * Bit 1 of mask means tags was left out, so the current array is reused. Other bits are
         * ignored.
         */
        public static ActionAddCameraTagsDialogFragment copy$default(ActionAddCameraTagsDialogFragment action, String[] tags, int mask, Object obj) {
            if ((mask & 1) != 0) {
                tags = action.tags;
            }
            return action.copy(tags);
        }

        @d
        public final String[] component1() {
            return this.tags;
        }

        @d
        public final ActionAddCameraTagsDialogFragment copy(@d String[] tags) {
            f0.e(tags, "tags");
            return new ActionAddCameraTagsDialogFragment(tags);
        }

        @Override
        public boolean equals(@e_2 Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ActionAddCameraTagsDialogFragment)) {
                return false;
            }
            if (!f0.a(this.tags, ((ActionAddCameraTagsDialogFragment) obj).tags)) {
                return false;
            }
            return true;
        }

        @Override
        @d
        public Bundle j() {
            Bundle bundle = new Bundle();
            // The array goes in under the key "tags", so whatever reads this bundle must use the
            // same key.
            bundle.putStringArray("tags", this.tags);
            return bundle;
        }

        @Override
        public int k() {
            return R.id.actionAddCameraTagsDialogFragment;
        }

        @d
        public final String[] getTags() {
            return this.tags;
        }

        @Override
        public int hashCode() {
            // The hash comes from the array contents, not from the array's identity.
            return Arrays.hashCode(this.tags);
        }

        @Override
        @d
        public String toString() {
            return "ActionAddCameraTagsDialogFragment(tags=" + Arrays.toString(this.tags) + ')';
        }
    }
}
