/*
 * Gson model for the reply to adding a voucher, with a data payload of a coupon series, a boolean
 * flag and a string id on top of the BaseResponseEmag envelope.
 */
package ro.calmero.android.responses;

public class AddVoucherResponse extends BaseResponseEmag {

    private static final long serialVersionUID = -3385242144347444566L;

    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * No field here has a SerializedName, so Gson reads them under the exact keys cuponSerie,
     * cuponRazuibil and id.
     */
    public class Data {
        private String cuponSerie;
        private boolean cuponRazuibil;
        private String id;

        public String getCuponSerie() {
            return cuponSerie;
        }

        public void setCuponSerie(String cuponSerie) {
            this.cuponSerie = cuponSerie;
        }

        public boolean isCuponRazuibil() {
            return cuponRazuibil;
        }

        public void setCuponRazuibil(boolean cuponRazuibil) {
            this.cuponRazuibil = cuponRazuibil;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

    }
}
