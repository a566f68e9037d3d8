package app.ui.layouts.tags.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.briderio.renderer.BriderioRenderer;
import app.inputdialog.BindingViewHolder;
import app.ui.binding.DevicePreviewItemBinding;
import app.util2.DevicePermissions;

import com.lornelix.core.component.EenDevicePreviewView;
import com.lornelix.core.data_manager.SessionManager;
import com.lornelix.core.model.device.Device;
import com.lornelix.core.model.layout.DevicePane;
import com.lornelix.core.model.user.User;

import java.util.ArrayList;
import java.util.List;

import kotlin.Metadata;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 *
 * Adapter that shows device panes as [EenDevicePreviewView] items.
 *
 */
@Metadata(
        mv = {1, 7, 1},
        k = 1,
        xi = 48,
        d1 = {"\0r\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000e\n\0\n\u0002\u0010!\n\u0002\u0018\u0002\n\u0002\b\u0007\n\u0002\u0010\u000b\n\u0002\b\u0007\n\u0002\u0010\u0002\n\u0002\b\u0004\n\u0002\u0010 \n\u0002\b\u0005\n\u0002\u0010\t\n\u0002\b\u0004\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0011\n\u0002\u0010\u0014\n\u0002\b\u0003\u0018\u00002\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u00020\u00030\u00020\u0001:\u0001:B\u001f\u0012\u0006\u0010\u0004\u001a\u00020\u0005\u0012\u0006\u0010\u0006\u001a\u00020\u0007\u0012\b\u0010\b\u001a\u0004\u0018\u00010\t\u00a2\u0006\u0002\u0010\nJ\u000e\u0010\u001e\u001a\u00020\u001f2\u0006\u0010 \u001a\u00020\u0017J\u000e\u0010!\u001a\u00020\u000f2\u0006\u0010\"\u001a\u00020\u0007J\u001c\u0010#\u001a\b\u0012\u0004\u0012\u00020\u000f0$2\u0006\u0010%\u001a\u00020\u00072\u0006\u0010&\u001a\u00020\u0007J\f\u0010'\u001a\b\u0012\u0004\u0012\u00020\u000f0$J\b\u0010(\u001a\u00020\u0007H\u0016J\u0010\u0010)\u001a\u00020*2\u0006\u0010\"\u001a\u00020\u0007H\u0016J\u001e\u0010+\u001a\u00020\u001f2\f\u0010,\u001a\b\u0012\u0004\u0012\u00020\u00030\u00022\u0006\u0010\"\u001a\u00020\u0007H\u0016J\u001e\u0010-\u001a\b\u0012\u0004\u0012\u00020\u00030\u00022\u0006\u0010.\u001a\u00020/2\u0006\u00100\u001a\u00020\u0007H\u0016J(\u00101\u001a\u00020\u001f2\f\u00102\u001a\b\u0012\u0004\u0012\u00020\u000f0$2\b\b\u0002\u0010\u000b\u001a\u00020\f2\b\b\u0002\u0010\u0018\u001a\u00020\u0017J#\u00103\u001a\u00020\u001f2\u0006\u00104\u001a\u0002052\u000e\u00106\u001a\n\u0012\u0004\u0012\u000208\u0018\u000107\u00a2\u0006\u0002\u00109R\u000e\u0010\u000b\u001a\u00020\fX\u0082\u000e\u00a2\u0006\u0002\n\0R\u0017\u0010\r\u001a\b\u0012\u0004\u0012\u00020\u000f0\u000e\u00a2\u0006\b\n\0\u001a\u0004\b\u0010\u0010\u0011R\u001c\u0010\b\u001a\u0004\u0018\u00010\tX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0012\u0010\u0013\"\u0004\b\u0014\u0010\u0015R\u000e\u0010\u0016\u001a\u00020\u0017X\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u0018\u001a\u00020\u0017X\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u0004\u001a\u00020\u0005X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u0019\u001a\u00020\fX\u0082\u0004\u00a2\u0006\u0002\n\0R\u001a\u0010\u0006\u001a\u00020\u0007X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u001a\u0010\u001b\"\u0004\b\u001c\u0010\u001d\u00a8\u0006;"},
        d2 = {"Lcom/lornelix/core/ui/layouts_tags/view/adapter/TagsAdapter;", "Landroidx/recyclerview/widget/RecyclerView$Adapter;", "Lcom/lornelix/core/component/BindingViewHolder;", "Lcom/lornelix/core/databinding/ItemDevicePreviewBinding;", "itemClickListener", "Lcom/lornelix/core/ui/layouts_tags/view/adapter/TagsAdapter$OnItemClickListener;", "zoomLevel", "", "dewarper", "Lcom/lornelix/core/util/dewarper/new_dewarper/NEWDewarper;", "(Lcom/lornelix/core/ui/layouts_tags/view/adapter/TagsAdapter$OnItemClickListener;ILcom/lornelix/core/util/dewarper/new_dewarper/NEWDewarper;)V", "aspectRatio", "", "devicePanes", "", "Lcom/lornelix/core/model/layout/DevicePane;", "getDevicePanes", "()Ljava/util/List;", "getDewarper", "()Lcom/lornelix/core/util/dewarper/new_dewarper/NEWDewarper;", "setDewarper", "(Lcom/lornelix/core/util/dewarper/new_dewarper/NEWDewarper;)V", "edit", "", "isTitleVisible", "timestampPattern", "getZoomLevel", "()I", "setZoomLevel", "(I)V", "editMode", "", "action", "getDevice", "position", "getDevices", "", "start", "end", "getFirst50Devices", "getItemCount", "getItemId", "", "onBindViewHolder", "holder", "onCreateViewHolder", "parent", "Landroid/view/ViewGroup;", "viewType", "refresh", "list", "updateMotion", "device", "Lcom/lornelix/core/model/device/Device;", "bounds", "", "", "(Lcom/lornelix/core/model/device/Device;[[F)V", "OnItemClickListener", "core_WAcmeRelease"}
)
public final class TagsAdapter extends RecyclerView.Adapter<BindingViewHolder<DevicePreviewItemBinding>> {

    @NotNull
    public final OnItemClickListener itemClickListener;
    public int zoomLevel;
    @Nullable
    public BriderioRenderer dewarper;
    @NotNull
    public final List<DevicePane> devicePanes;
    @NotNull
    public String aspectRatio;
    public boolean isTitleVisible;
    @NotNull
    public final String timestampPattern;
    public boolean editMode;


    public TagsAdapter(@NotNull OnItemClickListener itemClickListener, int zoomLevel, @Nullable BriderioRenderer dewarper) {
        super();
        Intrinsics.checkNotNullParameter(itemClickListener, "itemClickListener");
        this.itemClickListener = itemClickListener;
        this.zoomLevel = zoomLevel;
        this.dewarper = dewarper;
        this.devicePanes = new ArrayList<>();
        this.aspectRatio = "16:9";
        this.isTitleVisible = true;
        User user = SessionManager.Companion.getUser();
        String pattern;
        if (user == null || (pattern = user.getTimestampPattern()) == null) {
            pattern = "HH:mm:ss";
        }
        this.timestampPattern = pattern;
    }

    @Override
    @NotNull
    public BindingViewHolder<DevicePreviewItemBinding> onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        DevicePreviewItemBinding itemBinding = DevicePreviewItemBinding.inflate(inflater, parent, false);
        Intrinsics.checkNotNullExpressionValue(itemBinding, "inflate(layoutInflater, parent, false)");
        return new BindingViewHolder<>(itemBinding);
    }

    @Override
    public int getItemCount() {
        return this.devicePanes.size();
    }

    @Override
    public long getItemId(int position) {
        String compositeId = this.devicePanes.get(position).getCompositeId();
        return (long) (compositeId != null ? compositeId.hashCode() : 0) + Long.parseLong(this.devicePanes.get(position).getDevice().getId(), 16);
    }


    @Override
    public void onBindViewHolder(@NotNull BindingViewHolder<DevicePreviewItemBinding> holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        DevicePreviewItemBinding binding = holder.getBinding();
        DevicePane devicePane = this.devicePanes.get(position);

        binding.preview.bind(devicePane, this.timestampPattern, this.dewarper);
        EenDevicePreviewView preview = binding.preview;
        int zoom = this.zoomLevel;
        // Zoom levels 3 to 6 show small previews without analytics or names.
        preview.setShowAnalytics(!(3 <= zoom && zoom < 7));
        binding.preview.setAspectRatio(this.aspectRatio);
        EenDevicePreviewView.Listener listener = new EenDevicePreviewView.Listener() {
            @Override
            public void onPreviewClick(@NotNull View view, @NotNull Device device) {
                Intrinsics.checkNotNullParameter(view, "view");
                Intrinsics.checkNotNullParameter(device, "device");
                TagsAdapter.this.itemClickListener.onDevicePreviewClick(devicePane);
            }

            @Override
            public void onMoreButtonClick(@NotNull View view, @NotNull Device device) {
                Intrinsics.checkNotNullParameter(view, "view");
                Intrinsics.checkNotNullParameter(device, "device");
                TagsAdapter.this.itemClickListener.onDeviceMoreButtonClick(view, devicePane);
            }

            @Override
            public void onPreviewLongClick(@NotNull View view, @NotNull Device device) {
                Intrinsics.checkNotNullParameter(view, "view");
                Intrinsics.checkNotNullParameter(device, "device");
                TagsAdapter.this.itemClickListener.onDevicePreviewLongClick(view, devicePane);
            }

        };
        binding.preview.setListener(listener);
        preview = binding.preview;
        zoom = this.zoomLevel;
        preview.setShowName(!(3 <= zoom && zoom < 7) && this.isTitleVisible);
        binding.preview.setShowMoreButton(!(new DevicePermissions(devicePane.getDevice().getPermissions())).isCreateLayoutAvailable());
        preview = binding.preview;
        zoom = this.zoomLevel;
        preview.setStatusTextSize(3 <= zoom && zoom < 7 ? 12.0F : zoom == 2 ? 14.0F : 16.0F);
        View deleteButton = binding.buttonDelete;
        Intrinsics.checkNotNullExpressionValue(deleteButton, "buttonDelete");
        deleteButton.setVisibility(this.editMode ? 0 : 8);
        binding.buttonDelete.setOnClickListener(view -> onDeleteClick(this, devicePane, view));
    }

    public final void setEditMode(boolean action) {
        this.editMode = action;
        this.notifyDataSetChanged();
    }

    public static final void onDeleteClick(TagsAdapter this$0, DevicePane $item, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter($item, "$item");
        this$0.itemClickListener.onDeviceDeleteLayoutClick($item);
    }

    // Default-argument bridge for refresh: bit 2 defaults the aspect ratio, bit 4 the title visibility.
    public static void refresh$default(TagsAdapter adapter, List list, String aspectRatio, boolean edit, int mask, Object marker) {
        if ((mask & 2) != 0) {
            aspectRatio = "16:9";
        }

        if ((mask & 4) != 0) {
            edit = true;
        }

        adapter.refresh(list, aspectRatio, edit);
    }

    /** refresh with the default aspect ratio and titles shown (as refresh$default). */
    public final void refresh(@NotNull List<DevicePane> list) {
        refresh(list, "16:9", true);
    }

    public final void refresh(@NotNull List<DevicePane> list, @NotNull String aspectRatio, boolean edit) {
        Intrinsics.checkNotNullParameter(list, "list");
        Intrinsics.checkNotNullParameter(aspectRatio, "aspectRatio");
        System.out.println("Adapter Refresh");
        this.aspectRatio = aspectRatio;
        this.isTitleVisible = edit;
        this.devicePanes.clear();
        this.devicePanes.addAll(list);
        this.notifyDataSetChanged();
    }

    public final void updateMotion(@NotNull Device device, @Nullable float[][] bounds) {
        Intrinsics.checkNotNullParameter(device, "device");
    }

    @NotNull
    public final List<DevicePane> getDevices(int start, int end) {
        return start >= 0 && start <= end && start < this.devicePanes.size() && end < this.devicePanes.size() ? this.devicePanes.subList(start, end + 1) : CollectionsKt.emptyList();
    }

    @NotNull
    public final List<DevicePane> getDevicePanes() {
        return this.devicePanes;
    }

    @Nullable
    public final BriderioRenderer getDewarper() {
        return this.dewarper;
    }

    public final void setZoomLevel(int zoomLevel) {
        this.zoomLevel = zoomLevel;
    }

    public final int getZoomLevel() {
        return this.zoomLevel;
    }

    public final void setDewarper(@Nullable BriderioRenderer dewarper) {
        this.dewarper = dewarper;
    }

    @NotNull
    public final DevicePane getDevice(int position) {
        return this.devicePanes.get(position);
    }

    @NotNull
    public final List<DevicePane> getFirst50Devices() {
        return this.devicePanes.size() < 50 ? this.devicePanes :
                this.devicePanes.subList(0, 50);
    }


    /**
     *
     * Click callbacks for the device previews.
     */
    @Metadata(
            mv = {1, 7, 1},
            k = 1,
            xi = 48,
            d1 = {"\0 \n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\bf\u0018\u00002\u00020\u0001J\u0010\u0010\u0002\u001a\u00020\u00032\u0006\u0010\u0004\u001a\u00020\u0005H\u0016J\u0018\u0010\u0006\u001a\u00020\u00032\u0006\u0010\u0007\u001a\u00020\b2\u0006\u0010\u0004\u001a\u00020\u0005H\u0016J\u0010\u0010\t\u001a\u00020\u00032\u0006\u0010\u0004\u001a\u00020\u0005H\u0016J\u0018\u0010\n\u001a\u00020\u00032\u0006\u0010\u0007\u001a\u00020\b2\u0006\u0010\u0004\u001a\u00020\u0005H\u0016\u00a8\u0006\u000b"},
            d2 = {"Lcom/lornelix/core/ui/layouts_tags/view/adapter/TagsAdapter$OnItemClickListener;", "", "onDeviceDeleteLayoutClick", "", "devicePane", "Lcom/lornelix/core/model/layout/DevicePane;", "onDeviceMoreButtonClick", "view", "Landroid/view/View;", "onDevicePreviewClick", "onDevicePreviewLongClick", "core_WAcmeRelease"}
    )
    public interface OnItemClickListener {

        default void onDevicePreviewClick(@NotNull DevicePane devicePane) {
            OnItemClickListenerDefaults.onDevicePreviewClick(this, devicePane);
        }

        default void onDevicePreviewLongClick(@NotNull View view, @NotNull DevicePane devicePane) {
            OnItemClickListenerDefaults.onDevicePreviewLongClick(this, view, devicePane);
        }

        default void onDeviceMoreButtonClick(@NotNull View view, @NotNull DevicePane devicePane) {
            OnItemClickListenerDefaults.onDeviceMoreButtonClick(this, view, devicePane);
        }

        default void onDeviceDeleteLayoutClick(@NotNull DevicePane devicePane) {
            OnItemClickListenerDefaults.onDeviceDeleteLayoutClick(this, devicePane);
        }


        public static final class OnItemClickListenerDefaults {

            public static void onDevicePreviewClick(@NotNull OnItemClickListener listener, @NotNull DevicePane devicePane) {
                Intrinsics.checkNotNullParameter(devicePane, "devicePane");
            }

            public static void onDevicePreviewLongClick(@NotNull OnItemClickListener listener, @NotNull View view, @NotNull DevicePane devicePane) {
                Intrinsics.checkNotNullParameter(view, "view");
                Intrinsics.checkNotNullParameter(devicePane, "devicePane");
            }

            public static void onDeviceMoreButtonClick(@NotNull OnItemClickListener listener,@NotNull View view,@NotNull DevicePane devicePane) {
                Intrinsics.checkNotNullParameter(view, "view");
                Intrinsics.checkNotNullParameter(devicePane, "devicePane");
            }

            public static void onDeviceDeleteLayoutClick(@NotNull OnItemClickListener listener,@NotNull DevicePane devicePane) {
                Intrinsics.checkNotNullParameter(devicePane, "devicePane");
            }
        }
    }
}
