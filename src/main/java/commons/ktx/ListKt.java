/*
 * Returns the zero-based index of the first element that satisfies predicate, or null when the
 * list is empty or no element matches.
 */
package commons.ktx;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ListKt {
  @Nullable
  public static final <T> Integer indexOfFirstOrNull(@NotNull List<? extends T> $this$indexOfFirstOrNull, @NotNull Function1<? super T, Boolean> predicate) {
    Intrinsics.checkNotNullParameter($this$indexOfFirstOrNull, "<this>");
    Intrinsics.checkNotNullParameter(predicate, "predicate");
    Iterator<? extends T> iterator = $this$indexOfFirstOrNull.iterator();
    int index = 0;
    while (iterator.hasNext()) {
      int nextIndex = index + 1;
      if (predicate.invoke(iterator.next()).booleanValue()) {
        // Stops at the first match, so later elements are never tested: for [3, 8, 5] with an even
        // test it returns 1 after two calls.
        return index;
      }
      index = nextIndex;
    }

    return null;
  }
}
