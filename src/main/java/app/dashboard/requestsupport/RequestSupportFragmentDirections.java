/*
 * Creates the navigation action from the support request screen to the notes dialog, with the
 * notes text as its only argument. Companion.actionNotes builds the action. The navigation
 * component uses getActionId to find the destination and getArguments to pass the text along.
 */
package app.dashboard.requestsupport;

import android.os.Bundle;

import com.lornelix.mobotix.android.R;

import androidx.navigation.NavDirections;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RequestSupportFragmentDirections {

    @NotNull
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

    public static final class ActionNotesDialogFragment implements NavDirections {
        @NotNull
        public final String notes;

        public ActionNotesDialogFragment(@NotNull String notes) {
            // Null text is rejected here and in copy; an empty string is allowed.
            Intrinsics.checkNotNullParameter(notes, "notes");
            this.notes = notes;
        }

        /**
         * Bit 1 of mask means notes was omitted, so the current text is reused.
         */
        public static ActionNotesDialogFragment copy$default(ActionNotesDialogFragment actionNotesDialogFragment, String notes, int mask, Object obj) {
            if ((mask & 1) != 0) {
                notes = actionNotesDialogFragment.notes;
            }
            return actionNotesDialogFragment.copy(notes);
        }

        @NotNull
        public final String component1() {
            return this.notes;
        }

        @NotNull
        public final ActionNotesDialogFragment copy(@NotNull String notes) {
            Intrinsics.checkNotNullParameter(notes, "notes");
            return new ActionNotesDialogFragment(notes);
        }

        @Override
        public boolean equals(@Nullable Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ActionNotesDialogFragment)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.notes, ((ActionNotesDialogFragment) obj).notes)) {
                return false;
            }
            return true;
        }

        @Override
        @NotNull
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            // The key "notes" is the one NotesDialogFragmentArgs.fromBundle requires; renaming it
            // on one side only makes fromBundle throw IllegalArgumentException for a missing
            // argument.
            bundle.putString("notes", this.notes);
            return bundle;
        }

        @Override
        public int getActionId() {
            return R.id.actionNotesDialogFragment;
        }

        @NotNull
        public final String getNotes() {
            return this.notes;
        }

        @Override
        public int hashCode() {
            // Equality and the hash depend only on notes, so two actions with the same text
            // compare equal.
            return this.notes.hashCode();
        }

        @Override
        @NotNull
        public String toString() {
            return "ActionNotesDialogFragment(notes=" + this.notes + ')';
        }
    }

    public static final class Companion {

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        @NotNull
        public final NavDirections actionNotes(@NotNull String notes) {
            Intrinsics.checkNotNullParameter(notes, "notes");
            return new ActionNotesDialogFragment(notes);
        }
    }
}
