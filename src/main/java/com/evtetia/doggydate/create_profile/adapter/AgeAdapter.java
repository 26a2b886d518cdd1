package com.evtetia.doggydate.create_profile.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.evtetia.doggydate.R;

import java.util.List;

/**
 * Spinner adapter over ages: each row is a TextView showing the number.
 */
public class AgeAdapter extends ArrayAdapter<Integer> {

    public AgeAdapter(Context context, int resource, List<Integer> list) {
        super(context, resource, list);
        setDropDownViewResource(R.layout.simple_spinner_item);
    }
}
