/*
 * Relays each checked change of a radio group, with the group and the new checked id, to the
 * owning fragment's onParamChecked.
 */
package ru.norvolin.OpenDiag;

import android.widget.RadioGroup;

class ChannelRadioListener
implements RadioGroup.OnCheckedChangeListener
{
    final ParamsFragment18 owner;
    
    ChannelRadioListener(ParamsFragment18 a)
    {
        owner = a;
    }
    
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId)
    {
        owner.onParamChecked(group, checkedId);
    }
}
