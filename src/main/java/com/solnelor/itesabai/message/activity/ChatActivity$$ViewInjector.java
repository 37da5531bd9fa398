/*
 * Binds the chat screen's ten views to a ChatActivity's fields. Only the back image, the dots
 * image and the send row get click listeners, and each listener forwards the tapped view to
 * target.onViewClicked. The other seven views are bound without listeners. inject must run before
 * the fields are read. reset nulls all ten fields afterwards, and after reset they must not be
 * used until inject runs again.
 */
package com.solnelor.itesabai.message.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solnelor.itesabai.R;

public class ChatActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final com.solnelor.itesabai.message.activity.ChatActivity target, Object source) {
        View view;
        // Each lookup fails inside findRequiredView if the id is absent, and the quoted text names
        // the field in that error. Bindings before the failing one stay in place.
        view = finder.findRequiredView(source, R.id.m_chat_pic, "field 'mChatPic' and method 'onViewClicked'");
        target.mChatPic = (ImageView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                });
        // This field is assigned straight from the lookup with no listener, so the view is stored
        // but its taps do not reach onViewClicked.
        target.mChatTxet = (TextView) finder.findRequiredView(source, R.id.m_chat_txet, "field 'mChatTxet'");
        view = finder.findRequiredView(source, R.id.m_chat_dian, "field 'mChatDian' and method 'onViewClicked'");
        target.mChatDian = (ImageView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                });
        // The list is bound in the same way. The activity later sets its adapter through this
        // field.
        target.itemChatRec = (ListView) finder.findRequiredView(source, R.id.item_chat_rec, "field 'itemChatRec'");
        view = finder.findRequiredView(source, R.id.item_chat_edit, "field 'itemChatEdit'");
        target.itemChatEdit = (EditText) view;
        view = finder.findRequiredView(source, R.id.item_chat_shousuo, "field 'itemChatShousuo'");
        target.itemChatShousuo = (LinearLayout) view;
        // The send row is the one bound view in the input area that reports clicks. The edit field
        // and the other rows are only stored.
        view = finder.findRequiredView(source, R.id.item_chat_fasong, "field 'itemChatFasong' and method 'onViewClicked'");
        target.itemChatFasong = (LinearLayout) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                });
        target.itemChatLin = (LinearLayout) finder.findRequiredView(source, R.id.item_chat_lin, "field 'itemChatLin'");
        view = finder.findRequiredView(source, R.id.item_chat_txet, "field 'itemChatTxet'");
        target.itemChatTxet = (TextView) view;
        view = finder.findRequiredView(source, R.id.item_chat_txet1, "field 'itemChatTxet1'");
        target.itemChatTxet1 = (TextView) view;
    }

    /**
     * Nulls all ten fields that inject sets. Listeners remain on the views themselves.
     */
    public static void reset(com.solnelor.itesabai.message.activity.ChatActivity target) {
        target.mChatPic = null;
        target.mChatTxet = null;
        target.mChatDian = null;
        target.itemChatRec = null;
        target.itemChatEdit = null;
        target.itemChatShousuo = null;
        target.itemChatFasong = null;
        target.itemChatLin = null;
        target.itemChatTxet = null;
        target.itemChatTxet1 = null;
    }
}
