/*
 * Callback interface with one method for an integer status event and one for a line of text.
 */
package ru.norvolin.OpenDiag;

//-----------------------------------------------------------------------------------------------------------
public interface ParamEventListener
{
    void onStatus(int event);
    void onData(String line);
}
