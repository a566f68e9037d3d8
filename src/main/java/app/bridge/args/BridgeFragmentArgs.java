/*
 * Holds three navigation arguments for a bridge screen: an id, a name and an array of camera ids.
 * toBundle writes each value under a key that matches its field name. The static fromBundle hands
 * off to Companion.fromBundle, which reads the same keys back and throws IllegalArgumentException
 * when any of them is absent or maps to null. The remaining methods give value semantics through
 * copy, component accessors, equals, hashCode and toString.
 */
package app.bridge.args;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.Arrays;

import kotlin.jvm.JvmStatic;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BridgeFragmentArgs implements NavArgs {

    @NotNull
    public static final Companion Companion = new Companion(null);

    @NotNull
    public final String bridgeId;
    @NotNull
    public final String bridgeName;
    /**
     * The array is stored and returned as given, so a caller that changes its elements also
     * changes what this instance's hashCode and toString report.
     */
    @NotNull
    public final String[] camerasIds;

    public BridgeFragmentArgs(@NotNull String bridgeId,
                              @NotNull String bridgeName,
                              @NotNull String[] camerasIds) {
        super();
        this.bridgeId = bridgeId;
        this.bridgeName = bridgeName;
        this.camerasIds = camerasIds;
    }

    @NotNull
    public final String getBridgeId() {
        return this.bridgeId;
    }

    @NotNull
    public final String getBridgeName() {
        return this.bridgeName;
    }

    @NotNull
    public final String[] getCamerasIds() {
        return this.camerasIds;
    }

    @JvmStatic
    @NotNull
    public static BridgeFragmentArgs fromBundle(@NotNull Bundle bundle) {
        return BridgeFragmentArgs.Companion.fromBundle(bundle);
    }

    @NotNull
    public final Bundle toBundle() {
        Bundle result = new Bundle();
        // These keys must stay identical to the ones Companion.fromBundle checks; renaming only
        // one side makes fromBundle fail with the missing-argument error.
        result.putString("bridgeId", this.bridgeId);
        result.putString("bridgeName", this.bridgeName);
        result.putStringArray("camerasIds", this.camerasIds);
        return result;
    }

    /**
     * Each set bit in mask replaces the matching parameter with the value from args: bit 1 is
     * bridgeId, 2 is bridgeName and 4 is camerasIds. For example, mask 5 keeps only the passed
     * bridgeName. The marker argument is never read.
     */
    public static BridgeFragmentArgs copy$default(
            BridgeFragmentArgs args,
            String bridgeId,
            String bridgeName,
            String[] camerasIds,
            int mask,
            Object marker) {
        if ((mask & 1) != 0) {
            bridgeId = args.bridgeId;
        }

        if ((mask & 2) != 0) {
            bridgeName = args.bridgeName;
        }

        if ((mask & 4) != 0) {
            camerasIds = args.camerasIds;
        }

        return args.copy(bridgeId, bridgeName, camerasIds);
    }

    @NotNull
    public final BridgeFragmentArgs copy(@NotNull String bridgeId,
                                         @NotNull String bridgeName,
                                         @NotNull String[] camerasIds) {
        // The new instance shares the same camerasIds array reference rather than a copy of it.
        return new BridgeFragmentArgs(bridgeId, bridgeName, camerasIds);
    }

    /**
     * The component methods return the fields in constructor order, which Kotlin destructuring
     * relies on.
     */
    @NotNull
    public final String component1() {
        return this.bridgeId;
    }

    @NotNull
    public final String component2() {
        return this.bridgeName;
    }

    @NotNull
    public final String[] component3() {
        return this.camerasIds;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BridgeFragmentArgs)) {
            return false;
        }
        BridgeFragmentArgs args = (BridgeFragmentArgs) other;
        // Intrinsics.areEqual is a null-tolerant equals call; for the String fields it compares
        // contents.
        if (!Intrinsics.areEqual(this.bridgeId, args.bridgeId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.bridgeName, args.bridgeName)) {
            return false;
        }
        // Arrays are compared by reference, as in a Kotlin data class
        if (!Intrinsics.areEqual(this.camerasIds, args.camerasIds)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Fields are folded in constructor order with multiplier 31. Hashing the array by content
        // still agrees with equals, because equal instances hold the same array reference.
        int result = this.bridgeId.hashCode() * 31;
        result = (result + this.bridgeName.hashCode()) * 31;
        return result + Arrays.hashCode(this.camerasIds);
    }

    @Override
    @NotNull
    public String toString() {
        return "BridgeSettingsHomeFragmentArgs(bridgeId="
                + this.bridgeId
                + ", bridgeName="
                + this.bridgeName
                + ", camerasIds="
                + Arrays.toString(this.camerasIds)
                + ')';
    }

    public static final class Companion {
        public Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        @JvmStatic
        @NotNull
        public final BridgeFragmentArgs fromBundle(@NotNull Bundle bundle) {
            // The bundle's class loader is set before any get call, so any unparceling uses the
            // loader that loaded this class.
            bundle.setClassLoader(BridgeFragmentArgs.class.getClassLoader());
            String bridgeIdValue;
            // Every argument is required and is checked in the order bridgeId, bridgeName,
            // camerasIds. The first failure is thrown, and a missing key produces a different
            // message from a key whose value is null.
            if (bundle.containsKey("bridgeId")) {
                bridgeIdValue = bundle.getString("bridgeId");
                if (bridgeIdValue == null) {
                    throw new IllegalArgumentException("Argument \"bridgeId\" is marked as non-null but was passed a null value.");
                }
            } else {
                throw new IllegalArgumentException("Required argument \"bridgeId\" is missing and does not have an android:defaultValue");
            }

            String bridgeNameValue;
            if (bundle.containsKey("bridgeName")) {
                bridgeNameValue = bundle.getString("bridgeName");
                if (bridgeNameValue == null) {
                    throw new IllegalArgumentException("Argument \"bridgeName\" is marked as non-null but was passed a null value.");
                }
            } else {
                throw new IllegalArgumentException("Required argument \"bridgeName\" is missing and does not have an android:defaultValue");
            }

            String[] camerasIdValue;
            if (bundle.containsKey("camerasIds")) {
                camerasIdValue = bundle.getStringArray("camerasIds");
                if (camerasIdValue == null) {
                    throw new IllegalArgumentException("Argument \"camerasIds\" is marked as non-null but was passed a null value.");
                }
            } else {
                throw new IllegalArgumentException("Required argument \"camerasIds\" is missing and does not have an android:defaultValue");
            }

            return new BridgeFragmentArgs(bridgeIdValue, bridgeNameValue, camerasIdValue);
        }
    }
}
