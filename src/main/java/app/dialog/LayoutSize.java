/*
 * Two layout size choices: match the parent, or wrap the content.
 */
package app.dialog;

public enum LayoutSize {
    MATCH_PARENT,

    WRAP_CONTENT;
}
