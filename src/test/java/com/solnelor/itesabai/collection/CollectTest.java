package com.solnelor.itesabai.collection;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.solnelor.itesabai.AppTestBase;
import com.solnelor.itesabai.R;
import com.solnelor.itesabai.home.details.DetailsActivity;
import com.solnelor.itesabai.information.InforDelActivity;
import com.solnelor.itesabai.solnelor.activity.MainActivity;

import org.junit.Test;

public class CollectTest extends AppTestBase {

    private static View shownTab(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) {
                return f.getView();
            }
        }
        return null;
    }

    private static String rows(RecyclerView rec) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < rec.getChildCount(); i++) {
            b.append(((TextView) rec.getChildAt(i).findViewById(R.id.m_coll_title)).getText()).append(";");
        }
        return b.toString();
    }

    @Test
    public void explore() throws Exception {
        MainActivity main = logIn();
        tap(main, R.id.main_tab_home);
        settle();
        RecyclerView gong = shownTab(main).findViewById(R.id.m_home_can_rec);
        waitUntil(() -> gong.getChildCount() > 0);
        gong.getChildAt(0).findViewById(R.id.m_home_lin).performClick();
        DetailsActivity det = next(main, DetailsActivity.class);
        settle();
        tap(det, R.id.m_details_sc);
        settle();
        System.out.println("SC " + ((TextView) det.findViewById(R.id.m_details_sc)).getText());
        main = backToMain();
        tap(main, R.id.main_tab_news);
        settle();
        RecyclerView news = shownTab(main).findViewById(R.id.brand_rec);
        waitUntil(() -> news.getChildCount() > 0);
        news.getChildAt(0).findViewById(R.id.m_type1_lin).performClick();
        InforDelActivity inf = next(main, InforDelActivity.class);
        settle();
        tap(inf, R.id.m_lin_sc);
        settle();
        System.out.println("TOAST " + toast());
        main = backToMain();
        tap(main, R.id.main_tab_collect);
        settle();
        View page = shownTab(main);
        android.support.v4.view.ViewPager vp = page.findViewById(R.id.viewpager);
        RecyclerView biz = vp.getChildAt(0).findViewById(R.id.recyclerview);
        waitUntil(() -> biz.getChildCount() > 0);
        System.out.println("BIZ " + rows(biz));
        RecyclerView nw = vp.getChildAt(1).findViewById(R.id.recyclerview);
        settle();
        System.out.println("NEWS " + rows(nw));
        tap(main, R.id.tv_delect);
        System.out.println("TOAST " + toast());
        tap(main, R.id.m_right);
        settle();
        System.out.println("RIGHT " + ((TextView) page.findViewById(R.id.m_right)).getText() + " box " + biz.getChildAt(0).findViewById(R.id.m_coll_box).getVisibility());
        biz.getChildAt(0).findViewById(R.id.m_coll_box).performClick();
        tap(main, R.id.tv_delect);
        waitUntil(() -> biz.getChildCount() == 1);
        System.out.println("TOAST " + toast() + " BIZ " + rows(biz));
    }
}
