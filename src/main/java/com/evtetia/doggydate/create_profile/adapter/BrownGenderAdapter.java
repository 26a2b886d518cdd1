/*
 * Lets a spinner list BrownGenderBean entries by name, both when closed and in its drop-down;
 * callers read the id from the selected bean.
 */
package com.evtetia.doggydate.create_profile.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evtetia.doggydate.R;
import com.evtetia.doggydate.create_profile.bean.BrownGenderBean;

import java.util.List;

/**
 * Spinner adapter over BrownGenderBean: each row is a TextView showing the name.
 */
public class BrownGenderAdapter extends ArrayAdapter<BrownGenderBean> {

    public BrownGenderAdapter(Context context, int resource, List<BrownGenderBean> list) {
        super(context, resource, list);
        // Drop-down rows always use simple_spinner_item, independent of the resource passed in.
        setDropDownViewResource(R.layout.simple_spinner_item);
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        // The row layout must be a TextView for this cast; the name overwrites the base toString()
        // text.
        TextView tv = (TextView) super.getView(position, convertView, parent);
        tv.setText(getItem(position).getName());
        return tv;
    }

    @Override
    public View getDropDownView(int position, View convertView, @NonNull ViewGroup parent) {
        TextView tv = (TextView) super.getDropDownView(position, convertView, parent);
        tv.setText(getItem(position).getName());
        return tv;
    }
}
