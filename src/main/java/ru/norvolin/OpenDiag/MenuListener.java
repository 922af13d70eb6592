package ru.norvolin.OpenDiag;

/**
 * A single callback that receives the chosen system, row and make together as ints.
 */
public interface MenuListener {
	void onUnitChosen(int system, int row, int make);
}
