package ro.calmero.android.responses;

import java.io.Serializable;
import java.util.List;

import ro.calmero.android.holders.Category;

/**
 * The top-level categories; "data" is null when the server sends none.
 */
public class CategoryResponse extends BaseResponseEmag implements Serializable {

    private List<Category> data;

    public List<Category> getData() {
        return data;
    }
}
