/*
 * Names the stages of a load: not started, in progress, succeeded or failed.
 */
package app.support;

public enum LoadState {
    NOT_LOADED,
    LOADING,
    SUCCESS,
    ERROR
}
