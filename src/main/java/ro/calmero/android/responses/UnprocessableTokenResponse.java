package ro.calmero.android.responses;

/**
 * Marks a response whose tokens must not be taken over by the client (login and logout answers).
 */
public interface UnprocessableTokenResponse {
}
