/*
 * Returns the first fragment in the manager's getFragments list whose isVisible is true, or null
 * when the list is empty or none is visible.
 */
package commons.ktx;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FragmentManagerKt {
  @Nullable
  public static final Fragment findActiveFragment(@NotNull FragmentManager $this$findActiveFragment) {
    Intrinsics.checkNotNullParameter($this$findActiveFragment, "<this>");
    Iterable<Fragment> fragments = $this$findActiveFragment.getFragments();
    Intrinsics.checkNotNullExpressionValue(fragments, "fragments");
    Iterator<Fragment> iterator = fragments.iterator();
    while (iterator.hasNext()) {
      Fragment fragment = iterator.next();
      // isVisible needs the fragment added, not hidden, and its view attached and visible, so a
      // fragment still being set up is skipped.
      if (fragment.isVisible()) {
        return fragment;
      }
    }

    return null;
  }
}
