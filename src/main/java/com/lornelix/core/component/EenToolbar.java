/*
 * A toolbar frame whose back, menu, search, more, custom and text buttons and search bar report to
 * one optional Listener. Icons become visible either through the setShow setters or through
 * setListener, which uses reflection to show each icon whose callback the listener overrides and
 * to label an empty text button Save. Several controls fan out to more than one callback, so a
 * screen may override whichever name it uses. The search button opens the search bar in place only
 * after setShowSearchButton(true); setListener leaves the snapshot and custom icon alone.
 */
package com.lornelix.core.component;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.ui.binding.ViewToolbarBinding;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class EenToolbar extends FrameLayout {
    @NotNull
    public final ViewToolbarBinding binding;

    public EenToolbar(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = ViewToolbarBinding.inflate(LayoutInflater.from(context), this, true);
        // The header given in the layout (android:text), if any.
        android.content.res.TypedArray texts = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        // Only a present attribute overwrites the header, so otherwise the layout's own header
        // text stays.
        if (texts.hasValue(0)) setHeaderText(texts.getString(0));
        texts.recycle();
        binding.imgBack.setOnClickListener(v -> {
            if (listener != null) listener.onBackClick();
        });
        binding.snapshotContainer.setOnClickListener(v -> {
            if (listener != null) listener.onPreviewClick();
        });
        // One tap fires three callbacks in this order, so a screen overriding more than one hears
        // each of them on every tap.
        binding.btnText.setOnClickListener(v -> {
            if (listener != null) {
                listener.onTextButtonClick();
                listener.onSaveClick();
                listener.onDoneClick();
            }
        });
        // The custom icon fans out the same way, to onCustomClick, then onShareClick, then
        // onFilterClick.
        binding.imgCustom.setOnClickListener(v -> {
            if (listener != null) {
                listener.onCustomClick();
                listener.onShareClick();
                listener.onFilterClick();
            }
        });
        binding.imgMenu.setOnClickListener(v -> {
            if (listener != null) {
                listener.onMenuClick();
                listener.onNavigationIconClick();
            }
        });
        binding.imgSearch.setOnClickListener(v -> {
            // Screens that show the search button through setShowSearchButton search in place.
            if (searchInPlace) binding.searchContainer.setVisibility(View.VISIBLE);
            if (listener != null) {
                // The callback taking the toolbar comes first, then the one without arguments.
                listener.onSearchClick(this);
                listener.onSearchClick();
            }
        });
        // Clearing sets the text to "", which runs the watcher below, so the query callbacks hear
        // an empty string.
        binding.searchClearClickArea.setOnClickListener(v -> clearSearch());
        binding.imgMore.setOnClickListener(v -> {
            if (listener != null) listener.onMoreClick(v);
        });
        binding.searchBar.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each of the three query callbacks gets the whole current text after every edit,
                // not just the changed part.
                if (listener != null) {
                    listener.onSearchQueryChanged(s.toString());
                    listener.onSearchQueryChange(s.toString());
                    listener.onSearchValueChange(s.toString());
                }
            }
        });
    }

    public EenToolbar(@NotNull Context context) {
        this(context, null);
    }

    public EenToolbar(@NotNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * What the toolbar's buttons report; every method does nothing unless a screen overrides it.
     */
    public interface Listener {
        default void onBackClick() {
        }

        /** The snapshot was tapped. */
        default void onPreviewClick() {
        }

        /** The text button was tapped (it reads Save or Done). */
        default void onTextButtonClick() {
        }

        default void onSaveClick() {
        }

        default void onDoneClick() {
        }

        default void onToolbarAttached(@NotNull EenToolbar toolbar) {
        }

        default void onFilterClick() {
        }

        default void onCustomClick() {
        }

        default void onSettingsClick() {
        }

        default void onCloseClick() {
        }

        default void onMoreClick(@NotNull View view) {
        }

        default void onRefreshClick() {
        }

        default void onHelpClick() {
        }

        default void onTitleChanged(@NotNull String title) {
        }

        default void onSearchQueryChanged(@NotNull String value) {
        }

        default void onSearchQueryChange(@NotNull String value) {
        }

        default void onMenuClick() {
        }

        default void onSearchClick(@NotNull EenToolbar toolbar) {
        }

        default void onSearchClick() {
        }

        /** The navigation (menu) icon: screens with a side drawer open it. */
        default void onNavigationIconClick() {
        }

        /** The custom action used as a share button. */
        default void onShareClick() {
        }

        /** The text of the search bar changed. */
        default void onSearchValueChange(@NotNull String value) {
        }
    }

    /**
     * Read by every click handler and the text watcher at event time, so setting it after
     * construction takes effect on the next tap.
     */
    @Nullable
    private Listener listener;

    @Nullable
    public Listener getListener() {
        return listener;
    }

    public void setListener(@Nullable Listener listener) {
        this.listener = listener;
        // A null listener changes no visibility, and nothing here hides an icon, so icons shown
        // for an earlier listener stay shown.
        if (listener != null) {
            // An icon shows where the screen listens for it (or turns it on); the others stay hidden.
            if (listens(listener, "onBackClick")) setShowBack(true);
            if (listens(listener, "onMenuClick") || listens(listener, "onNavigationIconClick")) setShowMenu(true);
            // The first check is the onSearchClick without arguments, the second the one taking
            // the toolbar.
            if (listens(listener, "onSearchClick") || listens(listener, "onSearchClick", EenToolbar.class)) {
                binding.imgSearch.setVisibility(View.VISIBLE);
            }
            // Matches only an override whose parameter type is exactly View.
            if (listens(listener, "onMoreClick", View.class)) setShowMore(true);
            // A text button the screen gives no word reads Save.
            if (binding.btnText.getText().length() == 0 && (listens(listener, "onTextButtonClick")
                    || listens(listener, "onSaveClick") || listens(listener, "onDoneClick"))) {
                setTextButtonText(getContext().getString(com.lornelix.mobotix.android.R.string.Save));
            }
            // Runs after the default visibility and label are set, so the screen can change any of
            // them here; it runs again each time a non-null listener is set.
            listener.onToolbarAttached(this);
        }
    }

    /** Whether the listener overrides the named method (the interface's own does nothing). */
    private static boolean listens(@NotNull Listener listener, @NotNull String method, @NotNull Class<?>... types) {
        try {
            // getMethod also finds the interface's default method; an override declared in the
            // listener's class or any supertype other than Listener makes the declaring class
            // differ, giving true.
            return listener.getClass().getMethod(method, types).getDeclaringClass() != Listener.class;
        } catch (NoSuchMethodException e) {
            // Reached only for a name and parameter list that no public method has; that counts as
            // not listening.
            return false;
        }
    }

    public void setHeaderText(@Nullable String text) {
        binding.header.setText(text);
    }

    public void setSnapshotBitmap(@Nullable Bitmap bitmap) {
        binding.snapshot.setImageBitmap(bitmap);
    }

    public boolean getShowSnapshot() {
        return binding.snapshotContainer.getVisibility() == View.VISIBLE;
    }

    public void setShowSnapshot(boolean show) {
        binding.snapshotContainer.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /** Whether the text button (Save, Done) can be tapped. */
    public boolean isTextBtnEnabled() {
        return binding.btnText.isEnabled();
    }

    public void setTextBtnEnabled(boolean enabled) {
        binding.btnText.setEnabled(enabled);
    }

    public void setShowCustom(boolean show) {
        binding.imgCustom.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /** The custom action's image (e.g. a filter or restart icon). */
    @NotNull
    public ImageView getCustomImageView() {
        // Returns the live view, so changes made through it act on the toolbar directly.
        return binding.imgCustom;
    }

    public void setCustomSrc(int drawableRes) {
        binding.imgCustom.setImageResource(drawableRes);
    }

    public String getHeaderText() {
        return binding.header.getText().toString();
    }

    /**
     * setListener calls this with true when the listener overrides onBackClick, undoing a false
     * set before it.
     */
    public void setShowBack(boolean show) {
        binding.imgBack.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void setShowMenu(boolean show) {
        binding.imgMenu.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void setShowMore(boolean show) {
        binding.imgMore.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void setTextButtonText(@Nullable String text) {
        binding.btnText.setText(text);
        // Null hides the button, while "" leaves it shown with no label.
        binding.btnText.setVisibility(text == null ? View.GONE : View.VISIBLE);
    }

    public void clearSearch() {
        binding.searchBar.setText("");
    }

    /** Set by setShowSearchButton: the search button then opens the search bar in place. */
    private boolean searchInPlace;

    public boolean getShowSearchButton() {
        // Reads visibility, not the flag, so it is also true when setListener showed the icon.
        return binding.imgSearch.getVisibility() == View.VISIBLE;
    }

    public void setShowSearchButton(boolean show) {
        // Hiding the button also turns off opening the bar in place.
        searchInPlace = show;
        binding.imgSearch.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public boolean getShowTextButton() {
        return binding.btnText.getVisibility() == View.VISIBLE;
    }

    public void setShowTextButton(boolean show) {
        // Unlike setTextButtonText, this changes only visibility and keeps the label.
        binding.btnText.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /** The text typed in the search bar ("" when empty). */
    @NotNull
    public String getSearchBarValue() {
        return binding.searchBar.getText().toString();
    }
}
