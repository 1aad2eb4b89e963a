/*
 * Process-wide singleton that keeps at most one pending voucher deep link, then opens it later
 * through DeepLinkHandler and clears it.
 */
package ro.calmero.android.holders;

import ro.calmero.android.deeplinks.DeepLinkHandler;
import ro.calmero.android.singletons.AndroidContext;

public class VoucherDeepLinkController {
    private static final VoucherDeepLinkController INSTANCE = new VoucherDeepLinkController();

    private String lastVoucherDeepLink;

    private VoucherDeepLinkController() {
    }

    public static VoucherDeepLinkController getInstance() {
        return INSTANCE;
    }

    public String getLastVoucherDeepLink() {
        return lastVoucherDeepLink;
    }

    public void setLastVoucherDeepLink(String lastVoucherDeepLink) {
        this.lastVoucherDeepLink = lastVoucherDeepLink;
    }

    /**
     * Does nothing when no link is stored. Otherwise it opens the link with the application
     * context and then clears it, so a second call does not open the same link again.
     */
    public void addVoucherIfPossible() {
        String lastDeepLink = getInstance().getLastVoucherDeepLink();

        if (lastDeepLink != null) {
            DeepLinkHandler.INSTANCE.open(AndroidContext.instance().get(),
                    lastDeepLink,
                    true, null, null, null,
                    null,
                    false,
                    null);
            getInstance().setLastVoucherDeepLink(null);
        }
    }
}
