/*
 * Fills the owner's six text fields from its limits table for the selected index: the minSlot and
 * maxSlot entries of rows 1, 2 and 3 go into the first through sixth fields in that order. A null
 * entry shows as an empty field. When the index's first entry, limits[index][0][0], is a Boolean,
 * true and false show as 1 and 0; any other value shows as its String.valueOf text.
 */
package ru.norvolin.OpenDiag;

import android.view.View;

class FieldValueClickListener
implements View.OnClickListener
{
    final DialogShowListener2 owner;
    
    FieldValueClickListener(DialogShowListener2 a)
    {
        owner = a;
    }
    
    @Override
    public void onClick(View view)
    {
        // The type test reads the limits field directly, while the values below come from
        // getLimits(), so both must describe the same data.
        boolean isBoolean = owner.params.limits[owner.index][0][0].getClass().getSimpleName().equals("Boolean");
        Object[][][] limits = owner.params.getLimits();
        String strMin = String.valueOf(limits[owner.index][1][owner.params.minSlot]);
        // String.valueOf turns a null entry into the text "null", which this comparison detects.
        if (strMin.equals("null"))
            strMin = "";
        else 
        {
            if (isBoolean)
            {
                // The cast assumes that every entry at this index is a Boolean when the first one
                // is; e.g. Boolean.TRUE puts 1 in the first field, while for a non-Boolean index
                // an Integer 250 would show as 250.
                Boolean minVal = (Boolean)limits[owner.index][1][owner.params.minSlot];
                if (minVal)
                    strMin = "1";
                else
                    strMin = "0";
            }
        }
        owner.firstText.setText(strMin);
        String strMax = String.valueOf(limits[owner.index][1][owner.params.maxSlot]);
        if (strMax.equals("null"))
            strMax = "";
        else
        {
            if (isBoolean)
            {
                Boolean maxVal = (Boolean)limits[owner.index][1][owner.params.maxSlot];
                if (maxVal)
                    strMax = "1";
                else
                    strMax = "0";
            }
        }
        owner.secondText.setText(strMax);
        String strMin2 = String.valueOf(limits[owner.index][2][owner.params.minSlot]);
        if (strMin2.equals("null"))
            strMin2 = "";
        else
        {
            if (isBoolean)
            {
                Boolean min2Val = (Boolean)limits[owner.index][2][owner.params.minSlot];
                if (min2Val)
                    strMin2 = "1";
                else
                    strMin2 = "0";
            }
        }
        owner.thirdText.setText(strMin2);
        String strMax2 = String.valueOf(limits[owner.index][2][owner.params.maxSlot]);
        if (strMax2.equals("null"))
            strMax2 = "";
        else
        {
            if (isBoolean)
            {
                Boolean max2Val = (Boolean)limits[owner.index][2][owner.params.maxSlot];
                if (max2Val)
                    strMax2 = "1";
                else
                    strMax2 = "0";
            }
        }
        owner.fourthText.setText(strMax2);
        String strMin3 = String.valueOf(limits[owner.index][3][owner.params.minSlot]);
        if (strMin3.equals("null"))
            strMin3 = "";
        else
        {
            if (isBoolean)
            {
                Boolean min3Val = (Boolean)limits[owner.index][3][owner.params.minSlot];
                if (min3Val)
                    strMin3 = "1";
                else
                    strMin3 = "0";
            }
        }
        owner.fifthText.setText(strMin3);
        String strMax3 = String.valueOf(limits[owner.index][3][owner.params.maxSlot]);
        if (strMax3.equals("null"))
            strMax3 = "";
        else
        {
            if (isBoolean)
            {
                Boolean max3Val = (Boolean)limits[owner.index][3][owner.params.maxSlot];
                if (max3Val)
                    strMax3 = "1";
                else
                    strMax3 = "0";
            }
        }
        owner.sixthText.setText(strMax3);
    }
}
