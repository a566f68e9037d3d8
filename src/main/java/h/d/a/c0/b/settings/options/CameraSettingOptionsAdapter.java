/*
 * Lists the choices for one settings item in a RecyclerView, each row showing either a sub-header
 * or a selectable option. Callers fill the public items list. onBindViewHolder hands the position
 * to the holder through IndexCallback, and the holder reads the OptionItem at that position, shows
 * the matching row and wires option clicks to the callback. The adapter never changes selection
 * itself; it only reports the clicked index.
 */
package h.d.a.c0.b.settings.options;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.CameraSettingOptionRowBinding;
import app.inputdialog.BindingViewHolder;
import app.camera.settings.directions.IndexCallback;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * Adapter to show the different options for a settings item
 *
 * @property items List of [OptionItem] to show
 */
public final class CameraSettingOptionsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Filled by callers through getItems; nothing here notifies the adapter, so the caller must do
     * so after changing the list.
     */
    @NotNull
    public final ArrayList<OptionItem> items;

    @NotNull
    public final OnSelectedOptionCallback callback;



    public CameraSettingOptionsAdapter(@NotNull OnSelectedOptionCallback callback) {
        super();
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.callback = callback;
        this.items = new ArrayList();
    }

    /**
     * Gives the static click helper access to the callback of the adapter it is passed.
     */
    public static final OnSelectedOptionCallback getCallback(CameraSettingOptionsAdapter adapter) {
        return adapter.callback;
    }

    @NotNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView attaches each row itself.
        CameraSettingOptionRowBinding binding = CameraSettingOptionRowBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f\u2026.context), parent, false)");
        // viewType is not read, so every row gets the same holder, and headers and options differ
        // only by which inner row is visible.
        return new OptionViewHolder( binding);
    }

    public int getItemCount() {
        return this.items.size();
    }

    @NotNull
    public final ArrayList<OptionItem> getItems() {
        return this.items;
    }

    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Every holder made by onCreateViewHolder implements IndexCallback, so each bind reaches
        // onIndexChanged.
        if (holder instanceof IndexCallback) {
            ((IndexCallback) holder).onIndexChanged(position);
        }

    }

    /**
     * A single view holder showing the given [OptionItem]
     *
     * @property binding [CameraSettingOptionRowBinding] to manipulate
     */
    public final class OptionViewHolder extends BindingViewHolder<CameraSettingOptionRowBinding> implements IndexCallback{

        public OptionViewHolder(@NotNull CameraSettingOptionRowBinding binding) {
            super(binding);
            Intrinsics.checkNotNullParameter(binding, "binding");
        }

        public void onIndexChanged(int newPosition) {
            final CameraSettingOptionRowBinding rowBinding = (CameraSettingOptionRowBinding) this.getBinding();
            // The position is captured at bind time and later reported on click, so the list must
            // not be reordered without rebinding.
            final int position = newPosition;
            CameraSettingOptionsAdapter adapter = CameraSettingOptionsAdapter.this;
            Object entry = adapter.getItems().get(newPosition);
            Intrinsics.checkNotNullExpressionValue(entry, "items[position]");
            OptionItem item = (OptionItem) entry;
            View row = rowBinding.headerRow;
            Intrinsics.checkNotNullExpressionValue(row, "headerRow");
            // Both rows are set on every bind because holders are reused: a holder that last
            // showed a header must hide it when it is bound to an option.
            row.setVisibility(item.isHeader() ? View.VISIBLE : View.GONE);
            row = rowBinding.optionRow;
            Intrinsics.checkNotNullExpressionValue(row, "optionRow");
            row.setVisibility(item.isHeader() ? View.GONE : View.VISIBLE);
            boolean header = item.isHeader();
            // Header rows get no click listener; any listener left from an earlier option stays on
            // the option row, which is hidden here.
            if (header) {
               rowBinding.headerRow.setSubHeader(item.getValue());
            } else {
               rowBinding.optionRow.setHeader(item.getValue());
               rowBinding.optionRow.setSelected(item.isSelected());
               // setOnClickListener replaces the listener from any earlier bind of this holder.
               rowBinding.optionRow.setOnClickListener((v) -> {onOptionClicked(adapter, position, v);});
            }
        }

        /**
         * Notifies the callback that the option at the given position was clicked
         */
         public static final void onOptionClicked(CameraSettingOptionsAdapter adapter, int position, View it) {
            Intrinsics.checkNotNullParameter(adapter, "this$0");
              // The index counts header rows too, so for items [header, A, B] tapping B reports 2.
              getCallback(adapter).onOptionSelected(position);
        }
    }


}
