package com.solnelor.itesabai.information.adpater;

import android.content.Context;

import com.solnelor.itesabai.R;
import com.solnelor.itesabai.home.apdater.CommonAdapter;
import com.solnelor.itesabai.home.apdater.ViewHolder;
import com.solnelor.itesabai.information.bean.Grid2Bean;

import java.util.List;

/**
 * Grid of the user's own news categories. In edit mode (isSelect) each name carries a "×" mark.
 */
public class MyGrid extends CommonAdapter<Grid2Bean> {

    public MyGrid(Context context, List<Grid2Bean> list) {
        super(context, list, R.layout.item_grid_text);
    }

    @Override
    public void convert(ViewHolder helper, Grid2Bean item, int position) {
        helper.setText(R.id.m_grid_name, item.isSelect() ? item.getName() + " ×" : item.getName());
    }
}
