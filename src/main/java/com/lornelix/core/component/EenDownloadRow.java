package com.lornelix.core.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import app.ui.binding.DownloadItemBinding;

import com.lornelix.core.model.download.Download;
import com.lornelix.mobotix.android.R;

import java.util.Locale;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class EenDownloadRow extends FrameLayout {
    @NotNull
    public final DownloadItemBinding binding;

    @Nullable
    private OnItemClickListener listener;
    @Nullable
    private Download download;

    /** The actions a download row offers. */
    public interface OnItemClickListener {
        /** Save the finished download to the phone. */
        void onDownloadClicked(@NotNull Download download);

        /** Ask the server again for an expired download. */
        void onRequestClicked(@NotNull Download download);

        /** Stop the download that is running. */
        void onCancelClicked(@NotNull Download download);

        /** Show the details of the download. */
        void onDetailsClicked(@NotNull Download download);

        /** Play the footage of the download. */
        void onPlayClicked(@NotNull Download download);
    }

    public EenDownloadRow(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = DownloadItemBinding.inflate(LayoutInflater.from(context), this, true);
        binding.contentConstraintLayout.setOnClickListener(view -> {
            if (listener != null && download != null) listener.onDetailsClicked(download);
        });
        binding.previewConstraintLayout.setOnClickListener(view -> {
            if (listener != null && download != null) listener.onPlayClicked(download);
        });
        binding.restartIcon.setOnClickListener(view -> {
            if (listener != null && download != null) listener.onRequestClicked(download);
        });
        binding.downloadIcon.setOnClickListener(view -> {
            if (listener == null || download == null) return;
            // While the phone is fetching the file the icon cancels it; otherwise it starts it.
            if (download.getDownloadingByUser()) {
                listener.onCancelClicked(download);
            } else {
                listener.onDownloadClicked(download);
            }
        });
    }

    public EenDownloadRow(@NotNull Context context) {
        this(context, null);
    }

    public EenDownloadRow(@NotNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public final void setOnItemClickListener(@Nullable OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Shows the download: description, camera and footage times, size and state (expiry, still
     * being prepared, or expired), the progress of saving it, and the fitting action.
     */
    public final void setDownload(@NotNull Download download) {
        this.download = download;
        Context context = getContext();
        binding.title.setText(download.getDetails().getVideoDescription());
        String end = download.getDetails().getEndTimestamp() == null ? ""
                : " - " + download.getEndTimestamp().toString("HH:mm:ss");
        binding.subtitle.setText(context.getString(R.string.Camera) + " " + download.getDetails().getCameraId() + "  "
                + download.getStartTimestamp().toString("yyyy-MM-dd HH:mm:ss") + end);
        boolean expired = download.hasExpired();
        boolean ready = download.isReady();
        if (expired) {
            binding.expiration.setText(R.string.LinkExpired);
        } else if (!ready) {
            binding.expiration.setText(R.string.Preparing);
        } else {
            binding.expiration.setText(download.getPrettySize() + "  " + context.getString(R.string.ExpiresIn) + " "
                    + download.getExpirationDays() + " " + context.getString(R.string.Days).toLowerCase(Locale.getDefault()));
        }
        // An expired download can only be requested again; a ready one can be saved or cancelled.
        binding.restartIcon.setVisibility(expired ? View.VISIBLE : View.GONE);
        binding.downloadIcon.setVisibility(ready ? View.VISIBLE : View.GONE);
        boolean saving = download.getDownloadingByUser() || download.getDownloadedByUser();
        binding.downloadProgressBar.setVisibility(saving ? View.VISIBLE : View.GONE);
        binding.downloadProgressBar.setProgress(download.getDownloadProgress());
        binding.downloadSquareView.setVisibility(download.getShowBlueDot() ? View.VISIBLE : View.GONE);
    }
}
