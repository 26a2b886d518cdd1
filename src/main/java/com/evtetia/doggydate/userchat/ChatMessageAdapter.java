/*
 * Shows one conversation's ChatMessage list in a RecyclerView, using one of two row layouts for
 * each message by comparing its sender with mySecretKey. getItemViewType chooses the type,
 * onCreateViewHolder inflates the layout for that type, and onBindViewHolder only sets the text,
 * so the side a message sits on depends on the view type alone. The list is held by reference, so
 * the owner appends to it and then notifies the adapter.
 */
package com.evtetia.doggydate.userchat;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evtetia.doggydate.R;

import java.util.List;

/**
 * Messages of one conversation: mine (sent by mySecretKey) on the right in chat_row_mine, theirs
 * on the left in chat_row_theirs.
 */
public class ChatMessageAdapter extends RecyclerView.Adapter<ChatMessageAdapter.ViewHolder> {

    static final int TYPE_MINE = 0;
    static final int TYPE_THEIRS = 1;

    private List<ChatMessage> messages;
    private String mySecretKey;

    public ChatMessageAdapter(List<ChatMessage> messages, String mySecretKey) {
        this.messages = messages;
        this.mySecretKey = mySecretKey;
    }

    @Override
    public int getItemViewType(int position) {
        // A null mySecretKey makes every message TYPE_THEIRS; a null sender also gives
        // TYPE_THEIRS, because equals is called on the key.
        return mySecretKey != null && mySecretKey.equals(messages.get(position).getFrom()) ? TYPE_MINE : TYPE_THEIRS;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = viewType == TYPE_MINE ? R.layout.chat_row_mine : R.layout.chat_row_theirs;
        // Passing false for attachToRoot lets RecyclerView add the row itself while the row still
        // gets layout params from parent.
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tv_chat_message.setText(messages.get(position).getText());
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_chat_message;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_chat_message = itemView.findViewById(R.id.tv_chat_message);
        }
    }
}
