/*
 * Enumerates three dialog actions, each holding a fixed integer index, 0 to 2, returned by
 * getIndex.
 */
package app.dialog;

public enum DialogAction {
    POSITIVE(0),

    NEGATIVE(1),

    NEUTRAL(2);

    public static final DialogActionCompanion Companion = new DialogActionCompanion();
    private final int index;

    DialogAction(int index) {
        this.index = index;
    }

    public final int getIndex() {
        return index;
    }
}
