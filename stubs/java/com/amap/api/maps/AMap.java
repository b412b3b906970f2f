// Stand-in for the AMap 3D map SDK (com.amap.api.maps): keeps camera and location settings, draws nothing; my-location fixes come from the platform LocationManager.
package com.amap.api.maps;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;
import android.util.Log;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MyLocationStyle;

public class AMap {
    public static final int MAP_TYPE_NORMAL = 1;

    public interface OnMyLocationChangeListener {
        void onMyLocationChange(Location location);
    }

    private final Context context;
    private int mapType = MAP_TYPE_NORMAL;
    private boolean trafficEnabled;
    private LatLng cameraTarget;
    private float cameraZoom;
    private MyLocationStyle myLocationStyle = new MyLocationStyle();
    private boolean myLocationEnabled;
    private boolean resumed;
    private OnMyLocationChangeListener myLocationListener;
    private final LocationListener fixes = location -> {
        if (myLocationListener != null) {
            myLocationListener.onMyLocationChange(location);
        }
    };

    AMap(Context context) {
        this.context = context;
    }

    /**
     * Only stored in this stub, and setTrafficEnabled likewise; in AMap the map type and the
     * traffic layer change what the map draws.
     */
    public void setMapType(int type) {
        mapType = type;
    }

    public void setTrafficEnabled(boolean enabled) {
        trafficEnabled = enabled;
    }

    /**
     * Only records the target and zoom in this stub, whereas AMap's animateCamera moves the map's
     * camera to them with an animation.
     */
    public void animateCamera(CameraUpdate update) {
        cameraTarget = update.target;
        cameraZoom = update.zoom;
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        myLocationStyle = style;
        updateLocating();
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        updateLocating();
    }

    public void setOnMyLocationChangeListener(OnMyLocationChangeListener listener) {
        myLocationListener = listener;
    }

    void setResumed(boolean resumed) {
        this.resumed = resumed;
        updateLocating();
    }

    /** Asks the enabled location providers for fixes while the map is resumed and my-location is on. */
    private void updateLocating() {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (lm == null) {
            return;
        }
        lm.removeUpdates(fixes);
        if (!resumed || !myLocationEnabled || myLocationStyle.getMyLocationType() == MyLocationStyle.LOCATION_TYPE_SHOW) {
            return;
        }
        try {
            for (String provider : lm.getProviders(true)) {
                lm.requestLocationUpdates(provider, myLocationStyle.getInterval(), 0, fixes, Looper.getMainLooper());
            }
        } catch (SecurityException e) {
            Log.w("AMap", "no location permission: " + e.getMessage());
        }
    }
}
