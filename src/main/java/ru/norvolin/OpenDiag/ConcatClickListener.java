package ru.norvolin.OpenDiag;

import android.view.View;

class ConcatClickListener implements View.OnClickListener {
    final ParamFragment17 owner;
    final String[] parts;
     ConcatClickListener(ParamFragment17 fragment, String[] strings) { owner = fragment; parts = strings; }
    @Override
    public void onClick(View view) { owner.resultText = owner.prefixText + parts[0] + parts[2] + parts[6]; }
}
