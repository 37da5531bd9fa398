/*
 * Lists shops for a category and lets the user narrow them by second-level category, distance or
 * sort order through three drop-down popups. Start-up reads the location and the category id from
 * the intent and fetches first-level categories. That response builds the category popup, which
 * fetches second-level categories, and that reply fires the first shop request. Every later choice
 * calls getDatas again, and each successful response rebuilds the list adapter. The current
 * category id, sort code and popup flags live in fields that all handlers share. The distance and
 * sort popups share one popOrder field, which is rebuilt right before it is shown.
 */
package com.solnelor.itesabai.home.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import solnelor.com.asyhttp.AsyHttpClicenUtils;
import solnelor.com.asyhttp.ExceptionType;
import solnelor.com.asyhttp.IUpdateUI;
import solnelor.com.asyhttp.empty.LoadingAndRetryManager;

import butterknife.InjectView;
import butterknife.OnClick;

import com.solnelor.itesabai.R;
import com.solnelor.itesabai.solnelor.baseactivity.AhView;
import com.solnelor.itesabai.solnelor.baseactivity.BaseActivity;
import com.solnelor.itesabai.solnelor.baseactivity.MySwipeBackActivity;
import com.solnelor.itesabai.solnelor.tools.FullyLinearLayoutManager;
import com.solnelor.itesabai.solnelor.tools.UserInfoUtils;
import com.solnelor.itesabai.home.apdater.OneAdapter;
import com.solnelor.itesabai.home.apdater.TwoAdapter;
import com.solnelor.itesabai.home.bean.OneBean;
import com.solnelor.itesabai.home.bean.ShopBean;
import com.solnelor.itesabai.home.bean.TwoBean;
import com.solnelor.itesabai.home.details.DetailsActivity;
import com.solnelor.itesabai.utils.AsyHttpClicenUtil;
import com.solnelor.itesabai.utils.Q_RequestParams;
import com.bumptech.glide.Glide;
import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.List;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

@AhView(R.layout.act_brand)
public class ShopActivity extends MySwipeBackActivity {

    @InjectView(R.id.m_title_return)
    ImageView mTitleReturn;
    @InjectView(R.id.m_title_title)
    TextView mTitleTitle;
    @InjectView(R.id.m_seek_icon)
    ImageView mSeekIcon;
    @InjectView(R.id.brand_fenlei)
    LinearLayout brandFenlei;
    @InjectView(R.id.price_pic)
    ImageView pricePic;
    @InjectView(R.id.brand_jiage)
    LinearLayout brandJiage;
    @InjectView(R.id.xiaoshou_pic)
    ImageView xiaoshouPic;
    @InjectView(R.id.brand_xiaoshou)
    LinearLayout brandXiaoshou;
    @InjectView(R.id.m_lins)
    LinearLayout mLins;
    @InjectView(R.id.brand_rec)
    RecyclerView brandRec;
    @InjectView(R.id.m_title_lins)
    TextView mTitleLins;
    @InjectView(R.id.m_shop_pic)
    ImageView mShopPic;
    @InjectView(R.id.m_brand_spring)
    SpringView mBrandSpring;
    @InjectView(R.id.brand_text)
    TextView brandText;


    /**
     * Toggle flags for the distance, sort and category headers in onViewClicked: a first tap sets
     * one and opens its popup, and the next tap only resets the icon and the flag.
     */
    private boolean isPrice = false;
    private boolean pei = false;
    private boolean shop = false;

    /**
     * Location strings read once at start-up and sent with every shop request.
     */
    private String lng;
    private String lat;
    /**
     * The category popup, built once categories arrive; it stays null until then.
     */
    private PopupWindow pop;
    /**
     * Shared by the distance and sort popups; getFujin and getPeiXu each replace it with a new
     * window.
     */
    private PopupWindow popOrder; // 弹出框
    private ListView oneList;
    private ListView twoList;
    private View popView;
    private List<String> mOneLists = new ArrayList<>();
    private List<String> mClassifyOne = new ArrayList<>();
    private List<String> mTwoLists = new ArrayList<>();
    private List<OneBean.DataBean> mOneList = new ArrayList<>();


    /**
     * Id of the chosen second-level category as a string; "0" from the list means the whole
     * first-level category.
     */
    private String twoId = "0";
    /**
     * Current first-level category id. The b_id extra replaces this default in initView, and a tap
     * in the category popup replaces it again.
     */
    private String mOneId = "0";
    private List<TwoBean.DataBean> mTwoList = new ArrayList<>();
    private OneAdapter mOneAdapter;
    private TwoAdapter mTwoAdapter;
    private boolean falg = true;

    /**
     * Shops from the last successful response; the list adapter is built directly over this list
     * object.
     */
    private List<ShopBean.DataBean> dataBeans;

    /**
     * Page number and page size, sent with each shop request as strings.
     */
    int page = 1;
    int size = 20;

    /**
     * Sort code sent with each shop request. The sort popup sets "1" to "4", and the distance and
     * category reloads reuse whatever is stored.
     */
    private String orders = "2";
    /**
     * Index 0 to 3 of the chosen sort option, read when the sort popup is rebuilt to mark that
     * option.
     */
    private int paixuPosi = 0; // 默认
    public BaseQuickAdapter<ShopBean.DataBean, BaseViewHolder> mApdater;
    private BaseQuickAdapter<String, BaseViewHolder> mApdater1;
    /**
     * Index 0 to 5 of the chosen distance option, used the same way by getFujin.
     */
    private int ddistancePosi = 0;
    /**
     * Read from the b_name extra; this class only logs it.
     */
    private String shopName = "";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // initView reads injected views such as mTitleTitle, so it runs only after super.onCreate
        // has set the activity up.
        super.onCreate(savedInstanceState);
        initView();

    }

    private void initView() {
        // Location is read before any request goes out, since getDatas sends lng and lat.
        lng = UserInfoUtils.getLongitude(this);
        lat = UserInfoUtils.getLatitude(this);

        Intent intent = getIntent();
        // A missing b_id extra leaves mOneId null, so setPopupData marks no first-level category
        // as selected.
        mOneId = intent.getStringExtra("b_id");
        shopName = intent.getStringExtra("b_name");

        Log.e("chh", "shopName===" + shopName + lng + lat);

        mTitleTitle.setText(R.string.shop_jia);

        // getDataOne is asynchronous and only starts the chain that loads shops. The two popups
        // are built now, and because getPeiXu runs last, popOrder holds the sort popup until a
        // header tap rebuilds one.
        getDataOne();
        getFujin();
        getPeiXu();
    }

    /**
     * Function: 获取门店列表
     */
    private void getDatas(String langs, String orders, String id) {
        // Sends one shop query with page, size, language, user id, token, the category id, lng,
        // lat, the distance filter langs and the sort code. langs is empty for the first distance
        // option and "1", "3", "5", "10" or "30" for the others; the sort and category handlers
        // always pass it empty.
        Log.i("chh", "oneId==" + id);

        // The parameter orders hides the field. Callers that change the sort assign the field
        // inline, so the new code both goes out now and is kept for later calls.
        AsyHttpClicenUtils.getNewInstance(mTitleLins).asyHttpClicenUtils(ShopActivity.this, ShopBean.class, mTitleLins,
                false, new IUpdateUI<ShopBean>() {
                    @Override
                    public void update(ShopBean allData, LoadingAndRetryManager viewManage) {
                        // A reply with success false only shows its message, and the list stays as
                        // it was.
                        if (!allData.isSuccess()) {
                            BaseActivity.toast(allData.getMsg());
                        } else {
                            // A null data field is ignored, which also leaves the previous list on
                            // screen.
                            if (allData.getData() != null) {

                                dataBeans = allData.getData();
                                // brandText appears only when the query returned zero shops.
                                if (dataBeans.size() == 0) {
                                    brandText.setVisibility(View.VISIBLE);
                                } else {
                                    brandText.setVisibility(View.GONE);
                                }
                                // Rebuilds the adapter around the new list rather than updating
                                // the old one.
                                getDataBean();

                            }
                        }
                    }

                    @Override
                    public void sendFail(ExceptionType s, LoadingAndRetryManager viewManage) {
                        // Failures switch the loading manager to its retry view.
                        viewManage.showRetry();
                    }
                }
        ).post("https://search.shopapp.example/index/sellerList?agent=app", Q_RequestParams.shop_fenlei(page + "", size + "", UserInfoUtils.getLanguge(this),
                UserInfoUtils.getId(this), UserInfoUtils.getToken(this),
                id, lng, lat, langs, orders), false);
    }

    private void getDataBean() {
        // Each call installs a new layout manager and a new adapter over dataBeans, replacing
        // mApdater.
        brandRec.setLayoutManager(new FullyLinearLayoutManager(this));
        brandRec.setAdapter(mApdater = new BaseQuickAdapter<ShopBean.DataBean, BaseViewHolder>(R.layout.collection_fragment_rec,
                this.dataBeans) {
            @Override
            protected void convert(final BaseViewHolder helper, final ShopBean.DataBean item) {
                // Counts are turned into strings first so that setText receives text.
                helper.setText(R.id.x_zan, item.getPraise_count() + "");
                helper.setText(R.id.x_yan, item.getBrowse_count() + "");
                helper.setText(R.id.x_mesage, item.getComment_count() + "");
                helper.setText(R.id.m_coll_title, item.getName());
                helper.setText(R.id.m_coll_address, item.getAddress());
                ImageView img = helper.getView(R.id.m_coll_img);
                helper.setText(R.id.m_coll_mishu, item.getDistance());
                // The image path from the item is appended to the host; if loading fails, Glide
                // shows default_icon.
                Glide.with(ShopActivity.this).load("http://search.shopapp.example" + item.getImage()).
                        error(R.mipmap.default_icon).into(img);
                MaterialRatingBar ratinBar = helper.getView(R.id.m_coll_bar);
                // The grade goes through a string so Float.parseFloat accepts either a number or
                // numeric text; for example, a grade of 4 becomes "4" and then 4.0f. Non-numeric
                // text throws NumberFormatException.
                ratinBar.setRating(Float.parseFloat(item.getGrade() + ""));

                // 跳转到详情
                Log.i("chh_km", item.getDistance());
                // Tapping a row opens DetailsActivity with the shop id as the d_id string extra.
                helper.setOnClickListener(R.id.m_coll_lin, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(ShopActivity.this, DetailsActivity.class);
                        intent.putExtra("d_id", item.getId() + "");
                        startActivity(intent);
                    }
                });
            }
        });
    }

    /**
     * Function: 获取所有分类
     */
    private void getDataOne() {
        // Fetches first-level categories for the user's language.
        AsyHttpClicenUtils.getNewInstance(mTitleLins).asyHttpClicenUtils(ShopActivity.this, OneBean.class, mTitleLins,
                false, new IUpdateUI<OneBean>() {
                    @Override
                    public void update(OneBean allData, LoadingAndRetryManager viewManage) {
                        if (!allData.isSuccess()) {
                            BaseActivity.toast(allData.getMsg());
                        } else {
                            if (allData.getData() != null) {
                                // The response list replaces mOneList, and only then is the
                                // category popup built. That popup goes on to fetch second-level
                                // categories and the first shop list.
                                mOneList = allData.getData();
                                Log.i("mOneList", "" + mOneList.size());
                                setPopup();
                            }
                        }
                    }

                    @Override
                    public void sendFail(ExceptionType s, LoadingAndRetryManager viewManage) {
                        // On failure the retry view shows, no category popup is built, and pop
                        // stays null.
                        viewManage.showRetry();
                    }
                }
        ).post("https://search.shopapp.example/index/cateList?agent=app", Q_RequestParams.one(UserInfoUtils.getLanguge(this)), false);
    }


    private void finishFreshAndLoad() {
        // Waits one second on a new Handler before telling the SpringView that refresh and load
        // are done.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mBrandSpring.onFinishFreshAndLoad();
            }
        }, 1000);
    }

    /**
     * 排序
     */
    private void getPeiXu() {
        // The sort popup is inflated anew on every call, so its option marks come from paixuPosi
        // in the block below, not from the previous window.
        View popView = LayoutInflater.from(this).inflate(R.layout.item_rec, null);

        final ImageView qua = (ImageView) popView.findViewById(R.id.m_class_quapic);
        final ImageView jin = (ImageView) popView.findViewById(R.id.m_class_jinpic);
        final ImageView gao = (ImageView) popView.findViewById(R.id.m_class_gaopic);
        ImageView gz = (ImageView) popView.findViewById(R.id.m_class_gzpic);
        popView.findViewById(R.id.m_class_qua).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each option records its index, marks itself, stores its sort code in orders and
                // reloads with the current first-level id and no distance filter. For example, the
                // third option sets paixuPosi to 2 and orders to "3".
                paixuPosi = 0;
                qua.setVisibility(View.VISIBLE);
                jin.setVisibility(View.INVISIBLE);
                gao.setVisibility(View.INVISIBLE);

                getDatas("", orders = "1", mOneId);
                // dismiss runs the dismiss listener below, which resets the sort header icon and
                // the window alpha.
                popOrder.dismiss();
            }
        });

        popView.findViewById(R.id.m_class_jin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paixuPosi = 1;
                jin.setVisibility(View.VISIBLE);
                qua.setVisibility(View.INVISIBLE);
                gao.setVisibility(View.INVISIBLE);
                getDatas("", orders = "2", mOneId);
                popOrder.dismiss();
            }
        });

        popView.findViewById(R.id.m_class_gao).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paixuPosi = 2;
                gao.setVisibility(View.VISIBLE);
                qua.setVisibility(View.INVISIBLE);
                jin.setVisibility(View.INVISIBLE);
                getDatas("", orders = "3", mOneId);
                popOrder.dismiss();
            }
        });

        popView.findViewById(R.id.m_class_gz).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paixuPosi = 3;
                // Only this option hides all three other marks. After one of the first three
                // options, gz keeps its state in this window, and the next rebuild sets every mark
                // from paixuPosi.
                gz.setVisibility(View.VISIBLE);
                qua.setVisibility(View.INVISIBLE);
                jin.setVisibility(View.INVISIBLE);
                gao.setVisibility(View.INVISIBLE);

                getDatas("", orders = "4", mOneId);
                popOrder.dismiss();
            }
        });

        // Marks the stored option and hides the rest; any value other than 0, 1 or 2 marks the
        // fourth option.
        if (paixuPosi == 0) {
            qua.setVisibility(View.VISIBLE);
            jin.setVisibility(View.INVISIBLE);
            gao.setVisibility(View.INVISIBLE);
            gz.setVisibility(View.INVISIBLE);
        } else if (paixuPosi == 1) {
            jin.setVisibility(View.VISIBLE);
            qua.setVisibility(View.INVISIBLE);
            gao.setVisibility(View.INVISIBLE);
            gz.setVisibility(View.INVISIBLE);
        } else if (paixuPosi == 2) {
            gao.setVisibility(View.VISIBLE);
            qua.setVisibility(View.INVISIBLE);
            jin.setVisibility(View.INVISIBLE);
            gz.setVisibility(View.INVISIBLE);
        } else {
            gz.setVisibility(View.VISIBLE);
            gao.setVisibility(View.INVISIBLE);
            qua.setVisibility(View.INVISIBLE);
            jin.setVisibility(View.INVISIBLE);
        }

        // Wraps its content in height across the full width; the background drawable together with
        // outside-touchable lets a touch outside close the window.
        popOrder = new PopupWindow(this);
        popOrder.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popOrder.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popOrder.setTouchable(true);
        popOrder.setBackgroundDrawable(getResources().getDrawable(R.drawable.transparence_bg));
        popOrder.setOutsideTouchable(true);
        popOrder.setContentView(popView);
        // Does not reset pei, so after any dismiss the next tap on the sort header takes the
        // branch that only resets the icon.
        popOrder.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                xiaoshouPic.setImageResource(R.mipmap.sj_shai2x);
                closePopupWindow();
            }
        });
    }


    /**
     * 分类条件 附近
     */
    private void getFujin() {
        // Builds the distance popup fresh on each call, in the same way as getPeiXu.
        View popView = LayoutInflater.from(this).inflate(R.layout.act_peixu, null);

        final ImageView quan = (ImageView) popView.findViewById(R.id.m_fujin_quan1);
        final ImageView pic1 = (ImageView) popView.findViewById(R.id.m_fuji_1pic);
        final ImageView pic3 = (ImageView) popView.findViewById(R.id.m_fuji_3pic);
        final ImageView pic5 = (ImageView) popView.findViewById(R.id.m_fuji_5pic);
        final ImageView pic10 = (ImageView) popView.findViewById(R.id.m_fuji_10pic);
        final ImageView pic30 = (ImageView) popView.findViewById(R.id.m_fuji_30pic);

        final TextView text_quan = (TextView) popView.findViewById(R.id.m_fujin_quan_text);
        final TextView view1 = (TextView) popView.findViewById(R.id.m_fujin_1_text);
        final TextView view2 = (TextView) popView.findViewById(R.id.m_fujin_3_text);
        final TextView view3 = (TextView) popView.findViewById(R.id.m_fujin_5_text);
        final TextView view4 = (TextView) popView.findViewById(R.id.m_fujin_10_text);
        final TextView view5 = (TextView) popView.findViewById(R.id.m_fujin_30_text);

        popView.findViewById(R.id.m_fuji_quan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the first option recolors its label, to #06c2ad.
                text_quan.setTextColor(Color.parseColor("#06c2ad"));
                ddistancePosi = 0;
                quan.setVisibility(View.VISIBLE);
                pic1.setVisibility(View.INVISIBLE);
                pic3.setVisibility(View.INVISIBLE);
                pic5.setVisibility(View.INVISIBLE);
                pic10.setVisibility(View.INVISIBLE);
                pic30.setVisibility(View.INVISIBLE);

                // Each distance option keeps the current sort code and id and sends its own
                // distance: empty for the first option, then "1", "3", "5", "10" and "30" for
                // indices 1 to 5.
                getDatas("", orders, mOneId);
                // Closes through the popOrder field, which refers to this window because
                // onViewClicked rebuilds it just before showing.
                popOrder.dismiss();
            }
        });

        popView.findViewById(R.id.m_fuji_1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ddistancePosi = 1;
                pic1.setVisibility(View.VISIBLE);
                quan.setVisibility(View.INVISIBLE);
                pic3.setVisibility(View.INVISIBLE);
                pic5.setVisibility(View.INVISIBLE);
                pic10.setVisibility(View.INVISIBLE);
                pic30.setVisibility(View.INVISIBLE);
                getDatas("1", orders, mOneId);
                popOrder.dismiss();
            }
        });
        popView.findViewById(R.id.m_fuji_3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ddistancePosi = 2;
                pic3.setVisibility(View.VISIBLE);
                pic1.setVisibility(View.INVISIBLE);
                quan.setVisibility(View.INVISIBLE);
                pic5.setVisibility(View.INVISIBLE);
                pic10.setVisibility(View.INVISIBLE);
                pic30.setVisibility(View.INVISIBLE);
                getDatas("3", orders, mOneId);
                popOrder.dismiss();
            }
        });

        popView.findViewById(R.id.m_fuji_5).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ddistancePosi = 3;
                pic5.setVisibility(View.VISIBLE);
                pic1.setVisibility(View.INVISIBLE);
                pic3.setVisibility(View.INVISIBLE);
                quan.setVisibility(View.INVISIBLE);
                pic10.setVisibility(View.INVISIBLE);
                pic30.setVisibility(View.INVISIBLE);
                getDatas("5", orders, mOneId);
                popOrder.dismiss();
            }
        });

        popView.findViewById(R.id.m_fuji_10).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ddistancePosi = 4;
                pic10.setVisibility(View.VISIBLE);
                pic1.setVisibility(View.INVISIBLE);
                pic3.setVisibility(View.INVISIBLE);
                pic5.setVisibility(View.INVISIBLE);
                quan.setVisibility(View.INVISIBLE);
                pic30.setVisibility(View.INVISIBLE);
                getDatas("10", orders, mOneId);
                popOrder.dismiss();
            }
        });
        popView.findViewById(R.id.m_fuji_30).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ddistancePosi = 5;
                pic30.setVisibility(View.VISIBLE);
                pic1.setVisibility(View.INVISIBLE);
                pic3.setVisibility(View.INVISIBLE);
                pic5.setVisibility(View.INVISIBLE);
                pic10.setVisibility(View.INVISIBLE);
                quan.setVisibility(View.INVISIBLE);
                getDatas("30", orders, mOneId);
                popOrder.dismiss();
            }
        });


        // Marks the option stored in ddistancePosi; an index outside 0 to 5 leaves all six marks
        // as the layout has them.
        if (ddistancePosi == 0) {
            quan.setVisibility(View.VISIBLE);
            pic1.setVisibility(View.INVISIBLE);
            pic3.setVisibility(View.INVISIBLE);
            pic5.setVisibility(View.INVISIBLE);
            pic10.setVisibility(View.INVISIBLE);
            pic30.setVisibility(View.INVISIBLE);
        } else if (ddistancePosi == 1) {
            pic1.setVisibility(View.VISIBLE);
            quan.setVisibility(View.INVISIBLE);
            pic3.setVisibility(View.INVISIBLE);
            pic5.setVisibility(View.INVISIBLE);
            pic10.setVisibility(View.INVISIBLE);
            pic30.setVisibility(View.INVISIBLE);
        } else if (ddistancePosi == 2) {
            pic3.setVisibility(View.VISIBLE);
            pic1.setVisibility(View.INVISIBLE);
            quan.setVisibility(View.INVISIBLE);
            pic5.setVisibility(View.INVISIBLE);
            pic10.setVisibility(View.INVISIBLE);
            pic30.setVisibility(View.INVISIBLE);
        } else if (ddistancePosi == 3) {
            pic5.setVisibility(View.VISIBLE);
            pic1.setVisibility(View.INVISIBLE);
            pic3.setVisibility(View.INVISIBLE);
            quan.setVisibility(View.INVISIBLE);
            pic10.setVisibility(View.INVISIBLE);
            pic30.setVisibility(View.INVISIBLE);
        } else if (ddistancePosi == 4) {
            pic10.setVisibility(View.VISIBLE);
            pic1.setVisibility(View.INVISIBLE);
            pic3.setVisibility(View.INVISIBLE);
            pic5.setVisibility(View.INVISIBLE);
            quan.setVisibility(View.INVISIBLE);
            pic30.setVisibility(View.INVISIBLE);
        } else if (ddistancePosi == 5) {
            pic30.setVisibility(View.VISIBLE);
            pic1.setVisibility(View.INVISIBLE);
            pic3.setVisibility(View.INVISIBLE);
            pic5.setVisibility(View.INVISIBLE);
            pic10.setVisibility(View.INVISIBLE);
            quan.setVisibility(View.INVISIBLE);
        }

        popOrder = new PopupWindow(this);
        popOrder.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popOrder.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popOrder.setTouchable(true);
        popOrder.setBackgroundDrawable(getResources().getDrawable(R.drawable.transparence_bg));
        popOrder.setOutsideTouchable(true);
        popOrder.setContentView(popView);
        // Resets the distance header icon and the window alpha; isPrice is left as it is, as with
        // the sort popup.
        popOrder.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                pricePic.setImageResource(R.mipmap.sj_shai2x);
                closePopupWindow();
            }
        });
    }

    private void setPopup() {

        // The category popup holds the first-level list and the second-level list.
        popView = LayoutInflater.from(ShopActivity.this).inflate(R.layout.popup_merhcant, null);
        oneList = (ListView) popView.findViewById(R.id.m_one_classify);
        twoList = (ListView) popView.findViewById(R.id.m_two_classify);

        pop = new PopupWindow(ShopActivity.this);
        pop.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        pop.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // This window is focusable, unlike the distance and sort windows.
        pop.setFocusable(true);
        pop.setBackgroundDrawable(getResources().getDrawable(R.drawable.transparence_bg));
        pop.setOutsideTouchable(true);
        pop.setContentView(popView);
        // On dismiss the category icon is reset. When twoId is empty, the current shops are
        // cleared and reloaded with the first-level id before the alpha is restored; otherwise
        // only the alpha is restored.
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mShopPic.setImageResource(R.mipmap.sj_shai2x);
                if ("".equals(twoId)) {
                    twoId = "";
                    dataBeans.clear();
                    getDatas("", orders, mOneId);
                    pop.dismiss();

                    WindowManager.LayoutParams params = getWindow().getAttributes();
                    params.alpha = 1.0f;
                    getWindow().setAttributes(params);
                } else {
                    closePopupWindow();
                }

            }

        });
        // Fills the lists from mOneList as stored at this moment. When onViewClicked calls this
        // before categories arrive, it builds an empty first-level list.
        setPopupData();


    }

    private void setPopupData() {

        // Marks the entry whose id, as a string, equals mOneId. For example, with ids 3, 7 and 9
        // and mOneId "7", only the second entry is selected; with no match, none is.
        for (int i = 0; i < mOneList.size(); i++) {
            String oneId = mOneList.get(i).getId() + "";
            Log.e("chh", "oneId" + oneId);
            if (oneId.equals(mOneId)) {
                mOneList.get(i).setIsSelect(true);
                mOneId = mOneList.get(i).getId() + "";
            } else {
                mOneList.get(i).setIsSelect(false);
            }
        }

        // The second-level fetch is asynchronous, so the first-level adapter is built before its
        // reply arrives.
        getDataListTwo();

        mOneAdapter = new OneAdapter(ShopActivity.this, mOneList, mTwoList);
        oneList.setAdapter(mOneAdapter);

        mOneAdapter.setOnClickListener(new OneAdapter.OnClickListener() {

            @Override
            public void onClickListener(int postion) {

                // A tap makes the tapped entry the only selected one, switches mOneId to it and
                // fetches its second-level categories, whose reply also reloads the shops.
                for (int i = 0; i < mOneList.size(); i++) {
                    if (i == postion) {
                        mOneList.get(i).setIsSelect(true);
                    } else {
                        mOneList.get(i).setIsSelect(false);
                    }
                }

                mOneAdapter.setIndex(postion);
                mOneId = mOneList.get(postion).getId() + "";
                Log.e("123", "mONew" + mOneId);

                getDataListTwo();
                mOneAdapter.notifyDataSetChanged();

            }
        });

    }

    // 查询二级分类
    public void getDataListTwo() {
        AsyHttpClicenUtil<TwoBean> asy;
        asy = new AsyHttpClicenUtil<TwoBean>(ShopActivity.this, TwoBean.class, new IUpdateUI<TwoBean>() {
            @Override
            public void update(final TwoBean allData, LoadingAndRetryManager retryManager) {
                if (!allData.isSuccess()) {
                    BaseActivity.toast(allData.getMsg());
                } else {
                    // On success the new list replaces mTwoList, the shops reload under mOneId
                    // with the stored sort code, and the second-level adapter is rebuilt.
                    mTwoList = allData.getData();

                    getDatas("", orders, mOneId);

                    showTwoClassify();

                }

            }

            // A failed request changes nothing on screen.
            @Override
            public void sendFail(ExceptionType s, LoadingAndRetryManager retryManager) {
            }
        });


        // Sends the language and the current first-level id.
        asy.post("https://search.shopapp.example/index/childList?agent=app", Q_RequestParams.myClassListTwo(
                UserInfoUtils.getLanguge(ShopActivity.this), mOneId), false);

    }

    /**
     * Function: 显示二级分类
     */
    private void showTwoClassify() {
        // Each reply gets a new TwoAdapter over the new mTwoList.
        mTwoAdapter = new TwoAdapter(ShopActivity.this, mTwoList);
        twoList.setAdapter(mTwoAdapter);

        mTwoAdapter.setOnClickListener(new TwoAdapter.OnClickListener() {

            @Override
            public void onClickListener(int postion) {

                // Marks only the tapped entry as selected and stores its id in twoId.
                for (int i = 0; i < mTwoList.size(); i++) {
                    if (i == postion) {
                        mTwoList.get(i).setIsSelect(true);
                    } else {
                        mTwoList.get(i).setIsSelect(false);
                    }
                }

                twoId = mTwoList.get(postion).getId() + "";
                // An entry with id "0" reloads by the first-level id; any other id is sent in its
                // place, so tapping an entry with id 12 queries category "12".
                if ("0".equals(twoId)) {
                    getDatas("", orders, mOneId);
                } else {
                    getDatas("", orders, twoId);
                }
                // Dismissing runs the popup's listener, which with a non-empty twoId only restores
                // the alpha.
                pop.dismiss();
                mTwoAdapter.notifyDataSetChanged();

            }
        });
    }


    /**
     * Function: 恢复窗口透明度
     */
    private void closePopupWindow() {
        // Sets the window alpha back to 1.0, fully opaque; the popup dismiss listeners and the
        // category header call this.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 1.0f;
        getWindow().setAttributes(params);


    }

    @OnClick({R.id.m_title_return, R.id.m_seek_icon, R.id.brand_fenlei, R.id.price_pic, R.id.xiaoshou_pic, R.id.brand_xiaoshou, R.id.brand_jiage, R.id.m_title_lins, R.id.brand_rec, R.id.m_lins, R.id.m_title_title})
    public void onViewClicked(View view) {
        // All eleven bound views route here. Return finishes the activity, search opens
        // SearchActivity, the three filter headers toggle their popups, and the remaining ids do
        // nothing.
        switch (view.getId()) {
            case R.id.m_title_return:
                finish();
                break;
            case R.id.m_seek_icon:
                Intent intent = new Intent(this, SearchActivity.class);
                startActivity(intent);
                break;
            case R.id.brand_fenlei:
                // A first tap marks the category header and clears the other headers' selection.
                // If the popup is already showing, only the alpha is restored and the popup is not
                // dismissed.
                if (!shop) {
                    mShopPic.setImageResource(R.mipmap.sj_shai_click2x);
                    mShopPic.setSelected(true);

                    pricePic.setSelected(false);
                    xiaoshouPic.setSelected(false);
                    shop = true;
                    if (pop != null) {
                        if (pop.isShowing()) {

                            closePopupWindow();
                        } else {

                            pop.showAsDropDown(brandFenlei);
                        }
                    } else {
                        // With no popup yet, because categories have not arrived or the request
                        // failed, this builds one without showing it.
                        setPopup();
                    }
                } else {
                    mShopPic.setImageResource(R.mipmap.sj_shai2x);
                    mShopPic.setSelected(false);
                    shop = false;
                }

                break;
            case R.id.brand_jiage:
                // Rebuilds the distance popup so popOrder points at it, then shows it under the
                // header; the flags of the other headers are not changed.
                if (!isPrice) {
                    pricePic.setImageResource(R.mipmap.sj_shai_click2x);
                    pricePic.setSelected(true);

                    mShopPic.setSelected(false);
                    xiaoshouPic.setSelected(false);
                    isPrice = true;
                    getFujin();
                    popOrder.showAsDropDown(brandJiage);

                } else {
                    pricePic.setImageResource(R.mipmap.sj_shai2x);
                    pricePic.setSelected(false);
                    isPrice = false;

                }
                break;
            case R.id.brand_xiaoshou:
                if (!pei) {
                    xiaoshouPic.setImageResource(R.mipmap.sj_shai_click2x);
                    xiaoshouPic.setSelected(true);

                    mShopPic.setSelected(false);
                    pricePic.setSelected(false);

                    pei = true;
                    // Does the same for the sort popup, rebuilt from paixuPosi and shown under its
                    // header.
                    getPeiXu();
                    popOrder.showAsDropDown(brandXiaoshou);
                } else {
                    xiaoshouPic.setImageResource(R.mipmap.sj_shai2x);
                    xiaoshouPic.setSelected(false);
                    pei = false;

                }
                break;
            case R.id.brand_rec:
                break;
            case R.id.m_lins:
                break;
            case R.id.m_title_lins:
                break;

            case R.id.m_title_title:
                break;
        }
    }


}
