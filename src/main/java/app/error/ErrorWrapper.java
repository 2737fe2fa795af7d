/*
 * A RuntimeException that keeps its own message and cause fields. getMessage and getCause return
 * these fields, not the values held by the superclass, which never receives them.
 */
package app.error;

public final class ErrorWrapper extends RuntimeException {
    public final String message;
    public final Throwable cause;

    public ErrorWrapper(String message, Throwable cause) {
        this.message = message;
        this.cause = cause;
    }

    @Override
    public final Throwable getCause() {
        return this.cause;
    }

    @Override
    public final String getMessage() {
        return this.message;
    }
}
