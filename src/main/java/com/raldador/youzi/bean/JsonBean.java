package com.raldador.youzi.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/** A province of assets/province.json: its name and its cities, each with its districts. */
public class JsonBean implements IPickerViewData {
    private String name;
    private List<CityBean> city;

    public List<CityBean> getCityList() { return city; }

    @Override
    public String getPickerViewText() { return name; }

    public static class CityBean {
        private String name;
        private List<String> area;

        public String getName() { return name; }
        public List<String> getArea() { return area; }
    }
}
