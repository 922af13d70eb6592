package ru.norvolin.OpenDiag;

import android.view.View;

class LongClickListenerFive implements View.OnLongClickListener {
    final ResetErrorsFragment4 target;
    LongClickListenerFive(ResetErrorsFragment4 target) {
        this.target = target;
    }
    @Override
    public boolean onLongClick(View view) {
        // Hides the buttons. Returning false lets the normal click still fire.
        target.setButtonsVisibility(View.GONE);
        return false;
    }
}
