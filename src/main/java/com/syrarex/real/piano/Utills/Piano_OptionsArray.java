/*
 * Turns an array of Piano_OptionsItem into list rows inflated from options_item, with the item's
 * primary text in one TextView and its secondary text in the other. The two views are looked up
 * once per inflated row and cached in an OptionsHolder stored as the row's tag, so recycled rows
 * skip the lookups. Each row is filled from m_Elements by its position.
 */
package com.syrarex.real.piano.Utills;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.syrarex.real.piano.R;

public class Piano_OptionsArray extends ArrayAdapter<Piano_OptionsItem> {

    public static class OptionsHolder {
        public TextView primary;
        public TextView secondary;
    }

    public final Context m_Context;
    public final int m_nLayoutID = R.layout.options_item;
    public Piano_OptionsItem[] m_Elements = null;

    public Piano_OptionsArray(Context context, Piano_OptionsItem[] elements) {
        super(context, R.layout.options_item, elements);
        m_Context = context;
        m_Elements = elements;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;

        OptionsHolder holder = null;
        if (row == null) {
            // The context is cast to Activity to get its inflater, so this adapter must be built
            // with an Activity.
            LayoutInflater inflater = ((Activity) m_Context).getLayoutInflater();
            row = inflater.inflate(m_nLayoutID, parent, false);

            holder = new OptionsHolder();
            holder.primary = (TextView) row.findViewById(R.id.options_item_primary);
            holder.secondary = (TextView) row.findViewById(R.id.options_item_secondary);
            row.setTag(holder);
        } else {
            holder = (OptionsHolder) row.getTag();
        }

        Piano_OptionsItem item = m_Elements[position];

        holder.primary.setText(item.primary);
        holder.secondary.setText(item.secondary);

        return row;
    }
}
