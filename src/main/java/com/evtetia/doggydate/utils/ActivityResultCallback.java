package com.evtetia.doggydate.utils;

import com.evtetia.doggydate.model.messages.PersonActivityComposite;

import java.util.List;

/**
 * Called by ActivityHelper to report activity results
 */

public interface ActivityResultCallback {

	public void displayError(String message);

	public void displayOverview(List<PersonActivityComposite> results, int activityType);

}
