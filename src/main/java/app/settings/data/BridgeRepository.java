/*
 * Implements the bridge operations by passing each call straight to a BridgeApiClient after null
 * checks on the arguments. Nothing is cached, mapped or scheduled here: the Single or Completable
 * the client returns goes back to the caller as is. Because no scheduler is set, callers choose
 * the threads themselves.
 */
package app.settings.data;

import app.bridge.api.BridgeApiClient;

import com.lornelix.core.model.bridge.Bridge;
import com.lornelix.core.model.bridge.BridgeSettingValue;
import com.lornelix.core.model.bridge.request.BridgeCamerasRequest;

import io.reactivex.Completable;
import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class BridgeRepository implements BridgeDataCoordinator {
    @NotNull
    public final BridgeApiClient bridgeApiClient;

    public BridgeRepository(@NotNull BridgeApiClient bridgeApiClient) {
        super();
        // Throws at construction when the client is null, so no later method needs to check it
        // again.
        Intrinsics.checkNotNullParameter(bridgeApiClient, "bridgeApiClient");
        this.bridgeApiClient = bridgeApiClient;
    }

    @NotNull
    @Override
    public Single<Bridge> getBridge(@NotNull String bridgeId) {
        Intrinsics.checkNotNullParameter(bridgeId, "bridgeId");
        return this.bridgeApiClient.getBridge(bridgeId);
    }

    @NotNull
    @Override
    public Completable deleteBridge(@NotNull String bridgeId) {
        Intrinsics.checkNotNullParameter(bridgeId, "bridgeId");
        return this.bridgeApiClient.deleteBridge(bridgeId);
    }

    @NotNull
    @Override
    public Completable getBridgeCameras(@NotNull String bridgeId) {
        Intrinsics.checkNotNullParameter(bridgeId, "bridgeId");
        // Both camera calls wrap the id in a BridgeCamerasRequest rather than passing the bare
        // string, and return only completion or an error.
        return this.bridgeApiClient.getBridgeCameras(new BridgeCamerasRequest(bridgeId));
    }

    @NotNull
    @Override
    public Completable refreshBridgeCameras(@NotNull String bridgeId) {
        Intrinsics.checkNotNullParameter(bridgeId, "bridgeId");
        return this.bridgeApiClient.refreshBridgeCameras(new BridgeCamerasRequest(bridgeId));
    }

    @NotNull
    @Override
    public Completable updateBridgeSettings(@NotNull String bridgeId, @NotNull BridgeSettingValue settingValue) {
        Intrinsics.checkNotNullParameter(bridgeId, "bridgeId");
        Intrinsics.checkNotNullParameter(settingValue, "settingValue");
        // The interface names this argument a serial, but here it is passed as the id to
        // createSettingsRequest. That request is then sent with updateSettings on the same client.
        return this.bridgeApiClient.updateSettings(this.bridgeApiClient.createSettingsRequest(settingValue, bridgeId));
    }
}
