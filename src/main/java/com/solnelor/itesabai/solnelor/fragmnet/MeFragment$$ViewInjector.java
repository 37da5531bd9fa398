/*
 * Binds the views of MeFragment's inflated layout to its fields, and unbinds them again. inject
 * looks up each id in source through the finder and casts the result into the matching field. For
 * eleven of the fourteen ids it also installs a click listener that passes the clicked view to
 * target.onViewClicked, so one method handles every tap by id. reset nulls all fourteen fields and
 * belongs after the fragment's view is gone, pairing with each earlier inject.
 */
package com.solnelor.itesabai.solnelor.fragmnet;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solnelor.itesabai.R;

public class MeFragment$$ViewInjector
{
	/**
	 * findRequiredView fails with an error built from its description string when an id is absent
	 * from source, so every id used here must exist in the layout. Each cast throws
	 * ClassCastException if the layout declares a different widget type. target is final because
	 * the anonymous listeners below capture it.
	 */
	public static void inject(ButterKnife.Finder finder, final MeFragment target, Object source)
	{
        View view;
        //在指定ID的view上添加点击监听
        view = finder.findRequiredView(source, R.id.m_me_img, "field \'mMeImg\' and method \'onViewClicked\'");
        //强制转换view为指定类型的对象
		target.mMeImg = (ImageView)(view);
		//view绑定点击事件
		view.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(
					View p0)
			{
				// Passes the clicked view itself, because onViewClicked tells the sources apart by
				// its id. Every listener below repeats this same forwarding.
				target.onViewClicked(p0);
			}
		});
        view = finder.findRequiredView(source, R.id.m_me_log, "field \'mMeLog\' and method \'onViewClicked\'");
		target.mMeLog = (TextView)(view);
		view.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(
					View p0)
			{
				target.onViewClicked(p0);
			}
		});
        view = finder.findRequiredView(source, R.id.m_me_lin1, "field \'mMeLin1\' and method \'onViewClicked\'");
		target.mMeLin1 = (LinearLayout)(view);
		view.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(
					View p0)
			{
				target.onViewClicked(p0);
			}
		});
        // mMeName and mMePhoe get listeners too, but onViewClicked's switch has no case for them,
        // so their clicks end without effect.
        view = finder.findRequiredView(source, R.id.m_me_name, "field \'mMeName\' and method \'onViewClicked\'");
		target.mMeName = (TextView)(view);
		view.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(
					View p0)
			{
				target.onViewClicked(p0);
			}
		});
        view = finder.findRequiredView(source, R.id.m_me_phoe, "field \'mMePhoe\' and method \'onViewClicked\'");
		target.mMePhoe = (TextView)(view);
		view.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(
					View p0)
			{
				target.onViewClicked(p0);
			}
		});
        view = finder.findRequiredView(source, R.id.m_me_lin2, "field \'mMeLin2\' and method \'onViewClicked\'");
		target.mMeLin2 = (LinearLayout)(view);
		view.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(
					View p0)
			{
				target.onViewClicked(p0);
			}
		});
        view = finder.findRequiredView(source, R.id.m_me_shoufei, "field \'mMeShoufei\' and method \'onViewClicked\'");
		target.mMeShoufei = (LinearLayout)(view);
		view.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(
					View p0)
			{
				target.onViewClicked(p0);
			}
		});
        view = finder.findRequiredView(source, R.id.m_me_shezhi, "field \'mMeShezhi\' and method \'onViewClicked\'");
		target.mMeShezhi = (LinearLayout)(view);
		view.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(
					View p0)
			{
				target.onViewClicked(p0);
			}
		});
        view = finder.findRequiredView(source, R.id.m_me_yijian, "field \'mMeYijian\' and method \'onViewClicked\'");
		target.mMeYijian = (LinearLayout)(view);
		view.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(
					View p0)
			{
				target.onViewClicked(p0);
			}
		});
        view = finder.findRequiredView(source, R.id.m_me_lianxi, "field \'mMeLianxi\' and method \'onViewClicked\'");
		target.mMeLianxi = (LinearLayout)(view);
		view.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(
					View p0)
			{
				target.onViewClicked(p0);
			}
		});
        view = finder.findRequiredView(source, R.id.m_me_guanyu, "field \'mMeGuanyu\' and method \'onViewClicked\'");
		target.mMeGuanyu = (LinearLayout)(view);
		view.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(
					View p0)
			{
				target.onViewClicked(p0);
			}
		});
        // The last three ids get a field but no listener, which matches their absence from the id
        // list on onViewClicked.
        view = finder.findRequiredView(source, R.id.m_me_lin, "field \'mMeLin\'");	//没有指定监听
        target.mMeLin = (LinearLayout)(view);
        view = finder.findRequiredView(source, R.id.m_me_number, "field \'mMeNumber\'");
        target.mMeNumber = (TextView)(view);
        view = finder.findRequiredView(source, R.id.me_txet, "field \'meTxet\'");
        target.meTxet = (TextView)(view);
	}

	/**
	 * Clears exactly the fourteen fields that inject assigns. Until the next inject the fragment
	 * holds no references into its old layout, and any code that reads these fields in between
	 * sees null.
	 */
	public static void reset(MeFragment target)
	{

		target.mMeImg = null;
		target.mMeLog = null;
		target.mMeLin1 = null;
		target.mMeName = null;
		target.mMePhoe = null;
		target.mMeLin2 = null;
		target.mMeShoufei = null;
		target.mMeShezhi = null;
		target.mMeYijian = null;
		target.mMeLianxi = null;
		target.mMeGuanyu = null;
		target.mMeLin = null;
		target.mMeNumber = null;
		target.meTxet = null;
	}
}
