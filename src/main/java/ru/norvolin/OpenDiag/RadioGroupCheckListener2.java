/*
 * Forwards every checked change of a RadioGroup, with the group and the new checked id, to
 * owner.onGroupChecked on the RadioOwnerScreen given at construction.
 */
package ru.norvolin.OpenDiag;

import android.widget.RadioGroup;

//-----------------------------------------------------------------------------------------------------------
    class RadioGroupCheckListener2   implements RadioGroup.OnCheckedChangeListener
    {
        final RadioOwnerScreen owner;
        RadioGroupCheckListener2(final RadioOwnerScreen ecuParamsFragment2)
        {
            owner = ecuParamsFragment2;
        }
        //-----------------------------------------------------------------------------------------------------------
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId)
        {
            // checkedId is whatever the RadioGroup reports, which is -1 when its selection is
            // cleared.
            owner.onGroupChecked(group, checkedId);
        }
        //-----------------------------------------------------------------------------------------------------------
    }
//-----------------------------------------------------------------------------------------------------------
