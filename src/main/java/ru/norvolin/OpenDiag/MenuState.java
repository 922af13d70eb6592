package ru.norvolin.OpenDiag;

/**
 * Plain state holder tied to one IMMenu; only the menu reference is final.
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
