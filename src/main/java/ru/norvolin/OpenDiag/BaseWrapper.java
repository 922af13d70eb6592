/*
 * Declares a package-private subclass of BaseAdapterClass that adds no members of its own.
 */
package ru.norvolin.OpenDiag;

class BaseWrapper extends BaseAdapterClass {
}
