/*
 * Wraps the list of company details that Gson reads from the response's "data" key, which it
 * matches by the field name.
 */
package ro.calmero.android.responses;

import java.io.Serializable;
import java.util.ArrayList;

import ro.calmero.android.holders.CompanyDetails;

public class GetCompaniesResponse extends BaseResponseEmag implements
        Serializable {

    private static final long serialVersionUID = 1243868856797746281L;
    /**
     * Typed as ArrayList, so setData accepts only ArrayList instances.
     */
    private ArrayList<CompanyDetails> data;

    public ArrayList<CompanyDetails> getData() {
        return data;
    }

    public void setData(ArrayList<CompanyDetails> data) {
        this.data = data;
    }

}
