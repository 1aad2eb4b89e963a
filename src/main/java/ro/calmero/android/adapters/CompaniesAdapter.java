/*
 * Builds one row per CompanyDetails directly into a given LinearLayout, without a RecyclerView,
 * and does so once inside the constructor. The selection is tracked as an index in
 * selectedPosition, where -1 means nothing is selected, and is mirrored into the rows' checkboxes.
 * Each row's options button opens an edit/remove popup, and tapping the row selects it. Selection
 * changes and deletions are forwarded to the host, which is cast to BillingInfoActivity, so any
 * other Activity type fails with a ClassCastException.
 */
package ro.calmero.android.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.appcompat.widget.PopupMenu;

import java.util.ArrayList;

import ro.calmero.android.R;
import ro.calmero.android.cleancode.adresses_companies._legacy._java.BillingInfoActivity;
import ro.calmero.android.cleancode.adresses_companies._legacy._java.CompanyDetailsFormsActivity;
import ro.calmero.android.holders.CompanyDetails;
import ro.calmero.android.utils.Utils;
import ro.calmero.android.x_base.ViewHolder;

public class CompaniesAdapter {

	private LayoutInflater layoutInflater;
	private Activity context;
	private ArrayList<CompanyDetails> dataSet;
	private int layoutResId;
	private LinearLayout parentLayout;
	/**
	 * The index into dataSet and also into parentLayout's children, because addCompanies adds
	 * exactly one child per item in order.
	 */
	private int selectedPosition;

	public CompaniesAdapter(Activity context, int layoutResId, ArrayList<CompanyDetails> dataSet, LinearLayout parentLayout, int selectedPosition) {
		this.context = context;
		this.dataSet = dataSet;
		this.parentLayout = parentLayout;
		this.layoutResId = layoutResId;
		this.selectedPosition = selectedPosition;
		this.layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		addCompanies();
	}

	/**
	 * Clears the layout first, so the rows always match dataSet one-to-one. The initial selection
	 * is only checked after all rows exist, because it is looked up by child index.
	 */
	private LinearLayout addCompanies() {
		parentLayout.removeAllViews();
		for (int i = 0; i < dataSet.size(); ++i) {
			View view = layoutInflater.inflate(layoutResId, null);
			// The ViewHolder is stored as the view's tag and read back for the data and action
			// setup of the same row.
			view.setTag(new ViewHolder(view));
			setData(((ViewHolder) view.getTag()), dataSet.get(i), i);
			setActions(((ViewHolder) view.getTag()), dataSet.get(i), i);
			parentLayout.addView(view);
		}
		if (selectedPosition != -1) {
			((CompoundButton) parentLayout.getChildAt(selectedPosition).findViewById(R.id.checkbox_company)).setChecked(true);
		}
		return parentLayout;
	}

	private void setData(ViewHolder views, CompanyDetails data, int pos) {
		if (data != null && data.getName() != null) {
			views.getTextView(R.id.txt_company_name).setText(data.getName());
		} else {
			views.getTextView(R.id.txt_company_name).setText("");
		}
	}

	/**
	 * Each listener captures the item and index from the time the rows were built, so both stay
	 * tied to that row until addCompanies runs again.
	 */
	private void setActions(ViewHolder views, final CompanyDetails data, final int pos) {
		views.get(R.id.ib_options).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				PopupMenu contextualMenuForEditDelete = Utils.getContextualMenuForEditDelete(v);
				contextualMenuForEditDelete.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
					@Override
					public boolean onMenuItemClick(MenuItem item) {
						int itemId = item.getItemId();
						if (itemId == R.id.action_edit) {
							Intent i = new Intent(context, CompanyDetailsFormsActivity.class);
							i.putExtra("company",data);
							context.startActivity(i);
							return true;
						}
						if (itemId == R.id.action_remove) {
							// When the removed row is the selected one and its checkbox is
							// checked, the activity's selection is reset to -1 before the deletion
							// is handed off.
							if (selectedPosition != -1 && selectedPosition == pos) {
								if(((CompoundButton) parentLayout.getChildAt(selectedPosition).findViewById(R.id.checkbox_company)).isChecked()) {
									((BillingInfoActivity) context).setSelectedPosition(-1);
								}
							}
							((BillingInfoActivity) context).deleteCompany(data, pos);
							return true;
						}
						return false;
					}
				});
				contextualMenuForEditDelete.show();
			}
		});
		views.get(R.id.layout_company_item).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				toggleSelected(pos);
			}
		});
	}

	/**
	 * Tapping the row that is already selected does nothing, so a row cannot be deselected this
	 * way. Example: with row 0 selected, tapping row 2 unchecks row 0, stores 2, tells the
	 * activity, checks row 2, unchecks the individual option and passes dataSet.get(2) as the
	 * company.
	 */
	public void toggleSelected(int pos) {
		if (selectedPosition != pos) {
			if (selectedPosition != -1) {
				((CompoundButton) parentLayout.getChildAt(selectedPosition).findViewById(R.id.checkbox_company)).setChecked(false);
			}
			selectedPosition = pos;
			((BillingInfoActivity) context).setSelectedPosition(pos);
			if (pos != -1) {
				((CompoundButton) parentLayout.getChildAt(pos).findViewById(R.id.checkbox_company)).setChecked(true);
				((BillingInfoActivity) context).uncheckIndividual();
				((BillingInfoActivity) context).setCompany(dataSet.get(pos));
			}
		}
	}

	/**
	 * Returns null when nothing is selected, otherwise the item at the stored index.
	 */
	public CompanyDetails getSelected() {
		if (selectedPosition != -1) {
			return dataSet.get(selectedPosition);
		}
		return null;
	}
}
