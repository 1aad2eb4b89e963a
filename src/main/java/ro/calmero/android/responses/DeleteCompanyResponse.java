package ro.calmero.android.responses;

import java.io.Serializable;

/**
 * Answer to a company removal; the caller reads only its code, status and notifications.
 */
public class DeleteCompanyResponse extends BaseResponseEmag implements Serializable {

    private static final long serialVersionUID = 1L;
}
