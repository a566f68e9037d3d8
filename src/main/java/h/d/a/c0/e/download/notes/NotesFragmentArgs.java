/*
 * Carries a single notes string as a navigation argument and converts it to and from an Android
 * Bundle under the key "notes". toBundle writes the value. fromBundle, reachable statically or
 * through Companion, reads it back and rejects a bundle where the key is absent or holds null, so
 * a bundle made by toBundle round-trips to an equal instance.
 */
package h.d.a.c0.e.download.notes;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import app.util.helpers.CommonUtils;

import kotlin.jvm.JvmStatic;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class NotesFragmentArgs implements NavArgs {
   @NotNull
   public static final NotesFragmentArgs.Companion Companion = new NotesFragmentArgs.Companion((DefaultConstructorMarker)null);
   @NotNull
   public final String notes;

   public NotesFragmentArgs(@NotNull String notes) {
      // A null notes throws here, so every instance holds a non-null string, which hashCode relies
      // on.
      Intrinsics.checkNotNullParameter(notes, "notes");
      this.notes = notes;
   }

   // Bit 1 of mask keeps the current notes.
   public static NotesFragmentArgs copy$default(NotesFragmentArgs original, String notes, int mask, Object marker) {
	         // With mask 0 the passed notes is used instead, and copy then checks it for null.
	         if ((mask & 1) != 0) {
	            notes = original.notes;
	         }

	         return original.copy(notes);
	   }
	  
  @JvmStatic
  @NotNull
  public static final NotesFragmentArgs fromBundle(@NotNull Bundle bundle) {
     return Companion.fromBundle(bundle);
  }

  @NotNull
  public final NotesFragmentArgs copy(@NotNull String notes) {
     Intrinsics.checkNotNullParameter(notes, "notes");
     return new NotesFragmentArgs(notes);
  }

  @NotNull
  public final String component1() {
     return this.notes;
  }

  @Override
  public boolean equals(@Nullable Object other) {
          if (this == other) {
             return true;
          } else if (!(other instanceof NotesFragmentArgs)) {
             return false;
          } else {
               NotesFragmentArgs item = (NotesFragmentArgs)other;
             return Intrinsics.areEqual(this.notes, item.notes);
          }
  }

   @Override
   public int hashCode() {
      return this.notes.hashCode();
   }

   @NotNull
   public final Bundle toBundle() {
      Bundle bundle = new Bundle();
      bundle.putString("notes", this.notes);
      return bundle;
   }

   @Override
   @NotNull
   public String toString() {
      StringBuilder builder = CommonUtils.newBuilderString("NotesFragmentArgs(notes=");
      builder.append(this.notes);
      builder.append(')');
      return builder.toString();
   }

   @NotNull
   public final String getNotes() {
      return this.notes;
   }

   public static final class Companion {
      public Companion() {
	  }

	  @JvmStatic
      @NotNull
      public final NotesFragmentArgs fromBundle(@NotNull Bundle bundle) {
         // The presence check runs first, so an absent key and a key mapped to null produce
         // different error messages.
         if (!CommonUtils.bundleContains(bundle, "bundle", NotesFragmentArgs.class, "notes")) {
            throw new IllegalArgumentException("Required argument \"notes\" is missing and does not have an android:defaultValue");
         } else {
            String notes = bundle.getString("notes");
            // Bundle.getString also returns null when the stored value under "notes" is not a
            // String, so that case is rejected here too.
            if (notes == null) {
               throw new IllegalArgumentException("Argument \"notes\" is marked as non-null but was passed a null value.");
            } else {
               return new NotesFragmentArgs(notes);
            }
         }
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
