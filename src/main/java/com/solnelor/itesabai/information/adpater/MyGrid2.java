/*
 * Binds the addable news channels into the item_grid_text cell, putting each Grid1Bean's name in
 * m_grid_name. Unlike MyGrid, it never adds the edit mark.
 */
package com.solnelor.itesabai.information.adpater;

import android.content.Context;

import com.solnelor.itesabai.R;
import com.solnelor.itesabai.home.apdater.CommonAdapter;
import com.solnelor.itesabai.home.apdater.ViewHolder;
import com.solnelor.itesabai.information.bean.Grid1Bean;

import java.util.List;

/**
 * Grid of the other news categories, which the user may add.
 */
public class MyGrid2 extends CommonAdapter<Grid1Bean> {

    public MyGrid2(Context context, List<Grid1Bean> list) {
        super(context, list, R.layout.item_grid_text);
    }

    @Override
    public void convert(ViewHolder helper, Grid1Bean item, int position) {
        // Only the name is displayed; the item's id and type are not shown.
        helper.setText(R.id.m_grid_name, item.getName());
    }
}
