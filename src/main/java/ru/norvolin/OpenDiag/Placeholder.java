/*
 * Empty class with no members, holding no state or behaviour.
 */
package ru.norvolin.OpenDiag;

class Placeholder {
}
