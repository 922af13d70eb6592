/*
 * Passes every check change of a radio group, with the group and checked id unchanged, to
 * onParamGroupChecked of the PcuParamsFragment it holds.
 */
package ru.norvolin.OpenDiag;

import android.widget.RadioGroup;

class RadioGroupListener2 implements RadioGroup.OnCheckedChangeListener{
    final PcuParamsFragment prmF;
    RadioGroupListener2(PcuParamsFragment paramF) {
        prmF = paramF;
    }
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        prmF.onParamGroupChecked(group, checkedId); //Вызываем нужный метод фрагмента для обработки
    }
}
