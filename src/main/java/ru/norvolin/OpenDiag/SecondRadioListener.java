/*
 * Hands each radio group check change, with its group and selected id, directly to
 * host.onGroupChecked without any filtering.
 */
package ru.norvolin.OpenDiag;

import android.widget.RadioGroup;

class SecondRadioListener
        implements RadioGroup.OnCheckedChangeListener {

    final EcuParamsFragment host;

    SecondRadioListener(EcuParamsFragment host) {
        this.host = host;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int selection) {
        host.onGroupChecked(group, selection);
    }
}
