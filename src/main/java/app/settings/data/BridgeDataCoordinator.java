/*
 * Declares the bridge operations the settings screen relies on: reading one bridge, changing one
 * of its settings, deleting it, and requesting or refreshing its cameras, each returned as an
 * RxJava Single or Completable.
 */
package app.settings.data;

import com.lornelix.core.model.bridge.Bridge;
import com.lornelix.core.model.bridge.BridgeSettingValue;

import io.reactivex.Completable;
import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;

public interface BridgeDataCoordinator {
    @NotNull
    Completable updateBridgeSettings(@NotNull String bridgeSerial, @NotNull BridgeSettingValue settingValue);

    @NotNull
    Single<Bridge> getBridge(@NotNull String bridgeSerial);

    @NotNull
    Completable deleteBridge(@NotNull String bridgeId);

    @NotNull
    Completable getBridgeCameras(@NotNull String cid);

    @NotNull
    Completable refreshBridgeCameras(@NotNull String bridgeID);
}
