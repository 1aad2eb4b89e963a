/*
 * Gson model for the reply to adding a company. The shared envelope fields come from
 * BaseResponseEmag, and the payload sits in a nested data object with the new id, an address id, a
 * success flag and the company details.
 */
package ro.calmero.android.responses;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import ro.calmero.android.holders.CompanyDetails;

@SuppressWarnings({"UnusedDeclaration"})
public class AddCompanyResponse extends BaseResponseEmag implements Serializable {

    private static final long serialVersionUID = 3412710958796596002L;
    private AddCompanyData data;

    public AddCompanyData getData() {
        return data;
    }

    public void setData(AddCompanyData data) {
        this.data = data;
    }

    // Non-static inner class, so each instance belongs to an enclosing AddCompanyResponse. Its
    // fields are read under their own names, except mCompanyDetails, which is read from the
    // company key.
    public class AddCompanyData implements Serializable {
        private static final long serialVersionUID = 2621519954980492526L;
        private int id;

        private int address_id;
        private boolean success;
        @SerializedName("company")
        private CompanyDetails mCompanyDetails;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getAddress_id() {
            return address_id;
        }

        public void setAddress_id(int address_id) {
            this.address_id = address_id;
        }

        public boolean isSuccess() {
            return success;
        }

        public void setSuccess(boolean success) {
            this.success = success;
        }

        public CompanyDetails getCompanyDetails() {
            return mCompanyDetails;
        }
    }
}
