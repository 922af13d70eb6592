/*
 * Click handler that has the fragment, used as its BaseErrorCodesFragment superclass, show a
 * confirmation dialog for hexCodes[26] with the test_neutralizer message.
 */
package ru.norvolin.OpenDiag;

import android.view.View;

class NeutralizerClickListener implements View.OnClickListener {
    final ViewFragment fragment;

    NeutralizerClickListener(ViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        BaseErrorCodesFragment baseErrorCodesFragment = this.fragment;
        baseErrorCodesFragment.showConfirmDialog(baseErrorCodesFragment.hexCodes[26], R.string.test_neutralizer);
    }
}
