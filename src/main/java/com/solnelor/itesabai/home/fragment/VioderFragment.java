/*
 * Builds the video tab with the inflated layout root itself as the ListView. A CommonAdapter
 * prints each video's name into simple_list_item_1, and a tap starts an ACTION_VIEW intent for a
 * URL built from that same name. The names list is read once from the arguments, and both the
 * adapter and the click listener use it.
 */
package com.solnelor.itesabai.home.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.solnelor.itesabai.R;
import com.solnelor.itesabai.solnelor.baseactivity.BaseFragmentActivity;
import com.solnelor.itesabai.home.apdater.CommonAdapter;
import com.solnelor.itesabai.home.apdater.ViewHolder;
import com.solnelor.itesabai.home.bean.DetailsBean;

import java.util.List;

/**
 * Videos tab of the seller details: lists argument "str_v", the seller's videos; a tap opens the
 * video in a player app.
 */
public class VioderFragment extends BaseFragmentActivity {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView list = (ListView) inflater.inflate(R.layout.vioder_fragment, container, false);
        // The cast is unchecked, so whatever sits under "str_v" must really be a List of
        // NamesBeanX, or a ClassCastException comes later when a row is bound.
        final List<DetailsBean.DataBean.VideosBean.NamesBeanX> names =
                (List<DetailsBean.DataBean.VideosBean.NamesBeanX>) getArguments().getSerializable("str_v");
        list.setAdapter(new CommonAdapter<DetailsBean.DataBean.VideosBean.NamesBeanX>(getActivity(), names, android.R.layout.simple_list_item_1) {
            @Override
            public void convert(ViewHolder helper, DetailsBean.DataBean.VideosBean.NamesBeanX item, int position) {
                helper.setText(android.R.id.text1, item.getName());
            }
        });
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://img.example" + names.get(position).getName())));
            }
        });
        return list;
    }
}
