package com.lornelix.core.component;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.briderio.renderer.BriderioRenderer;
import app.ui.binding.DevicePreviewBinding;

import com.lornelix.core.model.device.Device;
import com.lornelix.core.model.layout.DevicePane;
import com.lornelix.core.util.DeviceStatusBitmaskUtil;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormat;

/**
 * A camera tile of the layouts grid: the preview image, the camera name, the camera's status, the
 * time of the shown image, the analytics counters and a more button. Taps go to the {@link Listener}.
 */
public final class EenDevicePreviewView extends FrameLayout {
    @NotNull
    public final DevicePreviewBinding binding;

    @Nullable
    private Listener listener;
    @Nullable
    private Device device;
    private boolean showAnalytics = true;

    public EenDevicePreviewView(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = DevicePreviewBinding.inflate(LayoutInflater.from(context), this, true);
        binding.previewCard.setOnClickListener(v -> {
            if (listener != null && device != null) listener.onPreviewClick(v, device);
        });
        binding.previewCard.setOnLongClickListener(v -> {
            if (listener != null && device != null) {
                listener.onPreviewLongClick(v, device);
                return true;
            }
            return false;
        });
        binding.btnMore.setOnClickListener(v -> {
            if (listener != null && device != null) listener.onMoreButtonClick(v, device);
        });
    }

    public EenDevicePreviewView(@NotNull Context context) {
        this(context, null);
    }

    public EenDevicePreviewView(@NotNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Shows the pane's device: its name, its preview (through the dewarper for a viewport) and the
     * time of that preview in timestampPattern ("pre" is the preview's timestamp in the VMS
     * format yyyyMMddHHmmss.SSS; none means live).
     */
    public void bind(@NotNull DevicePane pane, @NotNull String timestampPattern, @Nullable BriderioRenderer dewarper) {
        this.device = pane.getDevice();
        binding.deviceNameText.setText(device.getName());
        binding.devicePreview.loadForDevice(device, pane.getViewport(), dewarper);
        String pre = device.getPre();
        DateTime time = null;
        if (pre != null) {
            try {
                time = DateTimeFormat.forPattern("yyyyMMddHHmmss.SSS").withZoneUTC().parseDateTime(pre);
            } catch (IllegalArgumentException e) {
                // A timestamp in another form is not shown.
            }
        }
        if (time == null) {
            binding.timestamp.setVisibility(View.GONE);
        } else {
            binding.timestamp.setVisibility(View.VISIBLE);
            binding.timestamp.setText(time.withZone(DateTimeZone.getDefault()).toString(timestampPattern));
        }
        binding.analyticsView.setVisibility(showAnalytics && device.getAnnotationLights() != null ? View.VISIBLE : View.GONE);
        // The device's status in the device list's words; nothing while the camera streams.
        DeviceStatusBitmaskUtil.CameraStatus status = DeviceStatusBitmaskUtil.INSTANCE.getCameraStatus(device.getDeviceStatus());
        binding.deviceStatusHolder.setVisibility(status == DeviceStatusBitmaskUtil.CameraStatus.ONLINE ? View.GONE : View.VISIBLE);
        binding.deviceStatusText.setText(status.getDescription());
    }

    public void setListener(@Nullable Listener listener) {
        this.listener = listener;
    }

    public void setShowAnalytics(boolean show) {
        this.showAnalytics = show;
        if (!show) binding.analyticsView.setVisibility(View.GONE);
    }

    /** "16:9" or "4:3": the shape of the preview card. */
    public void setAspectRatio(@NotNull String aspectRatio) {
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.previewCard.getLayoutParams();
        params.dimensionRatio = aspectRatio;
        binding.previewCard.setLayoutParams(params);
    }

    public void setShowName(boolean show) {
        binding.deviceNameText.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void setShowMoreButton(boolean show) {
        binding.btnMore.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /** Size, in sp, of the status text over the preview. */
    public void setStatusTextSize(float size) {
        binding.deviceStatusText.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    /** Taps on the tile. */
    public interface Listener {
        void onPreviewClick(@NotNull View view, @NotNull Device device);

        void onMoreButtonClick(@NotNull View view, @NotNull Device device);

        void onPreviewLongClick(@NotNull View view, @NotNull Device device);
    }
}
