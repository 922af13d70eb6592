/*
 * Click handler for a ParamFragment2 button: it clears the fragment's awaitingImReply flag, then
 * calls its removeImDialog.
 */
package ru.norvolin.OpenDiag;

import android.view.View;

class ButtonClickListener implements View.OnClickListener {
    final ParamFragment2 prmF;
    ButtonClickListener(ParamFragment2 prmFrag) {
        prmF = prmFrag;
    }
    @Override
    public void onClick(View v) {
        prmF.awaitingImReply = false; //Сбрасываем флаг ожидания
        prmF.removeImDialog();//Убираем диалог
    }
}
