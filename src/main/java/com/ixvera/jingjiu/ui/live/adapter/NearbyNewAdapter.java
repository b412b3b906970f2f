/*
 * Lists AMap POI results with title, snippet and a distance measured from the point given through
 * setLongitude and setLatitude. Until those setters are called, the origin stays at 0,0.
 */
package com.ixvera.jingjiu.ui.live.adapter;

import android.widget.TextView;

import com.amap.api.services.core.PoiItem;
import com.ixvera.base.utils.NumberUtils;
import com.ixvera.jingjiu.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class NearbyNewAdapter extends BaseQuickAdapter<PoiItem, BaseViewHolder> {

    /**
     * A radius in kilometres, so getDistance returns kilometres.
     */
    private static final double EARTH_RADIUS = 6378.137;
    private double longitude;
    private double latitude;

    public NearbyNewAdapter() {
        super(R.layout.item_new_nearby);
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    @Override
    protected void convert(BaseViewHolder holder, PoiItem item) {
        holder.setText(R.id.tv_location, item.getTitle());
        holder.setText(R.id.tv_detail, item.getSnippet() + "");
        // The locally computed distance below overwrites this text.
        holder.setText(R.id.tv_distance, item.getDistance() + "");
        TextView tv_distance = holder.findView(R.id.tv_distance);
        double distance = getDistance(longitude, latitude, item.getLatLonPoint().getLongitude(), item.getLatLonPoint().getLatitude());
        // Distances below 1 km are shown in metres (0.35 becomes 350 before formatting), and
        // values of 1 or more stay in km.
        if (distance - 1 < 0) {
            tv_distance.setText(NumberUtils.formatNumber(distance * 1000, 2, false) + "m");
        } else {
            tv_distance.setText(NumberUtils.formatNumber(distance, 2, false) + "Km");
        }
    }

    /**
     * Haversine: g is the square root of sin²(Δlat/2) + cos lat1·cos lat2·sin²(Δlon/2), and
     * 2·asin(g)·radius is the arc length. Two points one degree of latitude apart on one meridian
     * give g ≈ 0.0087265, about 111.32 km. Note that longitude comes before latitude in the
     * arguments.
     */
    public static double getDistance(double lon1, double lat1, double lon2, double lat2) {
        double radLat1 = Math.toRadians(lat1);
        double radLat2 = Math.toRadians(lat2);
        double radLon1 = Math.toRadians(lon1);
        double radLon2 = Math.toRadians(lon2);

        double a = radLat1 - radLat2;
        double b = radLon1 - radLon2;
        double c = Math.sin(a / 2);
        double d = Math.sin(b / 2);
        double e = Math.pow(c, 2);
        double f = Math.pow(d, 2);
        double g = Math.sqrt(e + Math.cos(radLat1) * Math.cos(radLat2) * f);
        double s = 2 * Math.asin(g) * EARTH_RADIUS;
        return s;
    }
}
