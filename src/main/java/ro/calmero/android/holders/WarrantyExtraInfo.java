package ro.calmero.android.holders;

/**
 * Holder with extra information needed for warranty module.
 */
public class WarrantyExtraInfo {

    // Corresponds to service_forms -> vendor_line_id for product that can suffer a warranty.
    private String mVendorLineId;

    // Service id
    private String mPrimaryProductId;

    private WarrantyExtraInfo(String vendorLineId, String primaryProductId) {
        mVendorLineId = vendorLineId;
        mPrimaryProductId = primaryProductId;
    }

    /**
     * Only way to build an instance, since the constructor is private. Both ids may be null, and
     * nothing here checks them.
     */
    public static WarrantyExtraInfo create(String vendorLineId, String primaryProductId) {
        return new WarrantyExtraInfo(vendorLineId, primaryProductId);
    }

    /**
     * @return The vendor line id, attached to the product for which the warranty module can run.
     */
    public String getVendorLineId() {
        return mVendorLineId;
    }

    public void setVendorLineId(String vendorLineId) {
        mVendorLineId = vendorLineId;
    }

    /**
     * @return The id associated for the product for which the warranty module can run.
     */
    public String getPrimaryProductId() {
        return mPrimaryProductId;
    }

    public void setPrimaryProductId(String primaryProductId) {
        mPrimaryProductId = primaryProductId;
    }
}
