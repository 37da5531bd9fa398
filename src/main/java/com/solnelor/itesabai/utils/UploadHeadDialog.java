/*
 * Shows a bottom panel for choosing a head image from the camera or the gallery, holding all of
 * its state in static fields, so each showDialog call replaces the previous dialog's references.
 * showDialog inflates the layout and calls initView, which wires one shared click listener and
 * slides the panel up. Tapping the background or cancel slides it back down and dismisses the
 * dialog when the slide ends. The camera and gallery choices start activities on the passed
 * Activity with REQUEST_CODE_CAMERA or REQUEST_CODE_PICTURE; for the camera, mCameraPath holds
 * where the photo is to be written.
 */
package com.solnelor.itesabai.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.solnelor.itesabai.R;
import com.solnelor.itesabai.solnelor.tools.AhLog;

import java.io.File;

public class UploadHeadDialog {
    private static Dialog mDialog;
    private static View mPwView;

    private static final int ANIM_TIME = 500;
    private static File mCaptureFile = null;
    private static Activity mContext;
    private static LinearLayout mLlLayout;
    private static ObjectAnimator anim;
    private static TextView mTvCancel, mTvCamera, mTvPicture;
    private static int ANIM_HEIGHT = 500;
    private static Intent mIntent;

    public static void showDialog(Context context) {
        // The cast means context must be an Activity, which the later startActivityForResult calls
        // rely on.
        mContext = (Activity) context;
        mDialog = new Dialog(context, R.style.all_dialog);
        mPwView = LayoutInflater.from(context).inflate(R.layout.dialog_upload_head_img_layout, null);
        // show() comes before setContentView, and initView runs last because it looks up views in
        // mPwView and measures the panel.
        mDialog.show();
        mDialog.setContentView(mPwView);
        mDialog.setCancelable(true);
        mDialog.setCanceledOnTouchOutside(true);
        initView(context);

    }

    private static void initView(Context context) {
        mTvCancel = (TextView) mPwView.findViewById(R.id.m_tv_cancel);
        mTvCamera = (TextView) mPwView.findViewById(R.id.m_tv_camera);
        mTvPicture = (TextView) mPwView.findViewById(R.id.m_tv_picture);
        mLlLayout = (LinearLayout) mPwView.findViewById(R.id.m_ll_layout);


        mTvCancel.setOnClickListener(clickListener);
        mTvCamera.setOnClickListener(clickListener);
        mTvPicture.setOnClickListener(clickListener);
        mPwView.findViewById(R.id.m_rl_all).setOnClickListener(clickListener);
        AhUtils.setDialog(mDialog, (Activity) context);
        // Slide distance is the panel's measured height plus 200, so the panel starts fully below
        // view; a 300 px panel gives 500. The result is at least 200, never 0, which keeps the
        // start == 0 close test in anim apart from the opening slide.
        ANIM_HEIGHT = AhUtils.getViewHeight(mLlLayout).getMeasuredHeight() + 200;
        AhLog.e("chh" + ANIM_HEIGHT);
        // Opening slide from ANIM_HEIGHT up to 0; start is non-zero here, so the dialog stays open
        // when it ends.
        anim(ANIM_HEIGHT, 0);
    }

    /**
     * Request codes handed to startActivityForResult and returned with the result to the host
     * Activity.
     */
    public static final int REQUEST_CODE_CAMERA = 0x01;
    public static final int REQUEST_CODE_PICTURE = 0x02;
    /**
     * Absolute path of the photo file for the latest camera request, set in openCamera.
     */
    public static String mCameraPath;

    private static View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.m_rl_all:
                    anim(0, ANIM_HEIGHT);
                    break;
                case R.id.m_tv_camera:
                    mCameraPath = "";
                    openCamera();
                    mDialog.dismiss();
                    break;
                case R.id.m_tv_picture:
                    // Gallery pick: the dialog is dismissed at once, without the slide-down
                    // animation.
                    mIntent = new Intent(Intent.ACTION_PICK,
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    mContext.startActivityForResult(mIntent, REQUEST_CODE_PICTURE);
                    mDialog.dismiss();
                    break;
                case R.id.m_tv_cancel:
                    anim(0, ANIM_HEIGHT);
                    break;
            }
        }
    };

    /**
     * A call with start 0 is a closing slide, so the dialog is dismissed when it ends. Clicks on
     * the three text views are turned off while it runs and restored at the end, so a second tap
     * on them cannot start a second animation.
     */
    private static void anim(float start, final float end) {
        //防止多次点击
        mTvCamera.setClickable(false);
        mTvCancel.setClickable(false);
        mTvPicture.setClickable(false);

        anim = ObjectAnimator.ofFloat(mLlLayout, "translationY", start, end);
        anim.setDuration(ANIM_TIME);
        anim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (start == 0) {
                    mDialog.dismiss();
                }
                //放开点击
                mTvCamera.setClickable(true);
                mTvCancel.setClickable(true);
                mTvPicture.setClickable(true);
            }
        });
        anim.start();
    }

    private static void openCamera() {
        // The file is named from the current time in milliseconds plus .jpg, under the app's
        // external DCIM directory.
        mCaptureFile = new File(mContext.getExternalFilesDir(Environment.DIRECTORY_DCIM),
                System.currentTimeMillis() + ".jpg");

        mIntent = new Intent("android.media.action.IMAGE_CAPTURE");
        mIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mCaptureFile));
        mCameraPath = mCaptureFile.getAbsolutePath();
        AhLog.e("拍照之后的图片地址：" + mCameraPath);
        // If no activity handles the capture intent, the exception is caught and a short toast is
        // shown; mCameraPath has already been set by then.
        try {
            mContext.startActivityForResult(mIntent, REQUEST_CODE_CAMERA);
        } catch (Exception e) {
            Toast.makeText(mContext, "无相机服务", Toast.LENGTH_SHORT).show();
        }
    }
}
