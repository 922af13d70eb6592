/*
 * Handles taps on the menu list: in demo mode it only shows a centred notice and changes nothing,
 * otherwise it flips the tapped MenuState's enabledFlag, refreshes the adapter and reports the
 * position.
 */
package ru.norvolin.OpenDiag;

import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

class ItemToggleClickListener implements AdapterView.OnItemClickListener {
	final IMMenu menu;

	ItemToggleClickListener(IMMenu menu) {
		this.menu = menu;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
		if (Main.demoMode) {
			Toast toast = Toast.makeText(this.menu.context,
					R.string.demo_ecu,
					Toast.LENGTH_LONG);
			// Toast.getView may return null, so centring the text is tried only when a view and
			// its message field exist.
			if (toast.getView() != null) {
				TextView messageView = toast.getView().findViewById(android.R.id.message);
				if (messageView != null) {
					messageView.setGravity(Gravity.CENTER);
				}
			}
			toast.show();
			return;
		}
		// With no state listener set, a tap changes no flag at all.
		if (this.menu.stateListener != null) {
			((MenuState) this.menu.items.get(i)).enabledFlag = !((MenuState) this.menu.items.get(i)).enabledFlag;
			this.menu.itemsAdapter.refresh();
			this.menu.stateListener.onIndexSelected(i);
		}
	}
}
