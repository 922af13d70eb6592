package ru.norvolin.OpenDiag;

import android.view.View;

class RefreshClickListener implements View.OnClickListener {
    private final ParamsAbsFragment owner;

    RefreshClickListener(ParamsAbsFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // Each click closes the owner's IM dialog with no other state change.
        owner.removeImDialog();
    }
}
