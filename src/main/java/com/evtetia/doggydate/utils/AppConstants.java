/*
 * Short string codes that distinguish manual, Facebook and Gmail logins.
 */
package com.evtetia.doggydate.utils;

public final class AppConstants {
    public static final String Manual_login="0";
    public static final String facebook_login="1";
    public static final String Gmail_login="2";
}
