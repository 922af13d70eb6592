/*
 * Click handler that stores a command string in the ParamsFragment12 owner's pendingCommand;
 * nothing is sent here, the fragment picks the string up later.
 */
package ru.norvolin.OpenDiag;

import android.view.View;

class BuildCommandClickListener implements View.OnClickListener {
    final ParamsFragment12 owner;
    final String firstPart;
    final String secondPart;
    final String thirdPart;

    BuildCommandClickListener(ParamsFragment12 paramsFragment12, String firstPart, String secondPart, String thirdPart) {
        owner = paramsFragment12;
        this.firstPart = firstPart;
        this.secondPart = secondPart;
        this.thirdPart = thirdPart;
    }

    @Override
    public void onClick(View view) {
        // Order is currentRoutine, firstPart, "00", secondPart, eight zeros, thirdPart, sixteen
        // zeros; with currentRoutine "30" and parts "A", "B", "C" the result is
        // "30A00B00000000C0000000000000000".
        owner.pendingCommand = owner.currentRoutine + firstPart + "00" + secondPart + "00000000" + thirdPart + "0000000000000000";
    }
}
