package ro.calmero.android.responses;

import com.google.gson.annotations.SerializedName;

/**
 * Search logging data from a listing. Only search_id is renamed; "phrase" and "key" map by their
 * field names.
 */
public class Logger implements java.io.Serializable {

    /**
     * The unique search ID.
     */
    @SerializedName("search_id")
    private String searchId;
    /**
     * The phrase used for quick search.
     */
    private String phrase;
    /**
     * The key used to represent the searched result.
     */
    private String key;

    /**
     * Retrieves the unique search ID.
     *
     * @return The unique search ID.
     */
    public String getSearchId() {
        return searchId;
    }

    /**
     * Sets the unique search ID.
     *
     * @param searchId The unique search ID.
     */
    public void setSearchId(String searchId) {
        this.searchId = searchId;
    }

    /**
     * Retrieves the phrase used for quick search.
     *
     * @return The phrase used for quick search.
     */
    public String getPhrase() {
        return phrase;
    }

    /**
     * Sets the phrase used for quick search.
     *
     * @param phrase The phrase used for quick search.
     */
    public void setPhrase(String phrase) {
        this.phrase = phrase;
    }

    /**
     * Retrieves the key used to represent the searched result.
     *
     * @return The key used to represent the searched result.
     */
    public String getKey() {
        return key;
    }

    /**
     * Sets the key used to represent the searched result.
     *
     * @param key The key used to represent the searched result.
     */
    public void setKey(String key) {
        this.key = key;
    }

}
