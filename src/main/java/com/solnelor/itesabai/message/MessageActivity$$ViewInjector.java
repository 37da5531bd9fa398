/*
 * Binds nine views of the message screen's layout to the matching fields of a MessageActivity and
 * routes their clicks to it. inject looks up each id under source, casts the view into its field,
 * and attaches a click listener. Each listener hands the tapped view to target.onViewClicked,
 * which tells the views apart by id. Call inject before any field is read. reset nulls the same
 * nine fields so the views can be released, and after reset the fields must not be used until
 * inject runs again.
 */
package com.solnelor.itesabai.message;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solnelor.itesabai.R;

public class MessageActivity$$ViewInjector {
    /**
     * Bindings run one after another. A missing id fails inside findRequiredView, and its error
     * carries the quoted text naming the field and the method. Bindings before that point stay
     * set, and the ones after it do not run.
     */
    public static void inject(ButterKnife.Finder finder, final com.solnelor.itesabai.message.MessageActivity target, Object source) {
        // One local is reused for every binding, so each cast and listener applies to the view
        // found just before it.
        View view;
        view = finder.findRequiredView(source, R.id.m_lift, "field 'mLift' and method 'onViewClicked'");
        // The cast follows the field's declared type. If the layout puts a different widget class
        // under this id, a ClassCastException is thrown here.
        target.mLift = (TextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            View p0
                    ) {
                        // The tapped view is passed on unchanged, so onViewClicked can switch on
                        // its id.
                        target.onViewClicked(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.m_fh, "field 'mFh' and method 'onViewClicked'");
        target.mFh = (ImageView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.m_title, "field 'mTitle' and method 'onViewClicked'");
        target.mTitle = (TextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.m_right1, "field 'mRight1' and method 'onViewClicked'");
        target.mRight1 = (TextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.m_right, "field 'mRight' and method 'onViewClicked'");
        target.mRight = (TextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.m_message_name, "field 'mMessageName' and method 'onViewClicked'");
        // The text fields also get click listeners. A tap on one reaches onViewClicked as well as
        // giving the field focus.
        target.mMessageName = (EditText) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.m_message_email, "field 'mMessageEmail' and method 'onViewClicked'");
        target.mMessageEmail = (EditText) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.m_message_text, "field 'mMessageText' and method 'onViewClicked'");
        target.mMessageText = (EditText) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.m_message_button, "field 'mMessageButton' and method 'onViewClicked'");
        // The last binding is the send button. Like the eight views before it, its clicks go to
        // the same handler.
        target.mMessageButton = (Button) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                });
    }

    /**
     * Clears every field that inject sets, in the same order. The click listeners stay attached to
     * the views themselves.
     */
    public static void reset(com.solnelor.itesabai.message.MessageActivity target) {
        target.mLift = null;
        target.mFh = null;
        target.mTitle = null;
        target.mRight1 = null;
        target.mRight = null;
        target.mMessageName = null;
        target.mMessageEmail = null;
        target.mMessageText = null;
        target.mMessageButton = null;
    }
}
