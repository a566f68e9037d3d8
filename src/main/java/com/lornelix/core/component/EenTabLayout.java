/*
 * A Material tab layout that, in its constructor, sets fixed fill mode plus the app's background,
 * indicator colour and tab text colours, and offers its own tab listener interface. That interface
 * gives all three callbacks empty default bodies, so callers override only the ones they need;
 * addOnTabSelectedListener wraps such a listener in ForwardingListener and registers it with the
 * base class.
 */
package com.lornelix.core.component;

import android.content.Context;
import android.util.AttributeSet;

import com.lornelix.mobotix.android.R;

import androidx.core.content.ContextCompat;

import com.google.android.material.tabs.TabLayout;

import kotlin.jvm.JvmOverloads;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class EenTabLayout extends TabLayout {
    @JvmOverloads
    public EenTabLayout(@NotNull Context context, @Nullable AttributeSet attributes, int defaultStyleAttribute) {
        super(context, attributes, defaultStyleAttribute);
        // These calls run after the super constructor, so they replace any matching values set
        // from XML attributes.
        setTabMode(MODE_FIXED);
        setTabGravity(GRAVITY_FILL);
        setBackground(ContextCompat.getDrawable(context, R.drawable.ic_tab_layout_background));
        setSelectedTabIndicatorColor(ContextCompat.getColor(context, R.color.light));
        // Unselected tabs get the tabs_disabled colour and the selected tab gets light, the same
        // colour as the indicator.
        setTabTextColors(ContextCompat.getColor(context, R.color.tabs_disabled), ContextCompat.getColor(context, R.color.light));
    }

    @JvmOverloads
    public EenTabLayout(@NotNull Context context) {
        this(context, null, 0);
    }

    @JvmOverloads
    public EenTabLayout(@NotNull Context context, @Nullable AttributeSet attributes) {
        this(context, attributes, 0);
    }

    /**
     * Overload for this class's own interface; the wrapper it registers is not kept, so this class
     * offers no matching remove for it.
     */
    public final void addOnTabSelectedListener(@NotNull OnTabSelectedListener listener) {
        addOnTabSelectedListener(new ForwardingListener(listener));
    }

    public interface OnTabSelectedListener {

        default void onTabSelected(@Nullable TabLayout.Tab tab) {
        }

        default void onTabUnselected(@Nullable TabLayout.Tab tab) {
        }

        default void onTabReselected(@Nullable TabLayout.Tab tab) {
        }

        /**
         * Static no-op counterparts of the default methods; each ignores both arguments.
         */
        public final class Defaults {
            public static void onTabSelected(@NotNull OnTabSelectedListener listener, @Nullable TabLayout.Tab tab) {
            }

            public static void onTabUnselected(@NotNull OnTabSelectedListener listener, @Nullable TabLayout.Tab tab) {
            }

            public static void onTabReselected(@NotNull OnTabSelectedListener listener, @Nullable TabLayout.Tab tab) {
            }
        }
    }
}
