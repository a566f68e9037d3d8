/*
 * Carries the required notes text into the notes dialog and rebuilds it from a navigation bundle.
 * fromBundle reads the key "notes", which toBundle writes and
 * RequestSupportFragmentDirections.ActionNotesDialogFragment puts in its arguments. A bundle from
 * either side therefore produces an equal instance.
 */
package app.dashboard.requestsupport;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.JvmStatic;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class NotesDialogFragmentArgs implements NavArgs {
    @NotNull
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    @NotNull
    public final String notes;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        @JvmStatic
        @NotNull
        public final NotesDialogFragmentArgs fromBundle(@NotNull Bundle bundle) {
            Intrinsics.checkNotNullParameter(bundle, "bundle");
            // The class loader is set before reading so the bundle can unparcel its contents with
            // this app's classes.
            bundle.setClassLoader(NotesDialogFragmentArgs.class.getClassLoader());
            // A missing key and a key holding null are rejected with different messages, so the
            // two cases can be told apart; neither falls back to a default.
            if (!bundle.containsKey("notes")) {
                throw new IllegalArgumentException("Required argument \"notes\" is missing and does not have an android:defaultValue");
            }
            String string = bundle.getString("notes");
            if (string != null) {
                return new NotesDialogFragmentArgs(string);
            } else {
                throw new IllegalArgumentException("Argument \"notes\" is marked as non-null but was passed a null value.");
            }
        }
    }

    public NotesDialogFragmentArgs(@NotNull String notes) {
        Intrinsics.checkNotNullParameter(notes, "notes");
        this.notes = notes;
    }

    /**
     * Bit 1 of mask means notes was omitted, so the existing text is kept.
     */
    public static NotesDialogFragmentArgs copy$default(NotesDialogFragmentArgs notesDialogFragmentArgs, String notes, int mask, Object obj) {
        if ((mask & 1) != 0) {
            notes = notesDialogFragmentArgs.notes;
        }
        return notesDialogFragmentArgs.copy(notes);
    }

    @JvmStatic
    @NotNull
    public static final NotesDialogFragmentArgs fromBundle(@NotNull Bundle bundle) {
        // Static entry point that lets Java callers skip the Companion; it behaves exactly as
        // Companion.fromBundle.
        return Companion.fromBundle(bundle);
    }

    @NotNull
    public final String component1() {
        return this.notes;
    }

    @NotNull
    public final NotesDialogFragmentArgs copy(@NotNull String notes) {
        Intrinsics.checkNotNullParameter(notes, "notes");
        return new NotesDialogFragmentArgs(notes);
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NotesDialogFragmentArgs)) {
            return false;
        }
        // Equality and hashCode both use only notes, so two instances with the same text are
        // interchangeable as map keys.
        if (!Intrinsics.areEqual(this.notes, ((NotesDialogFragmentArgs) obj).notes)) {
            return false;
        }
        return true;
    }

    @NotNull
    public final String getNotes() {
        return this.notes;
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
        return "NotesDialogFragmentArgs(notes=" + this.notes + ')';
    }
}
