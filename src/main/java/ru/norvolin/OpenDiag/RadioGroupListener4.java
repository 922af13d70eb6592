/*
 * Passes each checked-change event of a radio group, with the group and the checked id, unchanged
 * to the fragment's onParamChecked.
 */
package ru.norvolin.OpenDiag;

import android.widget.RadioGroup;

class RadioGroupListener4 implements RadioGroup.OnCheckedChangeListener {
    final B18cParamsFragment fragment;

    RadioGroupListener4(B18cParamsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int which) {
        this.fragment.onParamChecked(group, which);
    }
}
