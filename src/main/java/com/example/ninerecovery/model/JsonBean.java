/*
 * One province from the region data. The picker library calls getPickerViewText to label the
 * province, and the nested cities each list their area names as plain strings.
 */
package com.example.ninerecovery.model;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.List;

/**
 * 省市区bean（assets/province.json：name, city[{name, area[]}]）
 */
public class JsonBean implements IPickerViewData {
    private String name;
    /**
     * With Gson, the JSON key stays "city" even though the getter is getCityList.
     */
    private List<CityBean> city;

    public List<CityBean> getCityList() {
        return city;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }

    public static class CityBean {
        private String name;
        /**
         * Area names are plain strings, so the last picker level needs no wrapper objects.
         */
        private List<String> area;

        public String getName() {
            return name;
        }

        public List<String> getArea() {
            return area;
        }
    }
}
