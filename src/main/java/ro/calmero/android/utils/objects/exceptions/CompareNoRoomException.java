/*
 * Subtype of CompareException that carries no extra data; it adds only the two standard
 * constructors.
 */
package ro.calmero.android.utils.objects.exceptions;

public class CompareNoRoomException extends CompareException {

    public CompareNoRoomException() {
        super();
    }

    public CompareNoRoomException(String message) {
        super(message);
    }

}
