/*
 * Returns the LiveData's current value and throws IllegalStateException when it is null, including
 * when no value has ever been set.
 */
package commons.ktx;

import androidx.lifecycle.LiveData;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class LiveDataKt {
  public static final <T> T requireValue(@NotNull LiveData<T> $this$requireValue) {
    Intrinsics.checkNotNullParameter($this$requireValue, "<this>");
    T value = $this$requireValue.getValue();
    if (value == null) {
      throw new IllegalStateException("Required value was null.".toString());
    }
    return value;
  }
}
