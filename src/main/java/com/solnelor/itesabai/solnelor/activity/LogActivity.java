/*
 * Runs a login screen that offers a phone-or-email plus password form, and Facebook and WeChat
 * sign-in through the Umeng social SDK. initView runs right after super.onCreate and uses the
 * bound view fields, so binding must already be done by then. Each bound click lands in
 * onViewClicked, which opens registration or password reset, toggles password visibility, posts a
 * plain login, or asks UMShareAPI for platform info. The login flag set there tells
 * authListener.onComplete which server call to make. All three login calls post through
 * AsyHttpClicenUtils; on a non-error reply with data, each copies the first user record into
 * UserInfoUtils and the static real_name and mobile, then finishes the activity.
 */
package com.solnelor.itesabai.solnelor.activity;

import android.annotation.TargetApi;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.solnelor.itesabai.solnelor.bean.LoginBean;
import com.solnelor.itesabai.solnelor.tools.LoginUtils;
import com.solnelor.itesabai.solnelor.tools.UserInfoUtils;
import com.solnelor.itesabai.utils.W_RequestParams;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.utils.SocializeUtils;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The annotation carries this screen's layout resource; nothing in this class sets a content view
 * itself.
 */
@AhView(R.layout.act_login)
public class LogActivity extends MySwipeBackActivity {

    @InjectView(R.id.m_lift)
    TextView mLift;
    @InjectView(R.id.m_fh)
    ImageView mFh;
    @InjectView(R.id.et_log_feike)
    ImageView et_log_feike;
    @InjectView(R.id.et_log_wx)
    ImageView et_log_weixin;

    @InjectView(R.id.m_title)
    TextView mTitle;
    @InjectView(R.id.m_right1)
    TextView mRight1;
    @InjectView(R.id.m_right)
    TextView mRight;
    @InjectView(R.id.m_close)
    ImageView mClose;
    @InjectView(R.id.m_phone_edt)
    EditText mPhoneEdt;
    @InjectView(R.id.m_phone_cancle)
    ImageView mPhoneCancle;
    @InjectView(R.id.m_phone_edt_bg)
    View mPhoneEdtBg;
    @InjectView(R.id.m_pass_edt)
    EditText mPassEdt;
    @InjectView(R.id.m_pass_cancle)
    ImageView mPassCancle;
    @InjectView(R.id.m_pass_edt_bg)
    View mPassEdtBg;
    @InjectView(R.id.act_log_regies)
    TextView actLogRegies;
    @InjectView(R.id.act_log_forgetPaw)
    TextView actLogForgetPaw;
    @InjectView(R.id.act_log)
    Button actLog;
    @InjectView(R.id.m_lie)
    LinearLayout mLie;
    @InjectView(R.id.act_text)
    TextView actText;


    //登陆监听
    private LoginUtils mLoginUtils;
    /**
     * Validity flags set by the LoginUtils callbacks in editListener; both start false, and
     * isLogin enables the login button only when both are true.
     */
    private boolean mIsPhoneRight = false;
    private boolean mIsPasswordRight = false;

    //三方登录
    private String thirdUserName,thirdUserAvatar,thirdUserOpenId,thirdUserSex;

    Intent mIntent;
    private String phone, paw;
    private String gender;
    /**
     * Picks the branch in authListener.onComplete: true after a WeChat request, false after a
     * Facebook one.
     */
    private boolean login;

    /**
     * Progress dialog for third-party authorization; created in initView, shown in
     * authListener.onStart and closed in each of onComplete, onError and onCancel.
     */
    private ProgressDialog dialog;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();

    }

    /**
     * Sets the title, shows the back image, attaches the phone text watcher and prepares the
     * dialog's message.
     */
    private void initView() {
        mTitle.setText(R.string.log);
        mFh.setVisibility(View.VISIBLE);
        getEdit();
        //微信登录
        dialog = new ProgressDialog(this);
        dialog.setMessage(getString(R.string.login_wx_skip));
    }

    private void init() {

        editListener();
    }

    /* 输入监听*/
    private void editListener() {
        // LoginUtils gets each field with its icon and background view; each callback reports
        // whether the current text passes its check and re-runs isLogin, so the button follows
        // both fields.
        mLoginUtils = new LoginUtils(this);
        mLoginUtils.setPhoneListener(mPhoneEdt, mPhoneCancle, mPhoneEdtBg, new LoginUtils.EditPhoneListener() {
            @Override
            public void isPhoneRight(boolean b) {
               mIsPhoneRight=b;
                isLogin();
            }
        });
        mLoginUtils.setPasswordListener(mPassEdt, mPassEdtBg, mPassCancle, new LoginUtils.EditPasswordListener() {
            @Override
            public void isPasswordRight(boolean b) {
                mIsPasswordRight=b;
                isLogin();
            }
        });


    }

    private void isLogin() {
        // For example, a valid phone with an empty password leaves the button disabled until the
        // password callback reports true.
        if (mIsPhoneRight && mIsPasswordRight) {
            actLog.setEnabled(true);
        } else {
            actLog.setEnabled(false);
        }
    }


    private void getEdit() {
        // Only afterTextChanged does any work; it checks the whole text again after every edit.
        mPhoneEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                getPhone();

            }
        });


    }


    private void getPhone() {
        // Trimmed so that spaces around the text don't fail the patterns; the trimmed value goes
        // into phone, while login() reads the raw EditText text.
        phone = mPhoneEdt.getText().toString().trim();
        // The icon is made visible on every change, even when the field becomes empty; only its
        // image shows whether the text is valid.
        mPhoneCancle.setVisibility(View.VISIBLE);

        boolean isPhoneNumber = isMobileNO(phone) || isMobileZh(phone) || isMobile020(phone);
        boolean isEmailAddress = isEmail(phone);

        if (isPhoneNumber || isEmailAddress) {
            mPhoneCancle.setImageResource(R.mipmap.zc_dui2x);
        } else {
            mPhoneCancle.setImageResource(R.mipmap.zc_cuo2x);
        }
    }

    /**
     * True while the password is shown; flipped after each toggle, so the next click reverses it.
     */
    private boolean mIsPasswordLook = false;

    @OnClick({R.id.m_lift, R.id.m_close, R.id.m_phone_cancle, R.id.m_phone_edt_bg, R.id.m_pass_edt_bg
            , R.id.m_pass_edt, R.id.m_pass_cancle, R.id.act_log_regies, R.id.act_log_forgetPaw, R.id.act_log,
            R.id.et_log_feike, R.id.et_log_wx, R.id.m_fh, R.id.m_title, R.id.m_right1, R.id.m_right,
            R.id.m_phone_edt, R.id.m_lie})
    public void onViewClicked(View view) {
        // Bound ids with no case here, such as m_title, m_close or m_lie, leave the switch with no
        // effect.
        switch (view.getId()) {
            // The password field's icon acts as a show/hide toggle, and its image is swapped to
            // match the new state.
            case R.id.m_pass_cancle:
                if (mIsPasswordLook) {
                    mPassEdt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);//隐藏密码
                    mPassCancle.setImageResource(R.mipmap.dl_yan22x);
                } else {
                    mPassEdt.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);//显示密码
                    mPassCancle.setImageResource(R.mipmap.dl_yan2x);
                }
                // Changing the input type moves the cursor, so it is put back at the end of the
                // text.
                mPassEdt.setSelection(mPassEdt.length());
                mIsPasswordLook = !mIsPasswordLook;
                break;
            case R.id.act_log_regies:
                mIntent = new Intent(this, RegiesActivity.class);
                startActivity(mIntent);
                break;

            case R.id.act_log_forgetPaw:
                mIntent = new Intent(this, ForgetActivity.class);
                startActivity(mIntent);
                break;
            case R.id.act_log:
                // Checks the raw text, so a field that holds only spaces passes this test; the
                // return here and the break below both end the method.
                if (TextUtils.isEmpty(mPhoneEdt.getText().toString())) {
                    Toast.makeText(this, R.string.toast_phone, Toast.LENGTH_SHORT).show();
                    return;
                } else if (TextUtils.isEmpty(mPassEdt.getText().toString())) {
                    Toast.makeText(this, R.string.toast_paw, Toast.LENGTH_SHORT).show();
                } else {
                    login();
                }
                break;

            case R.id.et_log_feike:
                // The SDK is asked for the user's Facebook info only when the app is installed;
                // otherwise a toast explains why, and the flag stays as it was.
                if (UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.FACEBOOK)) {
                    UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.FACEBOOK, authListener);
                    // false sends onComplete down its Facebook branch, which reads uid instead of
                    // openid.
                    login = false;
                    } else {
                    toast(getString(R.string.login_fc_no));
                }
                break;

            case R.id.et_log_wx:    //判断是否安装了微信应用
                // Same pattern for WeChat; true sends onComplete down its WeChat branch, which
                // also reads gender.
                if (UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.WEIXIN)) {
                    UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, authListener);
                    login = true;
                } else {
                    toast(getString(R.string.login_wx_no));
                }
                break;

            case R.id.m_fh:
                finish();
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Passing the result on lets UMShareAPI deliver the authorization outcome to authListener.
        super.onActivityResult(requestCode, resultCode, data);
        /**授权回调*/
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);  // 友盟 保存实例的方法调用
        // Lets the SDK save its own state along with the activity's.
        UMShareAPI.get(this).onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the SDK's hold on this activity when the screen is destroyed.
        UMShareAPI.get(this).release();   //友盟 销毁适配依赖
    }


    /* ------------------------------------ 友盟第三方登录后回调-----------------------------------*/

    /**
     * 获取 callback
     */
    UMAuthListener authListener = new UMAuthListener() {

        //开始授权
        @Override
        public void onStart(SHARE_MEDIA share_media) {

            // Shows a toast and the progress dialog when authorization begins.
            BaseActivity.toast(getString(R.string.login_wx_skip));
            SocializeUtils.safeShowDialog(dialog);
            Log.e("chh===", "执行==");
        }

        @TargetApi(Build.VERSION_CODES.M)
        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
            SocializeUtils.safeCloseDialog(dialog);
            // temp joins every returned key, one per line, and is used only for the log.
            String temp = "";
            if (map != null) {
                for (String key : map.keySet()) {
                    temp = temp + key + "\n";
                }
                Log.e("chh====", "result===" + temp);

                // name and iconurl are read for both platforms; the id key differs: openid for
                // WeChat, uid for Facebook.
                thirdUserName = map.get("name");
                thirdUserAvatar = map.get("iconurl");
                Log.i("yy---", thirdUserName + "====" + thirdUserAvatar+"==="+map.get("gender"));

                if (login){
                    thirdUserOpenId = map.get("openid");
                    thirdUserSex=map.get("gender");
                    // Maps gender to the code the WeChat request sends: 女 becomes "2", 男 becomes
                    // "1", and any other value becomes an empty string.
                    if(thirdUserSex.equals("女")){
                        thirdLogin_wx("2");
                    }else if(thirdUserSex.equals("男")){
                        thirdLogin_wx("1");
                    }else{
                        thirdLogin_wx("");
                    }
                    Log.i("yy---wx", thirdUserName + "====" + thirdUserAvatar+"==="+map.get("gender"));
                }else {
                    thirdUserOpenId = map.get("uid");
                    thirdLogin_book();
                    Log.i("yy---book", thirdUserName + "====" + thirdUserAvatar+"==="+map.get("gender"));

                }

            }
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            // Errors and cancellations both close the dialog and show a toast; no login request is
            // sent.
            BaseActivity.toast(getString(R.string.login_wx_error));
            SocializeUtils.safeCloseDialog(dialog);
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            SocializeUtils.safeCloseDialog(dialog);
            BaseActivity.toast(getString(R.string.login_wx_cancle));
        }
    };

    /**
     * Every successful login writes these, and they can be read without an instance; they keep the
     * last user's values until the next write.
     */
    public static String real_name;
    public static String mobile;
    //fb登錄
    private void thirdLogin_book() {
        // Posts the Facebook uid, name, avatar and app language; actText is the view handed to the
        // HTTP helper.
        AsyHttpClicenUtils.getNewInstance(actText).
                asyHttpClicenUtils(LogActivity.this, LoginBean.class, actText
                        , new IUpdateUI<LoginBean>() {

                            @Override
                            public void update(LoginBean allData, LoadingAndRetryManager manager) {
                                Log.e("123", "AAAAA");
                                // A reply whose status is "error" only shows its message;
                                // otherwise a non-null data list is read at index 0, and a null
                                // list leaves the screen open with no feedback.
                                if (allData.getStatus().equals("error")) {
                                    BaseActivity.toast(allData.getMsg());
                                } else if (allData.getData() != null) {
                                    real_name = allData.getData().get(0).getReal_name();
                                    mobile = allData.getData().get(0).getMobile();
                                    // Concatenating with "" turns each value into text, so a null
                                    // token would be stored as the string "null".
                                    UserInfoUtils.setId(LogActivity.this,allData.getData().get(0).getUser_id() + "");
                                    UserInfoUtils.setRongToken(LogActivity.this,allData.getData().get(0).getToken() + "");
                                    UserInfoUtils.setEmail(LogActivity.this,allData.getData().get(0).getEmail() + "");
                                    UserInfoUtils.setUserName(LogActivity.this,real_name);
                                    UserInfoUtils.setPhone(LogActivity.this,mobile);
                                    UserInfoUtils.setUserIcon(LogActivity.this,allData.getData().get(0).getHead_pic());
                                    Log.i("chh_log",allData.getData().get(0).getHead_pic());
                                    // Closes the login screen only after all user fields are
                                    // saved.
                                    finish();
                                }
                            }

                            @Override
                            public void sendFail(ExceptionType exception, LoadingAndRetryManager manager) {
                            }
                        }).post("https://search.example/login/facebook?agent=app",W_RequestParams.faceBookLogin(thirdUserOpenId, thirdUserName,thirdUserAvatar
                ,UserInfoUtils.getLanguge(LogActivity.this) ), false);
    }

    //微信登錄
    private void thirdLogin_wx(String sex) {
        // sex is "1", "2" or empty, as chosen in onComplete.
        Log.i("sex",sex+"===");
        AsyHttpClicenUtils.getNewInstance(actText).
                asyHttpClicenUtils(LogActivity.this, LoginBean.class, actText
                        , new IUpdateUI<LoginBean>() {

                            @Override
                            public void update(LoginBean allData, LoadingAndRetryManager manager) {
                                Log.e("123", "AAAAA");
                                // Handles the reply the same way as thirdLogin_book: an error
                                // message, or the first record saved and the screen closed.
                                if (allData.getStatus().equals("error")) {
                                    BaseActivity.toast(allData.getMsg());
                                } else if (allData.getData() != null) {
                                    real_name = allData.getData().get(0).getReal_name();
                                    mobile = allData.getData().get(0).getMobile();
                                    UserInfoUtils.setId(LogActivity.this,allData.getData().get(0).getUser_id() + "");
                                    UserInfoUtils.setRongToken(LogActivity.this,allData.getData().get(0).getToken() + "");
                                    UserInfoUtils.setEmail(LogActivity.this,allData.getData().get(0).getEmail() + "");
                                    UserInfoUtils.setUserName(LogActivity.this,real_name);
                                    UserInfoUtils.setPhone(LogActivity.this,mobile);
                                    UserInfoUtils.setUserIcon(LogActivity.this,allData.getData().get(0).getHead_pic());
                                    Log.i("chh_log",allData.getData().get(0).getHead_pic()+"==="+allData.getData().get(0).getSex());
                                    finish();
                                }
                            }

                            @Override
                            public void sendFail(ExceptionType exception, LoadingAndRetryManager manager) {
                            }
                        }).post("https://search.example/login/WeChat?agent=app",W_RequestParams.wxLogins(thirdUserOpenId,sex,thirdUserName,thirdUserAvatar
                ,UserInfoUtils.getLanguge(LogActivity.this)), false);
    }






 //普通的登录
private void login() {
// Sends the untrimmed phone or email and password text with the app language, and handles the
// reply like the two third-party logins.
AsyHttpClicenUtils.getNewInstance(actText).
        asyHttpClicenUtils(LogActivity.this, LoginBean.class, actText
                , new IUpdateUI<LoginBean>() {

                    @Override
                    public void update(LoginBean allData, LoadingAndRetryManager manager) {
                        Log.e("123", "AAAAA");
                        if (allData.getStatus().equals("error")) {
                            BaseActivity.toast(allData.getMsg());
                        } else if (allData.getData() != null) {
                            real_name = allData.getData().get(0).getReal_name();
                            mobile = allData.getData().get(0).getMobile();
                            UserInfoUtils.setId(LogActivity.this,allData.getData().get(0).getUser_id() + "");
                            UserInfoUtils.setRongToken(LogActivity.this,allData.getData().get(0).getToken() + "");
                            UserInfoUtils.setEmail(LogActivity.this,allData.getData().get(0).getEmail() + "");
                            UserInfoUtils.setUserName(LogActivity.this,real_name);
                            UserInfoUtils.setPhone(LogActivity.this,mobile);
                            UserInfoUtils.setUserIcon(LogActivity.this,allData.getData().get(0).getHead_pic());
                            Log.i("chh_log",allData.getData().get(0).getHead_pic());
                            finish();
                        }
                    }

                    @Override
                    public void sendFail(ExceptionType exception, LoadingAndRetryManager manager) {
                    }
                }).post("https://search.example/login/login?agent=app",W_RequestParams.login(mPhoneEdt.getText().toString(), mPassEdt.getText().toString(),
        UserInfoUtils.getLanguge(LogActivity.this)), false);
}






    /**
     * 手机号规则
     */
    public boolean isMobileZh(String mobiles) {
        // Eleven digits starting 13, 15, 17 or 18, for example 15900001111; 14900001111 fails.
        Pattern p = Pattern.compile("^((13[0-9])|(15[0-9])|(18[0-9])|(17[0-9]))\\d{8}$");
        Matcher m = p.matcher(mobiles);
        return m.matches();
    }

    public boolean isMobile020(String mobiles) {
        // Eleven digits: 020, one more digit, then seven, for example 02012345678.
        Pattern p = Pattern.compile("^((020[0-9]))\\d{7}$");
        Matcher m = p.matcher(mobiles);
        return m.matches();
    }


    public boolean isMobileNO(String mobiles) {
        // Ten digits: 20, one digit, then seven, for example 2012345678; a number starting 020
        // fails here but can pass isMobile020.
        Pattern p = Pattern.compile("^((20[0-9]))\\d{7}$");
        Matcher m = p.matcher(mobiles);
        return m.matches();
    }

    //用户名
    public boolean isNumeric(String value) {
        // Accepts letters as well as digits: abc123 passes, while an empty string or one with a
        // space fails, because matches() must cover the whole input.
        Pattern pattern = Pattern.compile("^[A-Za-z0-9]+");
        Matcher isNum = pattern.matcher(value);
        return isNum.matches();
    }

    public boolean isEmail(String email) {
        String regex = "^([a-zA-Z0-9_\\-\\.]+)@((\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.)|(([a-zA-Z0-9\\-]+\\.)+))([a-zA-Z]{2,4}|[0-9]{1,3})(\\]?)$";
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(email);
        return m.matches();
    }

}
