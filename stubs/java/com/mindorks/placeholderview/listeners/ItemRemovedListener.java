// Stand-in for com.mindorks:placeholderview's ItemRemovedListener (written from this app's use of it).
package com.mindorks.placeholderview.listeners;

public interface ItemRemovedListener {
    /** count: the cards left in the stack after the removal. */
    void onItemRemoved(int count);
}
