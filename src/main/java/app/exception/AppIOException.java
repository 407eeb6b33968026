/*
 * IOException subtype built from a message, a cause or both, where the cause is attached once
 * through initCause.
 */
package app.exception;

import java.io.IOException;

public final class AppIOException extends IOException {
    private static final long serialVersionUID = 1L;

    public AppIOException(String message) {
        super(message);
    }

    public AppIOException(String message, Throwable throwable) {
        super(message);
        initCause(throwable);
    }

    public AppIOException(Throwable throwable) {
        initCause(throwable);
    }
}
