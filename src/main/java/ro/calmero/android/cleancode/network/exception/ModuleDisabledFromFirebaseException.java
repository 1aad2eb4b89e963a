/*
 * A checked exception with only a no-argument constructor and a fixed serial version.
 */
package ro.calmero.android.cleancode.network.exception;

public class ModuleDisabledFromFirebaseException extends Exception {
    private static final long serialVersionUID = -6035571286621699983L;
}
