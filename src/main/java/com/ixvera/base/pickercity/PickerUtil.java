/*
 * Loads the region tree once into a cached list and turns it into three parallel name lists for a
 * three-column options picker. initAddressPicker walks provinces, cities and districts in the same
 * order, so positions i, j and k in the name lists match province i, its city j and that city's
 * district k. The selection callback uses those same positions to get back to the Province, City
 * and Area objects and build an AddressInfo. The parsed list is kept in provinces and reused by
 * later pickers.
 */
package com.ixvera.base.pickercity;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Province / city / district picker. The regions come from assets/base_region.json, read once.
 */
public class PickerUtil {

    private static final String REGION_FILE = "base_region.json";
    private static PickerUtil instance;
    /**
     * Null until the first successful getProvinces call; after that it holds the parsed list for
     * the life of the singleton.
     */
    private List<Province> provinces;

    public interface OnCityClickListener {
        void onCityClick(AddressInfo info);
    }

    private PickerUtil() {
    }

    public static synchronized PickerUtil getInstance() {
        if (instance == null) {
            instance = new PickerUtil();
        }
        return instance;
    }

    /**
     * Builds the three-column picker; the caller shows it. Confirming a choice hands the chosen
     * province, city and district to listener.
     */
    public OptionsPickerView initAddressPicker(Activity activity, OnCityClickListener listener) {
        final List<Province> data = getProvinces(activity);
        List<String> provinceNames = new ArrayList<>();
        List<List<String>> cityNames = new ArrayList<>();
        List<List<List<String>>> districtNames = new ArrayList<>();
        // The loop order must match the picker's index order: for each province its city names
        // and, for each city, its district names are appended, so cityNames.get(i) and
        // districtNames.get(i).get(j) line up with data.get(i) and its city j.
        for (Province province : data) {
            provinceNames.add(province.name);
            List<String> cities = new ArrayList<>();
            List<List<String>> districtsOfCities = new ArrayList<>();
            for (City city : province.city) {
                cities.add(city.name);
                List<String> districts = new ArrayList<>();
                for (Area area : city.area) {
                    districts.add(area.name);
                }
                districtsOfCities.add(districts);
            }
            cityNames.add(cities);
            districtNames.add(districtsOfCities);
        }
        OptionsPickerView pickerView = new OptionsPickerBuilder(activity, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Each index is checked against the real lists before use, and an index out of
                // range ends the callback without calling listener; for example, options3 = 2 for
                // a city with two areas returns early.
                if (options1 < 0 || options1 >= data.size()) {
                    return;
                }
                Province province = data.get(options1);
                if (options2 < 0 || options2 >= province.city.size()) {
                    return;
                }
                City city = province.city.get(options2);
                if (options3 < 0 || options3 >= city.area.size()) {
                    return;
                }
                Area area = city.area.get(options3);
                AddressInfo info = new AddressInfo();
                info.proviceName = province.name;
                info.cityName = city.name;
                info.districtName = area.name;
                info.district_id = area.id;
                // pcd joins the three names with no separator, so the names A, B and C give "ABC".
                info.pcd = province.name + city.name + area.name;
                if (listener != null) {
                    listener.onCityClick(info);
                }
            }
        }).setTitleText("选择地区").build();
        pickerView.setPicker(provinceNames, cityNames, districtNames);
        return pickerView;
    }

    /**
     * Synchronized so that two first calls do not both parse the file; the asset is decoded as
     * UTF-8 explicitly rather than with the platform charset.
     */
    private synchronized List<Province> getProvinces(Context context) {
        if (provinces == null) {
            try (Reader reader = new InputStreamReader(context.getAssets().open(REGION_FILE), StandardCharsets.UTF_8)) {
                provinces = new Gson().fromJson(reader, new TypeToken<List<Province>>() {
                }.getType());
            } catch (IOException e) {
                // A missing or unreadable asset becomes an unchecked exception, so
                // initAddressPicker fails instead of showing an empty picker; provinces stays
                // null, so the next call tries the read again.
                throw new IllegalStateException("cannot read " + REGION_FILE, e);
            }
        }
        return provinces;
    }

    /**
     * Field names and types must match the keys of the JSON file, because Gson maps them by field
     * name.
     */
    private static class Province {
        String name;
        String id;
        List<City> city = new ArrayList<>();
    }

    private static class City {
        String name;
        String id;
        List<Area> area = new ArrayList<>();
    }

    private static class Area {
        String name;
        String id;
    }
}
