/*
 * A FrameLayout row that inflates a multiline layout into itself. It fills its container with one
 * TextView per non-blank entry, each styled by the style resource paired with it, and it has an
 * optional end icon. putTexts rebuilds the container from scratch on each call, so only the list
 * given last is shown. Child views found by id can be cached with findCachedViewById, and
 * clearViewCache empties that cache.
 */
package com.lornelix.core.component.row;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import app.ui.binding.ViewMultilineTextRowBinding;
import app.util2.DimensionUtils;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.text.StringsKt;

import kotlin.jvm.JvmOverloads;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class EenMultilineTextRow extends FrameLayout {
    @NotNull
    public Map<Integer, View> viewCache = new LinkedHashMap<>();
    @NotNull
    public final ViewMultilineTextRowBinding binding;

    @JvmOverloads
    public EenMultilineTextRow(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        binding = ViewMultilineTextRowBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public EenMultilineTextRow(@NotNull Context context) {
        this(context, null);
    }

    public EenMultilineTextRow(@NotNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    // Adds one text view per non-blank text, styled with the paired style resource.
    public final void putTexts(@NotNull List<Pair<String, Integer>> texts) {
        // Clearing first makes each call replace the content rather than append to it, and an
        // empty list leaves the container empty.
        binding.textsContainer.removeAllViews();
        for (Pair<String, Integer> it : texts) {
            String text = it.getFirst();
            // Trimming only decides whether an entry is shown. For example, null or "  " is
            // skipped, while " Hi " is shown with its spaces, since the untrimmed text is set
            // below.
            CharSequence trimmed = text != null ? StringsKt.trim((CharSequence) text).toString() : null;
            if (trimmed != null && trimmed.length() != 0) {
                // The second element of the pair goes in as defStyleRes of the four-argument
                // TextView constructor, so each line takes that style.
                TextView tv = new TextView(getContext(), null, 0, it.getSecond());
                tv.setText(it.getFirst());
                // Adds 2 dp of space above and below each line, converted to pixels.
                tv.setPadding(0, DimensionUtils.dpToPx(2), 0, DimensionUtils.dpToPx(2));
                binding.textsContainer.addView(tv);
            }
        }
    }

    public final void setEndIconResource(@DrawableRes @Nullable Integer imageRes) {
        binding.endIcon.setImageResource(imageRes != null ? imageRes : 0);
        // Null clears the image and hides the icon, and any other resource shows it.
        binding.endIcon.setVisibility(imageRes != null ? VISIBLE : GONE);
    }

    // Looks up a child view by id and caches it.
    @Nullable
    public View findCachedViewById(int resId) {
        // A cache hit returns the stored view. A miss calls findViewById and caches only non-null
        // results.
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
        // After clearing, the next lookup for each id goes back to findViewById.
        viewCache.clear();
    }
}
