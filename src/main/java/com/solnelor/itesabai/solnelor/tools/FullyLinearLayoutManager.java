package com.solnelor.itesabai.solnelor.tools;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * A vertical list that never scrolls itself, so a RecyclerView inside a ScrollView leaves the
 * scrolling to the outer view.
 */
public class FullyLinearLayoutManager extends LinearLayoutManager {

    public FullyLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
