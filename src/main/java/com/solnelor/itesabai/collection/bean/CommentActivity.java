/*
 * Lets the user write a comment on a seller and attach pictures, then sends them in two steps. The
 * shared list backs the grid adapter, and an "add" placeholder entry is kept at its end. Pictures
 * from the camera or the gallery are inserted at index 0, and deletions re-append the placeholder
 * if needed. On submit, uploadImg joins the picture paths and posts them. Its success callback
 * passes the first returned URL to publishComment, which posts the text with the "sellerId" intent
 * extra. initImg must have run before onActivityResult or onImgDel, because both use the adapter
 * it creates.
 */
package com.solnelor.itesabai.collection.bean;

import android.Manifest;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import solnelor.com.asyhttp.AsyHttpClicenUtils;
import solnelor.com.asyhttp.ExceptionType;
import solnelor.com.asyhttp.IUpdateUI;
import solnelor.com.asyhttp.empty.LoadingAndRetryManager;

import butterknife.InjectView;
import butterknife.OnClick;

import com.solnelor.itesabai.R;
import com.solnelor.itesabai.solnelor.baseactivity.AhView;
import com.solnelor.itesabai.solnelor.baseactivity.MySwipeBackActivity;
import com.solnelor.itesabai.solnelor.tools.AhLog;
import com.solnelor.itesabai.solnelor.tools.UserInfoUtils;
import com.solnelor.itesabai.home.bean.ScBean;
import com.solnelor.itesabai.home.details.DetailsActivity;
import com.solnelor.itesabai.utils.AhUtils;
import com.solnelor.itesabai.utils.PermissionsUtils;
import com.solnelor.itesabai.utils.Q_RequestParams;
import com.solnelor.itesabai.utils.UploadHeadDialog;

import java.util.ArrayList;
import java.util.List;

@AhView(R.layout.activity_comment)
public class CommentActivity extends MySwipeBackActivity implements ImgDelListener{

    @InjectView(R.id.m_lift)
    TextView mLift;
    @InjectView(R.id.m_fh)
    ImageView mFh;
    @InjectView(R.id.m_title)
    TextView mTitle;
    @InjectView(R.id.m_img)
    ImageView mImg;
    @InjectView(R.id.m_right1)
    TextView mRight1;
    @InjectView(R.id.m_right)
    TextView mRight;
    @InjectView(R.id.m_linss)
    LinearLayout mLinss;
    @InjectView(R.id.et_content)
    EditText etContent;
    @InjectView(R.id.gridview)
    GridView gridview;
    @InjectView(R.id.tv_sure)
    TextView tvSure;


    /**
     * Image entries backing the grid; real pictures come first and the one entry whose img is
     * "add" is the tappable placeholder at the end.
     */
    private List<ImageListBean> list = new ArrayList<>();
    private AddImgAdapter adapter;

    private PermissionsUtils mPermissionsUtils;
    @InjectView(R.id.textview)
    TextView textview;
    @InjectView(R.id.textview1)
    TextView textview1;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Created before initImg because the grid's click handler checks permissions through it.
        mPermissionsUtils = new PermissionsUtils(this);
        initView();
        initImg();

    }

    private void initView() {
        mTitle.setText(R.string.comment);
        mFh.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.tv_sure, R.id.m_lift, R.id.m_fh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_sure:
                // Submits only when the trimmed text is non-empty; blank text is ignored without a
                // message, while pictures are optional.
                if(!TextUtils.isEmpty(etContent.getText().toString().trim())){
                    uploadImg();
                }
                break;
            case R.id.m_lift:
                finish();

                break;
            case R.id.m_fh:

                finish();

                break;
        }
    }



    /**
     * 初始化图片
     */
    private void initImg() {

        ImageListBean model =new ImageListBean();
        model.setImg("add");
        // Adding at index list.size() appends, so the placeholder starts as the last and only
        // entry.
        list.add(list.size(), model);

        adapter = new AddImgAdapter(this, list, this);

        gridview.setAdapter(adapter);
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                String img = list.get(position).getImg();

                // Only the placeholder tile reacts to taps; tapping an existing picture does
                // nothing here.
                if ("add".equals(img)) {

                    String[] strings = new String[]{

                            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA
                    };

                    // The picker dialog opens only when getPermissionLisr returns false for the
                    // storage and camera permissions.
                    if (!mPermissionsUtils.getPermissionLisr(strings)) {

                        UploadHeadDialog.showDialog(CommentActivity.this);
                    }

                }
            }
        });
    }

    @Override
    public void onImgDel(int posi) {
        // Removes the tapped entry, then restores the placeholder if the new last entry is not
        // "add". For example, [a, b, add] with posi 0 becomes [b, add] and nothing is appended.
        list.remove(posi);
        if (!"add".equals(list.get(list.size() - 1).getImg())) {

            ImageListBean model =new ImageListBean();
            model.setImg("add");
            list.add(list.size(), model);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick is ignored, so the list stays unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case UploadHeadDialog.REQUEST_CODE_CAMERA:
                    //相机
                    if (!UploadHeadDialog.mCameraPath.isEmpty()) {

                        // The camera path is read from UploadHeadDialog's static mCameraPath and
                        // inserted at 0, which keeps the placeholder last.
                        list.add(0,new ImageListBean(UploadHeadDialog.mCameraPath));
                        adapter.notifyDataSetChanged();

                    }
                    break;
                case UploadHeadDialog.REQUEST_CODE_PICTURE:
                    //相册

                    try (Cursor cr = getContentResolver().query(data.getData(), new String[]{MediaStore.Images.Media.DATA},
                                null, null, null)) {

                        String localPath;
                        // An empty cursor adds nothing.
                        if (cr.moveToFirst()) {

                            //本地地址
                            localPath = cr.getString(cr.getColumnIndex(MediaStore.Images.Media.DATA));

                            //添加图片信息
                            list.add(0,new ImageListBean(localPath));
                            adapter.notifyDataSetChanged();
                        }

                    } catch (Exception e) {
                        AhLog.e("Exception：aaaa");
                    }

                    break;
            }
        }
    }

    /**
     * 上传图片
     */
    private void uploadImg() {

        String url = "";

        // Builds a ";"-separated string of encoded paths and skips the placeholder. [a, b, add]
        // gives encode(a)+";"+encode(b). The separator depends on i == 0, which works because real
        // pictures always precede the placeholder. With no pictures the string stays "".
        for (int i = 0; i < list.size(); i++) {

            if(list.get(i).getImg().equals("add")){

                continue;

            }

            if(i == 0){

                url +=AhUtils.encode( list.get(i).getImg());

            } else {

                url +=";"+AhUtils.encode( list.get(i).getImg());
            }


        }

        AsyHttpClicenUtils.getNewInstance(textview)
                .asyHttpClicenUtils(this,UploadImgBean.class, textview, new IUpdateUI<UploadImgBean>() {
                    @Override
                    public void update(UploadImgBean allData, LoadingAndRetryManager retryManager) {

                        // A status of "error" shows the server message. Otherwise only the URL of
                        // the first returned data item is passed on to the comment post.
                        if(allData.getStatus().equals("error")){
                            toast(allData.getMsg());

                        }else{

                            if(allData.getData()!=null){
                                publishComment(allData.getData().get(0).getUrl());
                            }

                        }

                    }

                    // Failures are not handled, so the screen stays as it is and the comment is
                    // not sent.
                    @Override
                    public void sendFail(ExceptionType type, LoadingAndRetryManager retryManager) {

                    }
                })
                .post("https://api.example/index/file",
                        Q_RequestParams.uploadImg(UserInfoUtils.getLanguge(CommentActivity.this), url),true);

    }

    /**
     * 上传评论
     */
    private void publishComment(String images ) {

        // Sends the seller id from the "sellerId" extra, the trimmed text, the uploaded image URL
        // and the user's language, id and token.
        AsyHttpClicenUtils.getNewInstance(textview1)
                .asyHttpClicenUtils(this,ScBean.class, textview1, new IUpdateUI<ScBean>() {
                    @Override
                    public void update(ScBean allData, LoadingAndRetryManager retryManager) {

                        if(allData.getStatus().equals("error")){
                            toast(allData.getMsg());

                        }else{

                            // On success it opens DetailsActivity for the same seller under the
                            // key "d_id"; this activity is not finished, so it stays on the back
                            // stack.
                            if(allData.getData()!=null){
                                Intent intent = new Intent(CommentActivity.this, DetailsActivity.class);
                                intent.putExtra("d_id",getIntent().getStringExtra("sellerId"));
                                startActivity(intent);

                            }

                        }

                    }

                    // A failed post leaves the screen as it was, with no message.
                    @Override
                    public void sendFail(ExceptionType type, LoadingAndRetryManager retryManager) {

                    }
                })
                .post("https://api.example/seller/confirmCom",
                Q_RequestParams.publishComment(getIntent().getStringExtra("sellerId"),etContent.getText().toString().trim(),images,
                        UserInfoUtils.getLanguge(getBaseContext()),UserInfoUtils.getId(getBaseContext()),
                UserInfoUtils.getToken(getBaseContext())),false);

    }
}
