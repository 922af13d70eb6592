/*
 * Forwards each radio-group check change, group and id as received, to onRadioChecked on the
 * Mikas11ParamsFragment given at construction.
 */
package ru.norvolin.OpenDiag;

import android.widget.RadioGroup;

class RadioSelectionListener implements RadioGroup.OnCheckedChangeListener{
    final Mikas11ParamsFragment prmF;
    RadioSelectionListener(Mikas11ParamsFragment paramF) {
        prmF = paramF;
    }
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        prmF.onRadioChecked(group, checkedId); //Вызываем нужный метод фрагмента для обработки
    }
}
