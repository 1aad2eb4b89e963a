/*
 * Write side of request token storage, taking the token string to persist.
 */
package ro.calmero.android.cleancode.network;

public interface RequestTokensCacheProvider {

    void saveTokens(String tokens);
}
