package ru.norvolin.OpenDiag;

/**
 * Plain state holder tied to one IMMenu; only the menu reference is final. IMMenu fills firstCode
 * (icon), secondCode (item id), label (row text), title (the item's code string), and keeps
 * checked in enabledFlag, connected in selectedFlag and a started routine in status.
 */
class MenuState {
	final IMMenu menu;
	int firstCode;
	String title;
	int secondCode;
	int thirdCode;
	int status;
	String label;
	boolean enabledFlag;
	boolean visibleFlag;
	boolean selectedFlag;
	
	MenuState(IMMenu m) {
		menu = m;
	}
}
