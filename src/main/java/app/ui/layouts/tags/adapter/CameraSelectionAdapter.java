package app.ui.layouts.tags.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.briderio.renderer.BriderioRenderer;
import app.ui.binding.RowCameraMultipleSelectionBinding;
import app.viewsource.CameraSource;

import com.lornelix.core.model.layout.FullLayout;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The cameras and viewports to pick for a layout, one checkable row each; a row is checked when
 * the layout has a pane showing it.
 */
public final class CameraSelectionAdapter extends RecyclerView.Adapter<DeviceRowViewHolder> {

    @NotNull
    private final CameraItemClickListener itemClickListener;
    @Nullable
    private final BriderioRenderer dewarper;
    @NotNull
    private final List<CameraSource> items = new ArrayList<>();
    @Nullable
    private FullLayout layout;

    public CameraSelectionAdapter(@NotNull CameraItemClickListener itemClickListener, @Nullable BriderioRenderer dewarper) {
        this.itemClickListener = itemClickListener;
        this.dewarper = dewarper;
    }

    /** Shows these cameras and viewports, checked by the panes of layout. */
    public void submit(@NotNull List<CameraSource> items, @Nullable FullLayout layout) {
        this.items.clear();
        this.items.addAll(items);
        this.layout = layout;
        notifyDataSetChanged();
    }

    @NotNull
    @Override
    public DeviceRowViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        return new DeviceRowViewHolder(RowCameraMultipleSelectionBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NotNull DeviceRowViewHolder holder, int position) {
        holder.bind(items.get(position), layout, itemClickListener, dewarper);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /** Row taps, and which rows the current filter shows. */
    public interface CameraItemClickListener {
        void onClick(@NotNull CameraSource cameraOrViewport);

        boolean shouldShow(@NotNull CameraSource cameraOrViewport);
    }
}
