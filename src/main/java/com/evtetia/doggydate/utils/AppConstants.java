package com.evtetia.doggydate.utils;

public final class AppConstants {
    public static final String Manula_login="0";
    public static final String facebbok_login="1";
    public static final String Gmail_login="2";
}
