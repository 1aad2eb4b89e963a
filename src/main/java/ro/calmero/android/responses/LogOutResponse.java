/*
 * Adds no fields of its own; it is a logout response tagged with the UnprocessableTokenResponse
 * interface.
 */
package ro.calmero.android.responses;

import java.io.Serializable;

public class LogOutResponse extends BaseResponseEmag implements Serializable, UnprocessableTokenResponse {

	private static final long serialVersionUID = 285238890297876359L;

}
