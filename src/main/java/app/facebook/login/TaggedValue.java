/*
 * Pairs a value of any type with the ValueSource it came from.
 */
package app.facebook.login;

public final class TaggedValue {
    public final ValueSource source;
    public final Object value;

    public TaggedValue(ValueSource source, Object value) {
        this.source = source;
        this.value = value;
    }
}
