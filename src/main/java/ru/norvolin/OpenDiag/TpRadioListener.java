package ru.norvolin.OpenDiag;

import android.widget.RadioGroup;

class TpRadioListener implements RadioGroup.OnCheckedChangeListener {
    final ParamsFragment4 owner;

    TpRadioListener(ParamsFragment4 fragment){
        owner = fragment;
    }
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int id) {
        // Only the four TP buttons update selectedTp. Any other id, including -1 when the group is
        // cleared, keeps the previous value.
        switch(id){
            case R.id.buttonTP1:
                owner.selectedTp = R.id.buttonTP1;
                break;
            case R.id.buttonTP2:
                owner.selectedTp = R.id.buttonTP2;
                break;
            case R.id.buttonTP3:
                owner.selectedTp = R.id.buttonTP3;
                break;
            case R.id.buttonTP4:
                owner.selectedTp = R.id.buttonTP4;
                break;
            default:
        }
    }
}
