/*
 * Shows the detail page for the record whose id arrives as the d_id Intent extra. onCreate binds
 * the views, and initView then reads the tab titles and the id and starts two server requests. The
 * first loads the record and, in its callback, fills the header (name, avatar, level icon, rating,
 * address, counts), the image banner, the phone popup list and a four-tab fragment pager. The
 * second stores the user's type. Fields such as dataBean, phone1, id, lng and lat stay unset until
 * that first callback, so click handling either checks them or reads their initial values. Collect
 * and like flip local state, send a request and restore the state on failure.
 */
package com.solnelor.itesabai.home.details;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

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
import com.solnelor.itesabai.solnelor.tools.FullyLinearLayoutManager;
import com.solnelor.itesabai.solnelor.tools.GlideImage;
import com.solnelor.itesabai.solnelor.tools.UIAlertView;
import com.solnelor.itesabai.solnelor.tools.UserInfoUtils;
import com.solnelor.itesabai.solnelor.tools.Utules;
import com.solnelor.itesabai.collection.bean.CommentActivity;
import com.solnelor.itesabai.home.activity.ImagePicActvity;
import com.solnelor.itesabai.home.activity.LeaveActivity;
import com.solnelor.itesabai.home.activity.SearchActivity;
import com.solnelor.itesabai.home.bean.DetailsBean;
import com.solnelor.itesabai.home.bean.ScBean;
import com.solnelor.itesabai.home.fragment.BriefFragment;
import com.solnelor.itesabai.home.fragment.EvaluationFragment;
import com.solnelor.itesabai.home.fragment.ImageFragment;
import com.solnelor.itesabai.home.fragment.VioderFragment;
import com.solnelor.itesabai.information.bean.ImgageBean;
import com.solnelor.itesabai.me.activity.LanguageActivity;
import com.solnelor.itesabai.message.activity.ChatActivity;
import com.solnelor.itesabai.message.bean.UseBean;
import com.solnelor.itesabai.utils.Q_RequestParams;
import com.bumptech.glide.Glide;
import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.zhy.autolayout.AutoRelativeLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class DetailsActivity extends AppCompatActivity {
    //显示图片的控件
    @InjectView(R.id.m_details_img)
    Banner mShouBaner;
    /**
     * Shows the image count from the response followed by the m_onther9 string.
     */
    @InjectView(R.id.m_details_num)
    TextView mDetailsNum;
    //头像
    @InjectView(R.id.m_details_tou)
    ImageView mDetailsTou;
    /**
     * Level icon, loaded from the host prefix plus the level path; it is hidden with GONE when the
     * level string is empty.
     */
    @InjectView(R.id.m_details_zuan)
    ImageView mDetailsZuan;
    @InjectView(R.id.m_details_title)
    TextView mDetailsTitle;
    //把标题 显示在toolbar
    @InjectView(R.id.toolbar_title)
    TextView toolbar_title;
    @InjectView(R.id.m_details_bar)
    MaterialRatingBar mDetailsBar;
    @InjectView(R.id.m_txet)
    TextView mTxet;
    @InjectView(R.id.m_view)
    View mView;
    @InjectView(R.id.m_coll_address)
    TextView mCollAddress;
    @InjectView(R.id.m_coll_rel)
    AutoRelativeLayout mCollRel;
    @InjectView(R.id.t_tool)
    Toolbar tTool;
    @InjectView(R.id.m_details_view)
    TextView mDetailsView;
    @InjectView(R.id.t_lin)
    CollapsingToolbarLayout tLin;
    @InjectView(R.id.t_tab)
    TabLayout tTab;
    @InjectView(R.id.t_pager)
    ViewPager tPager;
    /**
     * ttText anchors the request helper for the detail, collect and like calls, and ttText1
     * anchors it for the user-info call. Each call passes its view both to getNewInstance and to
     * asyHttpClicenUtils.
     */
    @InjectView(R.id.tt_text)
    TextView ttText;
    @InjectView(R.id.tt_text1)
    TextView ttText1;
    @InjectView(R.id.activity_main)
    CoordinatorLayout activityMain;
    @InjectView(R.id.activity_mains)
    DrawerLayout activityMains;
    /**
     * Holds whichever popup was shown last; both show methods replace it with a new PopupWindow on
     * each call.
     */
    private PopupWindow popupWindow;
    private List<DetailsBean.DataBean.ImageBean.NamesBean> names;
    //点击右侧菜单
    private View mTitleRight;
    //点击拨打电话
    private View mTitleRight1;
    @InjectView(R.id.m_details_sc)
    TextView mDetailsSc;
    @InjectView(R.id.m_details_dz)
    TextView mDetailsDz;
    @InjectView(R.id.x_zan)
    TextView xZan;
    @InjectView(R.id.x_yan)
    TextView xYan;
    @InjectView(R.id.x_mesage)
    TextView xMeaasge;
    @InjectView(R.id.m_details_message)
    TextView mDetailsMessage;
    @InjectView(R.id.m_details_phone)
    TextView mDetailsPhone;
    @InjectView(R.id.m_details_pj)
    TextView mDetailsPj;
    @InjectView(R.id.t_d_lin)
    LinearLayout tDLin;
    /**
     * Numeric id from the loaded record's info. It stays 0 until the detail callback runs and is
     * sent as the target id by the collect and like requests.
     */
    private int id;
    /**
     * Collect state: 1 means collected (see shoucan), and any other value draws the uncollected
     * icon. The click handler flips it between 1 and 2 before sending the request.
     */
    private int is_collect;
    /**
     * Like state: 1 means liked (see dainzan). The click handler flips it between 1 and 0 before
     * sending the request.
     */
    private int is_laud;
    /**
     * User type taken from the user-info response; it stays 0 if that request fails or returns no
     * data.
     */
    private int type;

    /**
     * setContentView must come before ButterKnife.inject, which looks up every bound view in that
     * layout. inject must come before initView, because the requests started there bind to ttText
     * and ttText1 and their callbacks write into the other bound views.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.item_xaingqing);
        ButterKnife.inject(this);
        initView();
        initPopup();
    }

    /**
     * Wires the six entries of the top-right menu layout. The same inflated view is shown later by
     * showPopupWindow_button when the toolbar's menu_add item is tapped. Three entries open
     * MainActivity: one with no extra, one with index 4 and one with index 3.
     */
    private void initPopup() {
        mTitleRight = LayoutInflater.from(this).inflate(R.layout.item_pop_details, null);
        mTitleRight.findViewById(R.id.m_shouye_click).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(DetailsActivity.this, MainActivity.class);
                startActivity(intent);
            }
        });
        mTitleRight.findViewById(R.id.m_sousuo_click).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(DetailsActivity.this, SearchActivity.class);
                startActivity(intent);
            }
        });

        mTitleRight.findViewById(R.id.m_wode_click).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(DetailsActivity.this, MainActivity.class);
                intent.putExtra("index", 4);
                startActivity(intent);
            }
        });
        mTitleRight.findViewById(R.id.m_liuyan_click).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(DetailsActivity.this, LeaveActivity.class);
                // d_id is read when the entry is tapped, so it carries the value initView stored,
                // passed as a string.
                intent.putExtra("l_id", "" + d_id);
                startActivity(intent);
            }
        });
        mTitleRight.findViewById(R.id.m_shoucang_click).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(DetailsActivity.this, MainActivity.class);
                intent.putExtra("index", 3);
                startActivity(intent);
            }
        });
        mTitleRight.findViewById(R.id.m_yuyan_click).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(DetailsActivity.this, LanguageActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * str supplies the tab titles that MyPager.getPageTitle indexes by position, so the array
     * needs at least four entries to match the four fragments. d_id must be set before getDatas,
     * which sends it as the record id.
     */
    private void initView() {
        //tab文字信息
        str = getResources().getStringArray(R.array.array_detail);
        //商户列表点击获取 商户详情id
        d_id = getIntent().getStringExtra("d_id");
        Log.e("details_id", d_id);
        //获取商户详情
        getDatas();
        //获取用户类型
        getUser_2();
    }

    /**
     * Fetches the current user's info using the stored language, id and token. Only when the
     * status is not "error" and data is present does it keep the type in the field and save it as
     * a string through UserInfoUtils.settype. A failure is ignored.
     */
    private void getUser_2() {
        AsyHttpClicenUtils.getNewInstance(ttText1).
                asyHttpClicenUtils(DetailsActivity.this, UseBean.class, ttText1
                        , new IUpdateUI<UseBean>() {
                            @Override
                            public void update(UseBean allData, LoadingAndRetryManager retryManager) {
                                Log.e("123", "AAAAA");
                                if (!allData.getStatus().equals("error")) {
                                    if (allData.getData() != null) {
                                        // Only element 0 of the data list is read.
                                        type = allData.getData().get(0).getType();
                                        //保存type 到本地
                                        UserInfoUtils.settype(DetailsActivity.this, type + "");

                                    }
                                }

                            }

                            @Override
                            public void sendFail(ExceptionType s, LoadingAndRetryManager retryManager) {

                            }
                        }).post("https://search.shop-guide.example/user/getInfo?agent=app", Q_RequestParams.shop_message(UserInfoUtils.getLanguge(DetailsActivity.this)
                , UserInfoUtils.getId(DetailsActivity.this), UserInfoUtils.getToken(DetailsActivity.this)), false);
    }


    /**
     * Sends the collect request and, on success, redraws the collect button from the is_collect
     * value passed in. 1 shows the collected icon and text and anything else the plain ones, the
     * same mapping as shoucan. The request carries the language, user id, token and record id, but
     * not the new state. On a false success flag or a failure, the field is set back to its value
     * before the click, because onViewClicked already flipped it.
     */
    private void getShouCang(final int is_collect) {
        AsyHttpClicenUtils.getNewInstance(ttText).asyHttpClicenUtils(DetailsActivity.this, ScBean.class,
                ttText, false, new IUpdateUI<ScBean>() {
                    @Override
                    public void update(ScBean allData, LoadingAndRetryManager viewManage) {
                        if (allData.isSuccess()) {

                            if (is_collect == 1) {
                                mDetailsSc.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.sc_click, 0, 0);
                                mDetailsSc.setText(R.string.d_ysc);
                            } else {
                                mDetailsSc.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.sc, 0, 0);
                                mDetailsSc.setText(R.string.d_sc);
                            }
                            viewManage.showContent();
                        } else {
                            // Undoes the flip: a click that set 1 restores 2, and one that set 2
                            // restores 1.
                            DetailsActivity.this.is_collect = is_collect == 1 ? 2 : 1;
                        }
                    }

                    @Override
                    public void sendFail(ExceptionType s, LoadingAndRetryManager viewManage) {
                        DetailsActivity.this.is_collect = is_collect == 1 ? 2 : 1;
                    }
                }).post("https://search.shop-guide.example/seller/setCollect?agent=app", Q_RequestParams.shop_sc(UserInfoUtils.getLanguge(DetailsActivity.this)
                , UserInfoUtils.getId(DetailsActivity.this)
                , UserInfoUtils.getToken(DetailsActivity.this), id), false);
    }

    /**
     * Same flow as getShouCang, but for likes and against the like endpoint, with the same
     * parameters. On success it also moves the like counter shown in xZan by one.
     */
    private void getDianZan(final int laud) {
        AsyHttpClicenUtils.getNewInstance(ttText).asyHttpClicenUtils(DetailsActivity.this, ScBean.class,
                ttText, false, new IUpdateUI<ScBean>() {
                    @Override
                    public void update(ScBean allData, LoadingAndRetryManager viewManage) {
                        if (allData.isSuccess()) {
                            //点赞数 自身加减 1

                            if (laud == 1) {
                                //点赞加+1
                                String zan = xZan.getText().toString();
                                // The counter is read back from xZan's text, which getDatas filled
                                // with the praise count. For example, "12" becomes 13 after a like
                                // and 11 after an unlike.
                                int zans = Integer.parseInt(zan);
                                int i = zans + 1;
                                xZan.setText("" + i);
                                mDetailsDz.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.zan_click, 0, 0);
                                mDetailsDz.setText(R.string.d_ndz);
                            } else {
                                //点赞减 -1
                                String zan = xZan.getText().toString();
                                int zans = Integer.parseInt(zan);
                                int i = zans - 1;
                                xZan.setText("" + i);
                                mDetailsDz.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.zan, 0, 0);
                                mDetailsDz.setText(R.string.d_dz);
                            }
                            viewManage.showContent();
                        } else {
                            // Undoes the flip from onViewClicked: a failed like (laud 1) restores
                            // 0 and a failed unlike restores 1. The button and counter are left
                            // unchanged.
                            is_laud = laud == 1 ? 0 : 1;
                        }
                    }

                    @Override
                    public void sendFail(ExceptionType s, LoadingAndRetryManager viewManage) {
                        is_laud = laud == 1 ? 0 : 1;
                    }
                }).post("https://search.shop-guide.example/seller/setLaud?agent=app", Q_RequestParams.shop_sc(UserInfoUtils.getLanguge(DetailsActivity.this)
                , UserInfoUtils.getId(DetailsActivity.this)
                , UserInfoUtils.getToken(DetailsActivity.this), id), false);
    }

    private ArrayList<Fragment> f_list;
    //图片名称 list
    ArrayList<String> list = new ArrayList<>();
    private List<String> phone1;
    private RecyclerView rec;
    private BaseQuickAdapter<String, BaseViewHolder> mApdater;
    //定义 拨打电话号码
    ArrayList<String> list_phone = new ArrayList<>();
    private DetailsBean.DataBean.ImageBean image1;
    private String praise_count;
    private DetailsBean.DataBean.InfoBean info;
    private String content;
    private String[] str;


    /**
     * Inflates the phone popup and then requests the detail record for d_id, sending lng and lat
     * as they stand at call time. All data-driven setup of the page happens in the success
     * callback, and only when success is true and data is non-null; otherwise the views keep their
     * layout state.
     */
    private void getDatas() {

        // The phone popup view is inflated before the request so that mTitleRight1 exists for
        // onViewClicked; its list is filled only when the response arrives.
        mTitleRight1 = LayoutInflater.from(this).inflate(R.layout.layout_class_title_pop, null);
        rec = (RecyclerView) mTitleRight1.findViewById(R.id.m_pop_one_rec);
        TextView popText = (TextView) mTitleRight1.findViewById(R.id.m_pop_one_text);
        Log.i("chh_执行", "=====");

        //获取详情
        AsyHttpClicenUtils.getNewInstance(ttText).
                asyHttpClicenUtils(DetailsActivity.this, DetailsBean.class,
                        ttText, false, new IUpdateUI<DetailsBean>() {
                            @Override
                            public void update(DetailsBean allData, LoadingAndRetryManager viewManage) {
                                if (allData.isSuccess()) {
                                    if (allData.getData() != null) {
                                        // Index 0 of list_phone is a header entry holding the
                                        // d_phone string, and the phones from the response are
                                        // appended after it below, for example [header, phone A,
                                        // phone B].
                                        list_phone.add(0, getString(R.string.d_phone));
                                        rec.setLayoutManager(new FullyLinearLayoutManager(DetailsActivity.this));
                                        // The adapter is handed list_phone itself, and each row
                                        // shows one entry in m_home_texts.
                                        rec.setAdapter(mApdater = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_pop_phone, list_phone) {
                                            @Override
                                            protected void convert(BaseViewHolder helper, final String item) {
                                                Log.i("chh", "item ==" + item);
                                                //显示电话
                                                helper.setText(R.id.m_home_texts, item);
                                                TextView textView = helper.getView(R.id.m_home_texts);

                                                // The header row is recognised by comparing its text
                                                // with the d_phone string, and tapping it does
                                                // nothing. Any other row opens the dialer with tel:
                                                // plus the number through ACTION_DIAL, which lets
                                                // the user confirm instead of calling at once.
                                                helper.setOnClickListener(R.id.m_home_click, new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {

                                                        //点击拨打电话
                                                        if (item.equals(getString(R.string.d_phone))) {

                                                        } else {
                                                            Intent intent = new Intent(Intent.ACTION_DIAL);
                                                            Uri data = Uri.parse("tel:" + item);
                                                            intent.setData(data);
                                                            startActivity(intent);
                                                        }
                                                    }
                                                });
                                            }
                                        });

                                        // Only the first element of the data list feeds the whole
                                        // page.
                                        image1 = allData.getData().get(0).getImage();
                                        //详情数据
                                        dataBean = allData.getData().get(0);
                                        info = allData.getData().get(0).getInfo();

                                        //地址纬度
                                        lat = info.getLatitude();
                                        //地址经度
                                        lng = info.getLongitude();

                                        final String address = info.getAddress();
                                        //头像
                                        final String image = info.getImage();
                                        final String name = info.getName();
                                        phone1 = info.getPhone();
                                        // A null or empty phone list adds nothing and leaves only
                                        // the header; onViewClicked checks phone1 the same way
                                        // before opening the popup.
                                        if (phone1 != null && phone1.size() != 0) {
                                            for (int i = 0; i < phone1.size(); i++) {
                                                list_phone.add(phone1.get(i));
                                            }
                                        }

                                        //点赞数
                                        praise_count = info.getPraise_count();
                                        // The counts are turned into text with "" +; getDianZan
                                        // later parses xZan's text back as an int.
                                        xZan.setText("" + info.getPraise_count());
                                        xYan.setText("" + info.getBrowse_count());
                                        xMeaasge.setText("" + info.getComment_count());
                                        int grade = info.getGrade();
                                        id = info.getId();

                                        // is_collect and is_laud start from the server's values
                                        // and are drawn by shoucan and dainzan; after that, the
                                        // click handlers toggle these same fields.
                                        is_collect = info.getIs_collect();
                                        Log.i("sc", is_collect + "====赞" + info.getPraise_count() + "===浏览" + info.getBrowse_count());
                                        //是否收藏
                                        shoucan(is_collect);
                                        //点赞
                                        is_laud = info.getIs_laud();
                                        dainzan(is_laud);
                                        //address
                                        mCollAddress.setText(address);
                                        //level
                                        final String level = info.getLevel();

                                        // An empty level hides the icon. Any other value is
                                        // appended to the host prefix and loaded by Glide, falling
                                        // back to default_icon on error.
                                        if (level.equals("")) {
                                            mDetailsZuan.setVisibility(View.GONE);
                                        } else {
                                            Glide.with(DetailsActivity.this).load("http://search.shop-guide.example" + level).
                                                    error(R.mipmap.default_icon).
                                                    into(mDetailsZuan);
                                        }

                                        //定位
                                        lng = info.getLongitude();
                                        lat = info.getLatitude();


                                        //头像
                                        Glide.with(DetailsActivity.this).load("http://search.shop-guide.example" + image).into(mDetailsTou);
                                        //标题
                                        mDetailsTitle.setText(name);
                                        // The integer grade is turned into a float through its
                                        // string form, so 4 becomes "4" and then 4.0f.
                                        mDetailsBar.setRating(Float.parseFloat(grade + ""));
                                        int num = allData.getData().get(0).getImage().getNum();

                                        mDetailsNum.setText(num + getString(R.string.m_onther9));
                                        names = allData.getData().get(0).getImage().getNames();
                                        // The banner is built from the same image-name list that
                                        // the ImageFragment receives below.
                                        getBanner(allData.getData().get(0).getImage().getNames());

                                        content = allData.getData().get(0).getContent();
                                        names1 = allData.getData().get(0).getImage().getNames();
                                        // list collects each image's name, in response order.
                                        for (int j = 0; j < names1.size(); j++) {
                                            list.add(names1.get(j).getName());
                                        }

                                        Log.i("list", "" + list.size());
                                        // The four fragments are added in tab order: images, text
                                        // content, videos and comments, each given its part of
                                        // dataBean as arguments. MyPager returns them by position,
                                        // and the tab titles come from str in the same order.
                                        f_list = new ArrayList<Fragment>();
                                        ImageFragment fragment_one = new ImageFragment();
                                        Bundle bundle = new Bundle();
                                        bundle.putSerializable("str_i", (Serializable) dataBean.getImage().getNames());
                                        fragment_one.setArguments(bundle);

                                        BriefFragment fragment_two = new BriefFragment();
                                        Bundle bundle_content = new Bundle();
                                        bundle_content.putString("str", dataBean.getContent());
                                        fragment_two.setArguments(bundle_content);

                                        VioderFragment fragment_three = new VioderFragment();
                                        Bundle bundle_v = new Bundle();
                                        bundle_v.putSerializable("str_v", (Serializable) dataBean.getVideos().getNames());
                                        fragment_three.setArguments(bundle_v);

                                        EvaluationFragment fragment_four = new EvaluationFragment();
                                        Bundle bundle_e = new Bundle();
                                        bundle_e.putSerializable("str_e", (Serializable) dataBean.getComment().getNames());
                                        fragment_four.setArguments(bundle_e);

                                        f_list.add(fragment_one);
                                        f_list.add(fragment_two);
                                        f_list.add(fragment_three);
                                        f_list.add(fragment_four);
                                        // The toolbar becomes the support action bar, with a back
                                        // icon that finishes the activity. Its own title is
                                        // blanked, and the record name goes into toolbar_title
                                        // instead, copied from mDetailsTitle, which was set just
                                        // above.
                                        setSupportActionBar(tTool);
                                        tTool.setNavigationIcon(R.mipmap.d_fanhui);

                                        // Toolbar menu clicks go to onMenuItemClick, where
                                        // menu_add opens the top-right menu popup.
                                        tTool.setOnMenuItemClickListener(onMenuItemClick);
                                        tTool.setNavigationOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                DetailsActivity.this.finish();
                                            }
                                        });
                                        tTool.setTitle("");
                                        toolbar_title.setText(mDetailsTitle.getText().toString());
                                        tTool.inflateMenu(R.menu.menu_main);

                                        // The pager adapter is created only here, after f_list is
                                        // built, because getItem and getCount read f_list.
                                        MyPager my = new MyPager(getSupportFragmentManager());

                                        tPager.setAdapter(my);
                                        // Both calls take the tabs from the adapter;
                                        // setupWithViewPager also keeps the selected tab and the
                                        // shown page in step.
                                        tTab.setTabsFromPagerAdapter(my);
                                        tTab.setupWithViewPager(tPager);
                                        // Utules.setIndicator is posted to tTab's message queue,
                                        // so it runs after the tabs just created have been added
                                        // rather than during this callback.
                                        tTab.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                Utules.setIndicator(tTab, 30, 30);
                                            }
                                        });
                                    }
                                }
                            }

                            @Override
                            public void sendFail(ExceptionType s, LoadingAndRetryManager viewManage) {
                                // A failed detail request switches the helper's
                                // LoadingAndRetryManager to its retry view.
                                viewManage.showRetry();

                            }
                        }).post("https://search.shop-guide.example/seller/index?agent=app", Q_RequestParams.shop_details(UserInfoUtils.getLanguge(this)
                , UserInfoUtils.getId(DetailsActivity.this)
                , UserInfoUtils.getToken(DetailsActivity.this), d_id, lng, lat), false);
    }

    /**
     * Builds two parallel lists from the image entries. One holds ImgageBean copies (name,
     * message, id) for the full-screen viewer; the other holds full URLs (host prefix plus name)
     * for the banner. The banner is configured and started, then given a click listener. The local
     * list is a separate variable from the field of the same name.
     */
    private void getBanner(List<DetailsBean.DataBean.ImageBean.NamesBean> banner) {
        final ArrayList<ImgageBean> list = new ArrayList<>();
        ArrayList<String> pic_list = new ArrayList<>();
        for (int i = 0; i < banner.size(); i++) {
            String img = banner.get(i).getName();
            ImgageBean imgageBean = new ImgageBean();
            imgageBean.setName(img);
            imgageBean.setMessage(banner.get(i).getMessage());
            imgageBean.setId(banner.get(i).getId());
            list.add(imgageBean);

            pic_list.add("http://search.shop-guide.example" + img);

            Log.i("chh_list", list.size() + "===" + banner.size());
        }
        mShouBaner.setImageLoader(new GlideImage());
        mShouBaner.setImages(pic_list);
        mShouBaner.setBannerAnimation(Transformer.Accordion);
        // With auto-play and a 3000 ms delay, each image stays about three seconds before the next
        // slide.
        mShouBaner.isAutoPlay(true);
        //设置轮播时间
        mShouBaner.setDelayTime(3000);
        //设置指示器位置（当banner模式中有指示器时）
        mShouBaner.setIndicatorGravity(6);
        //设置轮播样式（没有标题默认为无标题）
        mShouBaner.setBannerStyle(1);
        mShouBaner.start();
        // position is the banner's index, which matches the index in list because both lists are
        // filled in the same loop. The whole list and the tapped position go to ImagePicActvity.
        mShouBaner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                Intent intent = new Intent(DetailsActivity.this, ImagePicActvity.class);
                intent.putExtra("list", list);
                intent.putExtra("position", position);
                startActivity(intent);
            }
        });
    }

    /**
     * Draws the collect button from a state value: 1 gives sc_click with d_ysc, and anything else
     * (0, 2, ...) gives sc with d_sc.
     */
    private void shoucan(int type) {
        //判断type是否为一 是：代表已收藏
        if (type == 1) {
            Log.e("sc_type", "" + type);
            mDetailsSc.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.sc_click, 0, 0);
            mDetailsSc.setText(R.string.d_ysc);
        } else {
            mDetailsSc.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.sc, 0, 0);
            mDetailsSc.setText(R.string.d_sc);
        }
    }

    /**
     * Same mapping for the like button: 1 gives zan_click with d_ndz, and anything else gives zan
     * with d_dz.
     */
    private void dainzan(int type) {
        //判断type是否为一 是：代表已点赞
        if (type == 1) {
            Log.e("sc_type", "" + type);
            mDetailsDz.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.zan_click, 0, 0);
            mDetailsDz.setText(R.string.d_ndz);
        } else {
            mDetailsDz.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.zan, 0, 0);
            mDetailsDz.setText(R.string.d_dz);
        }
    }

    /**
     * Adds menu_main to the options menu; getDatas also inflates menu_main into the toolbar
     * directly.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return super.onCreateOptionsMenu(menu);
    }

    // 保存经纬度
    private String lng = "";
    private String lat = "";

    /**
     * Parses a coordinate string with a fallback. Null or empty gives defaultNum, a parsable value
     * gives that number, and anything Double.valueOf rejects gives -100. For example, "31.5" gives
     * 31.5, "" with default 0.0 gives 0.0, and "abc" gives -100.0.
     */
    public static double getDouble(String content, double defaultNum) {
        double d_content;
        if (TextUtils.isEmpty(content)) {
            d_content = defaultNum;
        } else {
            try {
                d_content = Double.valueOf(content);
            } catch (Exception e) {
                d_content = -100;
            }
        }
        return d_content;
    }

    private String phone;

    private void showDialogs() {
        final UIAlertView delDialog = new UIAlertView(this, "", phone,
                getString(R.string.ss_text2), getString(R.string.hujiao));
        delDialog.show();
        delDialog.setClicklistener(new UIAlertView.ClickListenerInterface() {
            @Override
            public void doLeft() {
                delDialog.dismiss();
                Toast.makeText(DetailsActivity.this, R.string.ss_text2, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void doRight() {
                delDialog.dismiss();
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + phone);
                intent.setData(data);
                startActivity(intent);

            }
        });
    }

    //商户id
    private String d_id;
    private List<DetailsBean.DataBean.ImageBean.NamesBean> names1;
    //实体类
    private DetailsBean.DataBean dataBean;
    private List<DetailsBean.DataBean.VideosBean> videos;

    /**
     * Single handler for the six clickable views, chosen by view ID. Collect, like, chat and
     * comment first require a stored user id and send the user to LogActivity when it is empty;
     * phone and map do not.
     */
    @OnClick({R.id.m_details_message, R.id.m_details_pj, R.id.m_details_phone, R.id.m_details_sc, R.id.m_coll_rel, R.id.m_details_dz})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_details_sc:
                if (!TextUtils.isEmpty(UserInfoUtils.getId(this))) {
                    // Flips the collect state between 1 and 2 before the request, so getShouCang
                    // can draw the new state on success and restore the old one on failure.
                    if (is_collect == 1) {
                        is_collect = 2;
                    } else {
                        is_collect = 1;
                    }
                    getShouCang(is_collect);
                } else {
                    Intent intent1 = new Intent(DetailsActivity.this, LogActivity.class);
                    startActivity(intent1);
                }
                break;
            case R.id.m_details_dz:
                if (!TextUtils.isEmpty(UserInfoUtils.getId(this))) {
                    // Likes toggle between 1 and 0, unlike collect's 1 and 2.
                    if (is_laud == 1) {
                        is_laud = 0;
                    } else {
                        is_laud = 1;
                    }
                    getDianZan(is_laud);
                } else {
                    Intent intent1 = new Intent(DetailsActivity.this, LogActivity.class);
                    startActivity(intent1);
                }
                break;
            case R.id.m_details_message:
                //聊天
                if (!TextUtils.isEmpty(UserInfoUtils.getId(this))) {
                    // Before the detail callback runs, dataBean is null and the tap is ignored.
                    if (dataBean == null) {
                        break;
                    }
                    Intent intent = new Intent(DetailsActivity.this, ChatActivity.class);
                    //商户名字
                    intent.putExtra("m_name", dataBean.getInfo().getName());
                    //商户id
                    intent.putExtra("m_id", dataBean.getInfo().getId() + "");
                    intent.putExtra("m_type", "1");
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(DetailsActivity.this, LogActivity.class);
                    startActivity(intent);
                }
                break;
            // The popup opens centred over the page and shows the phone list built in getDatas;
            // when there are no phones, only a toast is shown.
            case R.id.m_details_phone:
                //pop 拨打电话

                if (phone1 == null || phone1.size() == 0) {
                    Toast.makeText(this, getString(R.string.phoned_s), Toast.LENGTH_SHORT).show();
                } else {
                    showPopupWindow(mDetailsPhone, mTitleRight1);
                }
                break;

            //点击评论
            case R.id.m_details_pj:

                if (!TextUtils.isEmpty(UserInfoUtils.getId(this))) {

                    if (dataBean == null) {
                        break;
                    }
                    Intent intent = new Intent(DetailsActivity.this, CommentActivity.class);
                    intent.putExtra("sellerId", dataBean.getInfo().getId() + "");
                    startActivity(intent);

                } else {
                    Intent intent = new Intent(DetailsActivity.this, LogActivity.class);
                    startActivity(intent);
                }
                break;
            // Builds a route from the user's stored position to the record's position. Both come
            // as strings and pass through getDouble, so a missing value becomes 0.0. For example,
            // start "22.6","114.0" and end lat "22.5", lng "114.1" give saddr=22.6,114.0 and
            // daddr=22.5,114.1.
            case R.id.m_coll_rel:

                double endLng = getDouble(lng, 0.0);
                double endLat = getDouble(lat, 0.0);

                double startLng = getDouble(UserInfoUtils.getLongitude(DetailsActivity.this), 0.0);
                double startLat = getDouble(UserInfoUtils.getLatitude(DetailsActivity.this), 0.0);

                String url_1 = "http://maps.google.com/maps?saddr=" + startLat + "," + startLng + "&daddr="
                        + endLat + "," + endLng + "&avoid=highway&language=zh-CN";

                Uri gmmIntentUri = Uri.parse(url_1);
                Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
                // Pinning the intent to the Maps app package makes resolveActivity return non-null
                // only when that app is installed; the explicit class name then targets its map
                // activity.
                mapIntent.setPackage("com.google.android.apps.maps");
                if (mapIntent.resolveActivity(getPackageManager()) != null) {
                    mapIntent.addFlags(0);
                    mapIntent.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");
                    startActivity(mapIntent);
                } else {
                    // Without the app, a long toast is shown and the same route URL is opened with
                    // an ACTION_VIEW intent that has no package, so any handler of http links can
                    // open it.
                    Toast.makeText(this, "您尚未安装谷歌地图", Toast.LENGTH_LONG).show();
                    StringBuffer sbf = new StringBuffer("http://ditu.google.cn/maps?hl=zh&mrt=loc&q=");
                    sbf.append(lat).append(",").append(lng);
                    String url = "http://maps.google.com/maps?saddr=" + startLat + "," + startLng + "&daddr="
                            + endLat + "," + endLng + "&avoid=highway&language=zh-CN";
                    Uri uri = Uri.parse(url);
                    Intent intent1 = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent1);

                }
                break;
        }
    }


    /**
     * Each time the window gains focus on API 19 or later, the immersive sticky flags are applied
     * again. They hide the status and navigation bars and lay the content out behind them. The
     * window regains focus after a focusable popup or a dialog closes, so the flags are restored
     * at that point.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        //要求支持4.4
        if (hasFocus && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            getWindow().getDecorView()
                    .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            );
            //full screen immersive
        }
    }

    /**
     * Only menu_add reacts, by showing the top-right menu below the toolbar; every item is
     * reported as handled by returning true.
     */
    private Toolbar.OnMenuItemClickListener onMenuItemClick = new Toolbar.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem menuItem) {
            switch (menuItem.getItemId()) {

                case R.id.menu_add:
                    showPopupWindow_button(tTool, mTitleRight);
                    break;
            }
            return true;
        }
    };

    /**
     * Shows contentView in a new focusable popup sized to its content and centred, at offset 0, 0,
     * in the window that holds view.
     */
    private void showPopupWindow(View view, View contentView) {

        popupWindow = new PopupWindow(contentView,
                ActionBar.LayoutParams.WRAP_CONTENT,
                ActionBar.LayoutParams.WRAP_CONTENT, true);

        // The interceptor only logs and returns false, so touches still reach the popup's normal
        // handling.
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Log.i("mengdd", "onTouch : ");

                return false;
            }
        });

        popupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.home_pop_bg));
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.showAtLocation(view,
                Gravity.CENTER, 0, 0);

    }

    /**
     * Same setup as showPopupWindow, but full width and shown as a drop-down below view, which is
     * the toolbar here.
     */
    private void showPopupWindow_button(View view, View contentView) {

        popupWindow = new PopupWindow(contentView,
                ActionBar.LayoutParams.MATCH_PARENT,
                ActionBar.LayoutParams.WRAP_CONTENT, true);

        popupWindow.setTouchInterceptor(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Log.i("mengdd", "onTouch : ");

                return false;
            }
        });

        popupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.home_pop_bg));
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.showAsDropDown(view);

    }

    /**
     * Serves the fragments built in getDatas. FragmentPagerAdapter keeps fragments it has created
     * in the FragmentManager, so getItem is called only for a page that has no fragment yet.
     */
    class MyPager extends FragmentPagerAdapter {

        public MyPager(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return f_list.get(position);
        }

        @Override
        public int getCount() {
            return f_list.size();
        }

        //tab标题
        @Override
        public CharSequence getPageTitle(int position) {
            // Titles come from array_detail by position; with four pages, indices 0 to 3 are read.
            return str[position];
        }
    }
}
