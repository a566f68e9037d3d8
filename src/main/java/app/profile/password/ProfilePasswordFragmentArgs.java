/*
 * Holds the single navigation argument for the password screen, a nullable Rules, and moves it to
 * and from an Android Bundle under the key "rules". fromBundle, reached directly or through
 * Companion, requires the key to be present, though its value may be null. toBundle writes the
 * value as Parcelable or Serializable, depending on which of the two Rules implements. The
 * remaining members give value semantics: equality and hash depend only on rules, and copy builds
 * a new instance.
 */
package app.profile.password;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import app.util.helpers.CommonUtils;

import com.lornelix.core.model.profile.Rules;

import java.io.Serializable;

import kotlin.jvm.JvmStatic;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ProfilePasswordFragmentArgs implements NavArgs {
    @NotNull
    public static final Companion Companion = new Companion(null);
    @Nullable
    public final Rules rules;

    public ProfilePasswordFragmentArgs(@Nullable Rules rules) {
        this.rules = rules;
    }

    /**
     * Bit 0 of n marks the rules argument as omitted, so the current value is kept. For example, n
     * = 1 gives copy(this.rules), while n = 0 uses the rules that were passed in.
     */
    public static ProfilePasswordFragmentArgs copy$default(ProfilePasswordFragmentArgs profilePasswordFragmentArgs, Rules rules, int n, Object object) {
        if ((n & 1) != 0) {
            rules = profilePasswordFragmentArgs.rules;
        }
        return profilePasswordFragmentArgs.copy(rules);
    }

    @JvmStatic
    @NotNull
    public static final ProfilePasswordFragmentArgs fromBundle(@NotNull Bundle bundle) {
        return ProfilePasswordFragmentArgs.Companion.fromBundle(bundle);
    }

    @Nullable
    public final Rules component1() {
        return this.rules;
    }

    @NotNull
    public final ProfilePasswordFragmentArgs copy(@Nullable Rules rules) {
        return new ProfilePasswordFragmentArgs(rules);
    }

    @Override
    public boolean equals(@Nullable Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ProfilePasswordFragmentArgs)) {
            return false;
        }
        object = (ProfilePasswordFragmentArgs)object;
        return Intrinsics.areEqual(this.rules, ((ProfilePasswordFragmentArgs)object).rules);
    }

    @Nullable
    public final Rules getRules() {
        return this.rules;
    }

    @Override
    public int hashCode() {
        Rules rules = this.rules;
        // Returning 0 for null keeps hashCode consistent with equals, where areEqual treats two
        // nulls as equal.
        if (rules == null) {
            return 0;
        }
        return rules.hashCode();
    }

    @NotNull
    public final Bundle toBundle() {
        Bundle bundle = new Bundle();
        // The test is on the class, not the value, so a null rules is still stored under the key
        // and later read back as null.
        if (Parcelable.class.isAssignableFrom(Rules.class)) {
            bundle.putParcelable("rules", (Parcelable)(Object)this.rules);
        } else {
            if (!Serializable.class.isAssignableFrom(Rules.class)) {
                // Reached only when Rules implements neither interface, so no bundle can be built.
                throw new UnsupportedOperationException(CommonUtils.appendClassName(Rules.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
            }
            bundle.putSerializable("rules", this.rules);
        }
        return bundle;
    }

    @Override
    @NotNull
    public String toString() {
        return CommonUtils.newBuilderString("ProfilePasswordFragmentArgs(rules=").append(this.rules).append(')').toString();
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        @JvmStatic
        @NotNull
        public final ProfilePasswordFragmentArgs fromBundle(@NotNull Bundle bundle) {
            // Setting the app's class loader lets the bundle unmarshal the app-defined Rules
            // class; without it, the default loader may not find the class.
            bundle.setClassLoader(ProfilePasswordFragmentArgs.class.getClassLoader());
            // The key must exist even though its value may be null, because there is no default to
            // fall back on.
            if (!bundle.containsKey("rules")) {
                throw new IllegalArgumentException("Required argument \"rules\" is missing and does not have an android:defaultValue");
            }
            if (!Parcelable.class.isAssignableFrom(Rules.class) && !Serializable.class.isAssignableFrom(Rules.class)) {
                throw new UnsupportedOperationException(CommonUtils.appendClassName(Rules.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
            }
            // bundle.get returns whatever was stored, Parcelable or Serializable alike, so a
            // single cast covers both branches of toBundle.
            Rules rules = (Rules)bundle.get("rules");
            return new ProfilePasswordFragmentArgs(rules);
        }
    }

}
