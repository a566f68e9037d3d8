/*
 * Adapts an EenTabLayout listener to the Material tab interface, passing each of the three
 * callbacks through with the same tab object.
 */
package com.lornelix.core.component;

import com.google.android.material.tabs.TabLayout;

import org.jetbrains.annotations.Nullable;

public final class ForwardingListener implements TabLayout.OnTabSelectedListener {
    private final EenTabLayout.OnTabSelectedListener listener;

    public ForwardingListener(EenTabLayout.OnTabSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onTabReselected(@Nullable TabLayout.Tab tab) {
        listener.onTabReselected(tab);
    }

    @Override
    public void onTabSelected(@Nullable TabLayout.Tab tab) {
        listener.onTabSelected(tab);
    }

    @Override
    public void onTabUnselected(@Nullable TabLayout.Tab tab) {
        listener.onTabUnselected(tab);
    }
}
