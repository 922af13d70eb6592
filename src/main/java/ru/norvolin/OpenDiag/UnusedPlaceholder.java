/*
 * Empty class with no fields or methods, holding no state or behaviour.
 */
package ru.norvolin.OpenDiag;

class UnusedPlaceholder {
}
