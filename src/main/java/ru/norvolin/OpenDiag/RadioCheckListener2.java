/*
 * Passes each radio-group check change, including the -1 reported when a group is cleared,
 * straight to onGroupChecked of its M86ParamsFragment.
 */
package ru.norvolin.OpenDiag;

import android.widget.RadioGroup;

class RadioCheckListener2 implements RadioGroup.OnCheckedChangeListener {
    final M86ParamsFragment prmF;
    RadioCheckListener2(M86ParamsFragment paramF) {
        prmF = paramF;
    }
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        prmF.onGroupChecked(group, checkedId); //Вызываем нужный
        // метод фрагмента для обработки
    }
}
