/*
 * Intent helpers of two kinds. Each addFlag method ORs one launch flag into the intent with
 * addFlags, keeping flags already set, and returns the same intent for chaining. The extra readers
 * come in pairs: the OrDefault form returns the given fallback when the extra reads as null, and
 * the require form throws IllegalStateException with a message built around the key. Typed results
 * are unchecked casts, so an extra of another class surfaces as a ClassCastException where the
 * caller uses the value.
 */
package commons.ktx;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import app.util.helpers.CommonUtils;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class IntentKt {
  @NotNull
  public static final Intent addFlagClearTask(@NotNull Intent $this$addFlagClearTask) {
    Intrinsics.checkNotNullParameter($this$addFlagClearTask, "<this>");
    // 32768 is Intent.FLAG_ACTIVITY_CLEAR_TASK, which the platform honors only together with
    // FLAG_ACTIVITY_NEW_TASK, as set by addFlagNewTask.
    $this$addFlagClearTask.addFlags(32768);
    return $this$addFlagClearTask;
  }

  @NotNull
  public static final Intent addFlagSingleTop(@NotNull Intent $this$addFlagSingleTop) {
    Intrinsics.checkNotNullParameter($this$addFlagSingleTop, "<this>");
    // 536870912 is Intent.FLAG_ACTIVITY_SINGLE_TOP.
    $this$addFlagSingleTop.addFlags(536870912);
    return $this$addFlagSingleTop;
  }

  @NotNull
  public static final Intent addFlagClearTop(@NotNull Intent $this$addFlagClearTop) {
    Intrinsics.checkNotNullParameter($this$addFlagClearTop, "<this>");
    // 67108864 is Intent.FLAG_ACTIVITY_CLEAR_TOP.
    $this$addFlagClearTop.addFlags(67108864);
    return $this$addFlagClearTop;
  }

  @NotNull
  public static final Intent addFlagMultipleTask(@NotNull Intent $this$addFlagMultipleTask) {
    Intrinsics.checkNotNullParameter($this$addFlagMultipleTask, "<this>");
    // 134217728 is Intent.FLAG_ACTIVITY_MULTIPLE_TASK, which takes effect together with
    // FLAG_ACTIVITY_NEW_TASK.
    $this$addFlagMultipleTask.addFlags(134217728);
    return $this$addFlagMultipleTask;
  }

  @NotNull
  public static final Intent addFlagNewTask(@NotNull Intent $this$addFlagNewTask) {
    Intrinsics.checkNotNullParameter($this$addFlagNewTask, "<this>");
    // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, needed to start an activity from a context that
    // is not an activity.
    $this$addFlagNewTask.addFlags(268435456);
    return $this$addFlagNewTask;
  }

  @NotNull
  public static final String requireStringExtra(@NotNull Intent $this$requireStringExtra, @NotNull String key) {
    Intrinsics.checkNotNullParameter($this$requireStringExtra, "<this>");
    Intrinsics.checkNotNullParameter(key, "key");
    // Bundle returns null both when the key is missing and when it holds a value of another type,
    // so either case ends in the exception below.
    String stringExtra = $this$requireStringExtra.getStringExtra(key);
    if (stringExtra == null) {
      String message = CommonUtils.concat("The intent does not contain a string value with the key: ", key, ".");
      throw new IllegalStateException(message.toString());
    } else {
      return stringExtra;
    }
  }

  @NotNull
  public static final String getStringExtraOrDefault(@NotNull Intent $this$getStringExtraOrDefault, @NotNull String key, @NotNull String defaultValue) {
    Intrinsics.checkNotNullParameter($this$getStringExtraOrDefault, "<this>");
    Intrinsics.checkNotNullParameter(key, "key");
    Intrinsics.checkNotNullParameter(defaultValue, "default");
    String it = $this$getStringExtraOrDefault.getStringExtra(key);
    // An extra stored under this key as a non-string, such as an int, also falls back to
    // defaultValue.
    return it != null ? it : defaultValue;
  }

  @NotNull
  public static final <T extends Parcelable> T getParcelableExtraOrDefault(@NotNull Intent $this$getParcelableExtraOrDefault, @NotNull String key, @NotNull T defaultValue) {
    Intrinsics.checkNotNullParameter($this$getParcelableExtraOrDefault, "<this>");
    Intrinsics.checkNotNullParameter(key, "key");
    Intrinsics.checkNotNullParameter(defaultValue, "default");
    Parcelable it = $this$getParcelableExtraOrDefault.getParcelableExtra(key);
    // The cast is unchecked, so a Parcelable of another class passes here and fails only where the
    // caller uses it as T.
    return it != null ? (T)it : defaultValue;
  }

  @NotNull
  public static final <T extends Parcelable> T requireParcelableExtra(@NotNull Intent $this$requireParcelableExtra, @NotNull String key) {
    Intrinsics.checkNotNullParameter($this$requireParcelableExtra, "<this>");
    Intrinsics.checkNotNullParameter(key, "key");
    Parcelable parcelableExtra = $this$requireParcelableExtra.getParcelableExtra(key);
    if (parcelableExtra == null) {
      String message = CommonUtils.concat("The intent does not contain a parcelable value with the key: ", key, ".");
      throw new IllegalStateException(message.toString());
    } else {
      return (T)parcelableExtra;
    }
  }

  /**
   * defaultValue has no null check, so null may be passed and is then returned for a missing key.
   */
  public static final <T> T getSerializableExtraOrDefault(@NotNull Intent $this$getSerializableExtraOrDefault, @NotNull String key, T defaultValue) {
    Intrinsics.checkNotNullParameter($this$getSerializableExtraOrDefault, "<this>");
    Intrinsics.checkNotNullParameter(key, "key");
    Serializable it = $this$getSerializableExtraOrDefault.getSerializableExtra(key);
    return it != null ? (T)it : defaultValue;
  }

  @NotNull
  public static final <T> T requireSerializableExtra(@NotNull Intent $this$requireSerializableExtra, @NotNull String key) {
    Intrinsics.checkNotNullParameter($this$requireSerializableExtra, "<this>");
    Intrinsics.checkNotNullParameter(key, "key");
    Serializable serializableExtra = $this$requireSerializableExtra.getSerializableExtra(key);
    if (serializableExtra == null) {
      serializableExtra = null;
    }
    // A missing key and a null stored under the key both end in the exception.
    if (serializableExtra == null) {
      String message = CommonUtils.concat("The intent does not contain a serializable value with the key: ", key, ".");
      throw new IllegalStateException(message.toString());
    } else {
      return (T)serializableExtra;
    }
  }

  @NotNull
  public static final Bundle getBundleExtraOrDefault(@NotNull Intent $this$getBundleExtraOrDefault, @NotNull String key, @NotNull Bundle defaultValue) {
    Intrinsics.checkNotNullParameter($this$getBundleExtraOrDefault, "<this>");
    Intrinsics.checkNotNullParameter(key, "key");
    Intrinsics.checkNotNullParameter(defaultValue, "default");
    Bundle it = $this$getBundleExtraOrDefault.getBundleExtra(key);
    return it != null ? it : defaultValue;
  }

  @NotNull
  public static final Bundle requireBundleExtra(@NotNull Intent $this$requireBundleExtra, @NotNull String key) {
    Intrinsics.checkNotNullParameter($this$requireBundleExtra, "<this>");
    Intrinsics.checkNotNullParameter(key, "key");
    Bundle bundleExtra = $this$requireBundleExtra.getBundleExtra(key);
    if (bundleExtra == null) {
      String message = CommonUtils.concat("The intent does not contain a bundle value with the key: ", key, ".");
      throw new IllegalStateException(message.toString());
    } else {
      return bundleExtra;
    }
  }
}
