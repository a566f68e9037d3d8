/*
 * A FrameLayout row that inflates a device-row layout into itself. Its setters write straight into
 * the bound child views: the header and sub header text, an optional device icon and end icon, a
 * preview image loaded by camera id, a spacer and a status dot. Setters that take a nullable
 * resource hide the matching view on null and show it otherwise, so visibility follows the value.
 * Child views found by id can be cached through findCachedViewById, and clearViewCache empties
 * that cache.
 */
package com.lornelix.core.component.row;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import app.ui.binding.ViewDeviceRowBinding;
import com.lornelix.core.util.GlideTool;
import com.lornelix.mobotix.android.R;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.JvmOverloads;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A row with a device preview or device icon, a header, a sub header, a status dot and an
 * optional end icon.
 */
public final class EenDeviceRow extends FrameLayout {
    /**
     * Keyed by view id. Entries are added only for ids that resolved to a view, and they stay
     * until clearViewCache is called.
     */
    @NotNull
    public Map<Integer, View> viewCache = new LinkedHashMap<>();
    @NotNull
    public final ViewDeviceRowBinding binding;

    /**
     * The two shorter constructors delegate here, passing null attributes and 0 as defStyle.
     */
    @JvmOverloads
    public EenDeviceRow(@NotNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // inflate the root view
        binding = ViewDeviceRowBinding.inflate(LayoutInflater.from(context), this, true);
        // The icon is tinted white once, at construction, and setImageResource in
        // setDeviceIconResource does not replace this tint list.
        binding.deviceIcon.setImageTintList(ContextCompat.getColorStateList(context, R.color.white));
    }
    public EenDeviceRow(@NotNull Context context) {
        this(context, null);
    }

    public EenDeviceRow(@NotNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Loads the preview for this [deviceId].
     */
    public final void loadDevicePreview(@NotNull String deviceId) {
        GlideTool.Companion companion = GlideTool.Companion;
        Context context = getContext();
        // The preview image is loaded into this view by GlideTool, keyed by the camera id.
        AppCompatImageView devicePreview = binding.devicePreview;
        // the last parameter keeps its default value
        companion.loadByCameraId(context, deviceId, devicePreview, null);
    }

    public final boolean isDeviceSpacerVisible() {
        // This is true only for VISIBLE, so both INVISIBLE and GONE count as hidden.
        return binding.deviceSpacer.getVisibility() == VISIBLE;
    }

    public final boolean isStatusDotVisible() {
        return binding.statusDot.getVisibility() == VISIBLE;
    }

    @NotNull
    public final String getHeader() {
        // Returns the text as currently shown; toString drops any styling spans.
        return binding.header.getText().toString();
    }

    @NotNull
    public final String getSubHeader() {
        return binding.subHeader.getText().toString();
    }

    public final void setDeviceIconResource(@DrawableRes @Nullable Integer imageRes) {
        // A null resource becomes 0, which clears the image, and the next line then hides the
        // icon. For example, null gives an empty, GONE icon, while a drawable id gives a visible
        // one.
        binding.deviceIcon.setImageResource(imageRes != null ? imageRes : 0);
        binding.deviceIcon.setVisibility(imageRes != null ? VISIBLE : GONE);
    }

    public final void setDevicePreviewImageResource(@DrawableRes @Nullable Integer resId) {
        // Unlike the icon setters, null here only clears the image and leaves the preview's
        // visibility unchanged.
        binding.devicePreview.setImageResource(resId != null ? resId : 0);
    }

    public final void setDeviceSpacerVisible(boolean visible) {
        binding.deviceSpacer.setVisibility(visible ? VISIBLE : GONE);
    }

    public final void setEndIconResource(@DrawableRes @Nullable Integer imageRes) {
        binding.endIcon.setImageResource(imageRes != null ? imageRes : 0);
        binding.endIcon.setVisibility(imageRes != null ? VISIBLE : GONE);
    }

    public final void setHeader(@NotNull String header) {
        binding.header.setText(header);
    }

    public final void setStatusDotBackgroundResource(@DrawableRes int backgroundRes) {
        // This changes only the background drawable and does not touch the dot's visibility.
        binding.statusDot.setBackgroundResource(backgroundRes);
    }

    public final void setStatusDotTint(@Nullable @ColorRes Integer statusDotTintRes) {
        // A null tint hides the dot and a non-null tint shows it, so this call overrides an
        // earlier setStatusDotVisible. On null, transparent is used so the color lookup still gets
        // a valid resource.
        binding.statusDot.setVisibility(statusDotTintRes != null ? VISIBLE : GONE);
        binding.statusDot.setBackgroundTintList(ContextCompat.getColorStateList(getContext(),
                (statusDotTintRes != null)
                        ? statusDotTintRes
                        : android.R.color.transparent));
    }

    public final void setStatusDotVisible(boolean visible) {
        binding.statusDot.setVisibility(visible ? VISIBLE : GONE);
    }

    public final void setSubHeader(@NotNull String value) {
        binding.subHeader.setText(value);
    }

    public final void setSubHeader(@StringRes int resId) {
        // Resolves the string with the view's context and hands it to the String overload.
        String string = getContext().getString(resId);
        setSubHeader(string);
    }

    // Looks up a child view by id and caches it.
    @Nullable
    public View findCachedViewById(int resId) {
        // A cache miss falls back to findViewById, and only views that were found are stored. A
        // missing id therefore returns null and is searched again on every call.
        Map<Integer, View> viewCache = this.viewCache;
        View view = viewCache.get(resId);
        if (view == null) {
            view = findViewById(resId);
            if (view != null) {
                viewCache.put(resId, view);
            } else {
                view = null;
            }
        }
        return view;
    }

    // Empties the cache of looked up child views.
    public void clearViewCache() {
        // After clearing, the next findCachedViewById for each id repeats the findViewById lookup.
        viewCache.clear();
    }
}
