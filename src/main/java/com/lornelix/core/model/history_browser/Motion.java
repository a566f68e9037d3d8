package com.lornelix.core.model.history_browser;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.Nullable;

/**
 * The Motion class contains a two-dimensional array of floats.
 *
 * @property motion 2D array of motion values, read from the "b" field.
 */
public final class Motion {
   @SerializedName("b")
   @Nullable
   public final float[][] motion;

   @Nullable
   public final float[][] getMotion() {
      return this.motion;
   }

   public Motion(@Nullable float[][] motion) {
      this.motion = motion;
   }

   // Bit 1 of mask replaces motion with its default value null.
   public Motion(float[][] motion, int mask, DefaultConstructorMarker marker) {
      // With mask 1 set, the argument is ignored and motion is null.
      this((mask & 1) != 0 ? null : motion);
   }

   public Motion() {
      // Same as Motion(null): the mask 1 replaces the argument.
      this((float[][])null, 1, (DefaultConstructorMarker)null);
   }
}
