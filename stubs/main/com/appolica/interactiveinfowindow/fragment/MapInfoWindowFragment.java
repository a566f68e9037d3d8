// Stand-in for com.appolica:interactive-info-window-android (not served here): an info window
// is a fragment shown over the map, above its marker; the Google Maps stand-in keeps the map.
package com.appolica.interactiveinfowindow.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.appolica.interactiveinfowindow.InfoWindowManager;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapSurface;
import com.google.android.gms.maps.OnMapReadyCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * The map fragment: its view is the map's surface and holds the info window container at its foot.
 */
public class MapInfoWindowFragment extends Fragment {
    private final GoogleMap googleMap = new GoogleMap();
    private final List<OnMapReadyCallback> pending = new ArrayList<>();
    private InfoWindowManager infoWindowManager;
    private boolean viewReady;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, @Nullable Bundle savedInstanceState) {
        MapSurface mapSurface = new MapSurface(inflater.getContext(), googleMap);
        FrameLayout windowContainer = new FrameLayout(inflater.getContext());
        windowContainer.setId(View.generateViewId());
        windowContainer.setVisibility(View.GONE);
        windowContainer.setBackgroundColor(Color.WHITE);
        float density = getResources().getDisplayMetrics().density;
        windowContainer.setPadding((int) (8 * density), (int) (8 * density), (int) (8 * density), (int) (8 * density));
        mapSurface.addView(windowContainer, new FrameLayout.LayoutParams(
                (int) (260 * density), ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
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
