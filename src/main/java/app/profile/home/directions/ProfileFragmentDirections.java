package app.profile.home.directions;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.lornelix.core.model.profile.Rules;
import com.lornelix.mobotix.android.R;

import java.io.Serializable;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(d1 = "\0\f\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0007\u0018\0 \u00072\u00020\u0001:\u0005\u0003\u0004\u0005\u0006\u0007B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002\u00a8\u0006\b", d2 = {"Lcom/lornelix/core/ui/profile/view/home/ProfileFragmentDirections;",
        "", "()V", "ActionAlternateEmailFragment", "ActionChangeEmailFragment", "ActionPasswordFragment",
        "ActionSupportPinFragment", "Companion", "core_WVendorRelease"}, k = 1, mv = {1, 7, 1}, xi = 48)
public final class ProfileFragmentDirections {
    public static final class ActionAlternateEmailFragment implements NavDirections {
        @NotNull
        public final String alternateEmail;

        public ActionAlternateEmailFragment(@NotNull String alternateEmail) {
            this.alternateEmail = alternateEmail;
        }

        @NotNull
        public final String component1() {
            return this.alternateEmail;
        }

        @NotNull
        public final ActionAlternateEmailFragment copy(@NotNull String alternateEmail) {
            return new ActionAlternateEmailFragment(alternateEmail);
        }

        public static ActionAlternateEmailFragment copy$default(ActionAlternateEmailFragment directions, String alternateEmail, int mask, Object marker) {
            if((mask & 1) != 0) {
                alternateEmail = directions.alternateEmail;
            }
            return directions.copy(alternateEmail);
        }

        @Override
        public boolean equals(@Nullable Object other) {
            return this == other ? true : other instanceof ActionAlternateEmailFragment && Intrinsics.areEqual(this.alternateEmail, ((ActionAlternateEmailFragment)other).alternateEmail);
        }

        @NotNull
        public final String getAlternateEmail() {
            return this.alternateEmail;
        }

        @Override
        public int hashCode() {
            return this.alternateEmail.hashCode();
        }

        @Override  // androidx.navigation.NavDirections
        public int getActionId() {
            return R.id.actionAlternateEmailFragment;
        }

        @Override
        @NotNull
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            bundle.putString("alternateEmail", this.alternateEmail);
            return bundle;
        }

        @Override
        @NotNull
        public String toString() {
            return new StringBuilder("ActionAlternateEmailFragment(alternateEmail=").append(this.alternateEmail).append(')').toString();
        }
    }

    public static final class ActionChangeEmailFragment implements NavDirections {
        @NotNull
        public final String currentEmail;

        public ActionChangeEmailFragment(@NotNull String currentEmail) {
            this.currentEmail = currentEmail;
        }

        @NotNull
        public final String component1() {
            return this.currentEmail;
        }

        @NotNull
        public final ActionChangeEmailFragment copy(@NotNull String currentEmail) {
            return new ActionChangeEmailFragment(currentEmail);
        }

        public static ActionChangeEmailFragment copy$default(ActionChangeEmailFragment directions, String currentEmail, int mask, Object marker) {
            if((mask & 1) != 0) {
                currentEmail = directions.currentEmail;
            }
            return directions.copy(currentEmail);
        }

        @Override
        public boolean equals(@Nullable Object other) {
            return this == other ? true : other instanceof ActionChangeEmailFragment && Intrinsics.areEqual(this.currentEmail, ((ActionChangeEmailFragment)other).currentEmail);
        }

        @NotNull
        public final String getCurrentEmail() {
            return this.currentEmail;
        }

        @Override
        public int hashCode() {
            return this.currentEmail.hashCode();
        }

        @Override  // androidx.navigation.NavDirections
        public int getActionId() {
            return R.id.actionChangeEmailFragment;
        }

        @Override
        @NotNull
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            bundle.putString("currentEmail", this.currentEmail);
            return bundle;
        }

        @Override
        @NotNull
        public String toString() {
            return new StringBuilder("ActionChangeEmailFragment(currentEmail=").append(this.currentEmail).append(')').toString();
        }
    }

    public static final class ActionPasswordFragment implements NavDirections {
        @Nullable
        public final Rules rules;

        public ActionPasswordFragment(@Nullable Rules rules) {
            this.rules = rules;
        }

        @Nullable
        public final Rules component1() {
            return this.rules;
        }

        @NotNull
        public final ActionPasswordFragment copy(@Nullable Rules rules) {
            return new ActionPasswordFragment(rules);
        }

        public static ActionPasswordFragment copy$default(ActionPasswordFragment directions, Rules rules, int mask, Object marker) {
            if((mask & 1) != 0) {
                rules = directions.rules;
            }
            return directions.copy(rules);
        }

        @Override
        public boolean equals(@Nullable Object other) {
            if(this == other) {
                return true;
            }
            return other instanceof ActionPasswordFragment && Intrinsics.areEqual(this.rules, ((ActionPasswordFragment)other).rules);
        }

        @Nullable
        public final Rules getRules() {
            return this.rules;
        }

        @Override
        public int hashCode() {
            return this.rules == null ? 0 : this.rules.hashCode();
        }

        @Override  // androidx.navigation.NavDirections
        public int getActionId() {
            return R.id.actionPasswordFragment;
        }

        @Override
        @NotNull
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            if(Parcelable.class.isAssignableFrom(Rules.class)) {
                bundle.putParcelable("rules", ((Parcelable)(Object)this.rules));
            }
            else if(Serializable.class.isAssignableFrom(Rules.class)) {
                bundle.putSerializable("rules", ((Serializable)this.rules));
            }
            else {
                throw new UnsupportedOperationException(new StringBuilder().append(Rules.class.getName()).append(" must implement Parcelable or Serializable or must be an Enum.").toString());
            }
            return bundle;
        }

        @Override
        @NotNull
        public String toString() {
            return new StringBuilder("ActionPasswordFragment(rules=").append(this.rules).append(')').toString();
        }
    }

    public static final class ActionSupportPinFragment implements NavDirections {
        @Nullable
        public final String currentSupportPin;

        public ActionSupportPinFragment(@Nullable String currentSupportPin) {
            this.currentSupportPin = currentSupportPin;
        }

        @Nullable
        public final String component1() {
            return this.currentSupportPin;
        }

        @NotNull
        public final ActionSupportPinFragment copy(@Nullable String currentSupportPin) {
            return new ActionSupportPinFragment(currentSupportPin);
        }

        public static ActionSupportPinFragment copy$default(ActionSupportPinFragment directions, String currentSupportPin, int mask, Object marker) {
            if((mask & 1) != 0) {
                currentSupportPin = directions.currentSupportPin;
            }
            return directions.copy(currentSupportPin);
        }

        @Override
        public boolean equals(@Nullable Object other) {
            return this == other ? true : other instanceof ActionSupportPinFragment && Intrinsics.areEqual(this.currentSupportPin, ((ActionSupportPinFragment)other).currentSupportPin);
        }

        @Nullable
        public final String getCurrentSupportPin() {
            return this.currentSupportPin;
        }

        @Override
        public int hashCode() {
            return this.currentSupportPin == null ? 0 : this.currentSupportPin.hashCode();
        }

        @Override  // androidx.navigation.NavDirections
        public int getActionId() {
            return R.id.actionSupportPinFragment;
        }

        @Override
        @NotNull
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            bundle.putString("currentSupportPin", this.currentSupportPin);
            return bundle;
        }

        @Override
        @NotNull
        public String toString() {
            return new StringBuilder("ActionSupportPinFragment(currentSupportPin=").append(this.currentSupportPin).append(')').toString();
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        @NotNull
        public final NavDirections actionAlternateEmailFragment(@NotNull String alternateEmail) {
            return new ActionAlternateEmailFragment(alternateEmail);
        }

        @NotNull
        public final NavDirections actionChangeEmailFragment(@NotNull String currentEmail) {
            return new ActionChangeEmailFragment(currentEmail);
        }

        @NotNull
        public final NavDirections actionDeviceSettingsFragment() {
            return new ActionOnlyNavDirections(R.id.actionDeviceSettingsFragment);
        }

        @NotNull
        public final NavDirections actionPasswordFragment(@Nullable Rules rules) {
            return new ActionPasswordFragment(rules);
        }

        @NotNull
        public final NavDirections actionPreviewFragment() {
            return new ActionOnlyNavDirections(R.id.actionPreviewFragment);
        }

        @NotNull
        public final NavDirections actionProfileNotifyFragment() {
            return new ActionOnlyNavDirections(R.id.actionProfileNotifyFragment);
        }

        @NotNull
        public final NavDirections actionSecurityFragment() {
            return new ActionOnlyNavDirections(R.id.actionSecurityFragment);
        }

        @NotNull
        public final NavDirections actionSupportPinFragment(@Nullable String currentSupportPin) {
            return new ActionSupportPinFragment(currentSupportPin);
        }
    }

    @NotNull
    public static final Companion companion;

    static {
        companion = new Companion(null);
    }
}
