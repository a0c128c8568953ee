/*
 * The three methods are used in order. getJson reads an asset file into one string. parseData
 * turns that string into a list of JsonBean provinces. fillCitiesAndAreas then flattens the
 * provinces into city and area lists that share the provinces' indexes. It appends to the lists it
 * is given rather than returning new ones.
 */
package com.example.ninerecovery.utils;

import android.content.Context;

import com.example.ninerecovery.model.JsonBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

/**
 * Reads the province, city and area data from a JSON file in assets.
 */
public class GetJsonDataUtil {

    /**
     * Lines are joined with their breaks dropped, which JSON tolerates. On an IOException the text
     * read so far is returned, or an empty string if the open itself failed.
     */
    public String getJson(Context context, String fileName) {
        StringBuilder builder = new StringBuilder();
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open(fileName), "UTF-8"));
            String line;
            while ((line = reader.readLine()) != null) {
                builder.append(line);
            }
            reader.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return builder.toString();
    }

    /**
     * An unreadable file gives an empty list.
     */
    public static ArrayList<JsonBean> parseData(String result) {
        ArrayList<JsonBean> list = new Gson().fromJson(result, new TypeToken<ArrayList<JsonBean>>() {
        }.getType());
        // fromJson gives null for an empty string, which is what getJson returns when the asset
        // cannot be opened.
        return list == null ? new ArrayList<JsonBean>() : list;
    }

    /**
     * The city and area lists of the three-level picker, by the provinces' indexes.
     */
    public static void fillCitiesAndAreas(ArrayList<JsonBean> provinces, ArrayList<ArrayList<String>> cities,
                                          ArrayList<ArrayList<ArrayList<String>>> areas) {
        // Appends exactly one city list and one area list per province, so cities.get(i) and
        // areas.get(i) line up with provinces.get(i) only when both lists start empty.
        for (JsonBean province : provinces) {
            ArrayList<String> cityList = new ArrayList<>();
            ArrayList<ArrayList<String>> areaList = new ArrayList<>();
            for (JsonBean.CityBean city : province.getCityList()) {
                cityList.add(city.getName());
                ArrayList<String> cityAreas = new ArrayList<>();
                if (city.getArea() != null) {
                    cityAreas.addAll(city.getArea());
                }
                //无地区数据时加空字符串，防止三级长度不匹配
                if (cityAreas.size() == 0) {
                    cityAreas.add("");
                }
                // Example: cities A (areas x, y) and B (none) give [A, B] in cities and [[x, y],
                // [""]] in areas.
                areaList.add(cityAreas);
            }
            cities.add(cityList);
            areas.add(areaList);
        }
    }
}
