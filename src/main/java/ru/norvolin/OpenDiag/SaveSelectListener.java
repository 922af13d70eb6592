/*
 * On the dialog's save button, gathers the checked list positions, stores them with the dialog's
 * title text in the fragment's SelectedParamsStore, and closes the dialog. When the store accepts
 * them, paramsLoaded is raised, which ParamsAbsFragment2.handleReply takes as the cue to rebuild
 * its selection on the next reply.
 */
package ru.norvolin.OpenDiag;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

class SaveSelectListener implements View.OnClickListener {
	final FragmentParams fragment;
	final ListView listView;
	final View dialogView;
	final android.support.v7.app.AlertDialog dialog;

	SaveSelectListener(FragmentParams fragmentParams, ListView listView, View view, android.support.v7.app.AlertDialog dialog) {
		this.fragment = fragmentParams;
		this.listView = listView;
		this.dialogView = view;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		ArrayList<Integer> selectedIndices = new ArrayList<>();

		// Собираем индексы выбранных элементов
		for (int i = 0; i < this.listView.getCount(); i++) {
			if (this.listView.isItemChecked(i)) {
				selectedIndices.add(i);
			}
		}

		// Преобразуем ArrayList в массив int
		int[] selectedArray = new int[selectedIndices.size()];
		for (int i = 0; i < selectedIndices.size(); i++) {
			selectedArray[i] = selectedIndices.get(i);
		}

		// Сохраняем выбранные параметры
		SelectedParamsStore paramSet = this.fragment.paramSet;
		// With no store yet, the choice is dropped but the dialog still closes.
		if (paramSet != null) {
			TextView titleView = (TextView) this.dialogView.findViewById(R.id.titeleSelect);
			String title = titleView.getText().toString();

			// When storeSelection returns false, paramsLoaded is left as it was.
			if (paramSet.storeSelection(selectedArray, title)) {
				this.fragment.paramsLoaded = true;
			}
		}

		// Закрываем диалог, если он существует
		if (this.dialog != null) {
			this.dialog.dismiss();
		}
	}
}
