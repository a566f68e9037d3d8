package app.dashboard.requestsupport;

import android.os.Bundle;

import com.lornelix.mobotix.android.R;

import app.navigation.b0;

import l.m2.w.f0;
import l.m2.w.u;

import q.g.a.d;
import q.g.a.e_2;

public final class RequestSupportFragmentDirections {

    @d
    public static final Companion Companion = new Companion((u) null);

    /**
     * This action opens the notes dialog. Its bundle must carry "notes" as a non-null string,
     * because NotesDialogFragmentArgs.fromBundle rejects both a missing key and a null value.
     */
    public static final class ActionNotesDialogFragment implements b0 {
        @d
        public final String notes;

        public ActionNotesDialogFragment(@d String notes) {
            f0.e(notes, "notes");
            this.notes = notes;
        }

        /**
         * Bit 1 of mask means notes was left out, so the current value is kept.
         */
        public static ActionNotesDialogFragment copy$default(ActionNotesDialogFragment actionNotesDialogFragment, String notes, int mask, Object obj) {
            if ((mask & 1) != 0) {
                notes = actionNotesDialogFragment.notes;
            }
            return actionNotesDialogFragment.copy(notes);
        }

        @d
        public final String component1() {
            return this.notes;
        }

        @d
        public final ActionNotesDialogFragment copy(@d String notes) {
            f0.e(notes, "notes");
            return new ActionNotesDialogFragment(notes);
        }

        @Override
        public boolean equals(@e_2 Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ActionNotesDialogFragment)) {
                return false;
            }
            if (!f0.a(this.notes, ((ActionNotesDialogFragment) obj).notes)) {
                return false;
            }
            return true;
        }

        @Override
        @d
        public Bundle j() {
            Bundle bundle = new Bundle();
            // The key must stay "notes" to match NotesDialogFragmentArgs. Renaming it on only one
            // side makes fromBundle throw.
            bundle.putString("notes", this.notes);
            return bundle;
        }

        @Override
        public int k() {
            return R.id.actionNotesDialogFragment;
        }

        @d
        public final String getNotes() {
            return this.notes;
        }

        @Override
        public int hashCode() {
            return this.notes.hashCode();
        }

        @Override
        @d
        public String toString() {
            return "ActionNotesDialogFragment(notes=" + this.notes + ')';
        }
    }

    public static final class Companion {

        public Companion() {
        }

        public Companion(u marker) {
            this();
        }

        /**
         * Builds the action; notes must not be null.
         */
        @d
        public final b0 actionNotes(@d String notes) {
            f0.e(notes, "notes");
            return new ActionNotesDialogFragment(notes);
        }
    }
}
