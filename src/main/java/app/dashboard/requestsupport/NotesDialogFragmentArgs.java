package app.dashboard.requestsupport;

import android.os.Bundle;

import app.navigation.k_2;

import l.m2.l_2;
import l.m2.w.f0;
import l.m2.w.u;

import q.g.a.d;
import q.g.a.e_2;

/**
 * Holds the argument for the notes dialog. notes is never null here, but empty text is allowed.
 */
public final class NotesDialogFragmentArgs implements k_2 {
    @d
    public static final Companion Companion = new Companion((u) null);
    @d
    public final String notes;

    public static final class Companion {
        public Companion() {
        }

        public Companion(u marker) {
            this();
        }

        @l_2
        @d
        public final NotesDialogFragmentArgs fromBundle(@d Bundle bundle) {
            f0.e(bundle, "bundle");
            // The class loader is set before any read, so parcelled values in the bundle resolve
            // with this app's classes.
            bundle.setClassLoader(NotesDialogFragmentArgs.class.getClassLoader());
            // There is no default value. A missing key and a key mapped to null both fail with
            // IllegalArgumentException, each with its own message.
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

    public NotesDialogFragmentArgs(@d String notes) {
        f0.e(notes, "notes");
        this.notes = notes;
    }

    /**
     * Bit 1 of mask means notes was left out, so the current value is kept.
     */
    public static NotesDialogFragmentArgs copy$default(NotesDialogFragmentArgs notesDialogFragmentArgs, String notes, int mask, Object obj) {
        if ((mask & 1) != 0) {
            notes = notesDialogFragmentArgs.notes;
        }
        return notesDialogFragmentArgs.copy(notes);
    }

    @l_2
    @d
    public static final NotesDialogFragmentArgs fromBundle(@d Bundle bundle) {
        return Companion.fromBundle(bundle);
    }

    @d
    public final String component1() {
        return this.notes;
    }

    @d
    public final NotesDialogFragmentArgs copy(@d String notes) {
        f0.e(notes, "notes");
        return new NotesDialogFragmentArgs(notes);
    }

    @Override
    public boolean equals(@e_2 Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NotesDialogFragmentArgs)) {
            return false;
        }
        if (!f0.a(this.notes, ((NotesDialogFragmentArgs) obj).notes)) {
            return false;
        }
        return true;
    }

    @d
    public final String getNotes() {
        return this.notes;
    }

    @Override
    public int hashCode() {
        return this.notes.hashCode();
    }

    @d
    public final Bundle toBundle() {
        Bundle bundle = new Bundle();
        // This is the same "notes" key that fromBundle requires, so a round trip through toBundle
        // and fromBundle gives back equal args.
        bundle.putString("notes", this.notes);
        return bundle;
    }

    @Override
    @d
    public String toString() {
        return "NotesDialogFragmentArgs(notes=" + this.notes + ')';
    }
}
