/*
 * Rows are recycled: a row is inflated only when the list passes none to reuse, and the
 * TrackHolder kept in its tag saves the findViewById on later binds. The text always comes from
 * m_Elements by position, the same array handed to ArrayAdapter, which gives the row count.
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

/**
 * Adapter that draws each Piano_TrackItem as a one-line row from track_item.
 */
public class Piano_TrackArray extends ArrayAdapter<Piano_TrackItem> {

    public static class TrackHolder {
        public TextView name;
    }

    public final Context m_Context;
    public Piano_TrackItem[] m_Elements = null;

    public Piano_TrackArray(Context context, Piano_TrackItem[] elements) {
        super(context, R.layout.track_item, elements);
        m_Context = context;
        m_Elements = elements;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;

        TrackHolder holder = null;
        if (row == null) {
            // The context must be an Activity; any other Context fails this cast.
            LayoutInflater inflater = ((Activity) m_Context).getLayoutInflater();
            row = inflater.inflate(R.layout.track_item, parent, false);

            holder = new TrackHolder();
            holder.name = (TextView) row.findViewById(R.id.track_item_name);
            row.setTag(holder);
        } else {
            holder = (TrackHolder) row.getTag();
        }

        // A reused row keeps its holder, so only the text changes here.
        holder.name.setText(m_Elements[position].name);

        return row;
    }
}
