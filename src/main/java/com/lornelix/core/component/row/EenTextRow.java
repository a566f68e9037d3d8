/*
 * Shows a row of up to three texts (header, sub header and value) plus an end icon and a status
 * icon, all held in an inflated view binding. Each text or icon setter sets the content and also
 * sets visibility, so passing null hides that part. The three-argument constructor reads the
 * styled attributes once and routes them through the same setters used at runtime. Click state is
 * kept on both this frame and the binding root, and a map caches views found by id.
 */
package com.lornelix.core.component.row;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import app.util.helpers.CommonUtils;
import app.ui.binding.ViewTextRowBinding;
import app.util2.DimensionUtils;
import com.lornelix.mobotix.android.R;

import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A row with a header, an optional sub header and a value.
 */
public final class EenTextRow extends FrameLayout {
	@NotNull
	public final ViewTextRowBinding binding;
	public boolean sectionHeader;

	/**
	 * A null resource sets image 0, which clears the drawable, and hides the icon; any non-null id
	 * shows it.
	 */
	public final void setEndIconResource(@DrawableRes @Nullable Integer imageRes) {
		binding.endIcon.setImageResource(imageRes != null ? imageRes : 0);
		binding.endIcon.setVisibility(imageRes != null ? VISIBLE : GONE);
	}

	/**
	 * Mirrors the flag onto the binding root and also makes the root focusable or not, so the
	 * root, which holds the click listener, follows this view's clickable state.
	 */
	@Override
	public void setClickable(boolean clickable) {
		super.setClickable(clickable);
		binding.getRoot().setClickable(clickable);
		binding.getRoot().setFocusable(clickable);
	}
	
	public EenTextRow(@NotNull Context context) {
		this(context, null);
	}
	
	public EenTextRow(@NotNull final Context context, @Nullable AttributeSet attributes) {
		// Mask 4 keeps the given attributes, since 4 & 2 is 0, but forces the default style
		// attribute to 0.
		this(context, attributes, 0, 4, null);
	}
	
	public final void setStatusIcon(@DrawableRes @Nullable Integer statusIcon) {
		binding.statusIcon.setImageResource(statusIcon != null ? statusIcon : 0);
		binding.statusIcon.setVisibility(statusIcon != null ? VISIBLE : GONE);
	}
	
	public final void setHeader(@Nullable String header) {
		binding.header.setText(header);
		binding.header.setVisibility(header != null ? VISIBLE : GONE);
	}
	
	public final void setSubHeader(@Nullable String subHeader) {
		binding.subHeader.setText(subHeader);
		binding.subHeader.setVisibility(subHeader != null ? VISIBLE : GONE);
	}
	
	/**
	 * Resolves the string through the context and goes through setHeader(String), so the header
	 * becomes visible.
	 */
	public final void setHeader(@StringRes int stringRes) {
		setHeader(getContext().getString(stringRes));
	}
	
	public final void setValue(@Nullable String value) {
		binding.value.setText(value);
		binding.value.setVisibility(value != null ? VISIBLE : GONE);
	}
	
	@Override  public void setOnClickListener(final @Nullable OnClickListener l) {
		binding.getRoot().setOnClickListener(l);
		// After the listener, as setting any listener (even null) makes the root clickable.
		setClickable(l != null);
	}
	
	public final boolean getSectionHeader() {
		return sectionHeader;
	}
	
	/**
	 * Turns caps on or off for both header texts. Padding changes only for true: 15dp top and 5dp
	 * bottom, keeping left and right. A later false leaves that padding in place.
	 */
	public final void setSectionHeader(final boolean sectionHeader) {
		for (TextView view : CollectionsKt.listOf(new TextView[]{binding.subHeader, binding.header})) {
			view.setAllCaps(sectionHeader);
		}
		if (sectionHeader){
			final View root = binding.getRoot();
			int bottom = DimensionUtils.dpToPx(5);
			int top = DimensionUtils.dpToPx(15);
			root.setPadding(root.getPaddingLeft(), top, root.getPaddingRight(), bottom);
		}
		this.sectionHeader = sectionHeader;
	}
	
	@Nullable
	public final String getHeader() {
		// After setHeader(null) the TextView holds empty text, so this returns an empty string
		// rather than null; the same holds for the sub header and value getters.
		return binding.header.getText().toString();
	}
	
	@Nullable
	public final String getSubHeader() {
		return binding.subHeader.getText().toString();
	}
	
	@Nullable
	public final String getValue() {
		return binding.value.getText().toString();
	}
	
	@NotNull
	public Map<Integer, View> viewCache;
	public EenTextRow(@NotNull Context context, @Nullable AttributeSet attributes, int defaultStyleAttribute) {
		super(context, attributes, defaultStyleAttribute);
		viewCache = CommonUtils.newLinkedMapChecked(context,"context");
		binding = ViewTextRowBinding.inflate(LayoutInflater.from(context),this,true);
		// Gives each row instance freshly generated ids for its value and header views in place of
		// the layout's ids.
		binding.value.setId(generateViewId());
		binding.header.setId(generateViewId());
		// The indexes read below map, by their use here, to 0 end icon, 1 header, 2 section header
		// flag, 3 status color and 4 sub header.
		TypedArray a = context.obtainStyledAttributes(attributes, R.styleable.EenTextRow, defaultStyleAttribute,0);
		setHeader(a.getString(1));
		setSubHeader(a.getString(4));
		setSectionHeader(a.getBoolean(2, false));
		
		// The end icon is set only when the attribute is present; otherwise it keeps its inflated
		// state. The chevron default applies only if the value is not a resource id.
		if (a.hasValue(0)) {
			int resourceId = a.getResourceId(0, R.drawable.ic_chevron_right);
			setEndIconResource(resourceId);
		}
		// Status color is likewise applied only when given, and applying it also makes the status
		// icon visible.
		if (a.hasValue(3)){
			setStatusColor(a.getColor(3, ContextCompat.getColor(context, R.color.positive)));
		}
		// Recycled only after every value is read, since a recycled TypedArray must not be read
		// again.
		a.recycle();
	}
	
	// Fills in defaults for the parameters flagged in the mask.
	public EenTextRow(Context context, AttributeSet attributes, int defaultStyleAttribute, int defaultsMask,
			DefaultConstructorMarker marker) {
		this(context, (defaultsMask & 2) != 0 ? null : attributes, (defaultsMask & 4) != 0 ? 0 : defaultStyleAttribute);
	}
	
	/**
	 * Tints the status icon with the given color and shows it.
	 * @param color the color to tint the status icon with
	 */
	public final void setStatusColor(@ColorInt final int color) {
		binding.statusIcon.setColorFilter(color);
		binding.statusIcon.setVisibility(VISIBLE);
	}
	
	/**
	 * Set color resource
	 */
	public final void setStatusColorRes(@ColorRes final int colorRes) {
		setStatusColor(ContextCompat.getColor(getContext(), colorRes));
	}
	
	/**
	 * Returns a cached view when present; otherwise it searches by id and caches only a view that
	 * was found, so a missing id is searched again on each call.
	 */
	@Nullable
	public View findCachedViewById(int id) {
		Map<Integer, View> viewCache = this.viewCache;
		View view = viewCache.get(id);
		if (view == null) {
			view = findViewById(id);
			if (view != null) {
				viewCache.put(id, view);
			} else {
				view = null;
			}
		}
		return view;
	}
	
	/**
	 * Cached views stay held in the map until this empties it.
	 */
	public void clearFindViewByIdCache() {
		viewCache.clear();
	}
}
