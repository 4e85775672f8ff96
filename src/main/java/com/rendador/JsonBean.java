package com.rendador;

import java.util.List;

/** A province of assets/province.json: its name and its cities, each with its areas. */
public class JsonBean {
    private String name;
    /**
     * The JSON key is "city", while the getter is named getCityList.
     */
    private List<CityBean> city;

    /** The text the options picker shows. */
    public String getPickerViewText() {
        // The picker shows the province name. It is null if the entry lacks one.
        return name;
    }

    public List<CityBean> getCityList() {
        return city;
    }

    public static class CityBean {
        private String name;
        private List<String> area;

        public String getName() {
            return name;
        }

        public List<String> getArea() {
            return area;
        }
    }
}
