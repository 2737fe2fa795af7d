/*
 * Makes every EqualityMarker equal to every other and gives all of them one class-based hash code.
 */
package app.marker;

public final class EqualityMarker implements Marker {
    @Override
    public final boolean equals(final Object other) {
        return other instanceof EqualityMarker;
    }

    @Override
    public final int hashCode() {
        return EqualityMarker.class.hashCode();
    }
}
