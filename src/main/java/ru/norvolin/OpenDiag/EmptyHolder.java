/*
 * Final class with no members, holding no state or behavior.
 */
package ru.norvolin.OpenDiag;

public final class EmptyHolder
{
}
