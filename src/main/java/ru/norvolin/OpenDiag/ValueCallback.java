/*
 * Interface with two methods, one taking an int command code and one taking a string value.
 */
package ru.norvolin.OpenDiag;

interface ValueCallback {
	void onCode(int cmdCode);
	
	void onText(String value);
}
