/*
 * Binds LogActivity's layout views to its fields and routes their clicks, in the static
 * inject/reset form that ButterKnife's Finder drives. inject looks up each id in source and casts
 * the view to the field's declared type. It stores the view on the target and, for eighteen of the
 * nineteen views, attaches a listener that forwards the click to target.onViewClicked; act_text is
 * only bound. reset nulls the same nineteen fields, so it pairs with an earlier inject on the same
 * target.
 */
package com.solnelor.itesabai.solnelor.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solnelor.itesabai.R;

/**
 * Holds no state of its own; everything it changes lives on the LogActivity passed to each method.
 */
public class LogActivity$$ViewInjector
{
  /**
   * Lookups run in field-declaration order, and each one stands alone; if a required id is
   * missing, the binding stops at that view, so every field after it stays unset.
   */
  public static void inject(ButterKnife.Finder finder, final LogActivity target, Object source)
  {
    // findRequiredView fails when source has no view with this id, and the quoted text names the
    // field and method in that failure's message.
    View view = finder.findRequiredView(source, R.id.m_lift, "field 'mLift' and method 'onViewClicked'");
    // The cast must match the view class declared in the layout, or it throws here during binding
    // instead of later inside LogActivity.
    target.mLift = ((TextView)view);
    // Each listener is a separate anonymous object that captures target, which is why target is
    // final; it passes the clicked view on so that onViewClicked can switch on its id.
    view.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View clickedView)
      {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.m_fh, "field 'mFh' and method 'onViewClicked'");
    target.mFh = ((ImageView)view);
    view.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View clickedView)
      {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.et_log_feike, "field 'et_log_feike' and method 'onViewClicked'");
    target.et_log_feike = ((ImageView)view);
    view.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View clickedView)
      {
        target.onViewClicked(clickedView);
      }
    });
    // The id et_log_wx fills the field et_log_weixin; the two names differ, so a search for one
    // will not find the other.
    view = finder.findRequiredView(source, R.id.et_log_wx, "field 'et_log_weixin' and method 'onViewClicked'");
    target.et_log_weixin = ((ImageView)view);
    view.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View clickedView)
      {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.m_title, "field 'mTitle' and method 'onViewClicked'");
    target.mTitle = ((TextView)view);
    view.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View clickedView)
      {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.m_right1, "field 'mRight1' and method 'onViewClicked'");
    target.mRight1 = ((TextView)view);
    view.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View clickedView)
      {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.m_right, "field 'mRight' and method 'onViewClicked'");
    target.mRight = ((TextView)view);
    view.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View clickedView)
      {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.m_close, "field 'mClose' and method 'onViewClicked'");
    target.mClose = ((ImageView)view);
    view.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View clickedView)
      {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.m_phone_edt, "field 'mPhoneEdt' and method 'onViewClicked'");
    target.mPhoneEdt = ((EditText)view);
    view.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View clickedView)
      {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.m_phone_cancle, "field 'mPhoneCancle' and method 'onViewClicked'");
    target.mPhoneCancle = ((ImageView)view);
    view.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View clickedView)
      {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.m_phone_edt_bg, "field 'mPhoneEdtBg' and method 'onViewClicked'");
    // Background views are stored as plain View with no cast, so any view class in the layout is
    // accepted for this id.
    target.mPhoneEdtBg = view;
    view.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View clickedView)
      {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.m_pass_edt, "field 'mPassEdt' and method 'onViewClicked'");
    target.mPassEdt = ((EditText)view);
    view.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View clickedView)
      {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.m_pass_cancle, "field 'mPassCancle' and method 'onViewClicked'");
    target.mPassCancle = ((ImageView)view);
    view.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View clickedView)
      {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.m_pass_edt_bg, "field 'mPassEdtBg' and method 'onViewClicked'");
    target.mPassEdtBg = view;
    view.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View clickedView)
      {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.act_log_regies, "field 'actLogRegies' and method 'onViewClicked'");
    target.actLogRegies = ((TextView)view);
    view.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View clickedView)
      {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.act_log_forgetPaw, "field 'actLogForgetPaw' and method 'onViewClicked'");
    target.actLogForgetPaw = ((TextView)view);
    view.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View clickedView)
      {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.act_log, "field 'actLog' and method 'onViewClicked'");
    target.actLog = ((Button)view);
    view.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View clickedView)
      {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.m_lie, "field 'mLie' and method 'onViewClicked'");
    target.mLie = ((LinearLayout)view);
    view.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View clickedView)
      {
        target.onViewClicked(clickedView);
      }
    });
    // act_text gets no click listener; LogActivity only hands this view to its HTTP helper.
    target.actText = ((TextView)finder.findRequiredView(source, R.id.act_text, "field 'actText'"));
  }
  
  /**
   * Clears exactly the fields inject set, so the activity drops its references to the old views;
   * any field-based code in LogActivity that runs after this sees null.
   */
  public static void reset(LogActivity target)
  {
    target.mLift = null;
    target.mFh = null;
    target.et_log_feike = null;
    target.et_log_weixin = null;
    target.mTitle = null;
    target.mRight1 = null;
    target.mRight = null;
    target.mClose = null;
    target.mPhoneEdt = null;
    target.mPhoneCancle = null;
    target.mPhoneEdtBg = null;
    target.mPassEdt = null;
    target.mPassCancle = null;
    target.mPassEdtBg = null;
    target.actLogRegies = null;
    target.actLogForgetPaw = null;
    target.actLog = null;
    target.mLie = null;
    target.actText = null;
  }
}
