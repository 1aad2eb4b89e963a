/*
 * Backs an installments Spinner with one layout, installments_item, used in two ways: rows in the
 * open drop-down show the entry as plain text, while the closed spinner shows the selected entry
 * inside a MaterialEditText. The list passed in is copied into an array for ArrayAdapter and also
 * kept by reference, and both views read their text from the kept list by position. Tapping the
 * edit text forwards the click to the Spinner so its drop-down opens.
 */
package ro.calmero.android.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;

import ro.calmero.android.R;
import ro.calmero.android.materialdesign.MaterialEditText;

/**
 * Create adapter for spinner installments in ecredit process
 *
 * @params Context context
 * @params  ArrayList<String> objects
 * Will create a spinners list with list of installments
 */

public class SpinnerAdapterEcreditInstallments extends ArrayAdapter<String> {

    private ArrayList<String> installmentsStringList;
    private Context context;

    public SpinnerAdapterEcreditInstallments(Context context, ArrayList<String> objects) {

        // objects must be non-null; toArray sizes the array exactly to the list.
        super(context, R.layout.installments_item, objects.toArray(new String[objects.size()]));
        this.installmentsStringList = objects;
        this.context = context;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {


        LayoutInflater inflater = LayoutInflater.from(this.context);
        // convertView is ignored, so every call inflates a fresh row.
        View row = inflater.inflate(R.layout.installments_item, parent, false);

        TextView textView = row.findViewById(R.id.txt_norate);

        MaterialEditText materialEditText = row.findViewById(R.id.edt_norate);
        // Drop-down rows show only the text view.
        materialEditText.setVisibility(View.GONE);

        textView.setText(installmentsStringList.get(position));

        return row;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {

        LayoutInflater inflater = LayoutInflater.from(this.context);
        View row = inflater.inflate(R.layout.installments_item, parent, false);
        TextView textView = row.findViewById(R.id.txt_norate);
        textView.setVisibility(View.GONE);
        MaterialEditText materialEditText = row.findViewById(R.id.edt_norate);
        materialEditText.setVisibility(View.VISIBLE);

        // Position 0 leaves the field empty, so the first entry acts as the unselected state; with
        // entries Choose, 3, 6, picking index 2 shows 6.
        if (position != 0) {
            String selectedText = installmentsStringList.get(position);
            materialEditText.setText(selectedText);
            // Puts the cursor after the last character, e.g. a text of 7 characters gives
            // selection 7.
            materialEditText.setSelection(selectedText.length());
        }

        materialEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The edit text would otherwise take the tap; clicking the Spinner opens its
                // drop-down. The instanceof test alone already excludes null.
                if (parent != null && parent instanceof Spinner)
                    parent.performClick();
            }
        });
        return row;
    }
}
