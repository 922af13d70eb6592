/*
 * Relays each checked change of a radio group, with the group and the new checked id, to the
 * target fragment's onParamChecked.
 */
package ru.norvolin.OpenDiag;

import android.widget.RadioGroup;

class RadioCheckedListener3
implements RadioGroup.OnCheckedChangeListener
{
    final ParamFragment3 target;
    
    RadioCheckedListener3(ParamFragment3 a)
    {
        target = a;
    }
    
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId)
    {
        target.onParamChecked(group, checkedId);
    }
}
