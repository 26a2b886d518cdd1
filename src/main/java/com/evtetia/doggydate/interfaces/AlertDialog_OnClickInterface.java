/*
 * Callback reporting which alert dialog button was pressed, and by whom.
 */
package com.evtetia.doggydate.interfaces;

public interface AlertDialog_OnClickInterface {

    public abstract void onAlertDialogButtonClicked(String whichButton, String strOriginator);
}
