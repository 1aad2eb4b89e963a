/*
 * Declares an empty final class that has no fields, methods or state.
 */
package ro.calmero.android.cleancode.app;

public final class EmagApp_ComponentTreeDeps {
}
