package ro.calmero.android.responses;

import java.io.Serializable;

/**
 * Answer to a voucher removal: code, status, notifications and the success flag under "data".
 */
public class DeleteVoucher extends SuccessResponse implements Serializable {

    private static final long serialVersionUID = 1L;
}
