/*
 * A bottom popup offers navigation to one coordinate in either the Baidu or the Gaode map app. The
 * constructor parses the latitude and longitude once, and onCreate wires up the three buttons.
 * Each map button first asks PackageManager whether that app is installed, then either launches
 * the app through its URI scheme or shows a toast asking the user to install it. Launching an app
 * or tapping cancel closes the popup.
 */
package com.ixvera.jingjiu.ui.shop.popup;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.widget.TextView;

import com.ixvera.demo_base.utils.ClickUtil;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.utils.GPSUtil;
import com.luck.picture.lib.tools.ToastUtils;
import com.lxj.xpopup.core.BottomPopupView;

public class MapNavigationPop extends BottomPopupView {

    private TextView tv_baidu, tv_cancel, tv_gaode;
    /**
     * Parsed in the constructor, so a non-numeric lat or lon throws NumberFormatException before
     * the popup exists.
     */
    private double doubleLat,doubleLon;
    public MapNavigationPop(Context context,String lat,String lon) {
        super(context);
        doubleLat=Double.parseDouble(lat);
        doubleLon=Double.parseDouble(lon);
    }

    @Override
    protected void onCreate() {
        // The views below are looked up only after super.onCreate() has run.
        super.onCreate();

        tv_baidu = findViewById(R.id.tv_baidu);
        tv_cancel = findViewById(R.id.tv_cancel);
        tv_gaode = findViewById(R.id.tv_gaode);

        ClickUtil.click(tv_baidu, view -> {
            if (isBaiduMapAvilible(getContext())) {
                openBaiduMapToGuide();
            }  else {
                ToastUtils.s(getContext(), "请先安装百度地图");
            }
        });

        ClickUtil.click(tv_gaode,view -> {
            if (isGaideMapAvilible(getContext())){
                openGaodeMapToGuide();
            }else {
                ToastUtils.s(getContext(), "请先安装高德地图");
            }
        });

        ClickUtil.click(tv_cancel, view -> {
            dismiss();
        });
    }

    /**
     * 打开百度地图导航
     */
    private void openBaiduMapToGuide() {
        Intent intent = new Intent();
        // Puts doubleLat and doubleLon into the URI exactly as parsed, with coord_type=bd09ll.
        String baidu = "baidumap://map/navi?&coord_type=bd09ll&location="+doubleLat+","+doubleLon;
        StringBuffer stringBuffer = new StringBuffer(baidu);
        GPSUtil.gcj02_To_Bd09(doubleLat,doubleLon);
        intent.setData(Uri.parse(stringBuffer.toString()));
        getContext(). startActivity(intent);
        dismiss();
    }

    /**
     * 打开高德地图导航
     */
    private void openGaodeMapToGuide() {
        // Builds the Gaode navigation URI from the same coordinates plus fixed dev and style
        // parameters.
        Uri uri =
                Uri.parse(new StringBuffer().append("androidamap://navi?sourceApplication=")
                        .append("amap")
                        .append("&lat=")
                        .append(doubleLat)
                        .append("&lon=")
                        .append(doubleLon)
                        .append("&dev=")
                        .append(0)
                        .append("&style=")
                        .append(2)
                        .toString());

        Intent intent = new Intent("android.intent.action.VIEW", uri);

        // Limits the intent to the Gaode app, the package whose presence isGaideMapAvilible
        // checks.
        intent.setPackage("com.autonavi.minimap");

        getContext(). startActivity(intent);
        dismiss();
    }

    //检测百度地图是否安装
    public static boolean isBaiduMapAvilible(Context context) {
        try {
            // getPackageInfo throws NameNotFoundException when the package is absent. The method
            // catches any Exception and returns false for it.
            context.getPackageManager().getPackageInfo("com.baidu.BaiduMap",
                    PackageManager.GET_ACTIVITIES);
        } catch (Exception e) {
            return false;
        }
        return true;
    }
    //检测高德地图是否安装
    public static boolean isGaideMapAvilible(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.autonavi.minimap",
                    PackageManager.GET_ACTIVITIES);
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_map_navigation;
    }
}
