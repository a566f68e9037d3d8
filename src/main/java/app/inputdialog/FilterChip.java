/*
 * Configures a Material chip with a visible close icon, white text and icon tint on a
 * primary-coloured fill and border, and cuts long labels with an ellipsis at the end. The
 * context-only constructor passes mask 6 to the mask constructor, which resolves to the
 * three-argument one, and a lazily filled id-to-view cache backs findCachedViewById.
 */
package app.inputdialog;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.util2.DimensionUtils;

import com.lornelix.mobotix.android.R;
import com.google.android.material.chip.Chip;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Customisations des chips avec une icône de fermeture
 */
public final class FilterChip extends Chip {

    @NotNull
    public Map<Integer, View> viewCache;

    /**
     * Bit 2 of mask replaces attrs with null and bit 4 replaces defStyleAttr with the Material
     * filter chip style.
     */
    public FilterChip(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? R.style.Widget_MaterialComponents_Chip_Filter : defStyleAttr);
    }

    public FilterChip(@NotNull Context context) {
        // Mask 6 sets bits 2 and 4, so this ends as (context, null, filter chip style), and the
        // null attrs and 0 style passed here are ignored.
        this(context, null, 0, 6, null);
    }

    public FilterChip(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewCache = new LinkedHashMap<>();
        this.setCloseIconVisible(true);
        this.setCloseIcon(ContextCompat.getDrawable(context, R.drawable.ic_close_chip));
        this.setCloseIconTint(ContextCompat.getColorStateList(context, R.color.white));
        this.setCloseIconSize(DimensionUtils.dpToPxFloat(13.0F));
        this.setTextColor(ContextCompat.getColorStateList(context, R.color.white));
        this.setChipBackgroundColor(ContextCompat.getColorStateList(context, R.color.primary));
        this.setChipStrokeColor(ContextCompat.getColorStateList(context, R.color.primary));
        this.setChipStrokeWidth(DimensionUtils.dpToPxFloat(1.0F));
        this.setEllipsize(TextUtils.TruncateAt.END);
    }

    @Nullable
    public View findCachedViewById(int id) {
        Map<Integer, View> cache = viewCache;
        View view = cache.get(id);
        // Only views that are found get stored, so a missing id is looked up again on each call.
        if (view == null) {
            view = this.findViewById(id);
            if (view != null) {
                cache.put(id, view);
            } else {
                view = null;
            }
        }
        return view;
    }

    public void clearViewCache() {
        viewCache.clear();
    }

}
