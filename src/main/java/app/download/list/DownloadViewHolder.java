/*
 * Binds one download row: each bind sets both the listener and the download on the row view, since
 * RecyclerView reuses a holder for different positions.
 */
package app.download.list;

import com.lornelix.core.component.EenDownloadRow;
import com.lornelix.core.model.download.Download;

import app.inputdialog.BindingViewHolder;
import app.ui.binding.DownloadRowBinding;

public final class DownloadViewHolder extends BindingViewHolder<DownloadRowBinding> {

    public DownloadViewHolder(DownloadRowBinding binding) {
        super(binding);
    }

    public final void bind(Download download, EenDownloadRow.OnItemClickListener itemClickListener) {
        EenDownloadRow item = getBinding().item;
        item.setOnItemClickListener(itemClickListener);
        item.setDownload(download);
    }
}
