package ru.norvolin.OpenDiag;

/**
 * A single callback that receives state, code and type together as ints.
 */
public interface MenuListener {
	void onTriple(int state, int code, int type);
}
