/*
 * Mutable name and value string pair; name is fixed at construction, value can be replaced, and
 * count starts at 0 with no setter in this class.
 */
package ru.norvolin.OpenDiag;

public class TextPair {

    private String value;
    private String name;
    private int count;

    public TextPair(String name, String value) {
        this.name = name;
        this.value = value;
        this.count = 0;
    }

    int getCount() {
        return count;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
