/*
 * Describes the navigation moves the dashboard can make. There are three argument-carrying
 * NavDirections classes and one argument-less add-bridge direction, all built through the shared
 * static factory. Each class pairs a fixed action id with a Bundle built from its fields under
 * fixed string keys. It also behaves as a value type, with copy, copy$default, componentN, equals,
 * hashCode and toString over the same fields. Renaming a Bundle key changes the argument name the
 * navigation destination receives.
 */
package app.dashboard.adapter;

import android.os.Bundle;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;
import com.lornelix.core.model.device.Device;
import com.lornelix.mobotix.android.R;

import java.util.Arrays;
import java.util.Objects;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DashboardNavDirections {
    /**
     * This single shared factory is built through the marker constructor, which just delegates to
     * the no-argument one.
     */
    @NotNull
    public static final Factory factory = new Factory(null);

    /**
     * Carries the bridges, camera ids and an optional guid to the add-camera destination.
     */
    public static final class AddCameraAction implements NavDirections {
        @NotNull
        public final Device[] bridges;
        @NotNull
        public final String[] cameras;
        @Nullable
        public final String guid;

        public AddCameraAction(@NotNull Device[] bridges, @NotNull String[] cameras, @Nullable String guid) {
            this.bridges = bridges;
            this.cameras = cameras;
            this.guid = guid;
        }

        @NotNull
        public final Device[] getBridges() {
            return this.bridges;
        }

        @NotNull
        public final String[] getCameras() {
            return this.cameras;
        }

        @Nullable
        public final String getGuid() {
            return this.guid;
        }

        /**
         * The code compiles only because Device[] can be passed where Parcelable[] is expected, so
         * each Device is Parcelable. A null guid is still stored under "guid" as a null value.
         */
        @Override
        @NotNull
        public Bundle getArguments() {
            Bundle result = new Bundle();
            result.putParcelableArray("bridges", this.bridges);
            result.putStringArray("cameras", this.cameras);
            result.putString("guid", this.guid);
            return result;
        }

        /**
         * Each bit of i keeps one field from the original instead of the passed argument: 1 keeps
         * bridges, 2 keeps cameras and 4 keeps guid. For example, i = 5 keeps bridges and guid and
         * takes the new cameras. obj is ignored.
         */
        public static /* synthetic */ AddCameraAction copy$default(AddCameraAction addCameraAction, Device[] deviceArr, String[] strArr, String str, int i, Object obj) {
            if ((i & 1) != 0) {
                deviceArr = addCameraAction.bridges;
            }
            if ((i & 2) != 0) {
                strArr = addCameraAction.cameras;
            }
            if ((i & 4) != 0) {
                str = addCameraAction.guid;
            }
            return addCameraAction.copy(deviceArr, strArr, str);
        }

        @NotNull
        public final AddCameraAction copy(@NotNull Device[] bridges, @NotNull String[] cameras, @Nullable String guid) {
            return new AddCameraAction(bridges, cameras, guid);
        }

        @NotNull
        public final Device[] component1() {
            return this.bridges;
        }

        @NotNull
        public final String[] component2() {
            return this.cameras;
        }

        @Nullable
        public final String component3() {
            return this.guid;
        }

        /**
         * Objects.equals on arrays compares references. Two actions built from different array
         * instances with the same contents are therefore not equal, even though their hashCodes
         * match.
         */
        @Override
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof AddCameraAction)) {
                return false;
            }
            AddCameraAction addCameraAction = (AddCameraAction) other;
            if (!Objects.equals(this.bridges, addCameraAction.bridges)) {
                return false;
            }
            if (!Objects.equals(this.cameras, addCameraAction.cameras)) {
                return false;
            }
            if (!Objects.equals(this.guid, addCameraAction.guid)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // The fields are combined with multiplier 31; a null guid adds 0. For example, with
            // array hashes a and b and a null guid, the result is (a*31 + b)*31, and int overflow
            // simply wraps.
            int result = Arrays.hashCode(this.bridges);
            int result2 = (((result * 31) + Arrays.hashCode(this.cameras)) * 31) + (this.guid == null ? 0 : this.guid.hashCode());
            return result2;
        }

        /**
         * The navigation graph action this direction triggers.
         */
        @Override
        public int getActionId() {
            return R.id.actionAddCameraFragment;
        }

        @Override
        @NotNull
        public String toString() {
            // The arrays are printed element by element through Arrays.toString rather than by
            // identity.
            StringBuilder sb = new StringBuilder("ActionAddCameraFragment(bridges=").append(Arrays.toString(this.bridges)).append(", cameras=").append(Arrays.toString(this.cameras)).append(", guid=");
            sb.append(this.guid).append(')');
            return sb.toString();
        }
    }

    /**
     * The constructor order is cameraName, ip, bridge, bridgeSerial, which differs from the field
     * order above; copy and the component getters follow the constructor order.
     */
    public static final class RequestSupportAction implements NavDirections {
        @NotNull
        public final String bridge;
        @NotNull
        public final String bridgeSerial;
        @NotNull
        public final String cameraName;
        @NotNull
        public final String ip;

        public RequestSupportAction(@NotNull String cameraName, @NotNull String ip, @NotNull String bridge, @NotNull String bridgeSerial) {
            this.cameraName = cameraName;
            this.ip = ip;
            this.bridge = bridge;
            this.bridgeSerial = bridgeSerial;
        }

        @NotNull
        public final String getBridge() {
            return this.bridge;
        }

        @NotNull
        public final String getBridgeSerial() {
            return this.bridgeSerial;
        }

        @NotNull
        public final String getCameraName() {
            return this.cameraName;
        }

        @NotNull
        public final String getIp() {
            return this.ip;
        }

        /**
         * Each of the four strings goes under its own field name as the key.
         */
        @Override
        @NotNull
        public Bundle getArguments() {
            Bundle result = new Bundle();
            result.putString("cameraName", this.cameraName);
            result.putString("ip", this.ip);
            result.putString("bridge", this.bridge);
            result.putString("bridgeSerial", this.bridgeSerial);
            return result;
        }

        /**
         * The bits follow constructor order: 1 keeps cameraName, 2 keeps ip, 4 keeps bridge and 8
         * keeps bridgeSerial. For example, i = 12 replaces only cameraName and ip.
         */
        public static /* synthetic */ RequestSupportAction copy$default(RequestSupportAction requestSupportAction, String str, String str2, String str3, String str4, int i, Object obj) {
            if ((i & 1) != 0) {
                str = requestSupportAction.cameraName;
            }
            if ((i & 2) != 0) {
                str2 = requestSupportAction.ip;
            }
            if ((i & 4) != 0) {
                str3 = requestSupportAction.bridge;
            }
            if ((i & 8) != 0) {
                str4 = requestSupportAction.bridgeSerial;
            }
            return requestSupportAction.copy(str, str2, str3, str4);
        }

        @NotNull
        public final RequestSupportAction copy(@NotNull String cameraName, @NotNull String ip, @NotNull String bridge, @NotNull String bridgeSerial) {
            return new RequestSupportAction(cameraName, ip, bridge, bridgeSerial);
        }

        @NotNull
        public final String component1() {
            return this.cameraName;
        }

        @NotNull
        public final String component2() {
            return this.ip;
        }

        @NotNull
        public final String component3() {
            return this.bridge;
        }

        @NotNull
        public final String component4() {
            return this.bridgeSerial;
        }

        @Override
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof RequestSupportAction)) {
                return false;
            }
            RequestSupportAction requestSupportAction = (RequestSupportAction) other;
            if (!Objects.equals((Object) this.cameraName, (Object) requestSupportAction.cameraName)) {
                return false;
            }
            if (!Objects.equals((Object) this.ip, (Object) requestSupportAction.ip)) {
                return false;
            }
            if (!Objects.equals((Object) this.bridge, (Object) requestSupportAction.bridge)) {
                return false;
            }
            if (!Objects.equals((Object) this.bridgeSerial, (Object) requestSupportAction.bridgeSerial)) {
                return false;
            }
            return true;
        }

        /**
         * This calls hashCode on each field directly, so it relies on all four being non-null; a
         * null field throws NullPointerException here, while equals accepts it.
         */
        @Override
        public int hashCode() {
            return (((((this.cameraName.hashCode() * 31) + this.ip.hashCode()) * 31) + this.bridge.hashCode()) * 31) + this.bridgeSerial.hashCode();
        }

        @Override
        public int getActionId() {
            return R.id.actionRequestSupportFragment;
        }

        @Override
        @NotNull
        public String toString() {
            StringBuilder sb = new StringBuilder("ActionRequestSupportFragment(cameraName=").append(this.cameraName).append(", ip=").append(this.ip).append(", bridge=").append(this.bridge).append(", bridgeSerial=");
            sb.append(this.bridgeSerial).append(')');
            return sb.toString();
        }
    }

    /**
     * The constructor takes name first and guid second, the reverse of the field declaration
     * order.
     */
    public static final class ManagedSwitchAction implements NavDirections {
        @NotNull
        public final String guid;
        @NotNull
        public final String name;

        public ManagedSwitchAction(@NotNull String name, @NotNull String guid) {
            this.name = name;
            this.guid = guid;
        }

        @NotNull
        public final String getGuid() {
            return this.guid;
        }

        @NotNull
        public final String getName() {
            return this.name;
        }

        @Override
        @NotNull
        public Bundle getArguments() {
            Bundle result = new Bundle();
            result.putString("name", this.name);
            result.putString("guid", this.guid);
            return result;
        }

        /**
         * Bit 1 keeps name and bit 2 keeps guid; i = 3 returns a copy identical to the original.
         */
        public static /* synthetic */ ManagedSwitchAction copy$default(ManagedSwitchAction managedSwitchAction, String str, String str2, int i, Object obj) {
            if ((i & 1) != 0) {
                str = managedSwitchAction.name;
            }
            if ((i & 2) != 0) {
                str2 = managedSwitchAction.guid;
            }
            return managedSwitchAction.copy(str, str2);
        }

        @NotNull
        public final ManagedSwitchAction copy(@NotNull String name, @NotNull String guid) {
            return new ManagedSwitchAction(name, guid);
        }

        @NotNull
        public final String component1() {
            return this.name;
        }

        @NotNull
        public final String component2() {
            return this.guid;
        }

        @Override
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ManagedSwitchAction)) {
                return false;
            }
            ManagedSwitchAction managedSwitchAction = (ManagedSwitchAction) other;
            if (!Objects.equals((Object) this.name, (Object) managedSwitchAction.name)) {
                return false;
            }
            if (!Objects.equals((Object) this.guid, (Object) managedSwitchAction.guid)) {
                return false;
            }
            return true;
        }

        /**
         * The result is name.hashCode()*31 + guid.hashCode(), wrapping on overflow; both fields
         * must be non-null.
         */
        @Override
        public int hashCode() {
            return (this.name.hashCode() * 31) + this.guid.hashCode();
        }

        @Override
        public int getActionId() {
            return R.id.actionManagedSwitchFragment;
        }

        @Override
        @NotNull
        public String toString() {
            StringBuilder sb = new StringBuilder("ActionManagedSwitchFragment(name=").append(this.name).append(", guid=");
            sb.append(this.guid).append(')');
            return sb.toString();
        }
    }

    /**
     * The factory is stateless: each method builds a new direction from its arguments alone.
     */
    public static final class Factory {
        public Factory() {
        }

        public /* synthetic */ Factory(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * ActionOnlyNavDirections carries only the action id, so this destination receives an
         * empty argument Bundle.
         */
        @NotNull
        public final NavDirections addBridgeAction() {
            return new ActionOnlyNavDirections(R.id.actionAddBridgeFragment);
        }

        /**
         * The concrete AddCameraAction is returned as the NavDirections interface, so callers see
         * only the action id and arguments.
         */
        @NotNull
        public final NavDirections addCameraAction(@NotNull Device[] bridges, @NotNull String[] cameras, @Nullable String guid) {
            return new AddCameraAction(bridges, cameras, guid);
        }

        @NotNull
        public final NavDirections requestSupportAction(@NotNull String cameraName, @NotNull String ip, @NotNull String bridge, @NotNull String bridgeSerial) {
            return new RequestSupportAction(cameraName, ip, bridge, bridgeSerial);
        }

        /**
         * The arguments are passed in constructor order, name then guid.
         */
        @NotNull
        public final NavDirections manageSwitchAction(@NotNull String name, @NotNull String guid) {
            return new ManagedSwitchAction(name, guid);
        }
    }
}
