package com.hs.yjseller.statistics;

/**
 * What one metric page asks for: the server's data_type, the method_type of the pv_uv call and
 * which chart setup it draws with.
 */
class StatisticsRequestParams {
    final BaseProjectFragment fragment;
    String dataType;
    String methodType;
    boolean defaultChart;

    StatisticsRequestParams(BaseProjectFragment fragment) {
        this.fragment = fragment;
    }

    String getDataType() {
        return dataType;
    }

    void setDataType(String dataType) {
        this.dataType = dataType;
    }

    void setMethodType(String methodType) {
        this.methodType = methodType;
    }

    void setDefaultChart(boolean defaultChart) {
        this.defaultChart = defaultChart;
    }
}
