/*
 * Runs a one-to-one chat screen. onCreate reads both people and the conversation name from the
 * intent, loads the stored messages into the messages list and hands that same list to
 * ChatMessageAdapter. Each time the inherited binding calls onServiceConnected, this screen
 * registers as the Sinch listener and makes sure the client runs under the logged-in person's
 * secretKey. A message reaches the list only when Sinch reports it sent or received for the person
 * on screen; keepAndShow then stores it and appends it.
 */
package com.evtetia.doggydate.userchat;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evtetia.doggydate.R;
import com.evtetia.doggydate.main.ShowFullImageActivity;
import com.evtetia.doggydate.model.Person;
import com.evtetia.doggydate.model.http.ResponseBean;
import com.evtetia.doggydate.service.APIUtilService;
import com.evtetia.doggydate.service.SQLiteDbHelper;
import com.evtetia.doggydate.service.SQLiteService;
import com.evtetia.doggydate.service.sinch.SinchService;
import com.evtetia.doggydate.utils.AppUtil;
import com.sinch.android.rtc.SinchError;
import com.sinch.android.rtc.messaging.Message;
import com.sinch.android.rtc.messaging.MessageClient;
import com.sinch.android.rtc.messaging.MessageClientListener;
import com.squareup.picasso.Picasso;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Chat with one person. Extras: "personObj" (the other person), "folderName" (the conversation)
 * and "myPersonObj" (the logged-in person). Messages go through SinchService between secretKeys;
 * each one sent or received is kept with SQLiteService.createMessageRecord, and a sent one is
 * also reported to /chat/pushNotify.
 */
public class UserChatListActivty extends SinchBaseActivity implements SinchService.StartFailedListener, MessageClientListener {

    private static final String TAG = "UserChatListActivty";

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.tv_chat_name)
    TextView tv_chat_name;

    @BindView(R.id.iv_chat_photo)
    ImageView iv_chat_photo;

    @BindView(R.id.recyclerview_messages)
    RecyclerView recyclerview_messages;

    @BindView(R.id.txt_message)
    EditText txt_message;

    @BindView(R.id.btn_send)
    Button btn_send;

    /**
     * person is the other side of the chat and myPerson the logged-in one; both must be present,
     * since onCreate and the listeners dereference them without checks.
     */
    private Person person, myPerson;
    private String folderName;
    private String imageUrl;
    private SQLiteService sqliteService;
    /**
     * Shared with the adapter by reference: loadMessages fills it before the adapter exists, and
     * keepAndShow appends to it afterwards.
     */
    private List<ChatMessage> messages = new ArrayList<>();
    private ChatMessageAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_chat_list);
        ButterKnife.bind(this);

        person = (Person) getIntent().getSerializableExtra("personObj");
        folderName = getIntent().getStringExtra("folderName");
        myPerson = (Person) getIntent().getSerializableExtra("myPersonObj");

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tv_chat_name.setText(person.getFullName());
        // Kept for the photo tap, which opens the full image only when this is non-null.
        imageUrl = person.getDefaultProfileImage();
        if (imageUrl != null) {
            Picasso.with(this).load(imageUrl).placeholder(R.drawable.chat_photo_placeholder).into(iv_chat_photo);
        }

        sqliteService = new SQLiteService(getApplicationContext());
        // Filling the list before setAdapter means the first layout already shows the stored
        // messages, with no notify call needed.
        loadMessages();

        adapter = new ChatMessageAdapter(messages, myPerson.getSecretKey());
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Stacking from the end keeps the newest messages in view at the bottom when the screen
        // opens.
        layoutManager.setStackFromEnd(true);
        recyclerview_messages.setLayoutManager(layoutManager);
        recyclerview_messages.setAdapter(adapter);
    }

    /**
     * The Sinch client must run for the logged-in person here, whoever the screen behind started
     * it for (a single-person view starts it for the viewed person).
     */
    @Override
    protected void onServiceConnected() {
        // onServiceConnected also runs on each resume through SinchBaseActivity, so these
        // registrations are repeated then.
        getSinchServiceInterface().setStartListener(this);
        getSinchServiceInterface().addMessageClientListener(this);
        // If the running client belongs to another user, stopping it makes isStarted false, so the
        // next check restarts it under my key. Example: a client left running for the viewed
        // person's key is stopped and started again for myPerson.
        if (!myPerson.getSecretKey().equals(getSinchServiceInterface().getUserName())) {
            getSinchServiceInterface().stopClient();
        }
        if (!getSinchServiceInterface().isStarted()) {
            getSinchServiceInterface().startClient(myPerson.getSecretKey());
        }
    }

    @Override
    protected void onDestroy() {
        // This must come before super.onDestroy, which unbinds and clears the interface; after
        // that call getSinchServiceInterface() would return null.
        if (getSinchServiceInterface() != null) {
            getSinchServiceInterface().removeMessageClientListener(this);
        }
        super.onDestroy();
    }

    /**
     * The view binding routes clicks from both ids here; the switch picks the action by the
     * clicked view's id.
     */
    @OnClick({R.id.btn_send, R.id.iv_chat_photo})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.btn_send:
                sendMessage();
                break;
            case R.id.iv_chat_photo:
                if (imageUrl != null) {
                    Intent intent = new Intent(UserChatListActivty.this, ShowFullImageActivity.class);
                    intent.putExtra("imageUrl", imageUrl);
                    startActivity(intent);
                }
                break;
            default:
                break;
        }
    }

    private void sendMessage() {
        // Trimming makes input of only spaces count as empty, so nothing is sent.
        String text = txt_message.getText().toString().trim();
        if (text.isEmpty()) {
            return;
        }
        // The text stays in the box when the client is not bound or not started, so the user can
        // send again after the toast.
        if (getSinchServiceInterface() == null || !getSinchServiceInterface().isStarted()) {
            AppUtil.showToast(this, getResources().getString(R.string.chat_not_connected), false);
            return;
        }
        // Addressed to the other person's secretKey; nothing is added to the list here, because
        // onMessageSent does that once Sinch confirms.
        getSinchServiceInterface().sendMessage(person.getSecretKey(), text);
        // The box is cleared as soon as the send is handed over; if it later fails,
        // onMessageFailed only shows a toast and the text is not put back.
        txt_message.setText("");
    }

    @Override
    public void onIncomingMessage(MessageClient client, Message message) {
        // Messages from anyone other than the person on screen are dropped; this activity neither
        // stores nor shows them.
        if (!person.getSecretKey().equals(message.getSenderId())) {
            return;
        }
        keepAndShow(message.getSenderId(), myPerson.getSecretKey(), message.getTextBody(), message.getTimestamp());
    }

    @Override
    public void onMessageSent(MessageClient client, Message message, String recipientId) {
        if (!person.getSecretKey().equals(recipientId)) {
            return;
        }
        // Stored with my key as sender; only sent messages, not incoming ones, go on to
        // pushNotify.
        keepAndShow(myPerson.getSecretKey(), recipientId, message.getTextBody(), message.getTimestamp());
        pushNotify(message.getTextBody());
    }

    @Override
    public void onMessageFailed(MessageClient client, Message message, SinchError error) {
        // The list is left alone, since a message is added only after it has been sent.
        Log.e(TAG, "Message not sent: " + error.getMessage());
        AppUtil.showToast(this, getResources().getString(R.string.chat_send_failed), false);
    }

    @Override
    public void onStartFailed(SinchError error) {
        Log.e(TAG, "Sinch client not started: " + error.getMessage());
    }

    /**
     * Nothing happens on start; sendMessage checks isStarted itself before each send.
     */
    @Override
    public void onStarted() {
    }

    private void keepAndShow(String from, String to, String text, long created) {
        // The same folderName is what loadMessages filters by when the screen opens again.
        sqliteService.createMessageRecord(from, to, null, folderName, text, created);
        messages.add(new ChatMessage(from, to, text, created));
        // The new message is always at the last index; with 4 messages already listed it goes in
        // at 4, and scrolling there keeps it in view.
        adapter.notifyItemInserted(messages.size() - 1);
        recyclerview_messages.scrollToPosition(messages.size() - 1);
    }

    private void pushNotify(String text) {
        // If a put throws, the trace is printed and the request is still sent with whichever
        // fields were put before the failure.
        JSONObject paramObject = new JSONObject();
        try {
            paramObject.put("from", myPerson.getSecretKey());
            paramObject.put("to", person.getSecretKey());
            paramObject.put("folderName", folderName);
            paramObject.put("message", text);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Runs asynchronously; its outcome is only logged, never shown to the user and never
        // retried.
        APIUtilService.getAPIService().chatPushNotify(paramObject.toString()).enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                if (!response.isSuccessful()) {
                    Log.e(TAG, "Chat push notify refused: " + response.code());
                }
            }

            @Override
            public void onFailure(Call<ResponseBean> call, Throwable t) {
                Log.e(TAG, "Unable to push notify chat", t);
            }
        });
    }

    /**
     * Reads this conversation's stored messages, oldest first.
     */
    private void loadMessages() {
        // Without a folderName there is nothing to read: the list starts empty, and new messages
        // are still shown and stored.
        if (folderName == null) {
            return;
        }
        SQLiteDbHelper dbHelper = new SQLiteDbHelper(getApplicationContext());
        SQLiteDatabase database = dbHelper.getReadableDatabase();
        String[] columns = new String[]{
                SQLiteService.MESSAGE_FROM, SQLiteService.MESSAGE_TO, SQLiteService.MESSAGE_CONTENT, SQLiteService.MESSAGE_CREATED
        };
        // folderName is bound to the "?" placeholder as an argument; ordering by MESSAGE_ID gives
        // the oldest-first order.
        Cursor mCursor = database.query(SQLiteService.MESSAGE_TABLE, columns, SQLiteService.MESSAGE_GROUP_ID + "= ?",
                new String[]{folderName}, null, null, SQLiteService.MESSAGE_ID);
        while (mCursor.moveToNext()) {
            // The indices follow the columns array: 0 from, 1 to, 2 content, 3 created. A NULL
            // created column becomes a null Long rather than 0.
            messages.add(new ChatMessage(mCursor.getString(0), mCursor.getString(1), mCursor.getString(2),
                    mCursor.isNull(3) ? null : mCursor.getLong(3)));
        }
        // Both the cursor and the helper are closed once every row has been copied into messages.
        mCursor.close();
        dbHelper.close();
    }
}
