/*
 * Collects a seller's join-in details and posts them to the server. The category shown and the two
 * ids sent with it are copied from static fields of ClassActivty_xia each time initView runs,
 * which happens in onCreate and again in every onResume, so a value that changed while another
 * screen was in front is shown on return. Tapping the category row starts ClassActivty. Tapping
 * submit checks name, phone, address and description in that order, stops at the first empty one
 * with a matching toast, and only then calls getDatas. A reply that is not "error" and has data
 * shows its message and closes the screen.
 */
package com.solnelor.itesabai.me.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.RequestParams;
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
import com.solnelor.itesabai.me.bean.PopularBean;
import com.solnelor.itesabai.utils.Q_RequestParams;

@AhView(R.layout.act_popularize)
public class PopularizeActivity extends MySwipeBackActivity {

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
    @InjectView(R.id.m_pop_name)
    EditText mPopName;
    @InjectView(R.id.m_pop_phone)
    EditText mPopPhone;
    @InjectView(R.id.m_pop_dianzhi)
    EditText mPopDianzhi;
    @InjectView(R.id.m_pop_fenlei_name)
    TextView mPopFenleiName;
    @InjectView(R.id.m_pop_img)
    ImageView mPopImg;
    @InjectView(R.id.m_pop_fenlei)
    LinearLayout mPopFenlei;
    @InjectView(R.id.m_pop_edit)
    EditText mPopEdit;
    @InjectView(R.id.m_pop_button)
    Button mPopButton;
    @InjectView(R.id.m_pop_text)
    TextView mPopText;


    /**
     * Category ids sent as the last two request parameters; both are overwritten by initView, so
     * the empty defaults only last until the first call.
     */
    String fid="";
    String id="";
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initView();
    }

    /**
     * Runs twice on first launch, once from onCreate and once from onResume; setting the same
     * values again does no harm.
     */
    private void initView() {
        mTitle.setText(R.string.me_jiameng2);
        mFh.setVisibility(View.VISIBLE);

        // Reads the latest shared values each time instead of keeping a copy, which is why it is
        // called from onResume too.
        mPopFenleiName.setText(ClassActivty_xia.name);
        fid=ClassActivty_xia.class_id;
        id=ClassActivty_xia.id;

    }

    /**
     * Re-reads the category so that a choice made while another screen, such as ClassActivty, was
     * in front shows up once this screen is back.
     */
    @Override
    protected void onResume() {
        super.onResume();
        initView();
    }

    /**
     * 商家入驻
     */
    private void getDatas(){
        // The order given to Q_RequestParams.shop_popularize is language, user id, token, name,
        // phone, address, description, fid, id; all field text is read at the moment of sending.
        RequestParams q_requestParams= Q_RequestParams.shop_popularize(UserInfoUtils.getLanguge(this),UserInfoUtils.getId(this),UserInfoUtils.getToken(this),
                mPopName.getText().toString(),mPopPhone.getText().toString(),mPopDianzhi.getText().toString(),mPopEdit.getText().toString(),fid,id);
      AsyHttpClicenUtils.getNewInstance(mPopText).asyHttpClicenUtils(this, PopularBean.class, mPopText, new IUpdateUI<PopularBean>() {
          @Override
          public void update(PopularBean allData, LoadingAndRetryManager loadingAndRetryManager) {
              Log.e("123", "AAAAA");
              // Any status other than "error" is taken as success.
              if (allData.getStatus().equals("error")) {
                  BaseActivity.toast(allData.getMsg());

              }else {
                  // A success reply without data leaves the screen open and shows nothing.
                  if (allData.getData() != null) {
                      Toast.makeText(PopularizeActivity.this, ""+allData.getMsg(), Toast.LENGTH_SHORT).show();
                      finish();
                      // Only this screen's label is cleared; the ClassActivty_xia fields keep
                      // their values, so opening the form again shows the same category.
                      mPopFenleiName.setText("");
                  }
              }
          }

          // Network failures are not reported here; the form stays as filled in.
          @Override
          public void sendFail(ExceptionType exceptionType, LoadingAndRetryManager loadingAndRetryManager) {

          }
      }).post("https://search.marketapp.example/seller/joinIn?agent=app",q_requestParams,true);
    }



    /**
     * Thirteen ids are routed here, but only the category row, the back icon and the submit button
     * have cases.
     */
    @OnClick({R.id.m_lift, R.id.m_fh, R.id.m_title, R.id.m_right1, R.id.m_right, R.id.m_pop_name, R.id.m_pop_phone, R.id.m_pop_dianzhi, R.id.m_pop_fenlei_name, R.id.m_pop_img, R.id.m_pop_fenlei,R.id.m_pop_edit, R.id.m_pop_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.m_pop_fenlei:
                Intent intent2=new Intent(this,ClassActivty.class);
                startActivity(intent2);
                break;
            case R.id.m_fh:
                finish();
                break;
            case R.id.m_pop_button:
                // Checks stop at the first empty field: with a name filled in and the phone empty,
                // only the phone toast appears and address and description are not checked. The
                // category is not checked, so fid and id go out as initView last copied them.
                if (TextUtils.isEmpty(mPopName.getText().toString())){

                    toast(getString(R.string.toast_gs));
                    // Each break leaves the switch before getDatas, so no request is sent while a
                    // required field is empty.
                    break;
                }
                if (TextUtils.isEmpty(mPopPhone.getText().toString())){

                    toast(getString(R.string.toast_phone));
                    break;
                }
                if (TextUtils.isEmpty(mPopDianzhi.getText().toString())){

                    toast(getString(R.string.toast_dizhi));
                    break;
                }
                if (TextUtils.isEmpty(mPopEdit.getText().toString())){

                    toast(getString(R.string.toast_jj));
                    break;
                }
                getDatas();
                break;
        }
    }
}
