package ru.norvolin.OpenDiag;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

class IMMenuItemLongClickListener implements AdapterView.OnItemLongClickListener {
    final IMMenu menu;

    IMMenuItemLongClickListener(IMMenu menu) {
        this.menu = menu;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View v, int position, long id) {
        // In demo mode a long press only shows a notice. Otherwise it is passed to the menu.
        if (Main.demoMode) {
            Toast.makeText(this.menu.context, R.string.demo_ecu, Toast.LENGTH_LONG).show();
        } else {
            this.menu.handleLongClick(position);
        }
        // The long press is always consumed.
        return true;
    }
}
