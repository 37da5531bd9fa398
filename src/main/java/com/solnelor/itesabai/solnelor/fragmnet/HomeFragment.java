/*
 * Builds the app's home screen from a single server response and sends the user to other screens
 * when they tap it. onCreateView inflates the layout, binds the views, puts "more" labels on the
 * four sections and posts one request. When that request succeeds, the callback fills a banner, a
 * category grid and four titled sections, named company, shop, tavern and eate. Each section gets
 * a four-column grid of items, and the callback stores the section's id in a field. Tapping an
 * item opens DetailsActivity with that item's id. Tapping a section's "more" button, handled in
 * onViewClicked, opens ShopActivity with the stored section id.
 */
package com.solnelor.itesabai.solnelor.fragmnet;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import solnelor.com.asyhttp.AsyHttpClicenUtils;
import solnelor.com.asyhttp.ExceptionType;
import solnelor.com.asyhttp.IUpdateUI;
import solnelor.com.asyhttp.empty.LoadingAndRetryManager;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.solnelor.itesabai.R;
import com.solnelor.itesabai.solnelor.baseactivity.BaseFragmentActivity;
import com.solnelor.itesabai.solnelor.tools.FullyGridLayoutManager;
import com.solnelor.itesabai.solnelor.tools.GlideImage;
import com.solnelor.itesabai.solnelor.tools.UserInfoUtils;
import com.solnelor.itesabai.home.activity.SearchActivity;
import com.solnelor.itesabai.home.activity.ShopActivity;
import com.solnelor.itesabai.home.apdater.RecyclerItemAdapter;
import com.solnelor.itesabai.home.bean.HomeBean;
import com.solnelor.itesabai.home.details.DetailsActivity;
import com.solnelor.itesabai.information.InforDelActivity;
import com.solnelor.itesabai.information.WebActivity;
import com.solnelor.itesabai.me.activity.LanguageActivity;
import com.solnelor.itesabai.me.activity.PopularizeActivity;
import com.solnelor.itesabai.utils.Q_RequestParams;
import com.bumptech.glide.Glide;
import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页
 */

public class HomeFragment extends BaseFragmentActivity {
    /**
     * These fields are filled by HomeFragment$$ViewInjector.inject inside onCreateView and set
     * back to null by reset in onDestroyView. They must not be read outside that window.
     */
    @InjectView(R.id.m_home_jia)
    LinearLayout mHomeJia;
    @InjectView(R.id.m_home_suosu)
    LinearLayout mHomeSuosu;
    @InjectView(R.id.m_home_yuyan)
    LinearLayout mHomeYuyan;
    @InjectView(R.id.m_home_banner)
    Banner mHomeBanner;
    @InjectView(R.id.m_home_fenlei)
    RecyclerView mHomeFenlei;
    @InjectView(R.id.m_home_jiu_res)
    RecyclerView mHomeJiuRes;
    @InjectView(R.id.m_home_jiu_more)
    LinearLayout mHomeJiuMore;
    @InjectView(R.id.m_home_gong_rec)
    RecyclerView mHomeGongRec;
    @InjectView(R.id.m_home_gong_more)
    LinearLayout mHomeGongMore;
    @InjectView(R.id.m_home_shang_rec)
    RecyclerView mHomeShangRec;
    @InjectView(R.id.m_home_shang_more)
    LinearLayout mHomeShangMore;
    @InjectView(R.id.m_home_can_rec)
    RecyclerView mHomeCanRec;
    @InjectView(R.id.m_home_can_more)
    LinearLayout mHomeCanMore;
    @InjectView(R.id.m_home_text)
    TextView mHomeText;
    @InjectView(R.id.jiu_text)
    TextView jiuText;
    @InjectView(R.id.gong_text)
    TextView gongText;
    @InjectView(R.id.shang_text)
    TextView shangText;
    @InjectView(R.id.can_text)
    TextView canText;
    @InjectView(R.id.m_home_jiu)
    TextView mHomeJiu;
    @InjectView(R.id.m_home_gongsi)
    TextView mHomeGongsi;
    @InjectView(R.id.m_home_shop)
    TextView mHomeShop;
    @InjectView(R.id.m_home_can)
    TextView mHomeCan;
    /**
     * This list is kept as a field because the banner click listener looks up an item's link by
     * the position that was clicked. That position follows the same order as the URL list built
     * from this list in ShowBanner.
     */
    private List<HomeBean.DataBeanXXXX.BannerListBean> banner_list;
    /**
     * All the click handlers here share and overwrite this one Intent field; none of them reads it
     * after calling startActivity.
     */
    private Intent intent;
    private List<HomeBean.DataBeanXXXX.ClassifyListBean> classify_list;
    private List<HomeBean.DataBeanXXXX.CompanyListBean.DataBeanX> companyData;
    private HomeBean.DataBeanXXXX.CompanyListBean companyList;
    /**
     * The four section ids are assigned only in the response callback. Until the response arrives
     * they stay 0, so a "more" click before then sends b_id "0".
     */
    private int company_id;
    private BaseQuickAdapter<HomeBean.DataBeanXXXX.CompanyListBean.DataBeanX, BaseViewHolder> company_mApdater;
    private List<HomeBean.DataBeanXXXX.EateListBean.DataBeanXXX> eateData;
    private int eate_id;
    private BaseQuickAdapter<HomeBean.DataBeanXXXX.EateListBean.DataBeanXXX, BaseViewHolder> eate_mApdater;
    private BaseQuickAdapter<HomeBean.DataBeanXXXX.ClassifyListBean, BaseViewHolder> mApdater;
    private List<HomeBean.DataBeanXXXX.ShopListBean.DataBeanXX> shopData;
    private HomeBean.DataBeanXXXX.ShopListBean shopList;
    private int shop_id;
    private BaseQuickAdapter<HomeBean.DataBeanXXXX.ShopListBean.DataBeanXX, BaseViewHolder> shop_mApdater;
    private List<HomeBean.DataBeanXXXX.TavernListBean.DataBean> tavernData;
    private int tavern_id;
    private BaseQuickAdapter<HomeBean.DataBeanXXXX.TavernListBean.DataBean, BaseViewHolder> tavern_mApdater;

    /**
     * The layout is inflated with attachToRoot false because the fragment returns it to the
     * framework. Binding has to happen before initView, since initView writes to the bound text
     * views right away.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_page, container, false);
        ButterKnife.inject(this, view);

        initView();
        return view;
    }

    @SuppressLint("SetTextI18n")
    private void initView() {
        setStatusBarTintResource(R.color.tou);
        // Each label wraps the localised R.string.gengduo text in angle brackets. For example, if
        // that string were "More", the label would read "<More>".
        jiuText.setText("<" + getString(R.string.gengduo) + ">");
        gongText.setText("<" + getString(R.string.gengduo) + ">");
        shangText.setText("<" + getString(R.string.gengduo) + ">");
        canText.setText("<" + getString(R.string.gengduo) + ">");
        getDatas();
    }

    /**
     * Posts the home request, with parameters built from the stored language. The HomeBean parsed
     * from the reply is handed to update, and the screen is filled in from there.
     */
    private void getDatas() {
        AsyHttpClicenUtils.getNewInstance(mHomeText)
                .asyHttpClicenUtils(getActivity(), HomeBean.class, mHomeText,
                        new IUpdateUI<HomeBean>() {
                            @Override
                            public void update(HomeBean allData, LoadingAndRetryManager retryManager) {
                                Log.e("123", "AAAAA");
                                // The response can arrive after onDestroyView has nulled the bound
                                // fields. A missing view is taken to mean the screen is gone, so
                                // nothing is touched.
                                if (getView() == null) return;
                                // A status of "error" only shows the server message. Any other
                                // status fills the screen, but only if data is non-null, and only
                                // its first element is read.
                                if (allData.getStatus().equals("error")) {
                                    toast(allData.getMsg());
                                } else {
                                    if (allData.getData() != null) {

                                        // Every section below follows the same steps: store the
                                        // list, set the title text and id where the section has
                                        // one, then attach a fresh adapter over that list. Calling
                                        // getDatas a second time would replace the adapters rather
                                        // than update them.
                                        banner_list = allData.getData().get(0).getBanner_list();
                                        ShowBanner();

                                        classify_list = allData.getData().get(0).getClassify_list();
                                        getClassList();
                                        companyList = allData.getData().get(0).getCompanyList();
                                        String name1 = companyList.getInfo().getName();
                                        // The stored id is the value the company "more" button
                                        // later sends as b_id.
                                        company_id = companyList.getInfo().getId();
                                        mHomeGongsi.setText(name1);
                                        companyData = companyList.getData();
                                        getCompanyData();

                                        shopList = allData.getData().get(0).getShopList();
                                        String name2 = shopList.getInfo().getName();
                                        shop_id = shopList.getInfo().getId();
                                        mHomeShop.setText(name2);
                                        shopData = shopList.getData();
                                        getShopData();

                                        HomeBean.DataBeanXXXX.TavernListBean tavernList = allData.getData().get(0).getTavernList();
                                        String name3 = tavernList.getInfo().getName();
                                        tavern_id = tavernList.getInfo().getId();
                                        mHomeJiu.setText(name3);
                                        tavernData = tavernList.getData();
                                        getTavernData();

                                        HomeBean.DataBeanXXXX.EateListBean eateList = allData.getData().get(0).getEateList();
                                        String name4 = eateList.getInfo().getName();
                                        eate_id = eateList.getInfo().getId();
                                        mHomeCan.setText(name4);
                                        eateData = eateList.getData();
                                        getEateData();
                                        //存储电话号码
                                        String phone = allData.getData().get(0).getPhone();
                                        // Saves the phone number from the response for use
                                        // elsewhere through UserInfoUtils.
                                        UserInfoUtils.setNumber(getActivity(), phone);
                                    }

                                }
                            }

                            // A failure is not handled in this method, so the screen keeps
                            // whatever state it had before.
                            @Override
                            public void sendFail(ExceptionType exceptionType, LoadingAndRetryManager retryManager) {

                            }
                        })
                .post("https://search.portal.example/index/index?agent=app", Q_RequestParams.shop_shouye(UserInfoUtils.getLanguge(getActivity())), false);
    }

    /**
     * Shows the eate items as a four-column vertical grid. Each cell shows the item's name and an
     * image loaded through Glide from the server host plus the item's relative path, with
     * default_icon used if the load fails. Tapping a cell opens DetailsActivity with the item id
     * as a string; for example, id 12 becomes "12".
     */
    private void getEateData() {
        mHomeCanRec.setLayoutManager(new FullyGridLayoutManager(getActivity(), 4, GridLayoutManager.VERTICAL, false));
        mHomeCanRec.setAdapter(eate_mApdater = new BaseQuickAdapter<HomeBean.DataBeanXXXX.EateListBean.DataBeanXXX, BaseViewHolder>(R.layout.home_fragment_rec, eateData) {
            @Override
            protected void convert(BaseViewHolder helper, final HomeBean.DataBeanXXXX.EateListBean.DataBeanXXX item) {
                helper.setText(R.id.m_text, item.getName());
                ImageView view = helper.getView(R.id.m_icon);
                Glide.with(getActivity()).load("http://search.portal.example" + item.getImage()).error(R.mipmap.default_icon).into(view);
                Log.e("sdaaaaaaa", "http://search.portal.example" + item.getImage());
                helper.setOnClickListener(R.id.m_home_lin, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        intent = new Intent(getActivity(), DetailsActivity.class);
                        intent.putExtra("d_id", item.getId() + "");
                        startActivity(intent);
                    }
                });
            }
        });
    }

    /**
     * Does the same for the tavern items, in mHomeJiuRes, using the same cell layout and the same
     * tap handling.
     */
    private void getTavernData() {
        mHomeJiuRes.setLayoutManager(new FullyGridLayoutManager(getActivity(), 4, GridLayoutManager.VERTICAL, false));
        mHomeJiuRes.setAdapter(tavern_mApdater = new BaseQuickAdapter<HomeBean.DataBeanXXXX.TavernListBean.DataBean, BaseViewHolder>(R.layout.home_fragment_rec, tavernData) {
            @Override
            protected void convert(BaseViewHolder helper, final HomeBean.DataBeanXXXX.TavernListBean.DataBean item) {
                helper.setText(R.id.m_text, item.getName());
                ImageView view = helper.getView(R.id.m_icon);
                Glide.with(getActivity()).load("http://search.portal.example" + item.getImage()).error(R.mipmap.default_icon).into(view);
                helper.setOnClickListener(R.id.m_home_lin, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        intent = new Intent(getActivity(), DetailsActivity.class);
                        intent.putExtra("d_id", item.getId() + "");
                        startActivity(intent);
                    }
                });
            }
        });

    }

    /**
     * Does the same for the shop items in mHomeShangRec.
     */
    private void getShopData() {
        mHomeShangRec.setLayoutManager(new FullyGridLayoutManager(getActivity(), 4, GridLayoutManager.VERTICAL, false));
        mHomeShangRec.setAdapter(shop_mApdater = new BaseQuickAdapter<HomeBean.DataBeanXXXX.ShopListBean.DataBeanXX, BaseViewHolder>(R.layout.home_fragment_rec, shopData) {
            @Override
            protected void convert(BaseViewHolder helper, final HomeBean.DataBeanXXXX.ShopListBean.DataBeanXX item) {
                helper.setText(R.id.m_text, item.getName());
                ImageView view = helper.getView(R.id.m_icon);
                Glide.with(getActivity()).load("http://search.portal.example" + item.getImage()).error(R.mipmap.default_icon).into(view);
                helper.setOnClickListener(R.id.m_home_lin, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        intent = new Intent(getActivity(), DetailsActivity.class);
                        intent.putExtra("d_id", item.getId() + "");
                        startActivity(intent);
                    }
                });
            }
        });
    }

    /**
     * Does the same for the company items in mHomeGongRec.
     */
    private void getCompanyData() {
        mHomeGongRec.setLayoutManager(new FullyGridLayoutManager(getActivity(), 4, GridLayoutManager.VERTICAL, false));
        mHomeGongRec.setAdapter(company_mApdater = new BaseQuickAdapter<HomeBean.DataBeanXXXX.CompanyListBean.DataBeanX, BaseViewHolder>(R.layout.home_fragment_rec, companyData) {
            @Override
            protected void convert(BaseViewHolder helper, final HomeBean.DataBeanXXXX.CompanyListBean.DataBeanX item) {
                helper.setText(R.id.m_text, item.getName());
                ImageView view = helper.getView(R.id.m_icon);
                Glide.with(getActivity()).load("http://search.portal.example" + item.getImage()).error(R.mipmap.default_icon).into(view);
                helper.setOnClickListener(R.id.m_home_lin, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        intent = new Intent(getActivity(), DetailsActivity.class);
                        intent.putExtra("d_id", item.getId() + "");
                        startActivity(intent);
                    }
                });
            }
        });
    }

    /**
     * 首页分类
     */
    private void getClassList() {
        // The category grid uses RecyclerItemAdapter and not BaseQuickAdapter. Its callback passes
        // the clicked position and a name.
        mHomeFenlei.setLayoutManager(new FullyGridLayoutManager(getActivity(), 4, GridLayoutManager.VERTICAL, false));
        RecyclerItemAdapter adapter = new RecyclerItemAdapter(getActivity(), classify_list);
        mHomeFenlei.setAdapter(adapter);
        adapter.setOnItemClickListener(new RecyclerItemAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, String name) {
                Intent intent = new Intent(getActivity(), ShopActivity.class);
                // b_id here is the position that the adapter reports, not an id read from the
                // category data. This differs from the "more" buttons, which send a section id
                // taken from the response.
                intent.putExtra("b_id", position + "");
                intent.putExtra("b_name", name);
                startActivity(intent);
                Log.i("chh", "b-id==" + position);
            }
        });
    }

    /**
     * 首页Banner
     */
    private void ShowBanner() {
        // Turns each banner's relative image path into a full URL by adding the server host in
        // front. The result keeps the order of banner_list, so a banner's position maps straight
        // to its entry. An empty banner_list gives the banner no images.
        ArrayList<String> p_list = new ArrayList<String>();
        for (int i = 0; i < banner_list.size(); i++) {
            String image = banner_list.get(i).getImg();
            p_list.add("http://search.portal.example" + image);
        }
        //GlideImage p_list里面为String 类型
        mHomeBanner.setImageLoader(new GlideImage());
        mHomeBanner.setImages(p_list);
        //设置banner动画效果
        mHomeBanner.setBannerAnimation(Transformer.Accordion);
        //设置自动轮播
        mHomeBanner.isAutoPlay(true);
        //设置轮播时间
        mHomeBanner.setDelayTime(3000);
        //设置指示器位置（当banner模式中有指示器时）
        mHomeBanner.setIndicatorGravity(6);
        mHomeBanner.setBannerStyle(1);
        //banner设置方法全部调用完毕时最后调用
        mHomeBanner.start();
        //点击Banner页面触发
        mHomeBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // link_type decides where a tap goes. Type 1 opens DetailsActivity with the link
                // as d_id, and type 2 opens InforDelActivity with the link as f_id. Any other type
                // opens WebActivity, passing the link itself as wl_url.
                if (banner_list.get(position).getLink_type() == 1) {
                    Intent intent = new Intent(getActivity(), DetailsActivity.class);
                    intent.putExtra("d_id", banner_list.get(position).getLink() + "");
                    startActivity(intent);
                    Log.e("sdsad", "" + banner_list.get(position).getLink());
                } else if (banner_list.get(position).getLink_type() == 2) {
                    Intent intent = new Intent(getActivity(), InforDelActivity.class);
                    intent.putExtra("f_id", banner_list.get(position).getLink() + "");
                    startActivity(intent);
                    Log.e("sdsad", "" + banner_list.get(position).getLink());
                } else {
                    Intent intent = new Intent(getActivity(), WebActivity.class);
                    intent.putExtra("wl_url", banner_list.get(position).getLink());
                    startActivity(intent);
                }


            }
        });
    }

    /**
     * After this reset every bound field is null. That is why the response callback checks
     * getView() before it writes to any view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    /**
     * This method is reached through the listeners that the injector attaches. The switch handles
     * only the join, search, language and four "more" ids. The banner, category and section grid
     * ids listed in the annotation match no case, so clicks on them do nothing here.
     */
    @OnClick({R.id.m_home_jia, R.id.m_home_suosu, R.id.m_home_yuyan, R.id.m_home_banner, R.id.m_home_fenlei, R.id.m_home_jiu_res, R.id.m_home_jiu_more, R.id.m_home_gong_rec, R.id.m_home_gong_more, R.id.m_home_shang_rec, R.id.m_home_shang_more, R.id.m_home_can_rec, R.id.m_home_can_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_home_jia:
                intent = new Intent(getActivity(), PopularizeActivity.class);
                // The literal join_name is passed as the label for the join-request screen.
                intent.putExtra("join_name", "加盟申请");
                startActivity(intent);
                break;
            case R.id.m_home_suosu:
                intent = new Intent(getActivity(), SearchActivity.class);
                startActivity(intent);
                break;
            case R.id.m_home_yuyan:
                intent = new Intent(getActivity(), LanguageActivity.class);
                startActivity(intent);
                break;
            case R.id.m_home_jiu_more:
                intent = new Intent(getActivity(), ShopActivity.class);
                // This sends the tavern section id stored by the response callback, converted to a
                // string. For example, 7 becomes "7", and 0 is sent if no response has arrived
                // yet. The three cases below do the same with the company, shop and eate ids.
                intent.putExtra("b_id", tavern_id + "");
                startActivity(intent);

                break;
            case R.id.m_home_gong_more:
                intent = new Intent(getActivity(), ShopActivity.class);
                intent.putExtra("b_id", company_id + "");
                startActivity(intent);
                break;
            case R.id.m_home_shang_more:
                intent = new Intent(getActivity(), ShopActivity.class);
                intent.putExtra("b_id", shop_id + "");
                startActivity(intent);
                break;
            case R.id.m_home_can_more:
                intent = new Intent(getActivity(), ShopActivity.class);
                intent.putExtra("b_id", eate_id + "");
                startActivity(intent);
                break;
        }
    }
}
