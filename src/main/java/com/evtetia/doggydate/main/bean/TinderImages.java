package com.evtetia.doggydate.main.bean;

/**
 * An image shown on a swipe card.
 */
public class TinderImages {
    String imageUrl;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
