/*
 * Supplies a custom map info window for pickup-point markers. One window view is inflated in the
 * constructor and rebound to whichever marker is asked for, using the marker's title and snippet.
 */
package ro.calmero.android.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

import ro.calmero.android.R;
import ro.calmero.android.cleancode._common.extensions.ViewUtilsKt;

@Deprecated
public class CheckoutPickupPointsInfoWindowAdapter implements GoogleMap.InfoWindowAdapter {

    private final View mWindow;

    public CheckoutPickupPointsInfoWindowAdapter(Context ctx) {
        mWindow = LayoutInflater.from(ctx).inflate(R.layout.custom_pickup_point_info_window, null);
    }

    @Override
    public View getInfoContents(Marker marker) {
        // Returning null here means the map uses only the full window from getInfoWindow.
        return null;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        // The same view is rebound and returned for each marker, so it always shows the latest
        // marker asked for.
        bind(marker, mWindow);
        return mWindow;
    }

    private void bind(Marker marker, View v) {
        TextView title = (TextView) v.findViewById(R.id.tv_info_content_title);
        title.setText(marker.getTitle());
        TextView description = (TextView) v.findViewById(R.id.tv_info_content_description);
        // Description text comes from the marker snippet and is applied through
        // setTextAndVisibility.
        ViewUtilsKt.setTextAndVisibility(description, marker.getSnippet());
    }
}
