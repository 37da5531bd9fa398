/*
 * Screen with two grids of entries that the user moves between, kept in step with the server.
 * onCreate loads all entries with one POST and splits them by type: type 0 entries go to list1,
 * shown in mZxAddGrid2, and type 1 entries go to list2, shown in mZxAddGrid1. A tap copies the
 * entry into the other list at once and then calls getDetele, which posts the move and removes the
 * entry from its source list after a non-error reply. The zx_bianji toggle sets the select flag of
 * every list2 entry, which decides whether a tap in mZxAddGrid1 moves the entry or opens
 * MainActivity. Back, by key or by zx_fanhui, returns to MainActivity with index 1.
 */
package com.solnelor.itesabai.information;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import solnelor.com.asyhttp.AsyHttpClicenUtils;
import solnelor.com.asyhttp.ExceptionType;
import solnelor.com.asyhttp.IUpdateUI;
import solnelor.com.asyhttp.empty.LoadingAndRetryManager;

import butterknife.InjectView;
import butterknife.OnClick;

import com.solnelor.itesabai.R;
import com.solnelor.itesabai.solnelor.activity.MainActivity;
import com.solnelor.itesabai.solnelor.baseactivity.AhView;
import com.solnelor.itesabai.solnelor.baseactivity.BaseActivity;
import com.solnelor.itesabai.solnelor.baseactivity.MySwipeBackActivity;
import com.solnelor.itesabai.solnelor.tools.UserInfoUtils;
import com.solnelor.itesabai.home.bean.ScBean;
import com.solnelor.itesabai.information.adpater.MyGrid;
import com.solnelor.itesabai.information.adpater.MyGrid2;
import com.solnelor.itesabai.information.bean.Grid1Bean;
import com.solnelor.itesabai.information.bean.Grid2Bean;
import com.solnelor.itesabai.information.bean.TitleBean;
import com.solnelor.itesabai.utils.Q_RequestParams;

import java.util.ArrayList;
import java.util.List;

/**
 * The layout is named only through AhView; this class never calls setContentView itself.
 */
@AhView(value = R.layout.new_add_activity)
public class Add_NewActivity extends MySwipeBackActivity {


    @InjectView(R.id.zx_fanhui)
    ImageView zxFanhui;
    @InjectView(R.id.zx_bianji)
    LinearLayout zxBianji;
    @InjectView(R.id.zx_bianji_text)
    TextView zxBianjiText;
    @InjectView(R.id.m_lin)
    LinearLayout mLin;
    @InjectView(R.id.m_lin2)
    LinearLayout mLin2;
    @InjectView(R.id.m_zx_add_grid1)
    GridView mZxAddGrid1;
    @InjectView(R.id.m_zx_add_grid2)
    GridView mZxAddGrid2;


    /**
     * list1 is passed to myGrid2 for mZxAddGrid2 and list2 to myGrid for mZxAddGrid1, so every add
     * or remove on a list must be followed by notifying the adapter of the other-numbered grid.
     */
    ArrayList<Grid1Bean> list1 = new ArrayList<>();
    ArrayList<Grid2Bean> list2 = new ArrayList<>();
    /**
     * Both adapters are created inside the first non-error load reply; until then they are null.
     */
    private MyGrid myGrid;
    private MyGrid2 myGrid2;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();

    }

    private void initView() {
        getDatas();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the down event of the back key is consumed, restarting MainActivity with index 1
        // and finishing; every other key goes to the default handling.
        boolean b = true;
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            Intent intent = new Intent(Add_NewActivity.this, MainActivity.class);
            intent.putExtra("index", 1);
            startActivity(intent);
            finish();

        } else {
            b = super.onKeyDown(keyCode, event);
        }

        return b;
    }

    private void getDatas() {
        // Loads all entries once; a reply with status "error" shows its message as a toast and
        // leaves both grids without adapters.
        AsyHttpClicenUtils.getNewInstance(mLin)
                .asyHttpClicenUtils(this, TitleBean.class, mLin, new IUpdateUI<TitleBean>() {
                    @Override
                    public void update(TitleBean allData, LoadingAndRetryManager retryManager) {
                        Log.e("123", "AAAAA");
                        if (allData.getStatus().equals("error")) {
                            BaseActivity.toast(allData.getMsg());
                        } else {

                            if (allData.getData() != null) {

                                List<TitleBean.DataBean> data = allData.getData();
                                // Entries of any type other than 0 or 1 are dropped; for example
                                // types [0, 1, 0] give list1 two entries and list2 one.
                                for (int i = 0; i < data.size(); i++) {
                                    if (data.get(i).getType() == 0) {
                                        Grid1Bean grid1Bean = new Grid1Bean();
                                        grid1Bean.setId(data.get(i).getId());
                                        grid1Bean.setName(data.get(i).getName());
                                        grid1Bean.setType(data.get(i).getType());
                                        list1.add(grid1Bean);
                                    } else if (data.get(i).getType() == 1) {
                                        Grid2Bean grid2Bean = new Grid2Bean();
                                        grid2Bean.setId(data.get(i).getId());
                                        grid2Bean.setName(data.get(i).getName());
                                        grid2Bean.setType(data.get(i).getType());
                                        list2.add(grid2Bean);
                                    }
                                }

                                // The pairing crosses the names: mZxAddGrid1 shows list2 through
                                // MyGrid, and mZxAddGrid2 shows list1 through MyGrid2.
                                myGrid = new MyGrid(Add_NewActivity.this, list2);
                                mZxAddGrid1.setAdapter(myGrid);
                                // This listener uses myGrid2, which is assigned a few lines below
                                // in the same callback, before any tap can reach it.
                                mZxAddGrid1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                        // A selected entry is moved: copied into list1 now, then
                                        // getDetele with type "2" removes it from list2 once the
                                        // server accepts. An unselected entry instead opens
                                        // MainActivity with index 1 and the entry's id under the
                                        // key "postion".
                                        if (list2.get(position).isSelect()) {
                                            Grid1Bean grid1Bean = new Grid1Bean();
                                            grid1Bean.setId(list2.get(position).getId());
                                            grid1Bean.setName(list2.get(position).getName());
                                            grid1Bean.setType(list2.get(position).getType());
                                            list1.add(grid1Bean);
                                            myGrid2.notifyDataSetChanged();
                                            getDetele(position, "" + list2.get(position).getId(), "2");

                                        } else {
                                            Intent intent = new Intent(Add_NewActivity.this, MainActivity.class);
                                            intent.putExtra("index", 1);
                                            intent.putExtra("postion", list2.get(position).getId());
                                            startActivity(intent);
                                            finish();
                                        }
                                    }
                                });

                                myGrid2 = new MyGrid2(Add_NewActivity.this, list1);
                                mZxAddGrid2.setAdapter(myGrid2);
                                mZxAddGrid2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                        // The copy's select flag follows the label: false while it
                                        // shows s_bj, true otherwise, which matches what
                                        // onViewClicked last set on all of list2. Both branches
                                        // then call getDetele with type "1" to take the entry out
                                        // of list1.
                                        if (zxBianjiText.getText().toString().equals(getString(R.string.s_bj))) {

                                            int id1 = list1.get(position).getId();
                                            Grid2Bean grid2Bean = new Grid2Bean();
                                            grid2Bean.setId(list1.get(position).getId());
                                            grid2Bean.setName(list1.get(position).getName());
                                            grid2Bean.setType(list1.get(position).getType());
                                            grid2Bean.setIsSelect(false);
                                            list2.add(grid2Bean);
                                            myGrid.notifyDataSetChanged();
                                            getDetele(position, id1 + "", "1");
                                        } else {
                                            int id1 = list1.get(position).getId();
                                            Grid2Bean grid2Bean = new Grid2Bean();
                                            grid2Bean.setId(list1.get(position).getId());
                                            grid2Bean.setName(list1.get(position).getName());
                                            grid2Bean.setType(list1.get(position).getType());
                                            grid2Bean.setIsSelect(true);
                                            list2.add(grid2Bean);
                                            myGrid.notifyDataSetChanged();
                                            getDetele(position, id1 + "", "1");
                                        }

                                    }
                                });
                            }
                        }
                    }

                    // A failed load does nothing, so the grids stay without adapters.
                    @Override
                    public void sendFail(ExceptionType s, LoadingAndRetryManager retryManager) {

                    }
                })
                .post("https://search.shop.example/information/classify?agent=app", Q_RequestParams.shop_zixun_class(UserInfoUtils.getLanguge(this), UserInfoUtils.getId(this),
                        UserInfoUtils.getToken(this)), false);
    }


    /**
     * Posts one move with the entry id and a type: "1" when the entry came from list1, "2" when it
     * came from list2. On a non-error reply the captured entry is removed from that list and its
     * grid refreshed; on an error reply or a failure the source list is left as is, while the copy
     * the caller already added stays in the other list.
     */
    private void getDetele(final int posotion, String id, final String type) {
        Log.i("chh_delete", id + "=== " + type);
        // The tapped entry is kept, not its position: answers to earlier taps may move it first.
        final Object entry = type.equals("1") ? list1.get(posotion) : list2.get(posotion);
        AsyHttpClicenUtils.getNewInstance(mLin)
                .asyHttpClicenUtils(this, ScBean.class, mLin, new IUpdateUI<ScBean>() {
                    @Override
                    public void update(ScBean allData, LoadingAndRetryManager retryManager) {
                        Log.e("123", "AAAAA");
                        if (allData.getStatus().equals("error")) {
                            BaseActivity.toast(allData.getMsg());
                        } else {

                            if (type.equals("1")) {
                                // entry is typed Object, so this calls remove(Object), not
                                // remove(int); it removes the first element equal to entry, and
                                // does nothing if none is left.
                                list1.remove(entry);
                                myGrid2.notifyDataSetChanged();

                            } else if (type.equals("2")) {
                                list2.remove(entry);
                                myGrid.notifyDataSetChanged();
                            }
                        }

                    }

                    @Override
                    public void sendFail(ExceptionType s, LoadingAndRetryManager retryManager) {

                    }
                })
                .post("https://search.shop.example/information/UserClassify?agent=app", Q_RequestParams.shop_zixun_class_add(UserInfoUtils.getLanguge(this), UserInfoUtils.getId(this),
                        UserInfoUtils.getToken(this), id, type), false);
    }

    /**
     * Handles both bound buttons; their clicks reach this method through the view injector.
     */
    @OnClick({R.id.zx_fanhui, R.id.zx_bianji})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Same exit as the back key: MainActivity with index 1, then finish.
            case R.id.zx_fanhui:
                Intent intent = new Intent(Add_NewActivity.this, MainActivity.class);
                intent.putExtra("index", 1);
                startActivity(intent);
                finish();
                break;
            case R.id.zx_bianji:
                // Toggles the label between s_bj and zx_wancheng and sets the select flag of every
                // list2 entry: s_bj becomes zx_wancheng with all flags true, and the reverse
                // clears them. These flags decide what a tap in mZxAddGrid1 does.
                if (zxBianjiText.getText().equals(getString(R.string.s_bj))) {
                    zxBianjiText.setText(getString(R.string.zx_wancheng));
                    for (int i = 0; i < list2.size(); i++) {
                        list2.get(i).setIsSelect(true);
                        myGrid.notifyDataSetChanged();
                    }


                } else {
                    zxBianjiText.setText(getString(R.string.s_bj));
                    for (int i = 0; i < list2.size(); i++) {
                        list2.get(i).setIsSelect(false);
                        myGrid.notifyDataSetChanged();
                    }
                }
                break;
        }
    }
}
