/*
 * Stand-in for the outside update checker's error (errors.UpdateError), which no registry serves.
 */
package errors;

public class UpdateError extends Exception {
    public UpdateError(Throwable cause) {
        super(cause);
    }
}
