/*
 * Shows a news screen: it inflates the layout, binds the views and posts a request for banner and
 * category data. The success callback keeps the banner list and the category list in fields. It
 * fills the banner from the first list and builds one TabFragment per category, which MyPager and
 * the TabLayout then display. The banner click listener and MyPager read those same fields later,
 * so both depend on the callback having stored them first. The header rows open search or an add
 * screen only when a user id is stored, and otherwise open the login screen.
 */
package com.solnelor.itesabai.solnelor.fragmnet;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import solnelor.com.asyhttp.AsyHttpClicenUtils;
import solnelor.com.asyhttp.ExceptionType;
import solnelor.com.asyhttp.IUpdateUI;
import solnelor.com.asyhttp.empty.LoadingAndRetryManager;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.solnelor.itesabai.R;
import com.solnelor.itesabai.solnelor.activity.LogActivity;
import com.solnelor.itesabai.solnelor.activity.MainActivity;
import com.solnelor.itesabai.solnelor.baseactivity.BaseFragmentActivity;
import com.solnelor.itesabai.solnelor.tools.GlideImage;
import com.solnelor.itesabai.solnelor.tools.UserInfoUtils;
import com.solnelor.itesabai.home.details.DetailsActivity;
import com.solnelor.itesabai.information.Add_NewActivity;
import com.solnelor.itesabai.information.InforDelActivity;
import com.solnelor.itesabai.information.NewSearchActivity;
import com.solnelor.itesabai.information.WebActivity;
import com.solnelor.itesabai.information.bean.ZiXunBean;
import com.solnelor.itesabai.information.fragment.TabFragment;
import com.solnelor.itesabai.utils.Q_RequestParams;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class InformationFragment extends BaseFragmentActivity{

    @InjectView(R.id.m_home_jia)
    LinearLayout mHomeJia;
    @InjectView(R.id.m_baaner)
    Banner mHomeBanner;
    @InjectView(R.id.m_home_suosu)
    LinearLayout mHomeSuosu;
    @InjectView(R.id.m_home_yuyan)
    LinearLayout mHomeYuyan;
    @InjectView(R.id.m_tab)
    TabLayout mTab;
    @InjectView(R.id.m_jia)
    LinearLayout mJia;
    @InjectView(R.id.m_pager)
    ViewPager mPager;
    @InjectView(R.id.m_home_text)
    LinearLayout mHomeText;

    /**
     * Always empty here; it is sent as the category id argument of the request parameters.
     */
    private String id="";
    private List<ZiXunBean.DataBean.ClassifyBean>data;
    private List<ZiXunBean.DataBean.BannerListBean>banner_list;
    private ArrayList<Fragment> f_list;
    private Intent intent;
    /**
     * Copied from MainActivity.postion and matched against category ids to choose the tab that
     * opens first.
     */
    private int postion;
    private ArrayList<String> list;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.inforfragment, container, false);
        ButterKnife.inject(this, view);
        initView();
        return view;
    }
    private void initView() {
        setStatusBarTintResource(R.color.tou);
        Log.i("chh_id", UserInfoUtils.getId(getActivity()));
        // An empty stored id sends empty user id and token strings, so the request is made as a
        // signed-out user.
        if (UserInfoUtils.getId(getActivity()).equals("")){
            getBiaoti("", "");
        }else {
            getBiaoti(UserInfoUtils.getId(getActivity()), UserInfoUtils.getToken(getActivity()));
        }

        postion= MainActivity.postion;
        Log.i("chh_popstion",postion+"");
    }

    //    服务器拿数据
    private void  getBiaoti(String user_id,String token){
        AsyHttpClicenUtils.getNewInstance(mHomeText).asyHttpClicenUtils(getActivity(), ZiXunBean.class, mHomeText,
                        new IUpdateUI<ZiXunBean>() {
                    @Override
                    public void update(ZiXunBean allData, LoadingAndRetryManager retryManager) {
                        Log.e("123","AAAAA");
                        // The response can arrive after onDestroyView has nulled the bound views,
                        // so it is dropped when the fragment has no view.
                        if (getView() == null) return;
             if (allData.getStatus().equals("error")){
                 toast(allData.getMsg());
             }else {
                 // Only the first element of the data array is used, for both the banner and the
                 // categories; a null or empty array leaves the screen unfilled.
                 if (allData.getData()!=null && !allData.getData().isEmpty()) {
                     banner_list= allData.getData().get(0).getBanner_list();
                     ShowBanner();
                     data= allData.getData().get(0).getClassify();
                     Log.i("chh_size","/-*****"+data.size());
                     f_list=new ArrayList<>();
                     // Each category gets its own TabFragment whose "ids" argument is the category
                     // id as a string; ids 3 and 7 give two pages with "3" and "7".
                     for (int i=0;i<data.size();i++){
                            TabFragment fragment=new TabFragment();
                           Bundle bundle=new Bundle();
                            bundle.putString("ids", data.get(i).getId()+"");
                            fragment.setArguments(bundle);
                            f_list.add(fragment);
                            Log.i("chh_id",data.get(i).getId()+"");
                     }
                    //   设置滑动模式
                     mTab.setTabMode(TabLayout.MODE_SCROLLABLE);
                    //   创建adapter对象
                     MyPager myPager = new MyPager(getChildFragmentManager());
                    //  设置数据
                     mPager.setOffscreenPageLimit(f_list.size());
                     mPager.setCurrentItem(0);
                     mTab.setupWithViewPager(mPager);
                     // Tabs are created from MyPager's page titles, so the names come from data in
                     // the same order as f_list.
                     mTab.setTabsFromPagerAdapter(myPager);
                    //  加载数据
                     mPager.setAdapter(myPager);

                             // If several categories have the id in postion, the last one is
                             // selected; if none match, the pager stays on page 0.
                             for (int i=0;i<data.size();i++){

                                 Log.i("chh_","zhixing");
                                 if (data.get(i).getId()== postion){
                                     mPager.setCurrentItem(i);
                                 }
                             }


                 }


             }
           }

                   // Failures are ignored here, so the screen keeps whatever it showed before the
                   // request.
                   @Override
                     public void sendFail(ExceptionType exception, LoadingAndRetryManager retryManager) {

                   }
               }).post("https://news.portal.example/information/index?agent=app",

                Q_RequestParams.shop_zixun(UserInfoUtils.getLanguge(getActivity()),id,user_id,token),false);

     }

    //    轮播图
    private void  ShowBanner()
    {

        // Each server image path is prefixed with the site host, for example "/a.jpg" becomes host
        // plus "/a.jpg". An empty banner list gives the banner no images.
        ArrayList<String> p_list = new ArrayList<>();
        for (int i=0;i<banner_list.size();i++){
            String p_img=banner_list.get(i).getImg();
            p_list.add("http://news.portal.example"+p_img);
        }
        mHomeBanner.setImageLoader(new GlideImage());
        mHomeBanner.setImages(p_list);
        mHomeBanner.setBannerAnimation(Transformer.Accordion);
        mHomeBanner.isAutoPlay(true);
        mHomeBanner.setDelayTime(3000);
        mHomeBanner.setIndicatorGravity(6);
        mHomeBanner.setBannerStyle(1);
        mHomeBanner.start();
        // The click position indexes banner_list, which is valid because p_list was built from it
        // in the same order.
        mHomeBanner.setOnBannerListener(new  OnBannerListener(){
            @Override
            public void OnBannerClick(int position) {

                // Type 1 opens a detail screen with the link as "d_id", type 2 opens a news detail
                // screen, and any other type treats the link as a web URL.
                if (banner_list.get(position).getLink_type()==1){
                //跳转详情
                    Intent intent=new Intent(getActivity(), DetailsActivity.class);
                    intent.putExtra("d_id", banner_list.get(position).getLink()+"");
                    startActivity(intent);
                    Log.e("sdsad",banner_list.get(position).getLink()+"");
                }
                else  if (banner_list.get(position).getLink_type()==2){
                  //  跳转资讯详情
                    Intent intent=new Intent(getActivity(), InforDelActivity.class);
                    intent.putExtra("f_id",banner_list.get(position).getLink()+"");
                    intent.putExtra("type",banner_list.get(position).getType());
                    intent.putExtra("name",banner_list.get(position).getName());
                    intent.putExtra("coment","");
                    // Unlike the banner images, this passes the raw relative path without the host
                    // prefix.
                    intent.putExtra("img",banner_list.get(position).getImg());
                    startActivity(intent);
                    Log.e("sdsad",banner_list.get(position).getLink()+"");
                }
                else {
                    //  跳转   链接
                    Intent   intent=new Intent(getActivity(),WebActivity.class);
                            intent.putExtra("wl_url",banner_list.get(position).getLink());
                                 startActivity(intent);

                }


            }

        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views; late network responses are caught by the getView check in the
        // callback.
        ButterKnife.reset(this);
    }

    @OnClick({R.id.m_home_suosu, R.id.m_jia})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_home_suosu:
                // Search requires a stored user id, and signed-out users are sent to the login
                // screen instead.
                if (!TextUtils.isEmpty(UserInfoUtils.getId(getActivity()))) {
                    intent = new Intent(getActivity(), NewSearchActivity.class);
                    startActivity(intent);
                }else {
                    Intent intent = new Intent(getActivity(), LogActivity.class);
                    startActivity(intent);
                }

                break;
            case R.id.m_jia:
                if (!TextUtils.isEmpty(UserInfoUtils.getId(getActivity()))) {
                    intent = new Intent(getActivity(), Add_NewActivity.class);
                    startActivity(intent);
                    // Finishes the host activity after opening the add screen.
                    getActivity().finish();
                }else {
                    Intent intent = new Intent(getActivity(), LogActivity.class);
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * Serves the prebuilt fragments from f_list, with titles taken from data. Both lists are
     * filled by the same loop, so their indexes line up.
     */
    class MyPager extends FragmentPagerAdapter{

        public MyPager(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the stored instances rather than new ones, so each page keeps the "ids"
            // argument set in the callback.
            return f_list.get(position);
        }

        @Override
        public int getCount() {
            return f_list.size();
        }

         @Override
         public CharSequence getPageTitle(int position) {
             return data.get(position).getName();
        }


    }

}
