/*
 * Click handler that calls the owning fragment's removeImDialog on each click.
 */
package ru.norvolin.OpenDiag;

import android.view.View;

class HandlerClickListener implements View.OnClickListener {
    final DiagParamsFragment2 owner;
    HandlerClickListener(DiagParamsFragment2 fragment) { owner = fragment; }
    @Override
    public void onClick(View view) { owner.removeImDialog(); }
}
