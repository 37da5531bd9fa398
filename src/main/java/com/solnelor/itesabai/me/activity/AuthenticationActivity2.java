/*
 * Profile editing screen: it loads the user's name, sex, birthday and avatar from the server, lets
 * the user change each of them and posts the result back. The avatar flow is the longest path. A
 * popup offers camera or gallery, runtime permission checks gate each step, and activity results
 * hand the picture on to cropping and then to upload, which stores the returned path in pic_url.
 * The type field records which picture action to resume after an asynchronous permission answer.
 * Submitting sends pic_url, userName, sex1 and the birthday text, and closes the screen when the
 * server replies with data.
 */
package com.solnelor.itesabai.me.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.solnelor.itesabai.solnelor.tools.OperarPictureUtils;
import com.solnelor.itesabai.solnelor.tools.TailorTukuUtils;
import com.solnelor.itesabai.solnelor.tools.UserInfoUtils;
import com.solnelor.itesabai.solnelor.tools.WheelView;
import com.solnelor.itesabai.me.bean.IcocBean;
import com.solnelor.itesabai.me.bean.MyBean;
import com.solnelor.itesabai.message.bean.UseBean;
import com.solnelor.itesabai.utils.Q_RequestParams;
import com.solnelor.itesabai.view.CircleImageView;
import com.bigkoo.pickerview.TimePickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;

/**
 * 修改资料
 */

@AhView(R.layout.act_auth2)
public class AuthenticationActivity2 extends MySwipeBackActivity {
    /**
     * Filled by the view injector before onCreate reaches initView. These fields are left
     * package-private so that the injector can assign them.
     */
    @InjectView(R.id.m_lift)
    TextView mLift;
    @InjectView(R.id.m_fh)
    ImageView mFh;
    @InjectView(R.id.m_title)
    TextView mTitle;
    @InjectView(R.id.m_right1)
    TextView mRight1;
    @InjectView(R.id.m_right)
    TextView mRight;
    @InjectView(R.id.m_img_icon)
    CircleImageView mImgIcon;
    @InjectView(R.id.act_auth_touxiang)
    LinearLayout actAuthTouxiang;
    @InjectView(R.id.act_auth_names)
    TextView actAuthNames;
    @InjectView(R.id.act_auth_name)
    LinearLayout actAuthName;
    @InjectView(R.id.act_auth_sexs)
    TextView actAuthSexs;
    @InjectView(R.id.act_auth_sex)
    LinearLayout actAuthSex;
    @InjectView(R.id.act_auth_birthdays)
    TextView actAuthBirthdays;
    @InjectView(R.id.act_auth_birthday)
    LinearLayout actAuthBirthday;
    @InjectView(R.id.act_auth_button)
    TextView actAuthButton;
    @InjectView(R.id.m_lie)
    LinearLayout mLie;
    @InjectView(R.id.act_auth_text)
    TextView actAuthText;
    @InjectView(R.id.act_auth_text1)
    TextView actAuthText1;

    /**
     * Year-month-day picker, built once in initViewTime and reused for every birthday tap.
     */
    private TimePickerView pwTime;
    String time = "";
    String xingbie = "";
    private boolean isClickSelectPicture = false;// 是否发现图片
    private String headImg = "";
    private String sex = "";     //  性别
    private String brithday = "";    //   生日
    private PopupWindow mPopupWindow;
    /**
     * Pending picture action, read by checkSysPicturePermission and by the permission callback: 0
     * opens the gallery, 1 decodes and crops the photo just taken, 2 launches the camera. It is
     * needed because requestPermissions returns at once, and the callback must know which step to
     * resume.
     */
    private int type = 0;       //   0  相册图片   1  裁剪1  拍照2
    /**
     * Distinct request codes let onRequestPermissionsResult tell the camera request from the
     * storage request; any other code goes to super.
     */
    private static final int MY_PERMISSIONS_REQUEST_CALL_CAMERA = 111111;
    private static final int MY_PERMISSIONS_REQUEST_CALL_SYSTEMCAMERA = 222222;
    String dates;
    /**
     * Sex code as the server uses it: 1 is shown as x_nan and 2 as x_text3. It defaults to 2 until
     * getUser_2 replaces it, and it is sent as a string on submit.
     */
    private int sex1 = 2;
    private String userCacheId;
    private String mCacheAccount;
    private String mCacheUserId;
    private Intent intent;
    /**
     * Relative avatar path returned by the upload. It stays null unless an upload in this session
     * succeeds, and it is prefixed with the API host only when it is displayed.
     */
    private String pic_url;
    /**
     * Request code for NameActivity, kept apart from 1, 2 and 1000, which the picture flow uses in
     * onActivityResult.
     */
    private static final int GET_NAME = 3;
    /**
     * Name returned by NameActivity; it is null until that screen returns RESULT_OK.
     */
    private String userName;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // sexItems must be loaded here, before any tap can open the sex wheel that reads it.
        sexItems = getResources().getStringArray(R.array.array_sex);
        initView();
        initViewTime();
        // Starts the profile load last, so the views it fills are already titled and set up.
        getUser_2();
    }

    private void initView() {

        mTitle.setText(R.string.me_xinix);
        mFh.setVisibility(View.VISIBLE);
    }

    /* 提交资料
   */
    private void getInView() {
        // Submits the edited profile. The birthday is read live from the label, not from a field,
        // so it includes both the server value and any picker choice. When the status is not
        // "error" and data is present the screen closes, an "error" status shows the server
        // message, and a failure callback does nothing.
        AsyHttpClicenUtils.getNewInstance(actAuthText1).asyHttpClicenUtils(this, MyBean.class, actAuthText1,
                new IUpdateUI<MyBean>() {

                    @Override
                    public void update(MyBean allData, LoadingAndRetryManager retryManager) {
                        Log.e("123", "AAAAA");
                        // A non-error status with null data neither closes the screen nor shows a
                        // message.
                        if (!allData.getStatus().equals("error")) {
                            if (allData.getData() != null) {
                                finish();

                            }

                        } else {
                            Toast.makeText(AuthenticationActivity2.this, "" + allData.getMsg(), Toast.LENGTH_SHORT).show();
                        }

                    }

                    @Override
                    public void sendFail(ExceptionType s, LoadingAndRetryManager retryManager) {

                    }

                })
                .post("https://api.example/user/userInfo?agent=app", Q_RequestParams.user_info(pic_url,
                        userName, sex1 + "", actAuthBirthdays.getText().toString(), UserInfoUtils.getToken(AuthenticationActivity2.this),
                        UserInfoUtils.getId(AuthenticationActivity2.this),
                        UserInfoUtils.getLanguge(this)), false);

    }


    /**
     * Fetches the current profile with language, id and token and fills the name, sex, avatar and
     * birthday views from it. An "error" status shows the server message, and transport failures
     * are ignored.
     */
    private void getUser_2() {
        Log.i("chh_lll", "sdsd");
        Log.i("chh_user", UserInfoUtils.getLanguge(this) + "=========" + UserInfoUtils.getId(this));
        AsyHttpClicenUtils.getNewInstance(mLie).asyHttpClicenUtils(this, UseBean.class, mLie,
                new IUpdateUI<UseBean>() {

                    @Override
                    public void update(UseBean allData, LoadingAndRetryManager retryManager) {
                        Log.e("123", "AAAAA");
                        if (allData.getStatus().equals("error")) {
                            Toast.makeText(AuthenticationActivity2.this, "" + allData.getMsg(), Toast.LENGTH_SHORT).show();
                        } else if (allData.getData() != null) {
                            // Only the first element of the data list is used, so the list is
                            // expected to hold at least one entry.
                            String real_name = allData.getData().get(0).getReal_name();
                            String birthday = allData.getData().get(0).getBirthday();
                            String head_pic = allData.getData().get(0).getHead_pic();
                            sex1 = allData.getData().get(0).getSex();
                            actAuthNames.setText(real_name);
                            // Codes other than 1 or 2 leave the sex label unchanged, but sex1
                            // still takes that value.
                            if (sex1 == 1) {
                                actAuthSexs.setText(getString(R.string.x_nan));
                            } else if (sex1 == 2) {
                                actAuthSexs.setText(getString(R.string.x_text3));
                            }

                            String imgUrl;
                            // Relative paths get the API host prepended. For example, "/up/a.jpg"
                            // becomes the host followed by "/up/a.jpg". A null path, or one
                            // already starting with http, is passed to Glide unchanged.
                            if (head_pic != null && !head_pic.startsWith("https") && !head_pic.startsWith("http")) {
                                imgUrl = "http://api.example" + head_pic;
                            } else {
                                imgUrl = head_pic;
                            }
                            // Decodes to a Bitmap, center-crops it and wraps it in a circular
                            // RoundedBitmapDrawable before setting it. A failed load shows
                            // default_icon instead.
                            Glide.with(AuthenticationActivity2.this)
                                    .load(imgUrl)
                                    .asBitmap()
                                    .error(R.mipmap.default_icon)
                                    .centerCrop()
                                    .into(new BitmapImageViewTarget(mImgIcon) {
                                        @Override
                                        protected void setResource(Bitmap resource) {
                                            RoundedBitmapDrawable circularBitmapDrawable =
                                                    RoundedBitmapDrawableFactory.create(getResources(), resource);
                                            circularBitmapDrawable.setCircular(true);
                                            mImgIcon.setImageDrawable(circularBitmapDrawable);
                                        }
                                    });
                            // Expects a non-null birthday of at least ten characters and keeps the
                            // first ten, which matches the yyyy-MM-dd text that getTime produces.
                            if (!birthday.equals("")) {
                                actAuthBirthdays.setText(birthday.substring(0, 10));
                                Log.i("chh", "http://api.example" + head_pic + "----" + birthday + " ---" + sex1 + "--" + real_name);
                            }

                        }

                    }

                    @Override
                    public void sendFail(ExceptionType s, LoadingAndRetryManager retryManager) {

                    }

                })
                .post("https://api.example/user/getInfo?agent=app", Q_RequestParams.shop_message(UserInfoUtils.getLanguge(this),
                        UserInfoUtils.getId(this), UserInfoUtils.getToken(this)), true);

    }

    /* 上传图片
   */
    private void getDatas(File file) {
        // Uploads the chosen avatar file. On success it keeps the returned relative path in
        // pic_url for the later submit and redisplays the icon from the server copy, drawn
        // circular as in getUser_2.
        AsyHttpClicenUtils.getNewInstance(actAuthText).asyHttpClicenUtils(this, IcocBean.class, actAuthText,
                new IUpdateUI<IcocBean>() {

                    @Override
                    public void update(IcocBean allData, LoadingAndRetryManager retryManager) {
                        Log.e("123", "AAAAA");
                        if (!allData.getStatus().equals("error")) {
                            if (allData.getData() != null) {
                                // Only the first entry's url is used.
                                pic_url = allData.getData().get(0).getUrl();
                                Log.i("chh", "修改头像===" + pic_url);
                                Glide.with(AuthenticationActivity2.this)
                                        .load("http://api.example" + pic_url)
                                        .asBitmap()
                                        .error(R.mipmap.default_icon)
                                        .centerCrop()
                                        .into(new BitmapImageViewTarget(mImgIcon) {
                                            @Override
                                            protected void setResource(Bitmap resource) {
                                                RoundedBitmapDrawable circularBitmapDrawable =
                                                        RoundedBitmapDrawableFactory.create(getResources(), resource);
                                                circularBitmapDrawable.setCircular(true);
                                                mImgIcon.setImageDrawable(circularBitmapDrawable);
                                            }
                                        });

                            }

                        } else {
                            Toast.makeText(AuthenticationActivity2.this, "" + allData.getMsg(), Toast.LENGTH_SHORT).show();
                        }

                    }

                    @Override
                    public void sendFail(ExceptionType s, LoadingAndRetryManager retryManager) {

                    }

                })
                .post("https://api.example/login/headPic?agent=app", Q_RequestParams.url_tou(file), false);

    }

    private void initViewTime() {
        // The picker's range runs from fifty years before the current year up to the current year.
        // For example, at year Y it offers Y-50 through Y.
        pwTime = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);
        // 控制时间范围
        Calendar calendar = Calendar.getInstance();
        pwTime.setRange(calendar.get(Calendar.YEAR) - 50, calendar.get(Calendar.YEAR));
        pwTime.setTime(new Date());
        pwTime.setCyclic(false);
        pwTime.setCancelable(true);
        //时间选择后回调
        pwTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date) {
                // The range still allows later days of the current year, so any date after now is
                // refused with a toast and the label is left as it was.
                if (date.after(new Date())) {
                    BaseActivity.toast(getString(R.string.x_text1));
                    return;
                } else {
                    time = actAuthBirthdays.getText().toString().trim();
                    dates = date + "";
                    // The label holds the formatted date, and getInView reads it from there on
                    // submit.
                    actAuthBirthdays.setText(getTime(date));
                    brithday = actAuthBirthdays.getText().toString();
                }
            }
        });

    }

    /**
     * Formats with a new SimpleDateFormat on each call in the default time zone, padding month and
     * day to two digits, so the result is always ten characters long.
     */
    public static String getTime(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    @OnClick({R.id.m_fh, R.id.m_img_icon, R.id.act_auth_touxiang, R.id.act_auth_name, R.id.act_auth_sexs,
            R.id.act_auth_sex, R.id.act_auth_birthdays, R.id.act_auth_birthday, R.id.act_auth_button, R.id.m_lie})
    public void onViewClicked(View view) {
        // Tapped ids with no case here, such as m_img_icon, act_auth_sexs, act_auth_birthdays and
        // m_lie, fall through the switch and do nothing.
        switch (view.getId()) {
            case R.id.act_auth_touxiang:
                //  修改头像
                setPop();
                break;
            case R.id.act_auth_name:
                // Passes the current label text as "names". The answer comes back under GET_NAME
                // in onActivityResult.
                Intent intent = new Intent(this, NameActivity.class);
                intent.putExtra("names", actAuthNames.getText().toString().trim());

                startActivityForResult(intent, GET_NAME);

                break;
            case R.id.act_auth_sex:

                // A fresh wheel is inflated on every tap, filled from sexItems and preselected at
                // index sex1 - 1, so sex1 = 2 starts at index 1.
                View outerView = LayoutInflater.from(this).inflate(R.layout.update_sex, null);
                WheelView wv = (WheelView) outerView.findViewById(R.id.m_update_sex);
                wv.setOffset(1);
                wv.setItems(Arrays.asList(sexItems));
                wv.setSeletion(sex1 - 1);
                wv.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
                    @Override
                    public void onSelected(int selectedIndex, String item) {
                        Log.e("123", "[Dialog]selectedIndex: " + selectedIndex + ", item: " + item);
                        // The wheel's reported index is stored in sex1 straight away, before
                        // confirmation, and both the positive button and getInView read it.
                        sex1 = selectedIndex;
                    }
                });

                new AlertDialog.Builder(this)
                        .setTitle(R.string.x_text2)
                        .setView(outerView)
                        .setPositiveButton(R.string.m_yes, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                Log.e("123", "msex" + sex1 + "which" + which);
                                // Mirrors the display mapping in getUser_2, where 2 shows x_text3
                                // and every other value shows x_nan.
                                if (sex1 == 2) {
                                    actAuthSexs.setText(R.string.x_text3);
                                } else {
                                    actAuthSexs.setText(R.string.x_nan);
                                }
                            }
                        })
                        .show();


                break;
            case R.id.act_auth_birthday:

                // Shows the picker built in initViewTime, and its listener handles the chosen
                // date.
                pwTime.show();


                break;
            case R.id.act_auth_button:
                //  点击完成
                getInView();

                break;
            case R.id.m_fh:
                finish();
                break;


        }
    }

    /**
     * Builds the avatar source popup. The PopupWindow is created only on the first call, and a
     * later call while it is showing dismisses it instead, so the avatar row acts as a toggle.
     */
    private void setPop() {
        View popupwindowView = getLayoutInflater().inflate(R.layout.edit_pic_pop, null);
        TextView mPicKu = (TextView) popupwindowView.findViewById(R.id.tv_popupwindow_picKu);
        TextView mPic = (TextView) popupwindowView.findViewById(R.id.tv_popupwindow_pic);
        TextView mTv_cancel = (TextView) popupwindowView.findViewById(R.id.tv_popupwindow_cancel);
        if (mPopupWindow == null)
            mPopupWindow = new PopupWindow(popupwindowView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        } else {
            //这里使用透明色，否则有白色背景
            mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
            // With outside touches enabled and focus taken, a tap outside the popup or a back
            // press closes it.
            mPopupWindow.setOutsideTouchable(true);
            mPopupWindow.setFocusable(true);
            mPopupWindow.showAtLocation(popupwindowView, Gravity.BOTTOM, 0, 15);
        }
        mTv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPopupWindow != null && mPopupWindow.isShowing()) {
                    mPopupWindow.dismiss();
                }
            }
        });

        mPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The camera path sets type only after permissions are confirmed, inside
                // checkCameraPermission or the permission callback.
                checkCameraPermission();
                if (mPopupWindow != null && mPopupWindow.isShowing()) {
                    mPopupWindow.dismiss();
                }

            }
        });
        mPicKu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Gallery selection needs only storage access, so type is set first and the
                // storage check then dispatches to choosePhoto.
                type = 0;
                checkSysPicturePermission();
                if (mPopupWindow != null && mPopupWindow.isShowing()) {
                    mPopupWindow.dismiss();
                }
            }
        });
    }


    /*
    拍照
     */
    private void takePhoto() {
        // The camera writes a full-size image to the shared file from TailorTukuUtils.getPicFile,
        // which savePhoto and the crop result later read again.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri imageUri = Uri.fromFile(TailorTukuUtils.getPicFile());
        //指定存储路径，这样就可以保存原图了
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        // Request code 1 brings the flow back to onActivityResult, which then sets type to 1.
        startActivityForResult(intent, 1);
    }

    /*
    从相册选择图片上传
     */
    private void choosePhoto() {
        // Request code 2 returns the picked image's Uri in the result Intent's data.
        Intent i = new Intent(Intent.ACTION_PICK, null);
        i.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(i, 2);
    }

    /*
    保存相机拍照的图片
     */
    private void savePhoto() {
        // Without mounted external storage, a toast is shown and nothing is decoded.
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            Toast.makeText(this, R.string.x_text4, Toast.LENGTH_SHORT).show();
        } else {
            BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
            // A sample size of 2 halves both dimensions, so a 4000x3000 photo decodes to
            // 2000x1500, a quarter of the pixels.
            bitmapOptions.inSampleSize = 2;
            Bitmap mBitmap = BitmapFactory.decodeFile(TailorTukuUtils.getPicFile().getAbsolutePath(), bitmapOptions);
            //加载图片到指定控件
            if (mBitmap != null) {
                mImgIcon.setImageBitmap(mBitmap);
                // Hands the same file on to cropping with 70 and 70 as the size arguments. The
                // image is saved to the card only if decoding succeeded.
                TailorTukuUtils.tailorTuku(this, Uri.fromFile(TailorTukuUtils.getPicFile()), 70, 70);

                //将保存的图片显示到系统相册目录中
                OperarPictureUtils.saveBitmapToSdCard(mBitmap);
            }
        }
    }


    /**
     * On API 23 and above, camera permission is checked first and then storage through
     * checkSysPicturePermission. Below 23, permissions are granted at install, so the camera opens
     * directly.
     */
    private void checkCameraPermission() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            int checkCallPhonePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
            if (checkCallPhonePermission != PackageManager.PERMISSION_GRANTED) {     //判断是否有权限
                requestPermissions(new String[]{Manifest.permission.CAMERA}, MY_PERMISSIONS_REQUEST_CALL_CAMERA);  //申请权限
            } else {
                // Camera access alone is not enough, because the photo is stored in a file, so the
                // storage check resumes with type 2.
                type = 2;
                checkSysPicturePermission();
            }
        } else {
            takePhoto();
        }
    }


    /**
     * 申请SD卡权限
     */
    private void checkSysPicturePermission() {

        // On API 23 and above, write and read storage permission are both needed. If either is
        // missing, both are requested and the pending type is resumed in
        // onRequestPermissionsResult; otherwise the action runs at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            int writPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            int readPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
            if (writPermission != PackageManager.PERMISSION_GRANTED || readPermission != PackageManager.PERMISSION_GRANTED) {     //判断是否有权限
                Log.i("chh", "权限==0");
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, MY_PERMISSIONS_REQUEST_CALL_SYSTEMCAMERA);   //申请
            } else {
                // Any type other than 0, 1 or 2 does nothing.
                if (type == 0) {
                    choosePhoto();
                } else if (type == 1) {
                    savePhoto();
                } else if (type == 2) {
                    takePhoto();
                }

            }
        } else {
            if (type == 0) {
                choosePhoto();
            } else if (type == 1) {
                savePhoto();
            } else if (type == 2) {
                takePhoto();
            }
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        Log.i("chh", "requestCode==" + requestCode);
        if (requestCode == MY_PERMISSIONS_REQUEST_CALL_CAMERA) {
            Log.i("chh", "grantResults==" + Arrays.toString(grantResults));
            Log.i("chh", "PackageManager.PERMISSION_GRANTED==" + PackageManager.PERMISSION_GRANTED);

            // Only grantResults[0] is tested. For the storage request that entry is
            // WRITE_EXTERNAL_STORAGE, the first permission in the requested array.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                type = 2;
                checkSysPicturePermission();
            } else {
                Toast.makeText(this, R.string.x_text5, Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == MY_PERMISSIONS_REQUEST_CALL_SYSTEMCAMERA) {
            Log.i("chh", "grantResults123==" + Arrays.toString(grantResults));
            Log.i("chh", "PackageManager.PERMISSION_GRANTED123==" + PackageManager.PERMISSION_GRANTED);
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (type == 0) {
                    choosePhoto();
                } else if (type == 1) {
                    savePhoto();
                } else if (type == 2) {
                    takePhoto();
                }

            } else {
                Toast.makeText(this, R.string.x_text5, Toast.LENGTH_SHORT).show();
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }


    /**
     * 将图片转换成16进制字符串的方法
     * @param bitmap
     * @return
     */
    public static String sendPhoto(Bitmap bitmap){
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);

        // bitmap.compress(format, quality, stream)
        // format : 压缩的格式，有三种（PNG，JPEG，WEBP）
        // quality : 图像压缩比的值，0-100.0 意味着小尺寸压缩，100意味着高质量压缩
        // stream : 压缩后数据写入的输出流

        try {
            out.flush(); //刷新输出流
            out.close(); //关闭输出流
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Closing a ByteArrayOutputStream has no effect on its buffer, so toByteArray still
        // returns all the compressed bytes.
        byte[] buffer = out.toByteArray();//取出输出流中的数据
        return byte2hex(buffer);//将数据转为格式化的字符串表现的16进制的值
    }
    /**
     * 将byte[]数组转换成16进制字符串。
     * @param b  传递过来的数据
     * @return   格式化的字符串表现的16进制的值
     */
    public static String byte2hex(byte[] b) {
        StringBuffer sb = new StringBuffer();
        String stmp="";
        for(int n=0;n<b.length;n++) {
            // Masking with 0xFF turns the signed byte into the range 0 to 255. For example, byte
            // -1 gives "ff", and byte 10 gives "a", which the length check below pads to "0a". An
            // empty array yields an empty string.
            stmp=(Integer.toHexString(b[n] & 0XFF));//将value的值转换成十进制的整型，然后返回String类型格式(16进制)
            if(stmp.length()==1){
                sb.append("0"+stmp);
            }else{
                sb.append(stmp);
            }
        }
        return sb.toString();
    }

    /**
     * Labels for the sex wheel, loaded from R.array.array_sex in onCreate.
     */
    private String[] sexItems;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (Activity.RESULT_OK == resultCode) {
            switch (requestCode) {
                // Reads the cropped image back from the shared picture file. It is shown and saved
                // to the card, and then that file is uploaded through getDatas. If decoding
                // returns null, nothing happens.
                case 1000:           //  裁剪后的头像
                    Log.i("chh", "chh zhixijng 123==");

                    //从指定路径获取裁剪好的图片
                    Bitmap bitmap = BitmapFactory.decodeFile(
                            TailorTukuUtils.getPicFile().getAbsolutePath());
                    Log.i("chh", "image ===" + bitmap);
                    //加载图片到指定控件并保存
                    if (bitmap != null) {
                        // Marks that a new picture was chosen in this session.
                        isClickSelectPicture = true;
                        mImgIcon.setImageBitmap(bitmap);
                        //将保存的图片显示到系统相册目录中
                        OperarPictureUtils.saveBitmapToSdCard(bitmap);
                        File file = TailorTukuUtils.getPicFile();
                        Log.i("chh", "file ==" + file);
                        getDatas(file);
                    }
                    break;
                case 1:            // 相机拍照
                    // After the camera returns, the photo still needs storage access to be
                    // decoded, so the storage check resumes with savePhoto.
                    type = 1;
                    checkSysPicturePermission();
                    break;
                case 2:           //  修改头像 相册2
                    //裁剪相册选择的图片
                    TailorTukuUtils.tailorTuku(this, data.getData(), 70, 70);
                    break;

                case GET_NAME:
                    Log.i("chh","zhixng ===1213213");
                    // Keeps the edited name for getInView and shows it at once.
                    userName = data.getStringExtra("names");
                    actAuthNames.setText(userName);
                    break;


            }
        }
    }


}
