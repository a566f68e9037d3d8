package com.lornelix.core.model.layout;

import android.os.Parcel;
import android.os.Parcelable;

import com.lornelix.core.model.device.Device;
import com.lornelix.core.model.device.Viewport;

import java.io.Serializable;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.android.parcel.Parcelize;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(d1 = {"\u00006\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\0\n\u0002\u0018\u0002\n\u0002\b\u000e\n\u0002\u0010\b\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\b\u0007\u0018\u00002\u00020\u00012\u00020\u0002B%\u0012\u0006\u0010\u0003\u001a\u00020\u0004\u0012\n\b\u0002\u0010\u0005\u001a\u0004\u0018\u00010\u0006\u0012\n\b\u0002\u0010\u0007\u001a\u0004\u0018\u00010\b\u00a2\u0006\u0002\u0010\tJ\t\u0010\u0016\u001a\u00020\u0017H\u00d6\u0001J\u0019\u0010\u0018\u001a\u00020\u00192\u0006\u0010\u001a\u001a\u00020\u001b2\u0006\u0010\u001c\u001a\u00020\u0017H\u00d6\u0001R\u001c\u0010\u0005\u001a\u0004\u0018\u00010\u0006X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\n\u0010\u000b\"\u0004\b\f\u0010\rR\u001a\u0010\u0003\u001a\u00020\u0004X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u000e\u0010\u000f\"\u0004\b\u0010\u0010\u0011R\u001c\u0010\u0007\u001a\u0004\u0018\u00010\bX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0012\u0010\u0013\"\u0004\b\u0014\u0010\u0015\u00a8\u0006\u001d"}, d2 = {"Lcom/lornelix/core/model/layout/DevicePane;", "Landroid/os/Parcelable;", "Ljava/io/Serializable;", "device", "Lcom/lornelix/core/model/device/Device;", "compositeId", "", "viewport", "Lcom/lornelix/core/model/device/Viewport;", "(Lcom/lornelix/core/model/device/Device;Ljava/lang/String;Lcom/lornelix/core/model/device/Viewport;)V", "getCompositeId", "()Ljava/lang/String;", "setCompositeId", "(Ljava/lang/String;)V", "getDevice", "()Lcom/lornelix/core/model/device/Device;", "setDevice", "(Lcom/lornelix/core/model/device/Device;)V", "getViewport", "()Lcom/lornelix/core/model/device/Viewport;", "setViewport", "(Lcom/lornelix/core/model/device/Viewport;)V", "describeContents", "", "writeToParcel", "", "parcel", "Landroid/os/Parcel;", "flags", "core_WMobotixRelease"}, k = 1, mv = {1, 7, 1}, xi = 48)
@Parcelize
public final class DevicePane implements Parcelable, Serializable {
    @NotNull
    public static final Parcelable.Creator<DevicePane> CREATOR = new Creator();
    @NotNull
    public Device device;
    @Nullable
    public String compositeId;
    @Nullable
    public Viewport viewport;

    public DevicePane(@NotNull Device device, @Nullable String str, @Nullable Viewport viewport) {
        Intrinsics.checkNotNullParameter(device, "device");
        this.device = device;
        this.compositeId = str;
        this.viewport = viewport;
    }

    @Nullable
    public final String getCompositeId() {
        return this.compositeId;
    }

    @NotNull
    public final Device getDevice() {
        return this.device;
    }

    @Nullable
    public final Viewport getViewport() {
        return this.viewport;
    }

    public final void setCompositeId(@Nullable String str) {
        this.compositeId = str;
    }

    public final void setDevice(@NotNull Device device) {
        Intrinsics.checkNotNullParameter(device, "<set-?>");
        this.device = device;
    }

    public final void setViewport(@Nullable Viewport viewport) {
        this.viewport = viewport;
    }

    /** A pane of the device alone, with no composite or viewport (Kotlin callers' DevicePane(device)). */
    public DevicePane(@NotNull Device device) {
        this(device, null, null);
    }

    // Default-argument constructor: bits 2 and 4 of the mask replace compositeId and viewport with null.
    public DevicePane(Device device, String str, Viewport viewport, int mask, DefaultConstructorMarker marker) {
        this(device, (mask & 2) != 0 ? null : str, (mask & 4) != 0 ? null : viewport);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NotNull Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        this.device.writeToParcel(parcel, flags);
        parcel.writeString(this.compositeId);
        Viewport viewport = this.viewport;
        if (viewport == null) {
            parcel.writeInt(0);
            return;
        }
        parcel.writeInt(1);
        viewport.writeToParcel(parcel, flags);
    }

    @Metadata(k = 3, mv = {1, 7, 1}, xi = 48)
    public static final class Creator implements Parcelable.Creator<DevicePane> {
        @Override
        @NotNull
        public final DevicePane createFromParcel(@NotNull Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new DevicePane(Device.CREATOR.createFromParcel(parcel), parcel.readString(), parcel.readInt() == 0 ? null : Viewport.CREATOR.createFromParcel(parcel));
        }

        @Override
        @NotNull
        public final DevicePane[] newArray(int size) {
            return new DevicePane[size];
        }
    }
}
