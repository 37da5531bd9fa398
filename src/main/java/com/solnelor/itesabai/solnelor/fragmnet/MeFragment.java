/*
 * Shows the current user's profile page and sends its taps on to other screens. onCreateView
 * inflates the layout, binds the views through ButterKnife and calls initView, and onResume calls
 * initView again. initView reads the stored number and user id from UserInfoUtils. When an id
 * exists, getUser fetches the profile over HTTP and fills in the name, phone and a round avatar.
 * The views are valid only between ButterKnife.inject and the reset in onDestroyView, so the async
 * callback checks getView first.
 */
package com.solnelor.itesabai.solnelor.fragmnet;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.solnelor.itesabai.solnelor.baseactivity.BaseFragmentActivity;
import com.solnelor.itesabai.solnelor.tools.UIAlertView;
import com.solnelor.itesabai.solnelor.tools.UserInfoUtils;
import com.solnelor.itesabai.me.activity.AboutActivity;
import com.solnelor.itesabai.me.activity.AuthenticationActivity2;
import com.solnelor.itesabai.me.activity.ChargesActivity;
import com.solnelor.itesabai.me.activity.OpinionActivity;
import com.solnelor.itesabai.me.activity.SetActivity;
import com.solnelor.itesabai.message.bean.UseBean;
import com.solnelor.itesabai.utils.Q_RequestParams;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

public class MeFragment extends BaseFragmentActivity {
    @InjectView(R.id.m_me_img)
    ImageView mMeImg;
    @InjectView(R.id.m_me_log)
    TextView mMeLog;
    @InjectView(R.id.m_me_lin1)
    LinearLayout mMeLin1;
    @InjectView(R.id.m_me_name)
    TextView mMeName;
    @InjectView(R.id.m_me_phoe)
    TextView mMePhoe;
    @InjectView(R.id.m_me_lin2)
    LinearLayout mMeLin2;
    @InjectView(R.id.m_me_shoufei)
    LinearLayout mMeShoufei;
    @InjectView(R.id.m_me_shezhi)
    LinearLayout mMeShezhi;
    @InjectView(R.id.m_me_yijian)
    LinearLayout mMeYijian;
    @InjectView(R.id.m_me_lianxi)
    LinearLayout mMeLianxi;
    @InjectView(R.id.m_me_guanyu)
    LinearLayout mMeGuanyu;
    @InjectView(R.id.m_me_lin)
    LinearLayout mMeLin;
    @InjectView(R.id.m_me_number)
    TextView mMeNumber;
    @InjectView(R.id.me_txet)
    TextView meTxet;
    /**
     * Read from UserInfoUtils on every initView. showDialogs uses it both as the dialog text and
     * as the number to dial.
     */
    private String numbre;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_me_page, container, false);
        // Must run before initView, which writes to the injected fields and would otherwise find
        // them null.
        ButterKnife.inject(this, inflate);
        initView();
        return inflate;
    }

    private void initView() {
        numbre = UserInfoUtils.getNumbre(getActivity());
        mMeNumber.setText(numbre);
        Log.i("tokensass", "===" + UserInfoUtils.getId(getActivity()));
        // TextUtils.isEmpty treats both null and "" as logged out: mMeLin1 is shown, mMeLin2 is
        // hidden, and no request is made. Any non-empty id swaps the two layouts and loads the
        // profile.
        if (TextUtils.isEmpty(UserInfoUtils.getId(getActivity()))) {
            mMeLin1.setVisibility(View.VISIBLE);
            mMeLin2.setVisibility(View.GONE);
        } else {
            mMeLin1.setVisibility(View.GONE);
            mMeLin2.setVisibility(View.VISIBLE);
            getUser();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reading UserInfoUtils here makes a login or logout done in another activity show up
        // when the fragment returns. On first display this call comes right after the one in
        // onCreateView.
        initView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the injected fields. A request still in flight then sees getView() return null and
        // stops before it touches them.
        ButterKnife.reset(this);
    }

    //获取用户信息
    private void getUser() {
        // Sends the stored language, id and token to the profile endpoint. The parsed UseBean
        // arrives in update, while sendFail leaves the screen as it is.
        AsyHttpClicenUtils.getNewInstance(meTxet).asyHttpClicenUtils(getActivity(), UseBean.class, meTxet, new IUpdateUI<UseBean>() {
            @Override
            public void update(UseBean allData, LoadingAndRetryManager retryManager) {
                // The response can arrive after onDestroyView. Without this guard, the nulled
                // fields used below would throw NullPointerException.
                if (getView() == null) return;
                if (allData.getStatus().equals("error")) {
                    Toast.makeText(getActivity(), "" + allData.getMsg(), Toast.LENGTH_SHORT).show();
                } else {
                    if (allData.getData() != null) {
                        // Only the first element of data is read. Its real_name and mobile fill
                        // the two text views.
                        String real_name = allData.getData().get(0).getReal_name();
                        String birthday = allData.getData().get(0).getBirthday();
                        String httpPath = allData.getData().get(0).getHead_pic();
                        int sex = allData.getData().get(0).getSex();
                        mMeName.setText(real_name);
                        mMePhoe.setText(allData.getData().get(0).getMobile());
                        Log.i("chh", "http://api.service.example" + httpPath + "----" + birthday + " ---" + sex + "--" + real_name);
                        // A relative path gets the server base put in front of it, e.g.
                        // "/pic/a.jpg" becomes base + "/pic/a.jpg". Any path starting with "http"
                        // (which covers "https") is used as it is, and null is passed on
                        // unchanged.
                        if (httpPath != null && !httpPath.startsWith("https") && !httpPath.startsWith("http")) {
                            httpPath = "http://api.service.example" + httpPath;
                        }
                        // asBitmap makes Glide hand a Bitmap to the target below, and a failed
                        // load shows default_icon instead.
                        Glide.with(getActivity()).load(httpPath).asBitmap().error(R.mipmap.default_icon).centerCrop().into(new BitmapImageViewTarget(mMeImg) {
                            @Override
                            protected void setResource(Bitmap resource) {
                                // Wraps the cropped bitmap in a RoundedBitmapDrawable set to
                                // circular, so the avatar is drawn as a circle.
                                RoundedBitmapDrawable circularBitmapDrawable =
                                        RoundedBitmapDrawableFactory.create(getActivity().getResources(), resource);
                                circularBitmapDrawable.setCircular(true);
                                mMeImg.setImageDrawable(circularBitmapDrawable);
                            }
                        });
                    }

                }
            }

            @Override
            public void sendFail(ExceptionType exceptionType, LoadingAndRetryManager retryManager) {

            }
        }).post("https://api.service.example/user/getInfo?agent=app", Q_RequestParams.shop_message(UserInfoUtils.getLanguge(getActivity()), UserInfoUtils.getId(getActivity()), UserInfoUtils.getToken(getActivity())), true);

    }

    @OnClick({R.id.m_me_log, R.id.m_me_img, R.id.m_me_lin1, R.id.m_me_name, R.id.m_me_phoe, R.id.m_me_lin2, R.id.m_me_shoufei, R.id.m_me_shezhi, R.id.m_me_yijian, R.id.m_me_lianxi, R.id.m_me_guanyu})
    public void onViewClicked(View view) {
        // Only the ids with a case below do anything. m_me_lin1, m_me_name, m_me_phoe and
        // m_me_lin2 are listened to but match no case.
        switch (view.getId()) {
            case R.id.m_me_log:
                Intent intent_log = new Intent(getActivity(), LogActivity.class);
                startActivity(intent_log);
                break;
            case R.id.m_me_img:
                // A logged-out user gets the m_buttons message instead of the authentication
                // screen.
                if (TextUtils.isEmpty(UserInfoUtils.getId(getActivity()))) {
                    Toast.makeText(getActivity(), getString(R.string.m_buttons), Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent_auth = new Intent(getActivity(), AuthenticationActivity2.class);
                    startActivity(intent_auth);
                }
                break;
            case R.id.m_me_shoufei:
                Intent intent_sf = new Intent(getActivity(), ChargesActivity.class);
                startActivity(intent_sf);
                break;
            case R.id.m_me_shezhi:
                Intent intent_sz = new Intent(getActivity(), SetActivity.class);
                startActivity(intent_sz);
                break;
            case R.id.m_me_yijian:
                Intent intent_yj = new Intent(getActivity(), OpinionActivity.class);
                startActivity(intent_yj);
                break;
            case R.id.m_me_lianxi://联系我们
                showDialogs();
                break;
            case R.id.m_me_guanyu:
                Intent intent_gy = new Intent(getActivity(), AboutActivity.class);
                startActivity(intent_gy);
                break;
        }
    }

    private void showDialogs() {
        // numbre and the labels ss_text2 and hujiao go to the dialog. delDialog is final so that
        // both listener methods can dismiss it.
        final UIAlertView delDialog = new UIAlertView(getActivity(), "", numbre, getString(R.string.ss_text2), getString(R.string.hujiao));
        delDialog.show();
        delDialog.setClicklistener(new UIAlertView.ClickListenerInterface() {
            @Override
            public void doLeft() {
                delDialog.dismiss();
                // The left button only closes the dialog and shows ss_text2 as a toast.
                Toast.makeText(getActivity(), R.string.ss_text2, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void doRight() {
                delDialog.dismiss();
                // ACTION_DIAL only opens the dialer with the number filled in and leaves placing
                // the call to the user, so no call permission is needed. For example, numbre "123"
                // gives the Uri tel:123.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + numbre);
                intent.setData(data);
                startActivity(intent);
            }
        });
    }

}
