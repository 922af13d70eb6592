/*
 * Checked exception that carries only a message text.
 */
package ru.norvolin.OpenDiag;

class DataException extends Exception {
    DataException(String msg) {
        super(msg);
    }
}
