/*
 * Binds MessageFragment's seven views into its fields by id, and clears them again. Only the list
 * view mMessageRec gets a click listener, which calls target.onViewClicked() with no argument.
 * reset nulls the same seven fields.
 */
package com.solnelor.itesabai.solnelor.fragmnet;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solnelor.itesabai.R;

public class MessageFragment$$ViewInjector
{
	/**
	 * A missing id or a widget of another type makes findRequiredView or its cast throw, which
	 * stops inject before the remaining fields are set.
	 */
	public static void inject(ButterKnife.Finder finder, final MessageFragment target, Object source)
	{
        View view;
        //当有监听时实现，没有监听跳过
        view = finder.findRequiredView(source, R.id.m_message_rec, "field \'mMessageRec\' and method \'onViewClicked\'");
        //强制转换view为指定类型的对象
		target.mMessageRec = (RecyclerView)(view);
		//view绑定点击事件
		view.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(
					View p0)
			{
				target.onViewClicked();
			}
		});
        view = finder.findRequiredView(source, R.id.m_title, "field \'mTitle\'");	//没有指定监听
        target.mTitle = (TextView)(view);
        view = finder.findRequiredView(source, R.id.m_lift, "field \'mLift\'");		//没有指定监听
        target.mLift = (TextView)(view);
        view = finder.findRequiredView(source, R.id.m_fh, "field \'mFh\'");	//没有指定监听
        target.mFh = (ImageView)(view);
        view = finder.findRequiredView(source, R.id.m_right1, "field \'mRight1\'");	//没有指定监听
        target.mRight1 = (TextView)(view);
        view = finder.findRequiredView(source, R.id.m_right, "field \'mRight\'");	//没有指定监听
        target.mRight = (TextView)(view);
        view = finder.findRequiredView(source, R.id.m_message_text, "field \'mMessageText\'");	//没有指定监听
        target.mMessageText = (TextView)(view);
	}

	/**
	 * Every injected field becomes null here, so it must run only once the fragment no longer uses
	 * its views.
	 */
	public static void reset(MessageFragment target)
	{

		target.mMessageRec = null;
		target.mTitle = null;
		target.mLift = null;
		target.mFh = null;
		target.mRight1 = null;
		target.mRight = null;
		target.mMessageText = null;
	}
}
