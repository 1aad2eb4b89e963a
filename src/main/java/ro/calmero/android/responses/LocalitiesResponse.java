/*
 * Wraps the list of localities that Gson reads from the response's "data" key by field name.
 */
package ro.calmero.android.responses;

import java.io.Serializable;
import java.util.ArrayList;

import ro.calmero.android.cleancode.delivery_v2._location.data.model.Locality;

@Deprecated
public class LocalitiesResponse extends BaseResponseEmag implements
		Serializable {

	private static final long serialVersionUID = -4921250549921253238L;

	private ArrayList<Locality> data;

	public ArrayList<Locality> getData() {
		return data;
	}

	public void setData(ArrayList<Locality> data) {
		this.data = data;
	}

}
