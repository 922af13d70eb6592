/*
 * Receives an integer value and, through a separate method, an integer status.
 */
package ru.norvolin.OpenDiag;

interface IntCallback {
	
	void showValue(int value);
	void showStatus(int status);

}
