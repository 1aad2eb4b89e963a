/*
 * Subtype of CompareException with just a no-argument constructor and one that takes a message, so
 * callers can catch this case apart from other compare failures.
 */
package ro.calmero.android.utils.objects.exceptions;

public class CompareObjectAlreadyAddedException extends CompareException {

    public CompareObjectAlreadyAddedException() {
        super();
    }

    public CompareObjectAlreadyAddedException(String message) {
        super(message);
    }

}
