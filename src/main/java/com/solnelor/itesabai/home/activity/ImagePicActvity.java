/*
 * Shows a swipeable, full-screen set of pictures starting at a chosen one. initView reads a
 * serialized ArrayList of ImgageBean under "list" and a start index under "position", hands the
 * list to ImageBigAdapter and moves the ScaleViewPager to that index. The back icon finishes the
 * activity.
 */
package com.solnelor.itesabai.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.solnelor.itesabai.R;
import com.solnelor.itesabai.solnelor.baseactivity.AhView;
import com.solnelor.itesabai.solnelor.baseactivity.BaseActivity;
import com.solnelor.itesabai.home.apdater.ImageBigAdapter;
import com.solnelor.itesabai.information.bean.ImgageBean;
import com.solnelor.itesabai.view.scaleimage.ScaleViewPager;

import java.util.ArrayList;

@AhView(R.layout.act_banner)
public class ImagePicActvity extends BaseActivity {


    @InjectView(R.id.m_lift)
    TextView mLift;
    @InjectView(R.id.m_fh)
    ImageView mFh;
    @InjectView(R.id.m_title)
    TextView mTitle;
    @InjectView(R.id.m_right1)
    TextView mRight1;
    @InjectView(R.id.m_right)
    TextView mRight;
    @InjectView(R.id.m_linss)
    LinearLayout mLinss;
    @InjectView(R.id.item_banner)
    ScaleViewPager viewPager;

    private ImageBigAdapter adapter;
    private int posi;

    ArrayList<String> list_pic = new ArrayList<>();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {

        mTitle.setText(R.string.pic);
        mFh.setVisibility(View.VISIBLE);
        Intent intent = getIntent();
        // The cast assumes the sender put an ArrayList of ImgageBean; the list's size is used
        // right after, so the extra has to be present.
        ArrayList<ImgageBean> list = (ArrayList<ImgageBean>) intent.getSerializableExtra("list");
        // Falls back to -1 when the caller sent no "position".
        posi = intent.getIntExtra("position", -1);

        adapter = new ImageBigAdapter(this, list);
        viewPager.setAdapter(adapter);
        // Setting the limit to the list size keeps every page attached, so five pictures stay
        // loaded however far the user swipes.
        viewPager.setOffscreenPageLimit(list.size());
        viewPager.setCurrentItem(posi);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                viewPager.setCurrentItem(position);

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    /**
     * Bound to m_fh only; it closes the viewer and returns to the previous screen.
     */
    @OnClick(R.id.m_fh)
    public void onViewClicked() {
        finish();
    }
}
