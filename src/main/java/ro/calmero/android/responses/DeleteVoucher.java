package ro.calmero.android.responses;

import java.io.Serializable;

/**
 * Answer to a voucher removal; the caller reads only its code, status and notifications.
 */
public class DeleteVoucher extends SuccessResponse implements Serializable {

    private static final long serialVersionUID = 1L;
}
