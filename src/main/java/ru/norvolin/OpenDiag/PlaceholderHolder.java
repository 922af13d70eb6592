/*
 * Empty final class: it declares no fields, methods or constructors.
 */
package ru.norvolin.OpenDiag;

public final class PlaceholderHolder {
}
