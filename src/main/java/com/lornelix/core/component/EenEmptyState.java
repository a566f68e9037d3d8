/*
 * A FrameLayout that shows an optional icon, title, body text and action button for screens with
 * nothing to list, inflated from its own binding. Content comes either from layout attributes read
 * once in the constructor or from the setters, and each text or icon setter also hides its view
 * when given null. A Reason value bundles an icon, title, body and optional button label so that
 * setReason can fill all four parts in one call. A small id-to-view map caches lookups until
 * clearCachedViews empties it.
 */
package com.lornelix.core.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.lornelix.mobotix.android.R;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import app.ui.binding.ItemEmptyStateBinding;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.JvmOverloads;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class EenEmptyState extends FrameLayout {
    @NotNull
    public final ItemEmptyStateBinding binding;

    /**
     * Holds whatever setReason last received, including null, which leaves the displayed content
     * unchanged.
     */
    @Nullable
    public Reason reason;

    /**
     * Mirrors the drawable last passed to setIcon so getIcon does not need to read it back from
     * the image view.
     */
    @Nullable
    public Drawable icon;
    /**
     * Views found by findCachedViewById, keyed by id; an entry stays until clearCachedViews runs,
     * even if that view is later removed.
     */
    @NotNull
    public Map<Integer, View> viewCache;

    public EenEmptyState(@NotNull Context context) {
        this(context, null, 0);
    }

    public EenEmptyState(@NotNull Context context, @Nullable AttributeSet attributes) {
        this(context, attributes, 0);
    }

    @JvmOverloads
    public EenEmptyState(@NotNull Context context, @Nullable AttributeSet attributes, int defaultStyleAttribute) {
        super(context, attributes, defaultStyleAttribute);
        this.viewCache = new LinkedHashMap<>();
        // Attaching to this frame makes the layout its child, and the binding has to exist before
        // the setters below run because each of them writes through it.
        ItemEmptyStateBinding inflated = ItemEmptyStateBinding.inflate(LayoutInflater.from(context), this, true);
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(LayoutInflater.from(context), this, true)");
        this.binding = inflated;
        // Indexes follow the attribute order of the EenEmptyState styleable.
        TypedArray array = context.obtainStyledAttributes(attributes, R.styleable.EenEmptyState, defaultStyleAttribute, 0);
        // An absent attribute yields null here, so the matching setter hides its view rather than
        // showing empty content.
        this.setIcon(array.getDrawable(2));
        this.setTitle(array.getString(4));
        this.setBody(array.getString(0));
        this.setButtonText(array.getString(1));
        // The default of -1 marks an unset reason; 0 becomes NO_RESULT and 3 becomes NO_REQUESTS,
        // while a value past the last constant would make the array lookup throw.
        int reasonIndex = array.getInt(3, -1);
        // This runs after the single attributes, so a reason set in XML replaces any icon, title,
        // body or button text given there.
        this.setReason(reasonIndex >= 0 ? Reason.values()[reasonIndex] : null);
        // The TypedArray is returned to the system pool and must not be read after this call.
        array.recycle();
    }

    @Nullable
    public final Drawable getIcon() {
        return this.icon;
    }

    public final void setIcon(@Nullable Drawable value) {
        this.icon = value;
        this.binding.emptyStateIcon.setImageDrawable(value);
        View iconView = this.binding.emptyStateIcon;
        Intrinsics.checkNotNullExpressionValue(iconView, "binding.emptyStateIcon");
        // 0 and 8 are View.VISIBLE and View.GONE, so a null icon takes up no space in the layout.
        iconView.setVisibility(value != null ? 0 : 8);
    }

    @Nullable
    public final String getTitle() {
        // Returns the view's text even while the title is hidden, so after setTitle(null) this
        // yields an empty string rather than null.
        return this.binding.emptyStateTitle.getText().toString();
    }

    public final void setTitle(@Nullable String value) {
        this.binding.emptyStateTitle.setText(value);
        View titleView = this.binding.emptyStateTitle;
        Intrinsics.checkNotNullExpressionValue(titleView, "binding.emptyStateTitle");
        titleView.setVisibility(value != null ? 0 : 8);
    }

    public final boolean isBodyCentered() {
        // 4 is TEXT_ALIGNMENT_CENTER; the setter below uses 2, TEXT_ALIGNMENT_TEXT_START, for the
        // uncentered case.
        return this.binding.emptyStateBody.getTextAlignment() == 4;
    }

    public final void setBodyCentered(boolean value) {
        this.binding.emptyStateBody.setTextAlignment(value ? 4 : 2);
    }

    @Nullable
    public final String getBody() {
        return this.binding.emptyStateBody.getText().toString();
    }

    public final void setBody(@Nullable String value) {
        this.binding.emptyStateBody.setText(value);
        View bodyView = this.binding.emptyStateBody;
        Intrinsics.checkNotNullExpressionValue(bodyView, "binding.emptyStateBody");
        bodyView.setVisibility(value != null ? 0 : 8);
    }

    @Nullable
    public final String getButtonText() {
        // After setButtonText(null) this returns the empty header stored then, not null.
        return this.binding.emptyStateButton.getHeader();
    }

    public final void setButtonText(@Nullable String value) {
        String header = value;
        // The button header gets an empty string for null, while visibility below still depends on
        // the original null.
        if (header == null) {
            header = "";
        }

        this.binding.emptyStateButton.setHeader(header);
        this.setButtonVisible(value != null);
    }

    public final boolean isButtonEnabled() {
        return this.binding.emptyStateButton.getEnable();
    }

    public final void setButtonEnabled(boolean value) {
        this.binding.emptyStateButton.setEnable(value);
    }

    public final boolean isButtonVisible() {
        View buttonView = this.binding.emptyStateButton;
        Intrinsics.checkNotNullExpressionValue(buttonView, "binding.emptyStateButton");
        // Only VISIBLE counts as visible, so INVISIBLE and GONE both give false.
        return buttonView.getVisibility() == 0;
    }

    public final void setButtonVisible(boolean value) {
        View buttonView = this.binding.emptyStateButton;
        Intrinsics.checkNotNullExpressionValue(buttonView, "binding.emptyStateButton");
        buttonView.setVisibility(value ? 0 : 8);
    }

    public final void setButtonClickListener(@Nullable OnClickListener l) {
        // A null listener clears any click handler set before.
        this.binding.emptyStateButton.setOnClickListener(l);
    }

    @Nullable
    public final Reason getReason() {
        return this.reason;
    }

    // Applies the reason's icon, texts and button label; a null reason leaves the current content.
    public final void setReason(@Nullable Reason value) {
        this.reason = value;
        if (value != null) {
            setIcon(ContextCompat.getDrawable(getContext(), value.getIcon()));
            setTitle(getStr(value.getTitle()));
            setBody(getStr(value.getBody()));
            // A null label means the reason has no button, so setButtonText(null) hides it;
            // NO_RESULT and NO_DOWNLOADS work this way.
            final Integer bt = value.getButtonText();
            setButtonText(bt != null ? getStr(bt) : null);
        }

    }

    @NotNull
    public final String getStr(int resId) {
        // Context.getString throws if the id has no string resource.
        String string = getContext().getString(resId);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(this)");
        return string;
    }

    // Looks up a view by id, caching it once found.
    @Nullable
    public View findCachedViewById(int id) {
        Map<Integer, View> cache = viewCache;
        Integer key = id;
        Object cached = cache.get(key);

        Object value = cached;
        // Only hits are stored, so an id with no matching view is searched again on every call.
        if (cached == null) {
            View view = findViewById(id);
            if (view != null) {
                cache.put(key, view);
            } else {
                view = null;
            }

            value = view;
        }

        return (View) value;
    }

    public void clearCachedViews() {
        viewCache.clear();
    }

    /**
     * The declaration order matters because the constructor picks a constant by its ordinal from
     * the integer reason attribute.
     */
    public enum Reason {
        NO_RESULT(R.drawable.ic_no_result, R.string.NoResultFound, R.string.RefineYourRequest, null),
        NO_CAMERAS_IN_LAYOUT(R.drawable.ic_add_camera, R.string.NoCamerasInThisLayout, R.string.NoCamerasDescription,
                Integer.valueOf(R.string.AddCameras)),
        NO_DOWNLOADS(R.drawable.ic_no_downloads, R.string.NoAvailableDownloadsYet,
                R.string.NoAvailableDownloadsDescription, null),
        NO_REQUESTS(R.drawable.ic_no_downloads, R.string.NoDownloadRequestsYet, R.string.NoDownloadRequestsDescription,
                Integer.valueOf(R.string.ExploreCamerasToRequest));

        public final int iconRes;
        public final int titleRes;
        public final int bodyRes;
        /**
         * Null means this reason shows no action button.
         */
        @Nullable
        public final Integer buttonTextRes;

        public final int getIcon(){return iconRes;}
        public final int getTitle(){return titleRes;}
        public final int getBody(){return bodyRes;}
        @Nullable
        public final Integer getButtonText(){return buttonTextRes;}

        Reason (@DrawableRes int icon, @StringRes int title, @StringRes int body, @StringRes @Nullable Integer buttonText){
            this.iconRes = icon;
            this.titleRes = title;
            this.bodyRes = body;
            this.buttonTextRes = buttonText;

        }
    }
}
