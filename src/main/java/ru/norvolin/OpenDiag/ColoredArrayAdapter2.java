/*
 * List adapter that renders each row with the standard ArrayAdapter layout and then recolours the
 * row's text1 label to the current text colour of the button_choose button inside anchorView, so
 * list text follows that button's colour.
 */
package ru.norvolin.OpenDiag;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;

import java.util.List;

class ColoredArrayAdapter2 extends ArrayAdapter {
    final FragmentParams params;
    
    final View anchorView;

    ColoredArrayAdapter2(FragmentParams params, Context context, int resource, List objects, View anchorView) {

        super(context, resource, objects);
        this.params = params;
        this.anchorView = anchorView;

    }
    
    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // The default row is built first, reusing the recycled view when one is given; the colour
        // is read again on every call, so a later change to the button's colour reaches rows as
        // they are redrawn.
        final View rowView = super.getView(i, view, viewGroup);
        ((TextView) rowView.findViewById(android.R.id.text1))
                .setTextColor(((Button) anchorView.findViewById(R.id.button_choose)).getCurrentTextColor());
        return rowView;
    }
}
