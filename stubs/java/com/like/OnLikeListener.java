// Stand-in for com.like:LikeButton's OnLikeListener (written from this app's use of it).
package com.like;

public interface OnLikeListener {
    void liked(LikeButton likeButton);

    void unLiked(LikeButton likeButton);
}
