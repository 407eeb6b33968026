/*
 * Pairs a billing response code with a readable message; code 0 counts as success and every other
 * code as failure.
 */
package app.billing;

/**
 * Represents the result of an in-app billing operation: a response code and a message describing it.
 */
public class IabResult {
    public int response;
    public String message;

    public IabResult(int response, String message) {
        this.response = response;
        // A null or blank message becomes the code's description alone; any other message keeps
        // its text, with the description appended in parentheses after "response:".
        this.message = message == null || message.trim().length() == 0
            ? BillingHelper.getResponseDescription(response)
            : message + " (response: " + BillingHelper.getResponseDescription(response) + ")";
    }

    public String getMessage() {
        return message;
    }

    public int getResponse() {
        return response;
    }

    public boolean isFailure() {
        return !isSuccess();
    }

    public boolean isSuccess() {
        return response == 0;
    }

    @Override public String toString() {
        return "IabResult: " + getMessage();
    }
}
