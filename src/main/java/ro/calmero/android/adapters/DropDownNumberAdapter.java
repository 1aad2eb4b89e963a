/*
 * Fills the R.layout.item_dropdown layout with each string from the list, placing it in the
 * txt_item text view through the shared BaseAdapter and ViewHolder.
 */
package ro.calmero.android.adapters;

import android.content.Context;

import java.util.ArrayList;

import ro.calmero.android.R;
import ro.calmero.android.x_base.BaseAdapter;
import ro.calmero.android.x_base.ViewHolder;

public class DropDownNumberAdapter extends BaseAdapter<String> {

    public DropDownNumberAdapter(Context context, ArrayList<String> dataSet) {
        super(context, R.layout.item_dropdown, dataSet);
    }

    @Override
    protected void setData(ViewHolder views, String data, int pos) {
        views.getTextView(R.id.txt_item).setText(data);
    }
}
