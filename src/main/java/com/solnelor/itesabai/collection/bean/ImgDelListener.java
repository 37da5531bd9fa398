/*
 * Callback that CommentActivity implements to remove the picture at a given grid position.
 */
package com.solnelor.itesabai.collection.bean;

public interface ImgDelListener {

    /**
     * 图片删除
     */
    void onImgDel(int posi);

}
