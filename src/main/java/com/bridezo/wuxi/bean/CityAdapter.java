/*
 * Narrows AreaAdapter's constructor to city entries; rows and refresh behave exactly as in
 * AreaAdapter.
 */
package com.bridezo.wuxi.bean;

import android.content.Context;

import java.util.List;

/**
 * City names, one per row.
 */
public class CityAdapter extends AreaAdapter {

    public CityAdapter(Context context, List<CityBean.ContentBean> dataList) {
        super(context, dataList);
    }
}
