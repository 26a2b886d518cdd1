/*
 * Fills a RecyclerView of suggested people from a list of SuggentedBean items. Each bind shows the
 * item's Person: name, age, distance, first dog's name and one profile photo. Tapping the photo
 * opens SlideShowActivity with that Person. A like opens SubscriptionActivity half a second later.
 * ButterKnife binds the holder's views by id.
 */
package com.evtetia.doggydate.main.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evtetia.doggydate.R;
import com.evtetia.doggydate.SubscriptionActivity;
import com.evtetia.doggydate.main.SlideShowActivity;
import com.evtetia.doggydate.main.bean.SuggentedBean;
import com.evtetia.doggydate.model.DogProfile;
import com.evtetia.doggydate.model.Person;
import com.evtetia.doggydate.model.PersonImage;
import com.evtetia.doggydate.utils.SessionManager;
import com.like.LikeButton;
import com.like.OnLikeListener;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class SuggestedListAdapter extends RecyclerView.Adapter<SuggestedListAdapter.ViewHolder> {
    Context mContext;
    /**
     * This is the caller's own list, not a copy, so getItemCount and each bind see any later
     * change the caller makes to it.
     */
    ArrayList<SuggentedBean> userlist;

    SessionManager sessionManager;

    public SuggestedListAdapter(Context context, ArrayList<SuggentedBean> userlistitem) {
        mContext = context;
        userlist = userlistitem;
        sessionManager = new SessionManager(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_suggested_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.mItem = userlist.get(position);

        // Declared final so the listeners below can capture it; each bind attaches new listeners,
        // which replace those of the row's previous item.
        final Person suggestedPerson=holder.mItem.getPerson();

        holder.tv_name.setText(suggestedPerson.getFullName());
        holder.tv_age.setText(suggestedPerson.getPersonAge());
        holder.tv_miles.setText(parseMiles(suggestedPerson.getZipDistanceInfo()));

        // Only the first dog profile is shown; with no dogs the name is blanked and the icon is
        // made INVISIBLE, so it still keeps its space in the layout.
        if (suggestedPerson.getDogProfiles() != null && suggestedPerson.getDogProfiles().size() > 0) {
            DogProfile dogProfile = holder.mItem.getPerson().getDogProfiles().get(0);
            holder.tv_dogname.setText(dogProfile.getDogName());
            holder.iv_dog.setVisibility(View.VISIBLE);

        } else {
            holder.tv_dogname.setText("");
            holder.iv_dog.setVisibility(View.INVISIBLE);
        }

        // Show the first default image that is not a pet picture
        boolean foundImage = false;
        // getPersonImages() must not be null here. foundImage makes only the first default,
        // non-pet image load. If none qualifies, iv_post is cleared so a recycled row drops the
        // old photo.
        for (PersonImage image : suggestedPerson.getPersonImages()) {
            if ((!foundImage) && (!image.getPetyn()) && (image.getDefaultyn())) {
                // The photo URL joins the image host, the person's secret key and the file name.
                String url = "https://images.petmatch.example/" + suggestedPerson.getSecretKey() + "/" + image.getFilename();
                Picasso.with(mContext).load(url).into(holder.iv_post);
                foundImage = true;
            }
        }
        if (!foundImage) {
            // Cancelling stops a load still pending from the row's previous item from filling the
            // cleared view later.
            Picasso.with(mContext).cancelRequest(holder.iv_post);
            holder.iv_post.setImageDrawable(null);
        }

        holder.iv_post.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, SlideShowActivity.class);
                intent.putExtra("personObj", suggestedPerson);
                mContext.startActivity(intent);
            }
        });
        holder.iv_like.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {
                // The Handler posts to the Looper of the thread that created it and starts
                // SubscriptionActivity 500 ms after the like.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent(mContext, SubscriptionActivity.class);
                        mContext.startActivity(intent);
                    }
                }, 500);

            }


            @Override
            public void unLiked(LikeButton likeButton) {

            }
        });

    }

    // Hides the distance when it is more than 100 miles
    private String parseMiles(String zipDistanceInfo) {
        // Example: for "12 miles" the first token is 12, not over 100, so the full string is
        // returned; "150 miles" returns "". Null, or text with no space, is returned as is.
        if (zipDistanceInfo != null && zipDistanceInfo.contains(" ")) {
            String mile = zipDistanceInfo.split(" ")[0];
            Integer mileInt = Integer.parseInt(mile);
            if (mileInt > 100) {
                return "";
            }
        }
        return zipDistanceInfo;
    }

    @Override
    public int getItemCount() {
        return userlist.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        final View mview;
        @BindView(R.id.iv_post)
        ImageView iv_post;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_age)
        TextView tv_age;
        @BindView(R.id.tv_miles)
        TextView tv_miles;

        @BindView(R.id.iv_dog)
        ImageView iv_dog;
        @BindView(R.id.tv_dogname)
        TextView tv_dogname;
        @BindView(R.id.iv_like)
        LikeButton iv_like;
        public SuggentedBean mItem;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mview = itemView;
            ButterKnife.bind(this, itemView);
            // Replaces the adapter's shared mContext with this row's context, and the click
            // handlers use it to start activities.
            mContext = itemView.getContext();

        }
    }
}
