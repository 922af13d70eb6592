package ru.norvolin.OpenDiag;

import android.view.View;

import java.util.Arrays;

class PushPartsClickListener implements View.OnClickListener {
    final ParamsFragment3 owner;
    final String[] parts;
     PushPartsClickListener(ParamsFragment3 fragment, String[] strings) { owner = fragment; parts = strings; }
    @Override
    public void onClick(View view) {
        owner.displayText = "";
        if (owner.sendBusy || !owner.configStack.empty() || !owner.commandStack.empty() || !owner.pendingStack.empty()) return;
        owner.sendBusy = true;
        for (int i = 6; i > -1; i--) {
            if (!parts[i].isEmpty()) owner.configStack.push(parts[i]);
        }
        owner.sendBusy = false;
        Arrays.fill(parts, "");
    }
}
