package ru.norvolin.OpenDiag;

import android.content.DialogInterface;

class ThemeChoiceListener implements DialogInterface.OnClickListener {
	final Main owner;
	
	ThemeChoiceListener(Main act) {
		owner = act;
	}
	
	@Override
	public void onClick(DialogInterface dlg, int which) {
		// The chosen item index goes to Main.themeIndex; ThemeSaveListener saves it as
		// mTheme.
		Main.themeIndex = which;
	}
}
