/*
 * Checked exception that is the common parent of the two more specific compare failures.
 */
package ro.calmero.android.utils.objects.exceptions;

public class CompareException extends Exception {

    public CompareException() {
        super();
    }

    public CompareException(String message) {
        super(message);
    }

}
