/*
 * Declares an empty, final class with no fields or methods.
 */
package ru.norvolin.OpenDiag;

public final class Constants2 {}
