/*
 * Read side of request token storage, returning the currently stored token string.
 */
package ro.calmero.android.cleancode.network;

public interface RequestTokensInputProvider {

    String getTokens();
}
