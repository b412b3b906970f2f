/*
 * Lets the user pick an address from nearby places or from a keyword search on an AMap map, and
 * returns the chosen place to the caller. initViewsAndEvents sets up the list and the map, then
 * either asks for location permission or calls initLocation directly. The one-shot location fix
 * stores cityCode and mCity and starts a points-of-interest search within 1000 m. The search
 * button instead runs a keyword search scoped to cityCode. Both searches end in onPoiSearched,
 * which fills the adapter. Tapping a row sends its province, city, district, title and coordinates
 * back with setResult and closes the screen.
 */
package com.ixvera.jingjiu.ui.mine.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapsInitializer;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.ServiceSettings;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.ixvera.base.ui.BindingQuickActivity;
import com.ixvera.base.utils.permission.PermissionUtil;
import com.ixvera.demo_base.BindingBaseActivity;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.databinding.ActivittyMapSelectAddress1Binding;
import com.ixvera.jingjiu.ui.mine.adapter.MapSelectAddressAdapter;
import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hjq.permissions.XXPermissions;

import java.util.List;

public class MapSelectAddressActivity1 extends BindingBaseActivity<ActivittyMapSelectAddress1Binding> implements View.OnClickListener, GeocodeSearch.OnGeocodeSearchListener, PoiSearch.OnPoiSearchListener  {


    /**
     * poiResult, poiItems and geocodeSearch are shared by the callbacks; cityCode and mCity are
     * only filled by the location listener or onGeocodeSearched, so searches made before a fix get
     * null for them.
     */
    private PoiResult poiResult; // poi返回的结果
    /**
     * Page number for both searches; nothing shown here changes it from 1, so only the first page
     * of up to 10 items is requested.
     */
    private int mPage = 1;
    private PoiSearch.Query mQuery;// Poi查询条件类
    private PoiSearch mPoiSearch;
    private List<PoiItem> poiItems;// poi数据
    private MapSelectAddressAdapter mapSelectAddressAdapter;
    private GeocodeSearch geocodeSearch;
    private String cityCode;
    private String mCity;
    /**
     * Last blue-dot position, written by the listener in showLocation and read by
     * onGeocodeSearched; the location listener below passes its own local LatLng instead of this
     * field.
     */
    private LatLng latLng;

    //声明mlocationClient对象
    private AMapLocationClient mLocationClient;
    //声明mLocationOption对象
    public AMapLocationClientOption mLocationOption = null;
    //声明定位回调监听器
    private AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            // Clears the spinner started by initLocation before checking the result, so it is
            // hidden on success and on failure alike.
            hideProgress();
            if (aMapLocation != null) {
                // An error code of 0 is the success case; any other code shows a toast, logs the
                // code and message, and closes the activity without a result.
                if (aMapLocation.getErrorCode() == 0) {
                    if (aMapLocation != null) {
                        //记录城市cityCode,下面搜索地址时用到
                        cityCode = aMapLocation.getCityCode();
                        mCity = aMapLocation.getCity();
                        LatLng latLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                        doSearch(latLng);
                    }
                } else {
                    //定位失败
                    toast("定位失败");
                    Log.e("AmapError","location Error, ErrCode:"
                            + aMapLocation.getErrorCode() + ", errInfo:"
                            + aMapLocation.getErrorInfo());
                    finish();
                }
            }
        }
    };

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activitty_map_select_address1;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("选择地址");

        mBinding.tvSearch.setOnClickListener(this);

        ServiceSettings.updatePrivacyAgree(mActivity,true);
        ServiceSettings.updatePrivacyShow(mActivity,true,true);

        //不需要参数
        mapSelectAddressAdapter = new MapSelectAddressAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.rlvContent.setLayoutManager(layoutManager);
        mBinding.rlvContent.setAdapter(mapSelectAddressAdapter);
        mapSelectAddressAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // A tap on the row whose index already equals getPos() does nothing; any other row
                // is marked selected, redrawn, and returned at once.
                if (mapSelectAddressAdapter.getPos() != position) {
                    mapSelectAddressAdapter.setPos(position);
                    mapSelectAddressAdapter.notifyDataSetChanged();

                    Intent intent = new Intent();
                    intent.putExtra("province",mapSelectAddressAdapter.getItem(position).getProvinceName());//选中的地址省份名称
                    intent.putExtra("city",mapSelectAddressAdapter.getItem(position).getCityName());//选中的地址城市名称
                    intent.putExtra("ad",mapSelectAddressAdapter.getItem(position).getAdName());//选中的地址区县名称
                    intent.putExtra("address",mapSelectAddressAdapter.getItem(position).getTitle());//选中的地址名称
                    // Coordinates are concatenated with an empty string, so the caller reads "lng"
                    // and "lat" as String extras, not doubles.
                    intent.putExtra("lng",mapSelectAddressAdapter.getItem(position).getLatLonPoint().getLongitude() + "");//选中的地址经度
                    intent.putExtra("lat",mapSelectAddressAdapter.getItem(position).getLatLonPoint().getLatitude() + "");//选中的地址纬度
                    // The caller receives result code 999 together with the six extras above;
                    // finish() follows so the result is delivered straight away.
                    setResult(999,intent);
                    finish();
                }
            }
        });

        // The map view must get onCreate with the inherited bundle before getMap is used; the
        // lifecycle overrides below forward the remaining events.
        mBinding.mapview.onCreate(bundle);
        AMap aMap =  mBinding.mapview.getMap();

        // 显示实时路况
        aMap.setTrafficEnabled(true);
        aMap.setMapType(AMap.MAP_TYPE_NORMAL);
        if (latLng != null) {
            aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 14));
        }

        // Installs the blue-dot listener and the reverse geocoder before any location is
        // requested.
        showLocation(aMap);

        // Without location permission, a two-button dialog is shown. The left button does nothing,
        // so no fix is taken and the list stays empty. The right button requests permission and
        // calls initLocation in the callback whatever isPermissionGranted says.
        if (!XXPermissions.isGranted(mActivity,Manifest.permission.ACCESS_FINE_LOCATION,Manifest.permission.ACCESS_COARSE_LOCATION)) {
            showTwoBtnDialog("提示", "访问位置权限,用来定位直播时所在位置,是否允许?", "取消", "确认", new BindingQuickActivity.IDialogListener() {
                @Override
                public void leftClick() {

                }

                @Override
                public void rightClick() {
                    PermissionUtil.getInstance().requestPermission(mActivity, new PermissionUtil.IPermissionsCallBck() {
                        @Override
                        public void permissionCallback(boolean isPermissionGranted) {
                            initLocation();
                        }
                    }, Manifest.permission.ACCESS_FINE_LOCATION,Manifest.permission.ACCESS_COARSE_LOCATION);
                }
            });
        } else {
            initLocation();
        }
    }

    //显示当前定位
    private void showLocation(AMap aMap) {
        // If the GeocodeSearch constructor throws, geocodeSearch stays null and the blue-dot
        // listener only logs instead of querying.
        try {
            geocodeSearch = new GeocodeSearch(this);
            geocodeSearch.setOnGeocodeSearchListener(this);
        } catch (AMapException e) {
            e.printStackTrace();
        }
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        // LOCATION_TYPE_LOCATE locates the blue dot once and centers the map on it; interval sets
        // 2000 ms between location updates.
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATE);
        myLocationStyle.interval(2000);
        myLocationStyle.showMyLocation(true);
        aMap.setMyLocationStyle(myLocationStyle);//设置定位蓝点的Style
        aMap.setMyLocationEnabled(true);// 设置为true表示启动显示定位蓝点
        aMap.setOnMyLocationChangeListener(location -> {
            LogUtils.e("onMyLocationChange = "+location.getProvider()+"  "+location.toString());
            if (null !=geocodeSearch) {
                LatLonPoint latLonPoint = new LatLonPoint(location.getLatitude(),location.getLongitude());
                latLng = new LatLng(location.getLatitude(),location.getLongitude());
                // Reverse-geocodes the new position within a 200 m radius in AMap coordinates; the
                // answer reaches onRegeocodeSearched, which only logs it.
                RegeocodeQuery query = new RegeocodeQuery(latLonPoint,200f,GeocodeSearch.AMAP);
                geocodeSearch.getFromLocationAsyn(query);
            }else {
                LogUtils.e("geocodeSearch==null");
            }
        });//获得位置
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_search) {
            // An empty box shows the box's hint text as a toast and skips the search, so no
            // spinner is left running.
            if (TextUtils.isEmpty(mBinding.etSearch.getText().toString())){
                toast(mBinding.etSearch.getHint().toString());
                return;
            }

            showProgress(true,"加载中...");
            // Scopes the keyword search to cityCode, which is only set after a successful location
            // fix.
            doSearch(mBinding.etSearch.getText().toString(),cityCode);
        }
    }

    /**
     * 同步地图生命周期
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Destroys the map view and, when initLocation created a client, stops and releases it so
        // no further location callbacks arrive.
        mBinding.mapview.onDestroy();
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
    }
    /**
     * 同步地图生命周期
     */
    @Override
    protected void onResume() {
        super.onResume();
        mBinding.mapview.onResume();
    }
    /**
     * 同步地图生命周期
     */
    @Override
    protected void onPause() {
        super.onPause();
        mBinding.mapview.onPause();
    }
    /**
     * 同步地图生命周期
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mBinding.mapview.onSaveInstanceState(outState);
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        //根据经纬度搜索回调
        LogUtils.e(String.valueOf(result));
    }

    @Override
    public void onGeocodeSearched(GeocodeResult result, int rCode) {
        //根据地址搜索回调
        LogUtils.e(result.toString());
        // Takes the city from the query that produced the result and reruns the nearby search
        // around the latLng field.
        mCity = result.getGeocodeQuery().getCity();
        LogUtils.e("mCity = " + mCity);
        doSearch(latLng);
    }

    /**
     * 搜索周边位置
     */
    private void doSearch(LatLng latLng) {
        // Hides any spinner up front because this search is started from the location callback,
        // not from the button.
        hideProgress();
        // 第一个参数表示搜索字符串，第二个参数表示poi搜索类型，第三个参数表示poi搜索区域（空字符串代表全国）
        mQuery = new PoiSearch.Query("", "",mCity);
        // 设置每页最多返回多少条poiitem
        mQuery.setPageSize(10);
        // 设置查第一页
        mQuery.setPageNum(mPage);

        try {
            mPoiSearch = new PoiSearch(mActivity, mQuery);
            mPoiSearch.setOnPoiSearchListener(this);
            // 设置搜索区域(1000m范围内)
            if (latLng != null) {
                mPoiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(latLng.latitude,latLng.longitude), 1000));
            }
            mPoiSearch.searchPOIAsyn();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 搜索按钮搜索
     */
    private void doSearch(String search, String cityCode) {
        // 第一个参数表示搜索字符串，第二个参数表示poi搜索类型，第三个参数表示poi搜索区域（空字符串代表全国）
        mQuery = new PoiSearch.Query(search, "",cityCode);
        // 设置每页最多返回多少条poiitem
        mQuery.setPageSize(10);
        // 设置查第一页
        mQuery.setPageNum(mPage);

        try {
            mPoiSearch = new PoiSearch(mActivity, mQuery);
            mPoiSearch.setOnPoiSearchListener(this);

            mPoiSearch.searchPOIAsyn();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int i) {
        //根据关键字搜索回调
        hideProgress();
        // A non-success code, a null result or a null list returns early and leaves the current
        // list as it was; the spinner is already hidden.
        if (i != AMapException.CODE_AMAP_SUCCESS || poiResult == null || poiResult.getPois() == null) {
            return;
        }
        LogUtils.e("周边检索 = " + poiResult.getPois().size());
        if (mapSelectAddressAdapter != null) {
            // Replaces the list with this page, so a keyword search overwrites nearby results and
            // the reverse.
            mapSelectAddressAdapter.setNewInstance(poiResult.getPois());
        }
    }


    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {
        //ID搜索回调

    }

    /**
     * 定位初始化 ----------------------------------------------------
     */

    private void initLocation  ()  {
        showProgress(true,"加载中...");
        try {
            //初始化定位
            MapsInitializer.updatePrivacyShow(mActivity,true,true);
            MapsInitializer.updatePrivacyAgree(mActivity,true);
            mLocationClient = new AMapLocationClient(mActivity);
            //初始化定位参数
            mLocationOption = new AMapLocationClientOption();
            mLocationOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn);
            mLocationClient.setLocationOption(mLocationOption);
            //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置定位监听
            mLocationClient.setLocationListener(mLocationListener);
            //单次定位
            mLocationOption.setOnceLocation(true);
            //获取最近精度最高的一次定位结果
            mLocationOption.setOnceLocationLatest(true);

            //停止定位
            mLocationClient.stopLocation();
            //启动定位
            mLocationClient.startLocation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
