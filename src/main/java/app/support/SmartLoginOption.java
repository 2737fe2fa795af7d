/*
 * Defines smart-login options as bit flags with values 0, 1 and 2, keeps the set of all options,
 * and turns a bit mask into an option set by delegating to the companion's fromBits.
 */
package app.support;

import java.util.EnumSet;

public enum SmartLoginOption {
    None(0x0L),
    Enabled(0x1L),
    RequireConfirm(0x2L);

    public static final Companion Companion = new Companion();

    static final EnumSet<SmartLoginOption> ALL;

    private final long value;

    SmartLoginOption(long value) {
        this.value = value;
    }
    static {
        EnumSet<SmartLoginOption> allOf = EnumSet.allOf(SmartLoginOption.class);
        ALL = allOf;
    }

    public static final EnumSet<SmartLoginOption> parseOptions(long bits) {
        return Companion.fromBits(bits);
    }

    public final long getValue() {
        return value;
    }
}
