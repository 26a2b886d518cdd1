// Stand-in for com.synnapps:carouselview's ImageListener (written from this app's use of it).
package com.synnapps.carouselview;

import android.widget.ImageView;

public interface ImageListener {
    /** Fills the page's ImageView for the given position. */
    void setImageForPosition(int position, ImageView imageView);
}
