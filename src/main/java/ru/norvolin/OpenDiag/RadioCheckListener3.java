/*
 * Radio group listener for a ParamListFragment; when the group is cleared the checked id passed on
 * is -1, so onGroupChecked must handle that value too.
 */
package ru.norvolin.OpenDiag;

import android.widget.RadioGroup;

/**
 * Passes every check change unchanged to the fragment's onGroupChecked.
 */
class RadioCheckListener3 implements RadioGroup.OnCheckedChangeListener {
    final ParamListFragment fragment;

    RadioCheckListener3(ParamListFragment diagParamsFragment) {
        fragment = diagParamsFragment;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        fragment.onGroupChecked(radioGroup, i);
    }
}
