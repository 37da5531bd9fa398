/*
 * Builds the form parameters for sign-in, registration, password recovery and change, and search
 * requests. Each static method returns a new RequestParams holding its arguments under fixed
 * string keys; nothing is shared between calls, and every set includes language.
 */
package com.solnelor.itesabai.utils;

import com.loopj.android.http.RequestParams;

public class W_RequestParams {

    //登录
    public static RequestParams login(String mobile,String password,String language){
        // mobile and password go out exactly as given; nothing here hashes or checks them.
        RequestParams params = new RequestParams();
        params.put("mobile", mobile);
        params.put("password", password);
        params.put("language", language);
        return params;
    }


    /**
     * Both password entries are sent, so no check that first_pwd matches second_pwd happens in
     * this method.
     */
    public static RequestParams register(String number,String mobile,String email,String first_pwd,String second_pwd,String language){
        RequestParams params = new RequestParams();
        params.put("number", number);
        params.put("mobile", mobile);
        params.put("email", email);
        params.put("first_pwd", first_pwd);
        params.put("second_pwd", second_pwd);
        params.put("language",language);
        return params;
    }

    /**
     * Only email and language are sent.
     */
    public static RequestParams zhaohui(String email,String language){
        RequestParams params = new RequestParams();
        params.put("email", email);
        params.put("language",language);
        return params;
    }

    /**
     * new_pwd1 and new_pwd2 are both sent, and token with user_id identify the signed-in user.
     */
    public static RequestParams Modify_password(String old_pwd,String new_pwd1,String new_pwd2,String language,String token,String user_id){
        RequestParams params = new RequestParams();
        params.put("old_pwd", old_pwd);
        params.put("new_pwd1", new_pwd1);
        params.put("new_pwd2", new_pwd2);
        params.put("language",language);
        params.put("token",token);
        params.put("user_id",user_id);
        return params;
    }
    //搜索列表
    public static RequestParams seekList(String user_id,String token,String name,String classify_id,String language){
        // Same keys as seekList_zx plus classify_id.
        RequestParams params = new RequestParams();
        params.put("user_id", user_id);
        params.put("token", token);
        params.put("name", name);
        params.put("classify_id", classify_id);
        params.put("language",language);
        return params;
    }
    //搜索资讯
    public static RequestParams seekList_zx(String user_id,String token,String name,String language){
        RequestParams params = new RequestParams();
        params.put("user_id", user_id);
        params.put("token", token);
        params.put("name", name);
        params.put("language",language);
        return params;
    }

    //Facebook登录
    public static RequestParams faceBookLogin(String id,String name,String picture,String language){
        // The provider's user id is sent under the key id.
        RequestParams params = new RequestParams();
        params.put("id", id);
        params.put("name",name);
        params.put("picture",picture);
        params.put("language",language);
        return params;
    }
    //微信登录
    public static RequestParams wxLogins(String id, String sex, String name, String picture, String language){
        // The id argument is sent under openid, unlike faceBookLogin, which uses id.
        RequestParams params = new RequestParams();
        params.put("openid", id);
        params.put("sex", sex);
        params.put("name",name);
        params.put("picture",picture);
        params.put("language",language);
        return params;
    }

}
