/*
 * Declares the callbacks used to report an edit or delete action.
 */
package ro.calmero.android.utils;

import ro.calmero.android.holders.Address;

public interface OnOptionsListener {
    void onEdit(Address address, int position);
    void onDelete(int tag, int position);
}
