package ro.calmero.android.utils.objects;

/**
 * Told when a product enters or leaves a compare slot; pos is the slot's index.
 */
public interface CompareListener {

    void onItemAdded(int pos);

    void onItemRemoved(int pos);
}
