/*
 * Callback pair that reports an int index being selected or cleared.
 */
package ru.norvolin.OpenDiag;

interface ImStateListener {
	void onIndexSelected(int param);

	void onIndexCleared(int param);
}
