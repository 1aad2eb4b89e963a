package ro.calmero.android.responses;

import java.io.Serializable;

/**
 * Answer to saving the device's push token; the caller reads only whether it succeeded.
 */
public class SavePushTokenResponse extends BaseResponseEmag implements Serializable {

    private static final long serialVersionUID = 1L;
}
