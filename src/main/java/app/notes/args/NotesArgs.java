package app.notes.args;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.Metadata;
import kotlin.jvm.JvmStatic;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(d1 = "\0,\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\u0002\b\u0006\n\u0002\u0010\u000b\n\0\n\u0002\u0010\0\n\0\n\u0002\u0010\b\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\b\u0086\b\u0018\0 \u00122\u00020\u0001:\u0001\u0012B\u000f\u0012\b\u0010\u0002\u001a\u0004\u0018\u00010\u0003\u00a2\u0006\u0002\u0010\u0004J\u000b\u0010\u0007\u001a\u0004\u0018\u00010\u0003H\u00c6\u0003J\u0015\u0010\b\u001a\u00020\u00002\n\b\u0002\u0010\u0002\u001a\u0004\u0018\u00010\u0003H\u00c6\u0001J\u0013\u0010\t\u001a\u00020\n2\b\u0010\u000b\u001a\u0004\u0018\u00010\fH\u00d6\u0003J\t\u0010\r\u001a\u00020\u000eH\u00d6\u0001J\u0006\u0010\u000f\u001a\u00020\u0010J\t\u0010\u0011\u001a\u00020\u0003H\u00d6\u0001R\u0013\u0010\u0002\u001a\u0004\u0018\u00010\u0003\u00a2\u0006\b\n\0\u001a\u0004\b\u0005\u0010\u0006\u00a8\u0006\u0013", d2 = {"Lcom/lornelix/core/ui/settings/NotesFragmentArgs;",
        "Landroidx/navigation/NavArgs;", "notes", "", "(Ljava/lang/String;)V", "getNotes", "()Ljava/lang/String;",
        "component1", "copy", "equals", "", "other", "", "hashCode", "", "toBundle", "Landroid/os/Bundle;", "toString",
        "Companion", "core_WExampleRelease"}, k = 1, mv = {1, 7, 1}, xi = 48)
public final class NotesArgs implements NavArgs {
    @NotNull
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    @Nullable
    public final String notes;

    public NotesArgs(@Nullable String notes) {
        this.notes = notes;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        @JvmStatic
        @NotNull
        public final NotesArgs fromBundle(@NotNull Bundle bundle) {
            Intrinsics.checkNotNullParameter(bundle, "bundle");
            bundle.setClassLoader(NotesArgs.class.getClassLoader());
            if (bundle.containsKey("notes")) {
                return new NotesArgs(bundle.getString("notes"));
            }
            throw new IllegalArgumentException("Required argument \"notes\" is missing and does not have an android:defaultValue");
        }
    }

    @Nullable
    public final String component1() {
        return this.notes;
    }

    @NotNull
    public final NotesArgs copy(@Nullable String notes) {
        return new NotesArgs(notes);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NotesArgs)) {
            return false;
        }
        return Intrinsics.areEqual(this.notes, ((NotesArgs) other).notes);
    }

    @Nullable
    public final String getNotes() {
        return this.notes;
    }

    @Override
    public int hashCode() {
        String str = this.notes;
        if (str == null) {
            return 0;
        }
        return str.hashCode();
    }

    @Override
    @NotNull
    public String toString() {
        return "NotesFragmentArgs(notes=" + this.notes + ')';
    }

    @NotNull
    public final Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putString("notes", this.notes);
        return bundle;
    }

    public static NotesArgs copy$default(NotesArgs notesArgs, String notes, int mask, Object obj) {
        if ((mask & 1) != 0) {
            notes = notesArgs.notes;
        }
        return notesArgs.copy(notes);
    }

    @JvmStatic
    @NotNull
    public static final NotesArgs fromBundle(@NotNull Bundle bundle) {
        return Companion.fromBundle(bundle);
    }
}
