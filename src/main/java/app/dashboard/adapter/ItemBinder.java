package app.dashboard.adapter;

import org.jetbrains.annotations.NotNull;

/**
 * A dashboard row holder: shows one DashboardItem.
 */
public interface ItemBinder {
    void bind(@NotNull DashboardItem item);
}
