/*
 * Immutable holder of one enabled flag, set at construction.
 */
package app.compat;

public final class ToggleState {
    public final boolean enabled;
    public ToggleState(boolean enabled) { this.enabled = enabled; }
    public ToggleState(boolean enabled, int i) { this.enabled = enabled; }
}
