/*
 * Copies the checked id into the owner's tpButtonId only when it is buttonTP1 to buttonTP4; any
 * other id, including the -1 a RadioGroup reports when cleared, leaves the previous value.
 */
package ru.norvolin.OpenDiag;

import android.widget.RadioGroup;

class TpSelectionListener implements RadioGroup.OnCheckedChangeListener {
    final ParamsFragment2 owner;

    TpSelectionListener(ParamsFragment2 owner) {
        this.owner = owner;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.buttonTP1:
                owner.tpButtonId = R.id.buttonTP1;
                break;
            case R.id.buttonTP2:
                owner.tpButtonId = R.id.buttonTP2;
                break;
            case R.id.buttonTP3:
                owner.tpButtonId = R.id.buttonTP3;
                break;
            case R.id.buttonTP4:
                owner.tpButtonId = R.id.buttonTP4;
                break;
        }
    }
}
