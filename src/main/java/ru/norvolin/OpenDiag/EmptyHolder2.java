/*
 * Public final class with no members, state or behaviour.
 */
package ru.norvolin.OpenDiag;

public final class EmptyHolder2 {
}
