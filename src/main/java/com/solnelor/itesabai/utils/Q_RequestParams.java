/*
 * Builds the form parameters for this app's HTTP requests. Each static method creates a new
 * RequestParams, puts its arguments under fixed string keys and hands it back to the caller, which
 * sends it with the async HTTP client. Nothing is kept between calls, so the methods can be used
 * in any order and each result is independent. Most sets carry language, and those for signed-in
 * actions also carry the user_id and token pair. A few methods store an argument under a key that
 * differs from the parameter name, and two add the constant agent=app.
 */
package com.solnelor.itesabai.utils;

import com.loopj.android.http.RequestParams;

import java.io.File;
import java.io.FileNotFoundException;

public class Q_RequestParams {
    /**
     * Smallest set: only the language key, with no user identity.
     */
    public static RequestParams one(String language){
        RequestParams params = new RequestParams();
        params.put("language", language);
        return params;
    }

    /**
     * Produces the same one-key set as one(); changing either method leaves the other as it is.
     */
    public static RequestParams shop_shouye(String language){
        RequestParams params = new RequestParams();
        params.put("language", language);
        return params;
    }
    /**
     * Adds an int type to the language key; RequestParams stores it as its decimal text, so type 2
     * goes out as "2".
     */
    public static RequestParams shop_shouye1(String language,int type){
        RequestParams params = new RequestParams();
        params.put("language", language);
        params.put("type",type);
        return params;
    }
    /**
     * Pairs an item id with the caller's user_id and token; all four values go out as strings.
     */
    public static RequestParams shop_zixun(String language,String id,String user_id,String token){
        RequestParams params = new RequestParams();
        params.put("language", language);
        params.put("id", id);
        params.put("user_id",user_id);
        params.put("token",token);
        return params;
    }
    /**
     * Carries language plus the user_id/token pair only, with no item id.
     */
    public static RequestParams shop_zixun_class(String language,String user_id,String token){
        RequestParams params = new RequestParams();
        params.put("language", language);
        params.put("user_id",user_id);
        params.put("token",token);
        return params;
    }
    /**
     * The id argument is sent under the key cid, not id, so the receiving side must read cid; type
     * is passed through as a string.
     */
    public static RequestParams shop_zixun_class_add(String language,String user_id,String token,String id,String type){
        RequestParams params = new RequestParams();
        params.put("language", language);
        params.put("user_id",user_id);
        params.put("token",token);
        params.put("cid",id);
        params.put("type",type);
        return params;
    }
    /**
     * Key for key the same set as shop_zixun, so the two differ only in where the caller sends
     * them.
     */
    public static RequestParams shop_zixun_del(String language,String id,String user_id,String token){
        RequestParams params = new RequestParams();
        params.put("language", language);
        params.put("id",id);
        params.put("user_id",user_id);
        params.put("token",token);
        return params;
    }

    /**
     * Seven string fields; head_pic is put as a String, so this stays a plain form post rather
     * than a multipart upload.
     */
    public static RequestParams user_info(String head_pic,String real_name,String sex,String birthday,String token,String user_id,String language){
        RequestParams params = new RequestParams();
        params.put("head_pic",head_pic);
        params.put("real_name",real_name);
        params.put("sex",sex);
        params.put("birthday",birthday);
        params.put("token",token);
        params.put("user_id",user_id);
        params.put("language",language);
        return params;
    }

    /**
     * Only user_id, with no token or language.
     */
    public static RequestParams count(String userId){
        RequestParams params = new RequestParams();
        params.put("user_id",userId);
        return params;
    }

    /**
     * Putting a File makes the set multipart with an img file part. If the file is missing, put
     * throws FileNotFoundException, the trace is printed and the set is returned without img, so
     * the caller still gets a non-null set.
     */
    public static RequestParams url_tou(File img){
        RequestParams params = new RequestParams();
        try {
            params.put("img",img);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return params;
    }

    /**
     * Sends language plus a bare id key.
     */
    public static RequestParams myClassListTwo(String language,String id){
        RequestParams params = new RequestParams();
        params.put("language", language);
        params.put("id", id);
        return params;
    }
   /**
    * As myClassListTwo, with the int type added as text.
    */
   public static RequestParams myClassListTwo1(String language,String id,int type){
        RequestParams params = new RequestParams();
        params.put("language", language);
        params.put("id", id);
        params.put("type", type);
        return params;
    }

   /**
    * Listing set with paging and location: page and size are strings the caller formats, lng and
    * lat are sent as given, and language and lang are set as two separate keys. order is passed
    * through unchanged.
    */
   public static RequestParams shop_fenlei(String page,String size,String language,String user_id,String token,String id,String lng,String lat,String lang,String order){
        RequestParams params = new RequestParams();
       params.put("page",page);
       params.put("size",size);
        params.put("language", language);
        params.put("user_id", user_id);
       params.put("token", token);
       params.put("id", id);
        params.put("lng",lng);
       params.put("lat",lat);
       params.put("lang",lang);
       params.put("order",order);
        return params;
    }

    /**
     * Same identity and location keys as shop_fenlei for a single id, without page, size, lang or
     * order.
     */
    public static RequestParams shop_details(String language,String user_id,String token,String id,String lng,String lat){
        RequestParams params = new RequestParams();
        params.put("language", language);
        params.put("user_id", user_id);
        params.put("token", token);
        params.put("id", id);
        params.put("lng", lng);
        params.put("lat",lat);
        return params;
    }

    //分类收藏
    public static RequestParams shop_sc(String language,String user_id,String token,int seller_id){
        // seller_id is an int here, while the other methods take ids as strings; it goes out as
        // its decimal text.
        RequestParams params = new RequestParams();
        params.put("language", language);
        params.put("user_id", user_id);
        params.put("token", token);
        params.put("seller_id", seller_id);
        return params;
    }

    //资讯收藏
    public static RequestParams shop_zx_sc(String language,String user_id,String token,String seller_id){
        // The seller_id argument is sent under the key id.
        RequestParams params = new RequestParams();
        params.put("language", language);
        params.put("user_id", user_id);
        params.put("token", token);
        params.put("id", seller_id);
        return params;
    }

    //资讯评论
    public static RequestParams shop_zx_pl(String language,String user_id,String token,String seller_id,String contents,String type){
        // seller_id is again sent as id; contents carries the comment text and type is a string.
        RequestParams params = new RequestParams();
        params.put("language", language);
        params.put("user_id", user_id);
        params.put("token", token);
        params.put("id", seller_id);
        params.put("contents", contents);
        params.put("type", type);
        return params;
    }

    //资讯点赞
    public static RequestParams shop_zx_dz(String language,String user_id,String token,String seller_id,int type){
        // seller_id is sent under laud_id, and the int type as text, so type 1 becomes "1".
        RequestParams params = new RequestParams();
        params.put("language", language);
        params.put("user_id", user_id);
        params.put("token", token);
        params.put("laud_id", seller_id);
        params.put("type", type);
        return params;
    }

    //资讯删除评论
    public static RequestParams shop_zx_delete(String language,String user_id,String token,String seller_id){
        // Same four keys as shop_zx_sc, with the argument again under id.
        RequestParams params = new RequestParams();
        params.put("language", language);
        params.put("user_id", user_id);
        params.put("token", token);
        params.put("id", seller_id);
        return params;
    }

    //分类内容推广
    public static RequestParams shop_popularize(String language,String user_id,String token,String name,String phone,String email,String content,String classify_fid,String classify_id){
        // Nine string fields; classify_fid and classify_id are passed side by side exactly as
        // given.
        RequestParams params = new RequestParams();
        params.put("language", language);
        params.put("user_id", user_id);
        params.put("token", token);
        params.put("name", name);
        params.put("phone", phone);
        params.put("email",email);
        params.put("content",content);
        params.put("classify_fid",classify_fid);
        params.put("classify_id",classify_id);
        return params;
    }

    //反馈意见
    public static RequestParams shop_opin(String language,String user_id,String token,String content){
        // Identity keys plus the free-text content.
        RequestParams params = new RequestParams();
        params.put("language", language);
        params.put("user_id", user_id);
        params.put("token", token);
        params.put("content", content);
        return params;
    }

    /**
     * Only language, user_id and token; shop_message builds the identical set.
     */
    public static RequestParams shop_hei(String language,String user_id,String token){
        RequestParams params = new RequestParams();
        params.put("language", language);
        params.put("user_id", user_id);
        params.put("token", token);
        return params;
    }

    /**
     * Identity keys plus information_id.
     */
    public static RequestParams add_zx(String language,String user_id,String token,String information_id){
        RequestParams params = new RequestParams();
        params.put("language", language);
        params.put("user_id", user_id);
        params.put("token", token);
        params.put("information_id", information_id);
        return params;
    }

    /**
     * Identity keys plus a string type.
     */
    public static RequestParams shop_zx_hei(String language,String user_id,String token,String type){
        RequestParams params = new RequestParams();
        params.put("language", language);
        params.put("user_id", user_id);
        params.put("token", token);
        params.put("type", type);
        return params;
    }

    /**
     * ids is a single string, so a list of ids has to be joined into one value by the caller
     * before it is passed.
     */
    public static RequestParams shop_delete_hei(String language,String user_id,String token,String ids){
        RequestParams params = new RequestParams();
        params.put("language", language);
        params.put("user_id", user_id);
        params.put("token", token);
        params.put("ids", ids);
        return params;
    }

    /**
     * Same three keys as shop_hei.
     */
    public static RequestParams shop_message(String language,String user_id,String token){
        RequestParams params = new RequestParams();
        params.put("language", language);
        params.put("user_id", user_id);
        params.put("token", token);
        return params;
    }

    //聊天室
    public static RequestParams shop_chat(String language,String user_id,String token,String id,String type){
        // Identity keys plus id and type.
        RequestParams params = new RequestParams();
        params.put("language", language);
        params.put("user_id", user_id);
        params.put("token", token);
        params.put("id", id);
        params.put("type", type);
        return params;
    }


    //聊天室发送
    public static RequestParams shop_send(String language,String user_id,String token,String receive_id,String content,String seller_id){
        // receive_id, content and seller_id follow the identity keys.
        RequestParams params = new RequestParams();
        params.put("language", language);
        params.put("user_id", user_id);
        params.put("token", token);
        params.put("receive_id", receive_id);
        params.put("content", content);
        params.put("seller_id", seller_id);
        return params;
    }

    //投诉管理
    public static RequestParams shop_report(String language,String user_id,String token,String complain_id,String seller_id,String content){
        // complain_id, seller_id and content follow the identity keys.
        RequestParams params = new RequestParams();
        params.put("language", language);
        params.put("user_id", user_id);
        params.put("token", token);
        params.put("complain_id", complain_id);
        params.put("seller_id", seller_id);
        params.put("content", content);
        return params;
    }
    //写留言
    public static RequestParams shop_liuyan(String language,String user_id,String token,String name,String email,String message,String seller_id){
        // name, email, message and seller_id follow the identity keys.
        RequestParams params = new RequestParams();
        params.put("language", language);
        params.put("user_id", user_id);
        params.put("token", token);
        params.put("name", name);
        params.put("email", email);
        params.put("message",message);
        params.put("seller_id",seller_id);
        return params;
    }
    //留言历史
    public static RequestParams shop_lishi(String language,String user_id,String token,String seller_id){
        // Identity keys plus seller_id.
        RequestParams params = new RequestParams();
        params.put("language", language);
        params.put("user_id", user_id);
        params.put("token", token);
        params.put("seller_id",seller_id);
        return params;
    }
    //我的收藏资讯
    public static RequestParams collectNews(String language,String user_id,String token){
        // Adds the constant agent=app, which callers cannot change.
        RequestParams params = new RequestParams();
        params.put("language", language);
        params.put("user_id", user_id);
        params.put("token", token);
        params.put("agent","app");
        return params;
    }
    //上传图片
    public static RequestParams uploadImg(String language,String img){
        // img is put as a String, so unlike url_tou this is a plain form field, not a file part.
        RequestParams params = new RequestParams();
        params.put("language", language);
        params.put("img",img);
        return params;
    }

    //发表商品评论
    public static RequestParams publishComment(String seller_id,String contents,String images,String language,String user_id,String token){
        // Seven keys ending in the constant agent=app; images is a single string.
        RequestParams params = new RequestParams();
        params.put("seller_id", seller_id);
        params.put("contents", contents);
        params.put("images",images);
        params.put("language",language);
        params.put("user_id",user_id);
        params.put("token",token);
        params.put("agent","app");
        return params;
    }

}
