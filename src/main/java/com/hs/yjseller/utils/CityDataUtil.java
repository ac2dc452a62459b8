package com.hs.yjseller.utils;

import com.hs.yjseller.entities.ProvinceCity;

import java.util.ArrayList;
import java.util.List;

/**
 * Provinces and the cities of one province (by its key) for the bank-branch pickers, read from the
 * data AllCityDataUtil loads; an unknown key gives an empty list.
 */
public class CityDataUtil {

    public static List<ProvinceCity> getProviceList() {
        List<ProvinceCity> list = AllCityDataUtil.getProviceList();
        return list == null ? new ArrayList<ProvinceCity>() : list;
    }

    public static List<ProvinceCity> getCityList(String provinceKey) {
        List<ProvinceCity> list = AllCityDataUtil.getCityList("0," + provinceKey);
        return list == null ? new ArrayList<ProvinceCity>() : list;
    }

    public static void clear() {
        AllCityDataUtil.clear();
    }
}
