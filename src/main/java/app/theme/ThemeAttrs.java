package app.theme;

/**
 * Only holds a shared id array; being abstract, it is never instantiated.
 */
public abstract class ThemeAttrs {
    // Attribute resource ids.
    public static final int[] attrIds = {2130968659, 2130969439, 2130970350};
}
