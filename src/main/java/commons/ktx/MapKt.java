/*
 * Looks up key and returns value both when the key is absent and when it maps to null: {"a" to
 * null} with key "a" yields value.
 */
package commons.ktx;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class MapKt {
  public static final <K, V> V getOrDefaultNonNull(@NotNull Map<K, ? extends V> $this$getOrDefaultNonNull, K key, V value) {
    Intrinsics.checkNotNullParameter($this$getOrDefaultNonNull, "<this>");
    if ($this$getOrDefaultNonNull.containsKey(key)) {
      V stored = $this$getOrDefaultNonNull.get(key);
      if (stored != null) {
        value = stored;
      }
    }

    return value;
  }
}
