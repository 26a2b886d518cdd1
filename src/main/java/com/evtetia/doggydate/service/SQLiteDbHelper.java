/*
 * Defines the app's local SQLite schema and creates it through SQLiteOpenHelper: six tables for
 * messages, notifications, privacy text, terms text, auto-login credentials and shown welcome
 * screens, with every name taken from SQLiteService constants. Android calls onCreate when the
 * database file is first opened, and onUpgrade when the stored version is lower than
 * DATABASE_VERSION. The upgrade drops every table and rebuilds it from the same statements, so no
 * local data survives a version change.
 */
package com.evtetia.doggydate.service;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class SQLiteDbHelper extends SQLiteOpenHelper {

    /**
     * Raising this number makes existing installs run onUpgrade on their next open, which wipes
     * all six tables.
     */
    private static final int DATABASE_VERSION = 21;
    private static final String DATABASE_NAME = "DoggyDate";
    /**
     * Each notification row records a from/to pair; SQLite fills created with the insert time when
     * the insert gives no value.
     */
    private static final String DATABASE_NOTIFICATION_CREATE = "create table "
            + SQLiteService.NOTIFICATION_TABLE + " ( " + SQLiteService.NOTIFICATION_ID
            + " integer primary key autoincrement, " + SQLiteService.NOTIFICATION_FROM + " text not null, "
            + SQLiteService.NOTIFICATION_TO + " text not null, "
            + SQLiteService.NOTIFICATION_CREATED + " TIMESTAMP DEFAULT CURRENT_TIMESTAMP);";

    /**
     * message_secondary_id is declared integer, so numeric text written into it, such as a
     * millisecond count, is stored as a number through SQLite's integer affinity.
     */
    private static final String DATABASE_MESSAGE_CREATE = "create table "
            + SQLiteService.MESSAGE_TABLE + " ( " + SQLiteService.MESSAGE_ID
            + " integer primary key autoincrement, " + SQLiteService.MESSAGE_FROM + " text not null, "
            + SQLiteService.MESSAGE_TO + " text not null, " + SQLiteService.MESSAGE_SECONDARY_ID + " integer, "
            + SQLiteService.MESSAGE_GROUP_ID + " text not null, " + SQLiteService.MESSAGE_CONTENT + " text not null, "
            + SQLiteService.MESSAGE_CREATED + " TIMESTAMP DEFAULT CURRENT_TIMESTAMP);";

    /**
     * Single-column table; SQLiteService deletes all rows before each insert, so it holds at most
     * one description.
     */
    private static final String DATABASE_PRIVACY_CREATE = "create table "
            + SQLiteService.PRIVACY_TABLE + " ( "
            + SQLiteService.PRIVACY_DESC + " text);";

    private static final String DATABASE_TERMS_AND_CONDITIONS_CREATE = "create table "
            + SQLiteService.TERMS_AND_CONDITIONS_TABLE + " ( "
            + SQLiteService.TERMS_AND_CONDITIONS_DESC + " text);";

    /**
     * Only password is required; phone and email may be null, so a row can hold either kind of
     * login id.
     */
    private static final String DATABASE_AUTO_LOGIN_CREATE = "create table "
            + SQLiteService.AUTO_LOGIN_TABLE + " ( "
            + SQLiteService.AUTO_LOGIN_PHONE + " text, "
            + SQLiteService.AUTO_LOGIN_PASSWORD + " text not null, "
            + SQLiteService.AUTO_LOGIN_EMAIL_ADDRESS + " text);";

    private static final String DATABASE_WELCOME_CREATE = "create table "
            + SQLiteService.WELCOME_TABLE + " ( "
            + SQLiteService.WELCOME_ID + " integer );";


    public SQLiteDbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase database) {

        // The tables have no foreign keys between them, so the creation order carries no
        // dependency.
        database.execSQL(DATABASE_MESSAGE_CREATE);
        database.execSQL(DATABASE_NOTIFICATION_CREATE);
        database.execSQL(DATABASE_PRIVACY_CREATE);
        database.execSQL(DATABASE_TERMS_AND_CONDITIONS_CREATE);
        database.execSQL(DATABASE_AUTO_LOGIN_CREATE);
        database.execSQL(DATABASE_WELCOME_CREATE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Log.w(SQLiteDbHelper.class.getName(),
                "Upgrading database from version " + oldVersion + " to "
                        + newVersion + ", which will destroy all old data");
        // IF EXISTS keeps the drop from failing when an older schema never had one of these
        // tables.
        db.execSQL("DROP TABLE IF EXISTS " + SQLiteService.MESSAGE_TABLE);
        db.execSQL("DROP TABLE IF EXISTS " + SQLiteService.NOTIFICATION_TABLE);
        db.execSQL("DROP TABLE IF EXISTS " + SQLiteService.PRIVACY_TABLE);
        db.execSQL("DROP TABLE IF EXISTS " + SQLiteService.TERMS_AND_CONDITIONS_TABLE);
        db.execSQL("DROP TABLE IF EXISTS " + SQLiteService.AUTO_LOGIN_TABLE);
        db.execSQL("DROP TABLE IF EXISTS " + SQLiteService.WELCOME_TABLE);
        // Rebuilding from onCreate leaves the same schema that a fresh install gets.
        onCreate(db);
    }
}
