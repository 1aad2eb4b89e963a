package ro.calmero.android.responses;

import java.io.Serializable;

/**
 * Answer to an update or removal of a saved card; the caller reads only its code, status and notifications.
 */
public class OperationsOnOnlinePaymentTokensResponse extends BaseResponseEmag implements Serializable {

    private static final long serialVersionUID = 1L;
}
