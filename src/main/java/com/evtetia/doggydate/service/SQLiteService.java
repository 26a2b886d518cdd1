/*
 * Wraps one writable handle on the app database and offers insert, query and delete helpers per
 * table. The table and column constants here also build the schema in SQLiteDbHelper, so renaming
 * one changes both the SQL and the queries. Privacy and terms text are replaced on each write, the
 * auto-login row stores the password after EncryptionHelper.encrypt, and welcome rows mark ids
 * already shown. Every query walks its cursor to the last row and closes it before returning.
 */
package com.evtetia.doggydate.service;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.evtetia.doggydate.utils.EncryptionHelper;

import java.util.ArrayList;
import java.util.List;

public class SQLiteService {

    private static String TAG = "SQLiteService";
    private SQLiteDbHelper dbHelper;
    /**
     * Opened once in the constructor and reused by every method of this object.
     */
    private SQLiteDatabase database;
    public static final String NOTIFICATION_TABLE = "Notification";
    public static final String NOTIFICATION_ID = "notification_id";
    public static final String NOTIFICATION_FROM = "from_person";
    public static final String NOTIFICATION_TO = "to_person";
    public static final String NOTIFICATION_CREATED = "created";
    public static final String MESSAGE_TABLE = "Message";
    public static final String MESSAGE_ID = "message_id";
    /**
     * Shares its string with NOTIFICATION_FROM; this is harmless because the columns live in
     * different tables.
     */
    public static final String MESSAGE_FROM = "from_person";
    public static final String MESSAGE_TO = "to_person";
    public static final String MESSAGE_SECONDARY_ID = "message_secondary_id";
    public static final String MESSAGE_GROUP_ID = "message_group_id";
    public static final String MESSAGE_CONTENT = "message_content";
    public static final String MESSAGE_CREATED = "created";
    public static final String PRIVACY_TABLE = "Privacy";
    public static final String PRIVACY_DESC = "description";
    public static final String TERMS_AND_CONDITIONS_TABLE = "TermsAndConditions";
    public static final String TERMS_AND_CONDITIONS_DESC = "description";
    public static final String AUTO_LOGIN_TABLE = "AutoLogin";
    public static final String AUTO_LOGIN_PHONE = "phonenumber";
    public static final String AUTO_LOGIN_PASSWORD = "password";
    public static final String AUTO_LOGIN_EMAIL_ADDRESS = "emailaddress";
    public static final String WELCOME_TABLE = "Welcome";
    public static final String WELCOME_ID = "welcome_id";

    /**
     * Constructor
     */
    public SQLiteService(Context context) {
        dbHelper = new SQLiteDbHelper(context);
        // The first open creates or upgrades the database file, so constructing this object can do
        // disk work on the calling thread.
        database = dbHelper.getWritableDatabase();
    }

    public long createNotificationRecord(String pFrom, String pTo) {

        ContentValues values = new ContentValues();
        values.put(NOTIFICATION_FROM, pFrom);
        values.put(NOTIFICATION_TO, pTo);
        // Returns the new row id, or -1 when SQLite fails to insert.
        return database.insert(NOTIFICATION_TABLE, null, values);
    }

    public List<Long> selectNotificationRecords(String pFrom, String pTo) {

        String[] columns = new String[]{
                NOTIFICATION_ID
        };

        // The placeholders bind in order, so args must hold pTo first and then pFrom; swapping
        // them would query the reverse direction.
        String selection = NOTIFICATION_TO + "= ? AND " + NOTIFICATION_FROM + "= ?";
        String[] args = new String[2];
        args[0] = pTo;
        args[1] = pFrom;
        // The "100" limit caps the result at 100 ids, and with no ORDER BY the set returned is not
        // fixed.
        Cursor mCursor = database.query(NOTIFICATION_TABLE, columns, selection, args, null, null, null, "100");

        List<Long> notifications = new ArrayList();
        if (mCursor != null) {
            // On an empty result moveToFirst fails and isAfterLast is already true, so the loop
            // never runs and an empty list is returned.
            mCursor.moveToFirst();

            while (!mCursor.isAfterLast()) {

                notifications.add(mCursor.getLong(0));
                mCursor.moveToNext();
            }

            mCursor.close();
        }
        return notifications;
    }

    public void deleteNotificationRecords(String pFrom, String pTo) {

        String whereClause = NOTIFICATION_TO + "= ? AND " + NOTIFICATION_FROM + "= ?";
        String[] args = new String[2];
        args[0] = pTo;
        args[1] = pFrom;
        int deletedRows = database.delete(NOTIFICATION_TABLE, whereClause, args);
        Log.i(TAG, "Deleting notifications " + deletedRows);
    }

    public long createMessageRecord(String pFrom, String pTo, String pSecondaryId,
                                    String pGroupId, String pContent, Long pCreated) {

        ContentValues values = new ContentValues();
        values.put(MESSAGE_FROM, pFrom);
        values.put(MESSAGE_TO, pTo);
        // The stored value comes from the clock at insert time, as millisecond text.
        values.put(MESSAGE_SECONDARY_ID, String.valueOf(System.currentTimeMillis()));
        values.put(MESSAGE_GROUP_ID, pGroupId);
        values.put(MESSAGE_CONTENT, pContent);
        // An explicit value overrides the column default, so a null pCreated stores NULL rather
        // than the current timestamp.
        values.put(MESSAGE_CREATED, pCreated);
        return database.insert(MESSAGE_TABLE, null, values);
    }

    public long createPrivacyRecord(String pDesc) {
        // Clearing first keeps the table at one row; the delete and insert are separate
        // statements, so a failed insert leaves the table empty.
        database.execSQL("delete from " + PRIVACY_TABLE);

        ContentValues values = new ContentValues();
        values.put(PRIVACY_DESC, pDesc);
        return database.insert(PRIVACY_TABLE, null, values);
    }

    public long createTermsAndConditionsRecord(String pDesc) {
        database.execSQL("delete from " + TERMS_AND_CONDITIONS_TABLE);

        ContentValues values = new ContentValues();
        values.put(TERMS_AND_CONDITIONS_DESC, pDesc);
        return database.insert(TERMS_AND_CONDITIONS_TABLE, null, values);
    }

    public String selectPrivacyRecord() {

        String[] columns = new String[]{
                PRIVACY_DESC
        };

        Cursor mCursor = database.query(PRIVACY_TABLE, columns, null, null, null, null, null);

        // Stays null when the table is empty; otherwise the loop leaves the last row's text here.
        String record = null;
        if (mCursor != null) {
            mCursor.moveToFirst();

            while (!mCursor.isAfterLast()) {

                record = mCursor.getString(0);
                mCursor.moveToNext();
            }

            mCursor.close();
        }
        return record;
    }

    public String selectTermsAndConditionsRecord() {

        String[] columns = new String[]{
                TERMS_AND_CONDITIONS_DESC
        };

        Cursor mCursor = database.query(TERMS_AND_CONDITIONS_TABLE, columns, null, null, null, null, null);

        String record = null;
        if (mCursor != null) {
            mCursor.moveToFirst();

            while (!mCursor.isAfterLast()) {

                record = mCursor.getString(0);
                mCursor.moveToNext();
            }

            mCursor.close();
        }
        return record;
    }

    public long createAutoLoginRecord(String pPhone, String pPassword, String pEmailAddress) throws Exception {

        // Encryption can throw, which is why the method declares Exception, and then no row is
        // written.
        String encryptedPassword = EncryptionHelper.encrypt(pPassword);

        ContentValues values = new ContentValues();
        values.put(AUTO_LOGIN_PHONE, pPhone);
        values.put(AUTO_LOGIN_PASSWORD, encryptedPassword);
        values.put(AUTO_LOGIN_EMAIL_ADDRESS, pEmailAddress);
        // No delete precedes this insert, so repeated calls add rows and selectAutoLoginRecord
        // ends on the last one it reads.
        return database.insert(AUTO_LOGIN_TABLE, null, values);
    }

    public void deleteAutoLoginRecord(){

        database.execSQL("delete from " + AUTO_LOGIN_TABLE);
    }

    public String[] selectAutoLoginRecord() {

        String[] columns = new String[]{
                AUTO_LOGIN_PHONE,
                AUTO_LOGIN_PASSWORD,
                AUTO_LOGIN_EMAIL_ADDRESS
        };

        String[] values = null;

        Cursor mCursor = database.query(AUTO_LOGIN_TABLE, columns, null, null, null, null, null);

        if (mCursor != null) {
            // Created whenever the cursor exists, so an empty table yields three nulls rather than
            // a null array.
            values = new String[3];
            mCursor.moveToFirst();

            while (!mCursor.isAfterLast()) {

                String phone = mCursor.getString(0);
                // Returned as stored, still in its encrypted form.
                String password = mCursor.getString(1);
                String email = mCursor.getString(2);

                values[0] = phone;
                values[1] = password;
                values[2] = email;

                mCursor.moveToNext();
            }

            mCursor.close();
        }
        return values;
    }

    public boolean wasWelcomeDisplayed(int pId) {
        String[] columns = new String[]{
                WELCOME_ID
        };

        Cursor mCursor = database.query(WELCOME_TABLE, columns, WELCOME_ID + "= ?", new String[]{String.valueOf(pId)}, null, null, null);

        // -1 marks "not found" until getInt replaces it; a stored negative id such as -2 would
        // also read as not shown.
        int retVal = -1;
        if (mCursor != null) {

            mCursor.moveToFirst();

            while (!mCursor.isAfterLast()) {

                retVal = mCursor.getInt(0);
                mCursor.moveToNext();
            }

            mCursor.close();
        }
        // True when a row holds pId (zero or more). No such row returns false.
        return retVal > -1;
    }

    /**
     * No uniqueness check, so the same id can be inserted twice; wasWelcomeDisplayed still returns
     * true either way.
     */
    public long createWelcomeRecord(int pId) {

        ContentValues values = new ContentValues();
        values.put(WELCOME_ID, pId);
        return database.insert(WELCOME_TABLE, null, values);
    }
}
