package ru.norvolin.OpenDiag;

import android.view.View;

/**
 * Click handler that only calls removeImDialog on its ParamsFragment11 owner, setting no pending
 * command first.
 */
class RefreshClickListener3 implements View.OnClickListener {
    final ParamsFragment11 owner;

    RefreshClickListener3(ParamsFragment11 paramsFragment11) {
        owner = paramsFragment11;
    }

    @Override
    public void onClick(View view) {
        owner.removeImDialog();
    }
}
