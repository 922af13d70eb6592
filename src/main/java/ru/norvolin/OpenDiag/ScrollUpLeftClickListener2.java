package ru.norvolin.OpenDiag;

import android.view.View;

class ScrollUpLeftClickListener2 implements View.OnClickListener {
    final ParamsM75Fragment owner;
     ScrollUpLeftClickListener2(ParamsM75Fragment fragment) { owner = fragment; }
    @Override
    public void onClick(View view) { owner.onScrollButton(R.id.buttonScrollUpL); }
}
