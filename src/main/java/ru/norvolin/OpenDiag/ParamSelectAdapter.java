/*
 * Array adapter of strings whose rows copy the current text color of the header's titeleSelect
 * view, so the entries match that title.
 */
package ru.norvolin.OpenDiag;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

class ParamSelectAdapter extends ArrayAdapter {
    final FragmentParams owner;
    final View headerView;

    ParamSelectAdapter(FragmentParams fragmentParams, Context context, int resource, String[] stringArray, View headerView1)
    {
        super(context, resource, stringArray);
        owner = fragmentParams;
        headerView = headerView1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The base adapter builds or recycles the row. Only the color of its text1 view changes,
        // and it is read from the header again on every call.
        final View v = super.getView(position, convertView, parent);
        ((TextView) v.findViewById(android.R.id.text1)).setTextColor(((TextView) headerView.findViewById(R.id.titeleSelect)).getCurrentTextColor());
        return v;
    }
}
