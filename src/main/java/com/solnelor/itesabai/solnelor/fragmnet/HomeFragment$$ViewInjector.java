/*
 * Binds the home screen's views to HomeFragment's fields and routes their clicks back to it.
 * inject looks up each required view by id in source through the finder, casts it to the field's
 * type and stores it in target. Thirteen of the views also get a click listener that forwards the
 * clicked view to target.onViewClicked; the other nine, all TextViews, are only stored. reset
 * nulls all twenty-two fields again. The fields hold views only between an inject call and the
 * matching reset call, and HomeFragment makes these two calls in onCreateView and onDestroyView.
 */
package com.solnelor.itesabai.solnelor.fragmnet;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solnelor.itesabai.R;
import com.youth.banner.Banner;

public class HomeFragment$$ViewInjector {
  /**
   * Each lookup goes through findRequiredView, so every id must exist in the view tree under
   * source. The quoted description names the field, and the method where there is one, for the
   * error the finder reports when an id is missing. The cast to the field's type fails if the
   * layout holds a different widget under that id.
   */
  public static void inject(ButterKnife.Finder finder, final HomeFragment target, Object source) {
    View view;
    // The same local view is reused for each lookup, so each listener must be attached right after
    // its lookup and before the next one overwrites the local.
    view = finder.findRequiredView(source, R.id.m_home_jia, "field 'mHomeJia' and method 'onViewClicked'");
    target.mHomeJia = (LinearLayout) view;
    // The listener captures target, which is final for this reason, and hands over the clicked
    // view so that onViewClicked can tell the sources apart by getId().
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_home_suosu, "field 'mHomeSuosu' and method 'onViewClicked'");
    target.mHomeSuosu = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_home_yuyan, "field 'mHomeYuyan' and method 'onViewClicked'");
    target.mHomeYuyan = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // The banner and the RecyclerViews are wired to onViewClicked as well, but the switch there
    // has no case for their ids, so a click on them starts no screen.
    view = finder.findRequiredView(source, R.id.m_home_banner, "field 'mHomeBanner' and method 'onViewClicked'");
    target.mHomeBanner = (Banner) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_home_fenlei, "field 'mHomeFenlei' and method 'onViewClicked'");
    target.mHomeFenlei = (RecyclerView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_home_jiu_res, "field 'mHomeJiuRes' and method 'onViewClicked'");
    target.mHomeJiuRes = (RecyclerView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_home_jiu_more, "field 'mHomeJiuMore' and method 'onViewClicked'");
    target.mHomeJiuMore = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_home_gong_rec, "field 'mHomeGongRec' and method 'onViewClicked'");
    target.mHomeGongRec = (RecyclerView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_home_gong_more, "field 'mHomeGongMore' and method 'onViewClicked'");
    target.mHomeGongMore = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_home_shang_rec, "field 'mHomeShangRec' and method 'onViewClicked'");
    target.mHomeShangRec = (RecyclerView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_home_shang_more, "field 'mHomeShangMore' and method 'onViewClicked'");
    target.mHomeShangMore = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_home_can_rec, "field 'mHomeCanRec' and method 'onViewClicked'");
    target.mHomeCanRec = (RecyclerView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_home_can_more, "field 'mHomeCanMore' and method 'onViewClicked'");
    target.mHomeCanMore = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // From here on, the text views are bound without any listener. The first one is cast directly
    // from the lookup instead of going through the local view, and the result is the same.
    target.mHomeText = (TextView) finder.findRequiredView(source, R.id.m_home_text, "field 'mHomeText'");
    view = finder.findRequiredView(source, R.id.m_home_jiu, "field 'mHomeJiu'");
    target.mHomeJiu = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_home_gongsi, "field 'mHomeGongsi'");
    target.mHomeGongsi = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_home_shop, "field 'mHomeShop'");
    target.mHomeShop = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_home_can, "field 'mHomeCan'");
    target.mHomeCan = (TextView) view;
    view = finder.findRequiredView(source, R.id.jiu_text, "field 'jiuText'");
    target.jiuText = (TextView) view;
    view = finder.findRequiredView(source, R.id.gong_text, "field 'gongText'");
    target.gongText = (TextView) view;
    view = finder.findRequiredView(source, R.id.shang_text, "field 'shangText'");
    target.shangText = (TextView) view;
    view = finder.findRequiredView(source, R.id.can_text, "field 'canText'");
    target.canText = (TextView) view;
  }

  /**
   * This nulls every field that inject set, covering all twenty-two, so the fragment holds no
   * views after its view is destroyed. Any code that reads these fields after this call sees null.
   */
  public static void reset(HomeFragment target) {
    target.mHomeJia = null;
    target.mHomeSuosu = null;
    target.mHomeYuyan = null;
    target.mHomeBanner = null;
    target.mHomeFenlei = null;
    target.mHomeJiuRes = null;
    target.mHomeJiuMore = null;
    target.mHomeGongRec = null;
    target.mHomeGongMore = null;
    target.mHomeShangRec = null;
    target.mHomeShangMore = null;
    target.mHomeCanRec = null;
    target.mHomeCanMore = null;
    target.mHomeText = null;
    target.mHomeJiu = null;
    target.mHomeGongsi = null;
    target.mHomeShop = null;
    target.mHomeCan = null;
    target.jiuText = null;
    target.gongText = null;
    target.shangText = null;
    target.canText = null;
  }
}
