/*
 * Binds the 21 view fields of User_DynamicDelActiivty2 to views looked up by id in source, wires
 * their click handling, and clears those bindings again. inject resolves each id through
 * finder.findRequiredView, casts the result to the field's declared type and stores it on target.
 * Five of the views (mFh, mDyDelGuanzhu, itemChatEdit, itemChatShousuo, itemChatFasong) also get a
 * listener that forwards each click to target.onViewClicked. reset sets the same 21 fields back to
 * null.
 */
package com.solnelor.itesabai.information;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solnelor.itesabai.R;

public class User_DynamicDelActiivty2$$ViewInjector {
  /**
   * Fills every field on target in a single pass over the ids. The quoted text after each id names
   * the field, and the method where there is one, so that an id absent from source is reported by
   * name instead of leaving a null field. A cast throws ClassCastException if the layout puts a
   * view of another type at that id.
   */
  public static void inject(ButterKnife.Finder finder,  final User_DynamicDelActiivty2 target, Object source) {
    // The variable view is reused for each lookup; the listeners capture the final target, not
    // view, so reassigning view afterwards does not change what they call.
    View view;
    view = finder.findRequiredView(source, R.id.m_lift, "field 'mLift'");
    target.mLift = (TextView)view;
    view = finder.findRequiredView(source, R.id.m_fh, "field 'mFh' and method 'onViewClicked'");
    target.mFh = (ImageView)view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(

          View p0
        ) {
          // The clicked view itself is passed on, so onViewClicked can tell the five sources apart
          // by view.getId(); all of them share this one handler.
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_title, "field 'mTitle'");
    target.mTitle = (TextView)view;
    view = finder.findRequiredView(source, R.id.m_img, "field 'mImg'");
    target.mImg = (ImageView)view;
    view = finder.findRequiredView(source, R.id.m_right1, "field 'mRight1'");
    target.mRight1 = (TextView)view;
    view = finder.findRequiredView(source, R.id.m_right, "field 'mRight'");
    target.mRight = (TextView)view;
    view = finder.findRequiredView(source, R.id.m_dy_del_title, "field 'mDyDelTitle'");
    target.mDyDelTitle = (TextView)view;
    view = finder.findRequiredView(source, R.id.m_dy_del_user_pic, "field 'mDyDelUserPic'");
    target.mDyDelUserPic = (ImageView)view;
    view = finder.findRequiredView(source, R.id.m_dy_del_user_name, "field 'mDyDelUserName'");
    target.mDyDelUserName = (TextView)view;
    view = finder.findRequiredView(source, R.id.m_dy_del_guanzhu, "field 'mDyDelGuanzhu' and method 'onViewClicked'");
    target.mDyDelGuanzhu = (TextView)view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(

          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_dy_rel_user_lin, "field 'mDyRelUserLin'");
    target.mDyRelUserLin = (LinearLayout)view;
    view = finder.findRequiredView(source, R.id.m_dy_del_connect, "field 'mDyDelConnect'");
    target.mDyDelConnect = (TextView)view;
    view = finder.findRequiredView(source, R.id.m_dy_del_time, "field 'mDyDelTime'");
    target.mDyDelTime = (TextView)view;
    view = finder.findRequiredView(source, R.id.m_dy_del_num, "field 'mDyDelNum'");
    target.mDyDelNum = (TextView)view;
    view = finder.findRequiredView(source, R.id.m_dy_del_rec, "field 'mDyDelRec'");
    target.mDyDelRec = (RecyclerView)view;
    view = finder.findRequiredView(source, R.id.item_chat_edit, "field 'itemChatEdit' and method 'onViewClicked'");
    target.itemChatEdit = (EditText)view;
    // A click listener on an EditText fires on taps, separately from text entry; onViewClicked has
    // no case for item_chat_edit, so these taps reach it and fall through without action.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(

          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.item_chat_shousuo, "field 'itemChatShousuo' and method 'onViewClicked'");
    target.itemChatShousuo = (LinearLayout)view;
    // As with the edit field, onViewClicked has no case for item_chat_shousuo, so its clicks are
    // received but change nothing.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(

          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.item_chat_fasong, "field 'itemChatFasong' and method 'onViewClicked'");
    target.itemChatFasong = (LinearLayout)view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(

          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.item_chat_lin, "field 'itemChatLin'");
    target.itemChatLin = (LinearLayout)view;
    view = finder.findRequiredView(source, R.id.m_texs, "field 'mTexs'");
    target.mTexs = (TextView)view;
    view = finder.findRequiredView(source, R.id.m_texss, "field 'mTexss'");
    target.mTexss = (TextView)view;
  }

  /**
   * Drops the 21 view references but leaves the listeners set in inject on the views. It reads no
   * field, so calling it twice, or before inject, only assigns null again.
   */
  public static void reset(User_DynamicDelActiivty2 target) {
    target.mLift = null;
    target.mFh = null;
    target.mTitle = null;
    target.mImg = null;
    target.mRight1 = null;
    target.mRight = null;
    target.mDyDelTitle = null;
    target.mDyDelUserPic = null;
    target.mDyDelUserName = null;
    target.mDyDelGuanzhu = null;
    target.mDyRelUserLin = null;
    target.mDyDelConnect = null;
    target.mDyDelTime = null;
    target.mDyDelNum = null;
    target.mDyDelRec = null;
    target.itemChatEdit = null;
    target.itemChatShousuo = null;
    target.itemChatFasong = null;
    target.itemChatLin = null;
    target.mTexs = null;
    target.mTexss = null;
  }
}
