/*
 * Shows downloads in a RecyclerView. It keeps the rows in the order orderByTimestamp returns, plus
 * a key-to-download map that points at the same objects. setDownloads rebuilds both collections;
 * updateProgress and resetProgress look a download up by key, change its flags in place and redraw
 * only that row.
 */
package app.download.list;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lornelix.core.component.EenDownloadRow;
import com.lornelix.core.model.download.Download;

import app.ui.binding.DownloadRowBinding;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class DownloadAdapter extends RecyclerView.Adapter<DownloadViewHolder> {

    public final EenDownloadRow.OnItemClickListener clickListener;
    public final List<Download> downloads;
    /**
     * Holds the same instances as downloads, so a change made through the map shows in the list
     * row.
     */
    public final Map<String, Download> downloadsByKey;

    public DownloadAdapter(EenDownloadRow.OnItemClickListener itemClickListener) {
        super();
        clickListener = itemClickListener;
        downloads = new ArrayList<>();
        downloadsByKey = new LinkedHashMap<>();
    }

    @Override
    public void onBindViewHolder(DownloadViewHolder holder, int position) {
        holder.bind(downloads.get(position), clickListener);
    }

    @Override
    public int getItemCount() {
        return downloads.size();
    }

    @Override
    public long getItemId(int position) {
        // The key is read as a hexadecimal long, so key "1a" gives id 26. A key with non-hex
        // characters or a value beyond Long.MAX_VALUE throws NumberFormatException.
        return Long.parseLong(downloads.get(position).getKey(), 16);
    }

    private void refreshDownload(Download download) {
        // Uses contains and indexOf, so the first equal entry is the row redrawn. A download no
        // longer in the list is skipped.
        if (downloads.contains(download)) {
            notifyItemChanged(downloads.indexOf(download));
        }
    }

    @Override
    public DownloadViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        DownloadRowBinding binding = DownloadRowBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new DownloadViewHolder(binding);
    }

    @SuppressLint("NotifyDataSetChanged")
    public final void setDownloads(List<Download> list) {
        downloads.clear();
        downloads.addAll(Download.Companion.orderByTimestamp(list));
        downloadsByKey.clear();

        // If two downloads share a key, the later one in the ordered list is the one kept in the
        // map.
        for (Download download : downloads) {
            downloadsByKey.put(download.getKey(), download);
        }

        notifyDataSetChanged();
    }

    public final void updateProgress(String downloadKey, int progress) {
        Download download = downloadsByKey.get(downloadKey);
        if (download != null) {
            download.setDownloadProgress(progress);
            // At 100 the download is marked done and no longer downloading. Any other value only
            // marks it downloading and leaves the downloaded flag as it was.
            if (progress == 100) {
                download.setDownloadedByUser(true);
                download.setDownloadingByUser(false);
            } else {
                download.setDownloadingByUser(true);
            }
            refreshDownload(download);
        }
    }

    public final void resetProgress(String downloadKey) {
        Download download = downloadsByKey.get(downloadKey);
        if (download != null) {
            download.setDownloadProgress(0);
            download.setShowBlueDot(false);
            download.setDownloadingByUser(false);
            refreshDownload(download);
        }
    }
}
