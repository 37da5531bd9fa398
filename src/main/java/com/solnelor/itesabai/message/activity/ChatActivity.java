/*
 * Shows one chat conversation. It reads the name, id and type from the intent, then loads the
 * message list with getDatas, which also records uid and seller_id. Sending posts the typed text
 * with those two values and, on success, reloads the list through getDataas. Both loads replace
 * the shared data list and attach a fresh MyAdapter, which draws each message as one of two row
 * types. The dots icon opens a popup with a report option and a blacklist option, and the
 * blacklist reply closes that popup.
 */
package com.solnelor.itesabai.message.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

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
import com.solnelor.itesabai.solnelor.tools.UserInfoUtils;
import com.solnelor.itesabai.home.bean.ScBean;
import com.solnelor.itesabai.message.bean.ChatBean;
import com.solnelor.itesabai.message.bean.SendBean;
import com.solnelor.itesabai.utils.Q_RequestParams;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

import java.util.List;

/**
 * 聊天
 */
@AhView(R.layout.act_chat)
public class ChatActivity extends MySwipeBackActivity {

    /**
     * Serves both as the base for every request path below and as the prefix for the counterpart's
     * relative avatar paths in MyAdapter.
     */
    private static final String ADDRESS = "https://search.shop.example";

    @InjectView(R.id.m_chat_pic)
    ImageView mChatPic;
    @InjectView(R.id.m_chat_txet)
    TextView mChatTxet;
    @InjectView(R.id.m_chat_dian)
    ImageView mChatDian;
    @InjectView(R.id.item_chat_rec)
    ListView itemChatRec;
    @InjectView(R.id.item_chat_edit)
    EditText itemChatEdit;
    @InjectView(R.id.item_chat_shousuo)
    LinearLayout itemChatShousuo;
    @InjectView(R.id.item_chat_fasong)
    LinearLayout itemChatFasong;
    @InjectView(R.id.item_chat_lin)
    LinearLayout itemChatLin;
    @InjectView(R.id.item_chat_txet)
    TextView itemChatTxet;
    @InjectView(R.id.item_chat_txet1)
    TextView itemChatTxet1;
    /**
     * seller_id and uid are only filled by getDatas. Until that first reply arrives they are null,
     * and the send click checks uid for that reason.
     */
    private String seller_id;
    private String uid;
    /**
     * m_id feeds both message requests and the report extra. addBlacklist parses it as an int, so
     * it must be decimal text: "42" becomes 42, while anything else throws before the request is
     * posted.
     */
    private String m_id;
    private String m_type;
    private MyAdapter myAdapter;
    /**
     * Replaced on each successful load. MyAdapter reads this field directly, so it is always set
     * before an adapter is attached.
     */
    private List<ChatBean.DataBeanX.DataBean> data;
    /**
     * Content view for the popup. initPopup inflates it once, and every showPopupWindow call
     * reuses it.
     */
    private View mTitleRight;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        // The popup content must exist before the dots icon can be tapped, which is why it is
        // prepared during creation.
        initPopup();
    }


    private void initView() {
        Intent intent = getIntent();
        String m_name = intent.getStringExtra("m_name");
        m_id = intent.getStringExtra("m_id");
        m_type = intent.getStringExtra("m_type");
        Log.i("sdsdsa", m_id + "-----------" + m_type);
        Log.i("type", m_type);
        // The counterpart name from the intent becomes the title text.
        mChatTxet.setText(m_name);

        getDatas();
    }

    //发送
    private void getSend() {
        // The edit text is read into content before this method returns, so the caller can clear
        // the field right afterwards; a failed send puts it back.
        final String content = itemChatEdit.getText().toString();
        // Posts to /user/message with language, user id, token, uid, the captured content and
        // seller_id. An "error" status shows the server message. Otherwise, only isSuccess leads
        // to the toast and the reload.
        AsyHttpClicenUtils.getNewInstance(itemChatTxet).asyHttpClicenUtils(this, SendBean.class, itemChatTxet, new IUpdateUI<SendBean>() {
            @Override
            public void update(SendBean allData, LoadingAndRetryManager retryManager) {
                Log.e("123", "kkkkk");
                if (allData.getStatus().equals("error")) {
                    BaseActivity.toast(allData.getMsg());

                } else {
                    if (allData.isSuccess()) {
                        Log.e("uid", uid+"-------"+seller_id);
                        Toast.makeText(ChatActivity.this, ""+allData.getMsg(), Toast.LENGTH_SHORT).show();
                        // The reload uses getDataas, which refreshes the messages but leaves uid
                        // and seller_id as the first load set them.
                        getDataas();
                    }
                }
            }

            @Override
            public void sendFail(ExceptionType exceptionType, LoadingAndRetryManager retryManager) {
                // On a transport failure the captured text goes back into the box, because the
                // click handler already cleared it.
                itemChatEdit.setText(content);

            }
        }).post(ADDRESS + "/user/message?agent=app", Q_RequestParams.shop_send(UserInfoUtils.getLanguge(this), UserInfoUtils.getId(this), UserInfoUtils.getToken(this),uid, content,seller_id+""), true);
    }



    /**
     * Same request as getDatas, but it only refreshes the list. The sendFail branch is empty, so a
     * failed refresh keeps the current rows.
     */
    private void getDataas() {
        AsyHttpClicenUtils.getNewInstance(itemChatTxet1).asyHttpClicenUtils(this, ChatBean.class, itemChatTxet1, new IUpdateUI<ChatBean>() {
            @Override
            public void update(ChatBean allData, LoadingAndRetryManager retryManager) {

                if (allData.getStatus().equals("error")) {
                    Log.e("123", "error+++++++");
                    BaseActivity.toast(allData.getMsg());

                } else {
                    if (allData.getData() != null) {

                        // Expects at least one entry in the response data. Only the first entry's
                        // messages are shown.
                        data = allData.getData().get(0).getData();
                        Log.e("123_size", data.size() + "");
                        // A new adapter is built on each load rather than the existing one being
                        // updated, so the list is redrawn from the new data.
                        myAdapter = new MyAdapter();
                        itemChatRec.setAdapter(myAdapter);
                        myAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void sendFail(ExceptionType exceptionType, LoadingAndRetryManager retryManager) {


            }
        }).post(ADDRESS + "/user/messagedetails?agent=app", Q_RequestParams.shop_chat(UserInfoUtils.getLanguge(this), UserInfoUtils.getId(this), UserInfoUtils.getToken(this), m_id, m_type), false);
    }

    /**
     * First load for the screen, triggered from initView. Besides filling the list, it copies
     * seller_id and uid from the first entry's info, and a send needs both.
     */
    private void getDatas() {
        AsyHttpClicenUtils.getNewInstance(itemChatTxet).asyHttpClicenUtils(this, ChatBean.class, itemChatTxet, new IUpdateUI<ChatBean>() {
            @Override
            public void update(ChatBean allData, LoadingAndRetryManager retryManager) {
                Log.e("123", "AAAAA");
                Log.e("123", m_id);
                Log.e("123", m_type);


                if (allData.getStatus().equals("error")) {
                    Log.e("123", "error+++++++");
                    BaseActivity.toast(allData.getMsg());

                } else {
                    if (allData.getData() != null) {
                        Log.e("123", "AAAAAYes");
                        // Both ids are turned into text by concatenation, because the send request
                        // takes them as strings.
                        seller_id = allData.getData().get(0).getInfo().getSeller_id()+"";
                        uid = allData.getData().get(0).getInfo().getUid()+"";
                        data = allData.getData().get(0).getData();
                        Log.e("123_size", data.size() + "");
                        myAdapter = new MyAdapter();
                        itemChatRec.setAdapter(myAdapter);
                        myAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void sendFail(ExceptionType exceptionType, LoadingAndRetryManager retryManager) {


            }
        }).post(ADDRESS + "/user/messagedetails?agent=app", Q_RequestParams.shop_chat(UserInfoUtils.getLanguge(this), UserInfoUtils.getId(this), UserInfoUtils.getToken(this), m_id, m_type), false);
    }

    /**
     * Adapter over the outer data list, with no copy of its own. Each row is one of two layouts
     * chosen by the message's status, and a ViewHolder in the row's tag saves repeated
     * findViewById calls.
     */
    private class MyAdapter extends BaseAdapter {


        /**
         * ListView requires view types in the range 0 to getViewTypeCount() minus 1. These values
         * are 0 and 1 against a count of 2.
         */
        final int type0 = 0;
        final int type1 = 1;


        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public Object getItem(int position) {
            return data.get(position);

        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // The type decides both which layout is inflated and which holder fields are filled.
            // ListView only passes back a recycled convertView of the same type, so the tag's
            // holder matches it.
            int types = getItemViewType(position);

            ViewHolder holder;

            if (convertView == null) {
                holder = new ViewHolder();
                switch (types) {
                    case type0:
                        // Inflated with no parent. The ListView supplies the layout parameters
                        // when it adds the row.
                        convertView = View.inflate(ChatActivity.this, R.layout.item_message_list1, null);
                        holder.text_title0 = (TextView) convertView.findViewById(R.id.m_list1_message);
                        holder.text_pic = (ImageView) convertView.findViewById(R.id.m_list1_pic);
                        break;
                    case type1:
                        convertView = View.inflate(ChatActivity.this, R.layout.item_message_list2, null);
                        holder.text_title1 = (TextView) convertView.findViewById(R.id.m_list2_message);
                        holder.text_pic1 = (ImageView) convertView.findViewById(R.id.m_list1_pic1);
                        break;
                }
                // The holder rides on the row, so the else branch can recover it when the row is
                // recycled.
                convertView.setTag(holder);

            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            switch (types) {
                case type0:
                    // Type 0 rows show the message text and an avatar loaded from ADDRESS plus the
                    // message's img path.
                    holder.text_title0.setText(data.get(position).getContent());

                    // Glide decodes the image as a bitmap, center-crops it, and falls back to
                    // default_icon on error. The overridden setResource wraps the bitmap in a
                    // circular drawable before setting it on the row's image.
                    Glide.with(ChatActivity.this).load(ADDRESS + data.get(position).getImg()).asBitmap().error(R.mipmap.default_icon).centerCrop().into(new BitmapImageViewTarget(holder.text_pic) {
                        @Override
                        protected void setResource(Bitmap resource) {
                            RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(ChatActivity.this.getResources(), resource);
                            circularBitmapDrawable.setCircular(true);
                            holder.text_pic.setImageDrawable(circularBitmapDrawable);
                        }
                    });
                    break;
                case type1:
                    holder.text_title1.setText(data.get(position).getContent());

                    // Type 1 rows show the signed-in user's own icon from UserInfoUtils instead of
                    // a per-message image, cropped to a circle in the same way.
                    Glide.with(ChatActivity.this).load(UserInfoUtils.getUserIcon(ChatActivity.this)).asBitmap().error(R.mipmap.default_icon).centerCrop().into(new BitmapImageViewTarget(holder.text_pic1) {
                        @Override
                        protected void setResource(Bitmap resource) {
                            RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(ChatActivity.this.getResources(), resource);
                            circularBitmapDrawable.setCircular(true);
                            holder.text_pic1.setImageDrawable(circularBitmapDrawable);
                        }
                    });
                    break;
            }


            return convertView;
        }

        @Override
        public int getViewTypeCount() {
            return 2;
        }

        @Override
        public int getItemViewType(int position) {

            // Status "l" maps to type 0. Any other value, such as "r", maps to type 1.
            return data.get(position).getStatus().equals("l") ? type0 : type1;
        }

        /**
         * Holds fields for both layouts. Only the pair belonging to the row's type is filled, so
         * the other pair stays null.
         */
        class ViewHolder {
            ImageView text_pic;
            TextView text_title0;
            ImageView text_pic1;
            TextView text_title1;

        }
    }


    /**
     * Wires the popup's two options once. The report option starts ReportActivity with the
     * conversation id as c_id, and the other option calls addBlacklist.
     */
    private void initPopup() {

        mTitleRight = LayoutInflater.from(this).inflate(R.layout.item_pop_message, null);
        mTitleRight.findViewById(R.id.m_toushu_click).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(ChatActivity.this, ReportActivity.class);
                intent.putExtra("c_id", m_id);
                startActivity(intent);

            }
        });

        mTitleRight.findViewById(R.id.m_hei_click).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                addBlacklist();
            }
        });


    }

    //加入黑名单
    private void addBlacklist() {

        // Sends the conversation id as an int to /user/addBlacklist. On "success" it shows the
        // message and dismisses the popup. showContent is called for every status other than
        // "error".
        AsyHttpClicenUtils.getNewInstance(itemChatTxet).asyHttpClicenUtils(this, ScBean.class, itemChatTxet, false, new IUpdateUI<ScBean>() {
            @Override
            public void update(ScBean allData, LoadingAndRetryManager viewManage) {
                if (allData.getStatus().equals("error")) {
                    BaseActivity.toast(allData.getMsg());

                } else {
                    if (allData.getStatus().equals("success")) {
                        Toast.makeText(ChatActivity.this, "" + allData.getMsg(), Toast.LENGTH_SHORT).show();
                        // addBlacklist can only be reached from the popup's option, so
                        // showPopupWindow has already assigned popupWindow by the time this runs.
                        popupWindow.dismiss();
                    }
                    viewManage.showContent();
                }

            }

            @Override
            public void sendFail(ExceptionType exceptionType, LoadingAndRetryManager viewManage) {
            }
        }).post(ADDRESS + "/user/addBlacklist?agent=app", Q_RequestParams.shop_sc(UserInfoUtils.getLanguge(this), UserInfoUtils.getId(this), UserInfoUtils.getToken(this), Integer.parseInt(m_id)), false);
    }


    /**
     * The back image closes the screen, the dots image opens the popup below itself, and the send
     * row sends the typed text.
     */
    @OnClick({R.id.m_chat_pic, R.id.m_chat_dian, R.id.item_chat_fasong})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_chat_pic:
                finish();
                break;
            case R.id.m_chat_dian:
                showPopupWindow(mChatDian, mTitleRight);
                break;
            case R.id.item_chat_fasong:
                // uid and seller_id come with the first load; until then the message stays in the box.
                if (uid == null) {
                    break;
                }
                getSend();
                itemChatEdit.setText("");

                break;
        }
    }

    /**
     * Reassigned on every showPopupWindow call. The blacklist reply dismisses whichever instance
     * was shown last.
     */
    private PopupWindow popupWindow;

    private void showPopupWindow(View v, View bottomBar) {

        // A new focusable window wrapping the same content view is built for each tap, sized to
        // that content.
        popupWindow = new PopupWindow(bottomBar, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // Returning false lets every touch continue to the popup's normal handling. The
        // interceptor only logs.
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Log.i("mengdd", "onTouch : ");

                return false;
            }
        });

        popupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.home_pop_bg));
        //设置PopupWindow可触摸
        popupWindow.setTouchable(true);

        //设置PopupWindow可获得焦点
        popupWindow.setFocusable(true);


        // Anchors the popup just below the dots icon.
        popupWindow.showAsDropDown(v);
    }
}
