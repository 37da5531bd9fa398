/*
 * Binds the detail screen's fields to their views and click handlers. inject looks up each view by
 * resource ID inside source through the ButterKnife Finder, casts it to the field's declared type
 * and stores it on target. For six IDs it also installs a click listener that forwards to the
 * target's onViewClicked, where a switch on the view ID picks the action. reset clears the same 29
 * fields to null. inject needs the layout to be in place already, since every lookup is a required
 * one.
 */
package com.solnelor.itesabai.home.details;

import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solnelor.itesabai.R;
import com.youth.banner.Banner;
import com.zhy.autolayout.AutoRelativeLayout;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class DetailsActivity$$ViewInjector {
  /**
   * Runs once per inflated layout; source is whatever the Finder searches, which for an Activity
   * is the activity itself. The local view is overwritten by each lookup, so a listener has to be
   * attached right after its own lookup and before view is reused for the next ID.
   */
  public static void inject(ButterKnife.Finder finder, final DetailsActivity target, Object source) {
    View view;
    // The quoted text names the field, and the method where there is one, for the Finder's error
    // message. A missing required view fails at this lookup instead of leaving a null field, and a
    // view of another type fails at the cast on the next line.
    view = finder.findRequiredView(source, R.id.m_details_img, "field 'mShouBaner'");
    target.mShouBaner = (Banner) view;
    view = finder.findRequiredView(source, R.id.m_details_num, "field 'mDetailsNum'");
    target.mDetailsNum = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_details_tou, "field 'mDetailsTou'");
    target.mDetailsTou = (ImageView) view;
    view = finder.findRequiredView(source, R.id.m_details_zuan, "field 'mDetailsZuan'");
    target.mDetailsZuan = (ImageView) view;
    view = finder.findRequiredView(source, R.id.m_details_title, "field 'mDetailsTitle'");
    target.mDetailsTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbar_title'");
    target.toolbar_title = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_details_bar, "field 'mDetailsBar'");
    target.mDetailsBar = (MaterialRatingBar) view;
    view = finder.findRequiredView(source, R.id.m_txet, "field 'mTxet'");
    target.mTxet = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_view, "field 'mView'");
    // mView is kept as a plain View, so there is no cast and any view type in the layout is
    // accepted.
    target.mView = view;
    view = finder.findRequiredView(source, R.id.m_coll_address, "field 'mCollAddress'");
    target.mCollAddress = (TextView) view;
    // When a field and onViewClicked share an ID, one lookup supplies both the field value and the
    // view that gets the listener, and the description names both.
    view = finder.findRequiredView(source, R.id.m_coll_rel, "field 'mCollRel' and method 'onViewClicked'");
    target.mCollRel = (AutoRelativeLayout) view;
    // The anonymous listener captures target, which is why the parameter is final. Clicks on this
    // layout and on the collect, like, message, phone and comment views all land in the same
    // onViewClicked.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          // The clicked view itself is passed on, so the handler can tell the six sources apart by
          // getId().
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.t_tool, "field 'tTool'");
    target.tTool = (Toolbar) view;
    view = finder.findRequiredView(source, R.id.m_details_view, "field 'mDetailsView'");
    target.mDetailsView = (TextView) view;
    view = finder.findRequiredView(source, R.id.t_lin, "field 'tLin'");
    target.tLin = (CollapsingToolbarLayout) view;
    view = finder.findRequiredView(source, R.id.t_tab, "field 'tTab'");
    target.tTab = (TabLayout) view;
    view = finder.findRequiredView(source, R.id.t_pager, "field 'tPager'");
    target.tPager = (ViewPager) view;
    view = finder.findRequiredView(source, R.id.tt_text, "field 'ttText'");
    target.ttText = (TextView) view;
    view = finder.findRequiredView(source, R.id.tt_text1, "field 'ttText1'");
    target.ttText1 = (TextView) view;
    view = finder.findRequiredView(source, R.id.activity_main, "field 'activityMain'");
    target.activityMain = (CoordinatorLayout) view;
    view = finder.findRequiredView(source, R.id.activity_mains, "field 'activityMains'");
    target.activityMains = (DrawerLayout) view;
    view = finder.findRequiredView(source, R.id.m_details_sc, "field 'mDetailsSc' and method 'onViewClicked'");
    target.mDetailsSc = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_details_dz, "field 'mDetailsDz' and method 'onViewClicked'");
    target.mDetailsDz = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.x_zan, "field 'xZan'");
    target.xZan = (TextView) view;
    view = finder.findRequiredView(source, R.id.x_yan, "field 'xYan'");
    target.xYan = (TextView) view;
    view = finder.findRequiredView(source, R.id.x_mesage, "field 'xMeaasge'");
    target.xMeaasge = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_details_message, "field 'mDetailsMessage' and method 'onViewClicked'");
    target.mDetailsMessage = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_details_phone, "field 'mDetailsPhone' and method 'onViewClicked'");
    target.mDetailsPhone = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_details_pj, "field 'mDetailsPj' and method 'onViewClicked'");
    target.mDetailsPj = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.t_d_lin, "field 'tDLin'");
    target.tDLin = (LinearLayout) view;
  }

  /**
   * Drops the activity's references to its views by nulling every field that inject set, in the
   * same order. Only fields are cleared; the click listeners attached in inject stay on their
   * views.
   */
  public static void reset(DetailsActivity target) {
    target.mShouBaner = null;
    target.mDetailsNum = null;
    target.mDetailsTou = null;
    target.mDetailsZuan = null;
    target.mDetailsTitle = null;
    target.toolbar_title = null;
    target.mDetailsBar = null;
    target.mTxet = null;
    target.mView = null;
    target.mCollAddress = null;
    target.mCollRel = null;
    target.tTool = null;
    target.mDetailsView = null;
    target.tLin = null;
    target.tTab = null;
    target.tPager = null;
    target.ttText = null;
    target.ttText1 = null;
    target.activityMain = null;
    target.activityMains = null;
    target.mDetailsSc = null;
    target.mDetailsDz = null;
    target.xZan = null;
    target.xYan = null;
    target.xMeaasge = null;
    target.mDetailsMessage = null;
    target.mDetailsPhone = null;
    target.mDetailsPj = null;
    target.tDLin = null;
  }
}
