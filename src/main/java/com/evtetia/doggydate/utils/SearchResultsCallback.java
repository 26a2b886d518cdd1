package com.evtetia.doggydate.utils;

import com.evtetia.doggydate.model.search.SearchResults;

/**
 * Called by SearchHelper to report search results
 */

public interface SearchResultsCallback {

	public void displaySearchResults(SearchResults results);

}
