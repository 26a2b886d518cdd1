// Stand-in for com.rilixtech:ccp's CountryCodePicker (written from this app's use of it).
package com.rilixtech;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import java.util.Locale;

/**
 * A spinner of a few countries shown as "US +1"; it starts on the device locale's country, or
 * the United States when that country is not in the list.
 */
public class CountryCodePicker extends Spinner {
    // ISO country code, calling code
    private static final String[][] COUNTRIES = {
            {"US", "1"}, {"CA", "1"}, {"GB", "44"}, {"IE", "353"}, {"AU", "61"}, {"NZ", "64"},
            {"IN", "91"}, {"DE", "49"}, {"FR", "33"}, {"ES", "34"}, {"IT", "39"}, {"MX", "52"},
            {"BR", "55"}, {"JP", "81"}};

    public CountryCodePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        String[] labels = new String[COUNTRIES.length];
        int selected = 0;
        String country = Locale.getDefault().getCountry();
        for (int i = 0; i < COUNTRIES.length; i++) {
            labels[i] = COUNTRIES[i][0] + " +" + COUNTRIES[i][1];
            if (COUNTRIES[i][0].equalsIgnoreCase(country) && selected == 0) selected = i;
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, labels);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        setAdapter(adapter);
        setSelection(selected);
    }

    /** The selected calling code, digits only (e.g. "1", "44"). */
    public String getSelectedCountryCode() {
        int position = getSelectedItemPosition();
        return COUNTRIES[position < 0 ? 0 : position][1];
    }
}
