// Stand-in for com.appolica:interactive-info-window-android (not served here): an info window
// is a fragment shown over the map, above its marker; the Google Maps stand-in keeps the map.
package com.appolica.interactiveinfowindow.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.appolica.interactiveinfowindow.InfoWindowManager;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * The map fragment: its view stands for the map surface and holds the info window container.
 */
public class MapInfoWindowFragment extends Fragment {
    private final GoogleMap googleMap = new GoogleMap();
    private final List<OnMapReadyCallback> pending = new ArrayList<>();
    private InfoWindowManager infoWindowManager;
    private boolean viewReady;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, @Nullable Bundle savedInstanceState) {
        FrameLayout mapSurface = new FrameLayout(inflater.getContext());
        FrameLayout windowContainer = new FrameLayout(inflater.getContext());
        windowContainer.setId(View.generateViewId());
        windowContainer.setVisibility(View.GONE);
        mapSurface.addView(windowContainer, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        infoWindowManager().setContainer(windowContainer);
        return mapSurface;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewReady = true;
        for (OnMapReadyCallback callback : pending) callback.onMapReady(googleMap);
        pending.clear();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewReady = false;
    }

    /** Hands the map to the callback once the map view exists. */
    public void getMapAsync(OnMapReadyCallback callback) {
        if (viewReady) callback.onMapReady(googleMap);
        else pending.add(callback);
    }

    public InfoWindowManager infoWindowManager() {
        if (infoWindowManager == null) infoWindowManager = new InfoWindowManager(getChildFragmentManager());
        return infoWindowManager;
    }
}
