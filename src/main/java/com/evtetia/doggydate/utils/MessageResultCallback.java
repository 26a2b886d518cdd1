package com.evtetia.doggydate.utils;

import com.evtetia.doggydate.model.messages.PersonActivityComposite;

import java.util.List;

/**
 * Called by MessageHelper to report chat user results
 */

public interface MessageResultCallback {

	public void displayError(String message);

	public void displayChatUsers(List<PersonActivityComposite> results);

}
