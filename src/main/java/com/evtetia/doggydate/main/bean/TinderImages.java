package com.evtetia.doggydate.main.bean;

/**
 * An image shown on a swipe card.
 */
public class TinderImages {
}
