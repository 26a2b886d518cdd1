/*
 * Shows a RecyclerView list of users with their latest message, date, unread badge and avatar, one
 * row per UserList entry. Rows whose item has a pac get a popup menu that asks the API to remove
 * that person and hides the row. Tapping such a row opens CopyHomeActivity for the person. Rows
 * without a pac get neither. The list is kept by reference, so any change to it must be followed
 * by a RecyclerView notify call.
 */
package com.evtetia.doggydate.main.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evtetia.doggydate.R;
import com.evtetia.doggydate.main.CopyHomeActivity;
import com.evtetia.doggydate.main.bean.UserList;
import com.evtetia.doggydate.model.http.ResponseBean;
import com.evtetia.doggydate.model.messages.PersonActivityComposite;
import com.evtetia.doggydate.service.APIService;
import com.evtetia.doggydate.service.APIUtilService;
import com.evtetia.doggydate.utils.SessionManager;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.util.ArrayList;

import jp.wasabeef.picasso.transformations.RoundedCornersTransformation;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserListAdapter extends RecyclerView.Adapter<UserListAdapter.ViewHolder> {
    private static String TAG = "UserListAdapter";
    /**
     * Kept by reference, not copied; getItemCount and onBindViewHolder read it directly.
     */
    ArrayList<UserList> userlist;
    Context mContext;
    SessionManager sessionManager;

    public UserListAdapter(Context context, ArrayList<UserList> userlistitem) {
        mContext = context;
        userlist = userlistitem;
        sessionManager=new SessionManager(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing false for attachToRoot lets RecyclerView attach the row itself while the parent
        // still supplies the layout params.
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_userchat_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        // Listeners capture the holder, not the item, so on a click they read whichever item was
        // bound to the holder last.
        holder.mItem = userlist.get(position);
        holder. tv_username.setText(holder.mItem.getUsername());
        holder.tv_msgstrip.setText(holder.mItem.getMessage());
       holder.messageDate.setText(holder.mItem.getMessageDate());
        // The badge appears only for counts above 0; INVISIBLE keeps its space when it is hidden.
        if (holder.mItem.getNewMessageCount() > 0) {
            holder.badgeCount.setText(String.valueOf(holder.mItem.getNewMessageCount()));
            holder.badgeCount.setVisibility(View.VISIBLE);
        }
        else
            holder.badgeCount.setVisibility(View.INVISIBLE);

        // A recycled row may have been hidden by a removal, so it is shown again here.
        holder.oneSpecificUserLayout.setVisibility(View.VISIBLE);
        // When pac is null, the menu button is hidden and the row's listener dropped.
        if (holder.mItem.getPac() != null) {
            holder.moreOptions.setVisibility(View.VISIBLE);
            // Each bind sets a new listener, which replaces the one from the holder's previous
            // bind.
            holder.moreOptions.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PopupMenu p = new PopupMenu(mContext, holder.moreOptions);
                    p.inflate(R.menu.pop_delete_menu);
                    p.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        public boolean onMenuItemClick(MenuItem item) {
                            // The row is hidden at once without waiting for the server, and
                            // userlist itself is not changed. Returning false reports the menu
                            // click as not consumed.
                            removeThisPerson();
                            holder.oneSpecificUserLayout.setVisibility(View.GONE);
                            return false;
                        }

                        private void removeThisPerson() {
                            APIService apiService = APIUtilService.getAPIService();
                            apiService.removeRecord(buildRemoveCriteria()).enqueue(new Callback<ResponseBean>() {
                                @Override
                                public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                                    // On success the body is read but not used.
                                    if (response.isSuccessful()) {
                                        ResponseBean responseBean = response.body();
                                    } else {
                                        String msg = "";
                                        try {
                                            msg = response.errorBody().string();
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                        }
                                        Log.e(TAG,"Received error message on removeThisPerson " + msg);
                                    }

                                }

                                @Override
                                public void onFailure(Call<ResponseBean> call, Throwable t) {
                                    Log.e(TAG,"Unable to removeThisPerson", t);
                                }
                            });
                        }

                        // secretKey comes from the whole person, personIdRemoved from the pac and
                        // removalType from the item's activity type. A JSONException is only
                        // printed, and the partial JSON is still sent.
                        private String buildRemoveCriteria() {
                            JSONObject removeCriteria = new JSONObject();
                            try {
                                removeCriteria.put("secretKey", holder.mItem.getTheWholePerson().getSecretKey());
                                removeCriteria.put("personIdRemoved", holder.mItem.getPac().getPersonId());
                                removeCriteria.put("removalType", holder.mItem.getActivityType());
                            }
                            catch (JSONException e) {
                                e.printStackTrace();
                            }
                            return  removeCriteria.toString();
                        }
                    });
                    p.show();
                }
            });
            // Opens CopyHomeActivity with the whole person as personObj and the pac as
            // viewingOnePerson.
            holder.oneSpecificUserLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PersonActivityComposite pac = holder.mItem.getPac();
                    Intent intent = new Intent(mContext, CopyHomeActivity.class);
                    intent.putExtra("personObj", holder.mItem.getTheWholePerson());
                    intent.putExtra("viewingOnePerson", pac);
                    mContext.startActivity(intent);
                }
            });
        } else {
            holder.moreOptions.setVisibility(View.GONE);
            holder.oneSpecificUserLayout.setOnClickListener(null);
        }

        // Loads the avatar at 65 by 65, center-cropped, with rounded corners of radius 50 and
        // margin 0; both callback outcomes are ignored.
        Picasso.with(mContext)
                .load(holder.mItem.getProfileImageUrl())
                .resize(65,65)
                .centerCrop()
                .transform(new RoundedCornersTransformation(50, 0))
                .into(holder. iv_user, new com.squareup.picasso.Callback() {
                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onError() {
                    }
                });
    }

    @Override
    public int getItemCount() {
        return userlist.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.oneSpecificUserLayout)
        LinearLayout oneSpecificUserLayout;
        @BindView(R.id.tv_username)
        TextView tv_username;
        @BindView(R.id.tv_msgstrip)
        TextView tv_msgstrip;
        @BindView(R.id.iv_user)
        ImageView iv_user;
        @BindView(R.id.hotlist_hotKnowledge)
        TextView badgeCount;
        @BindView(R.id.tv_quantity)
        TextView messageDate;
        @BindView(R.id.ib_more_options)
        ImageButton moreOptions;

        public UserList mItem;
        final View mview;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mview = itemView;
            // ButterKnife fills the @BindView fields through
            // UserListAdapter$ViewHolder_ViewBinding, which throws if any id is missing.
            ButterKnife.bind(this, itemView);
            // Because ViewHolder is a non-static inner class, creating each holder overwrites the
            // adapter's mContext with the row view's context.
            mContext = itemView.getContext();
        }
    }
}
