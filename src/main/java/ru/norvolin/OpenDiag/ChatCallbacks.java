/*
 * Callback pair; InfoFragment7 passes each next request string through onValueChanged.
 */
package ru.norvolin.OpenDiag;

interface ChatCallbacks {
    void onIndexChanged(int index);

    void onValueChanged(String value);
}
