/*
 * Holds the single navigation argument currentSupportPin for the support PIN screen. toBundle
 * writes it under the key "currentSupportPin" and fromBundle reads it back from that key, so both
 * sides must keep the same key. The class also has value semantics: equals, hashCode, copy and
 * component1 all use that one field.
 */
package app.profile.view;

import android.os.Bundle;

import java.util.Objects;

import androidx.navigation.NavArgs;

public final class SupportPinFragmentArgs implements NavArgs {
    public static final Companion Companion = new Companion();
    public final String currentSupportPin;

    public SupportPinFragmentArgs(String currentSupportPin) {
        this.currentSupportPin = currentSupportPin;
    }

    public final String getCurrentSupportPin() {
        return currentSupportPin;
    }

    /**
     * The value may be null; putString stores a null value and the key is still present.
     */
    public final Bundle toBundle() {
        Bundle result = new Bundle();
        result.putString("currentSupportPin", currentSupportPin);
        return result;
    }

    public static final SupportPinFragmentArgs fromBundle(Bundle bundle) {
        return Companion.fromBundle(bundle);
    }

    public final SupportPinFragmentArgs copy(String currentSupportPin) {
        return new SupportPinFragmentArgs(currentSupportPin);
    }

    public final String component1() {
        return currentSupportPin;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SupportPinFragmentArgs)) {
            return false;
        }
        SupportPinFragmentArgs args = (SupportPinFragmentArgs) other;
        return Objects.equals(currentSupportPin, args.currentSupportPin);
    }

    @Override
    public int hashCode() {
        // A null PIN hashes to 0, which matches equals, because Objects.equals treats two nulls as
        // equal.
        return currentSupportPin == null ? 0 : currentSupportPin.hashCode();
    }

    @Override
    public String toString() {
        return "SupportPinFragmentArgs(currentSupportPin=" + currentSupportPin + ')';
    }

    public static final class Companion {
        public Companion() {}

        public final SupportPinFragmentArgs fromBundle(Bundle bundle) {
            // The class loader is set before any read so the bundle is unparcelled with this app's
            // classes.
            bundle.setClassLoader(SupportPinFragmentArgs.class.getClassLoader());
            // The check is on the key, not the value, so a bundle built by toBundle with a null
            // PIN still passes and gives args whose PIN is null.
            if (!bundle.containsKey("currentSupportPin")) {
                throw new IllegalArgumentException("Required argument \"currentSupportPin\" is missing and does not have an android:defaultValue");
            }
            String currentSupportPin = bundle.getString("currentSupportPin");
            return new SupportPinFragmentArgs(currentSupportPin);
        }
    }
}
