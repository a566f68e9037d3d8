/*
 * Holds one history-browser pane's device, optional composite id and optional viewport, and copies
 * them into and out of an Android Parcel. writeToParcel writes the device, then the composite id,
 * then an int flag followed by the viewport only when the flag is 1. Creator.createFromParcel
 * reads the same items in the same order, so any change to one side must be matched on the other.
 * The mask constructor fills omitted optional arguments with null.
 */
package com.lornelix.core.model.history_browser;

import android.os.Parcel;
import android.os.Parcelable;

import com.lornelix.core.model.device.Device;
import com.lornelix.core.model.device.Viewport;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlinx.android.parcel.Parcelize;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * This class is responsible to store the compositeID, the selected device and the selected viewport
 */
@Parcelize
public final class DevicePane implements Parcelable, Serializable {
   @Nullable
   public String compositeId;
   @NotNull
   public Device device;
   @Nullable
   public Viewport viewport;
   @NotNull
   public static final Parcelable.Creator<DevicePane> CREATOR = new Creator();

   @NotNull
   public final Device getDevice() {
      return this.device;
   }

   public final void setDevice(@NotNull Device device) {
      this.device = device;
   }

   @Nullable
   public final String getCompositeId() {
      return this.compositeId;
   }

   public final void setCompositeId(@Nullable String compositeId) {
      this.compositeId = compositeId;
   }

   @Nullable
   public final Viewport getViewport() {
      return this.viewport;
   }

   public final void setViewport(@Nullable Viewport viewport) {
      this.viewport = viewport;
   }

   public DevicePane(@NotNull Device device, @Nullable String compositeId, @Nullable Viewport viewport) {
      this.device = device;
      this.compositeId = compositeId;
      this.viewport = viewport;
   }

   // Bits set in mask replace the matching arguments with their default value null.
   public DevicePane(Device device, String compositeId, Viewport viewport, int mask, DefaultConstructorMarker marker) {
      // Only bits 2 and 4 are tested, so the device is always passed through; for example mask 6
      // gives null compositeId and viewport, and mask 2 keeps the viewport.
      this(device, (mask & 2) != 0 ? null : compositeId, (mask & 4) != 0 ? null : viewport);
   }

   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public void writeToParcel(@NotNull Parcel out, int flags) {
      // The device is written with no presence flag, so it must be non-null.
      this.device.writeToParcel(out, flags);
      out.writeString(this.compositeId);
      Viewport viewport = this.viewport;
      // The flag lets the reader tell a null viewport from a written one, since no Viewport data
      // follows when it is 0.
      if (viewport == null) {
         out.writeInt(0);
      } else {
         out.writeInt(1);
         viewport.writeToParcel(out, flags);
      }

   }

   public static final class Creator implements Parcelable.Creator<DevicePane> {
      @Override
      @NotNull
      public final DevicePane createFromParcel(@NotNull Parcel parcel) {
         // The device is read first, before the composite id, because writeToParcel wrote it
         // first.
         Device device = Device.CREATOR.createFromParcel(parcel);
         String compositeId = parcel.readString();
         DevicePane pane;
         // A flag of 0 means no Viewport data follows, so the pane gets a null viewport.
         if (parcel.readInt() == 0) {
            pane = new DevicePane(device, compositeId, (Viewport)null);
         } else {
            pane = new DevicePane(device, compositeId, (Viewport)Viewport.CREATOR.createFromParcel(parcel));
         }

         return pane;
      }

      @Override
      @NotNull
      public final DevicePane[] newArray(int size) {
         // The Parcelable contract uses this to size arrays; every slot starts null.
         return new DevicePane[size];
      }
   }
}
