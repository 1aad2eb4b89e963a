package ro.calmero.android.holders;

import java.io.Serializable;

/**
 * One side of a search autocorrect: the query and how many results it has.
 */
public class AutocorrectInfos implements Serializable {

    private String query;
    private int results;

    public String getQuery() {
        return query;
    }

    public int getResults() {
        return results;
    }
}
