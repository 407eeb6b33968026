package app.billing;

/**
 * Exception thrown when something went wrong with in-app billing. An {@link IabException} has
 * associated with it the {@link IabResult} (an error).
 */
public class IabException extends Exception {
    public IabResult result;

    /**
     * Both code-and-message constructors wrap the pair in an IabResult first, so every instance
     * carries a result.
     */
    public IabException(int response, String message) {
        this(new IabResult(response, message));
    }

    public IabException(int response, String message, Exception cause) {
        this(new IabResult(response, message), cause);
    }

    public IabException(IabResult r) {
        this(r, null);
    }

    public IabException(IabResult r, Exception cause) {
        // The exception message is the result's message, which already includes the response
        // description.
        super(r.getMessage(), cause);
        result = r;
    }

    /** Returns the IAB result (error) that this exception signals. */
    public IabResult getResult() {
        return result;
    }
}
