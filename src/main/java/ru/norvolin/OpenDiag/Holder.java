/*
 * Declares an empty final class with no fields or methods, so it carries no state or behavior.
 */
package ru.norvolin.OpenDiag;

public final class Holder {
}
