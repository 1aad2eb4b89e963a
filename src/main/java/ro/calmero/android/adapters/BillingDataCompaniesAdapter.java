/*
 * Fills a LinearLayout with one inflated row per company, each row showing the name and an options
 * menu; the work is done once, in the constructor. The edit action opens the company form screen
 * with the company under the "company" extra, and the remove action calls deleteCompany on the
 * host activity with the item and its index. No public method rebuilds the rows, so showing
 * changed data takes a new instance.
 */
package ro.calmero.android.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.PopupMenu;

import java.util.ArrayList;

import ro.calmero.android.R;
import ro.calmero.android.activities.BillingInfoActivity;
import ro.calmero.android.activities.CompanyDetailsFormsActivity;
import ro.calmero.android.holders.CompanyDetails;
import ro.calmero.android.utils.Utils;
import ro.calmero.android.x_base.ViewHolder;

public class BillingDataCompaniesAdapter{

    /**
     * Must be a BillingInfoActivity, because the remove action casts to it.
     */
    private Activity context;
    private static final int layoutResId = R.layout.list_companies_item;
    private ArrayList<CompanyDetails> dataSet;
    private LayoutInflater layoutInflater;
    private LinearLayout parentLayout;


    public BillingDataCompaniesAdapter(Activity context, ArrayList<CompanyDetails> data, LinearLayout parentLayout) {
        this.context = context;
        this.dataSet = data;
        this.parentLayout = parentLayout;
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Rows are built immediately, so parentLayout and the data list must be ready before
        // construction.
        addCompanies();
    }

    private LinearLayout addCompanies() {
        // Clears old rows first, so building again on the same layout does not duplicate them.
        parentLayout.removeAllViews();
        for (int i = 0; i < dataSet.size(); i++) {
            View child = layoutInflater.inflate(layoutResId, null);
            // The row's ViewHolder is stored as its tag and read back for binding and actions.
            child.setTag(new ViewHolder(child));
            setData(((ViewHolder)child.getTag()), dataSet.get(i), i);
            setActions(((ViewHolder)child.getTag()), dataSet.get(i), i);
            parentLayout.addView(child);
        }
        return parentLayout;
    }


    private void setData(ViewHolder views, CompanyDetails item, int pos) {

            // A null item or a null name shows empty text.
            if(item!=null && item.getName()!=null)
                views.getTextView(R.id.txt_company_name).setText(item.getName());
            else  views.getTextView(R.id.txt_company_name).setText("");
    }

    /**
     * pos is the row's index in dataSet when the rows were built, and it is passed to
     * deleteCompany unchanged.
     */
    private void setActions(ViewHolder views, final CompanyDetails item, final int pos) {
        views.get(R.id.ib_options).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                PopupMenu popup = Utils.getContextualMenuForEditDelete(v);
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {

                    @Override
                    public boolean onMenuItemClick(MenuItem menuItem) {
                        int actionId = menuItem.getItemId();
                        if (actionId == R.id.action_edit) {
                            // The selected company is sent to the form screen as the "company"
                            // extra.
                            Intent intent = new Intent(context, CompanyDetailsFormsActivity.class);
                            intent.putExtra("company", item);
                            context.startActivity(intent);
                            return true;
                        } else if (actionId == R.id.action_remove) {
                            ((BillingInfoActivity)context).deleteCompany(item, pos);
                            return true;
                        }

                        return false;
                    }

                });

                popup.show();
            }

        });

    }

}
