package app.profile.email.args;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.Metadata;
import kotlin.jvm.JvmStatic;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(d1 = "\0,\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\u0002\b\u0006\n\u0002\u0010\u000b\n\0\n\u0002\u0010\0\n\0\n\u0002\u0010\b\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\b\u0086\b\u0018\0 \u00122\u00020\u0001:\u0001\u0012B\r\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004J\t\u0010\u0007\u001a\u00020\u0003H\u00c6\u0003J\u0013\u0010\b\u001a\u00020\u00002\b\b\u0002\u0010\u0002\u001a\u00020\u0003H\u00c6\u0001J\u0013\u0010\t\u001a\u00020\n2\b\u0010\u000b\u001a\u0004\u0018\u00010\fH\u00d6\u0003J\t\u0010\r\u001a\u00020\u000eH\u00d6\u0001J\u0006\u0010\u000f\u001a\u00020\u0010J\t\u0010\u0011\u001a\u00020\u0003H\u00d6\u0001R\u0011\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\b\n\0\u001a\u0004\b\u0005\u0010\u0006\u00a8\u0006\u0013", d2 = {"Lcom/lornelix/core/ui/profile/view/email/ProfileAlternateEmailFragmentArgs;",
        "Landroidx/navigation/NavArgs;", "alternateEmail", "", "(Ljava/lang/String;)V", "getAlternateEmail",
        "()Ljava/lang/String;", "component1", "copy", "equals", "", "other", "", "hashCode", "", "toBundle",
        "Landroid/os/Bundle;", "toString", "Companion", "core_WVendorRelease"}, k = 1, mv = {1, 7, 1}, xi = 48)
public final class ProfileAlternateEmailFragmentArgs implements NavArgs {

    @NotNull
    public static final Companion companion = new Companion(null);

    @NotNull
    public final String alternateEmail;

    public ProfileAlternateEmailFragmentArgs(@NotNull String alternateEmail) {
        this.alternateEmail = alternateEmail;
    }

    @NotNull
    public final String component1() {
        return this.alternateEmail;
    }

    @NotNull
    public final ProfileAlternateEmailFragmentArgs copy(@NotNull String alternateEmail) {
        return new ProfileAlternateEmailFragmentArgs(alternateEmail);
    }

    public static ProfileAlternateEmailFragmentArgs copy$default(ProfileAlternateEmailFragmentArgs args, String alternateEmail, int mask, Object marker) {
        if((mask & 1) != 0) {
            alternateEmail = args.alternateEmail;
        }
        return args.copy(alternateEmail);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        return this == other ? true : other instanceof ProfileAlternateEmailFragmentArgs && Intrinsics.areEqual(this.alternateEmail, ((ProfileAlternateEmailFragmentArgs)other).alternateEmail);
    }

    @NotNull
    public final String getAlternateEmail() {
        return this.alternateEmail;
    }

    @Override
    public int hashCode() {
        return this.alternateEmail.hashCode();
    }

    @JvmStatic
    @NotNull
    public static final ProfileAlternateEmailFragmentArgs fromBundle(@NotNull Bundle bundle) {
        return ProfileAlternateEmailFragmentArgs.companion.fromBundle(bundle);
    }

    @NotNull
    public final Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putString("alternateEmail", this.alternateEmail);
        return bundle;
    }

    @Override
    @NotNull
    public String toString() {
        return new StringBuilder("ProfileAlternateEmailFragmentArgs(alternateEmail=").append(this.alternateEmail).append(')').toString();
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        @JvmStatic
        @NotNull
        public final ProfileAlternateEmailFragmentArgs fromBundle(@NotNull Bundle bundle) {
            bundle.setClassLoader(ProfileAlternateEmailFragmentArgs.class.getClassLoader());
            if(!bundle.containsKey("alternateEmail")) {
                throw new IllegalArgumentException("Required argument \"alternateEmail\" is missing and does not have an android:defaultValue");
            }
            String alternateEmail = bundle.getString("alternateEmail");
            if(alternateEmail == null) {
                throw new IllegalArgumentException("Argument \"alternateEmail\" is marked as non-null but was passed a null value.");
            }
            return new ProfileAlternateEmailFragmentArgs(alternateEmail);
        }
    }

}
