/*
 * Holds a Gson-mapped page of shop records, with paging counters (total, size, current, pages)
 * beside the records list. Each RecordsBean turns its raw fields into display strings: the score,
 * the subscriber count, the distance and the joined labels. getIsHasLat reads no record field at
 * all. It asks AccountManger for a stored latitude, so its answer is the same for every record.
 */
package com.ixvera.jingjiu.ui.home;

import android.text.TextUtils;

import com.ixvera.base.utils.BigDecimalUtils;
import com.ixvera.base.utils.MoneyUtils;
import com.ixvera.demo_base.manager.AccountManger;
import com.blankj.utilcode.util.LogUtils;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class StoreBean {

    @SerializedName("total")
    public int total;
    @SerializedName("size")
    public int size;
    @SerializedName("current")
    public int current;
    @SerializedName("optimizeCountSql")
    public boolean optimizeCountSql;
    @SerializedName("searchCount")
    public boolean searchCount;
    @SerializedName("maxLimit")
    public Object maxLimit;
    @SerializedName("countId")
    public String countId;
    @SerializedName("pages")
    public int pages;
    @SerializedName("records")
    public List<RecordsBean> records;

    @SerializedName("orders")
    public List<?> orders;

    public List<String> images = new ArrayList<>();

    public static class RecordsBean {

        @SerializedName("id")
        public String id;
        @SerializedName("shopName")
        public String shopName;
        @SerializedName("shopLogo")
        public String shopLogo;
        @SerializedName("shopBackground")
        public String shopBackground;
        @SerializedName("businessTime")
        public String businessTime;
        @SerializedName("longitude")
        public String longitude;
        @SerializedName("latitude")
        public String latitude;
        @SerializedName("kfPhone")
        public String kfPhone;
        @SerializedName("shopScore")
        public float shopScore;
        @SerializedName("attentionNum")
        public int attentionNum;
        @SerializedName("distance")
        public String distance;
        @SerializedName("shopShopLabelAppListResults")
        public List<ShopShopLabelAppListResultsBean> shopShopLabelAppListResults;

        /**
         * The int cast truncates rather than rounds, so a shopScore of 4.8 gives "4分".
         */
        public String getRateStr() {
            return (int) shopScore + "分";
        }

        /**
         * The result starts with a separator, so an attentionNum of 12 gives " | 12人订阅".
         */
        public String getAttentionNumStr() {
            return " | " + attentionNum + "人订阅";
        }


        // Uses the selected latitude, falling back to the device location
        public boolean getIsHasLat() {
            String latitude = AccountManger.getInstance().getSelectLatitude();
            if (TextUtils.isEmpty(latitude)) {
                latitude = AccountManger.getInstance().getLocationLatitude();
            }
            // Only the latitude is checked. Any non-empty string counts as having a location, and
            // the call logs its result every time.
            boolean isGo = !TextUtils.isEmpty(latitude);
            LogUtils.e("是否有定位 = " + isGo);
            return isGo;
        }

        /**
         * The distance is treated as meters: 1000 or more is divided by 1000 and given "km",
         * anything smaller gets "m". For example, "1530" becomes 1.53, which rounds to 1.5 before
         * MoneyUtils.getPrice formats it with "km", while "850" stays in meters.
         */
        public String getDistanceStr() {
            double dis = 0;
            // A null or empty distance leaves dis at 0, which takes the meters branch. Non-numeric
            // text makes Double.parseDouble throw NumberFormatException.
            if (!TextUtils.isEmpty(distance)) {
                dis = Double.parseDouble(distance);
            }

            String disStr;
            if (dis >= 1000) {
                disStr = MoneyUtils.getPrice(BigDecimalUtils.round(dis / 1000, 1)) + "km";
            } else {
                disStr = MoneyUtils.getPrice(BigDecimalUtils.round(dis, 1)) + "m";
            }
            return disStr;
        }

        /**
         * Labels "A" and "B" build "A | B | ", and the trailing separator is then cut to give "A |
         * B". A null or empty list returns "", and a null labelName appears as "null".
         */
        public String getLabelStr() {
            String label = "";
            if (shopShopLabelAppListResults != null && !shopShopLabelAppListResults.isEmpty()) {
                Iterator<ShopShopLabelAppListResultsBean> iterator = shopShopLabelAppListResults.iterator();
                while (iterator.hasNext()) {
                    label = label + iterator.next().labelName + " | ";
                }
                // Each loop pass appends the separator, so for a non-empty list this check always
                // holds and exactly three characters are removed.
                if (label.endsWith(" | ")) {
                    label = label.substring(0, label.length() - 3);
                }
                LogUtils.e("label = " + label);
            }

            return label;
        }

        /**
         * Only labelName is mapped from each label object in shopShopLabelAppListResults.
         */
        public static class ShopShopLabelAppListResultsBean {
            @SerializedName("labelName")
            public String labelName;
        }
    }
}
