/*
 * Backs a ViewPager2 inside SearchDialogFragment with one page per SearchContainer from the list
 * given at construction. The page count is the list size. createFragment chooses a fragment class
 * from the container's subclass and passes the container to that class's newInstance factory. The
 * list reference is stored without copying, so later changes the caller makes to it change what
 * the adapter reports.
 */
package app.search.ui;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.lornelix.core.model.search.SearchContainer;
import com.lornelix.core.ui.search.SearchDialogFragment;
import com.lornelix.core.ui.search.camera.CameraSearchFragment;
import com.lornelix.core.ui.search.camera.DownloadableCameraSearchFragment;
import com.lornelix.core.ui.search.map_camera.MapCameraSearchFragment;
import com.lornelix.core.ui.search.text.TextSearchFragment;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class SearchPagerAdapter extends FragmentStateAdapter {
    @NotNull
    public final List<SearchContainer<?>> containers;

    public SearchPagerAdapter(@NotNull SearchDialogFragment fragment, @NotNull List<? extends SearchContainer<?>> items) {
        super(fragment);
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(items, "items");
        this.containers = (List<SearchContainer<?>>) items;
    }

    @Override
    public int getItemCount() {
        return this.containers.size();
    }

    @Override
    @NotNull
    public Fragment createFragment(int position) {
        // An out-of-range position throws here from List.get.
        SearchContainer<?> container = this.containers.get(position);
        // The branches are tested in this order, so a container that matches more than one type
        // gets the first matching fragment.
        if (container instanceof SearchContainer.DownloadableCameras) {
            return (Fragment) DownloadableCameraSearchFragment.Companion.newInstance((SearchContainer.DownloadableCameras) container);
        } else if (container instanceof SearchContainer.Cameras) {
            return (Fragment) CameraSearchFragment.Companion.newInstance((SearchContainer.Cameras) container);
        } else if (container instanceof SearchContainer.Texts) {
            return (Fragment) TextSearchFragment.Companion.newInstance((SearchContainer.Texts) container);
        } else {
            if (container instanceof SearchContainer.MapCameras) {
                return (Fragment) MapCameraSearchFragment.Companion.newInstance((SearchContainer.MapCameras) container);
            }
            // Any other SearchContainer subclass ends up here, and so does a null element, because
            // instanceof is false for null.
            throw new NoWhenBranchMatchedException();
        }
    }

    @NotNull
    public final List<SearchContainer<?>> getContainers() {
        return this.containers;
    }
}
