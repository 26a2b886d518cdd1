/*
 * Connects UserChatListActivty's annotated view fields to the views in its layout and sends clicks
 * on the send button and the photo to its OnClick. The constructor fills the fields and installs
 * the two listeners, keeping both clicked views so unbind can detach them later. unbind clears
 * everything and may run only once.
 */
package com.evtetia.doggydate.userchat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtetia.doggydate.R;

/**
 * Binds the views of UserChatListActivty and sends btn_send and iv_chat_photo clicks to its
 * OnClick.
 */
public class UserChatListActivty_ViewBinding implements Unbinder {
  private UserChatListActivty target;

  private View btnSendView;

  private View ivChatPhotoView;

  @UiThread
  public UserChatListActivty_ViewBinding(UserChatListActivty target) {
    // With only the activity given, views are looked up in its window's decor view, so binding has
    // to follow setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserChatListActivty_ViewBinding(final UserChatListActivty target, View source) {
    this.target = target;

    View view;
    // The findRequired helpers throw when an id is missing or has another type, using the quoted
    // description in the message, so a layout mismatch fails at bind time rather than on first
    // use.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_chat_name = Utils.findRequiredViewAsType(source, R.id.tv_chat_name, "field 'tv_chat_name'", TextView.class);
    // Found first as a plain View, so the same reference can be cast into the field and also get
    // the click listener.
    view = Utils.findRequiredView(source, R.id.iv_chat_photo, "field 'iv_chat_photo' and method 'OnClick'");
    target.iv_chat_photo = Utils.castView(view, R.id.iv_chat_photo, "field 'iv_chat_photo'", ImageView.class);
    ivChatPhotoView = view;
    // DebouncingOnClickListener drops further clicks until the next frame after one it has passed
    // on, so a quick double tap reaches OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.recyclerview_messages = Utils.findRequiredViewAsType(source, R.id.recyclerview_messages, "field 'recyclerview_messages'", RecyclerView.class);
    target.txt_message = Utils.findRequiredViewAsType(source, R.id.txt_message, "field 'txt_message'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_send, "field 'btn_send' and method 'OnClick'");
    target.btn_send = Utils.castView(view, R.id.btn_send, "field 'btn_send'", Button.class);
    btnSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserChatListActivty target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tv_chat_name = null;
    target.iv_chat_photo = null;
    target.recyclerview_messages = null;
    target.txt_message = null;
    target.btn_send = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // listener classes.
    ivChatPhotoView.setOnClickListener(null);
    ivChatPhotoView = null;
    btnSendView.setOnClickListener(null);
    btnSendView = null;
  }
}
