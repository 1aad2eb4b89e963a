/*
 * Shows localities as "zip - name" rows and filters them by zip-code prefix, using its own
 * mObjects and mOriginalValues lists instead of ArrayAdapter's internal storage. Filtering runs in
 * two steps: performFiltering builds a result from a snapshot of mOriginalValues, and
 * publishResults swaps it in as mObjects. Once filtering has run the first time, addAll and clear
 * change only mOriginalValues, so the visible list reflects those changes after the next filtering
 * pass. mLock guards the list copies and edits shared between those paths.
 */
package ro.calmero.android.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collection;

import ro.calmero.android.R;
import ro.calmero.android.cleancode.delivery_v2._location.data.model.Locality;

public class LocalitiesNamesForZipCodeArrayAdapter extends ArrayAdapter<Locality> {
	/**
	 * Guards mOriginalValues and mObjects while they are copied or edited, because Filter runs
	 * performFiltering on a worker thread.
	 */
	private final Object mLock = new Object();
	private int mResource = R.layout.emag_spinner_item;
	private ArrayList<Locality> mObjects;
	/**
	 * Null until the first filtering pass, which copies mObjects into it as the unfiltered source.
	 */
	private ArrayList<Locality> mOriginalValues;
	private LocalitiesArrayFilter mLocalitiesArrayFilter;

	LayoutInflater inflater;

	public LocalitiesNamesForZipCodeArrayAdapter(Context context, ArrayList<Locality> objects) {
		super(context, R.layout.emag_spinner_item, objects);
		mObjects = objects;
		inflater = LayoutInflater.from(context);
	}

	/**
	 * Counts, items and positions all come from mObjects, which is the currently filtered list.
	 */
	public int getCount() {
		return mObjects.size();
	}

	public Locality getItem(int position) {
		return mObjects.get(position);
	}

	public int getPosition(Locality item) {
		return mObjects.indexOf(item);
	}

	public View getView(int position, View convertView, ViewGroup parent) {

		TextView text = (convertView == null) ? (TextView) inflater.inflate(mResource, parent, false) : (TextView) convertView;
		Locality locality = getItem(position);

		String localityLocalName = locality.getName();
		String zipCode = locality.getZipCode();

		// Falls back to the name alone when either the zip code or the name is missing.
		if (zipCode != null && localityLocalName != null) {
			text.setText(zipCode.concat(" - ").concat(localityLocalName));
		}
		else {
			text.setText(locality.getName());
		}
		return text;
	}

	public void addAll(Collection<? extends Locality> collection) {
		synchronized (mLock) {
			if (mOriginalValues != null) {
				mOriginalValues.addAll(collection);
			}
			else {
				mObjects.addAll(collection);
			}
		}
		notifyDataSetChanged();
	}

	public void clear() {
		synchronized (mLock) {
			if (mOriginalValues != null) {
				mOriginalValues.clear();
			}
			else {
				mObjects.clear();
			}
		}
		notifyDataSetChanged();
	}

	public Filter getFilter() {
		if (mLocalitiesArrayFilter == null) {
			mLocalitiesArrayFilter = new LocalitiesArrayFilter();
		}
		return mLocalitiesArrayFilter;
	}

	@Override
	public int getItemViewType(int position) {
		return 1;
	}

	private class LocalitiesArrayFilter extends Filter {

		@Override
		public CharSequence convertResultToString(Object resultValue) {
			CharSequence output;
			if (resultValue instanceof Locality) {
				output = ((Locality)resultValue).getZipCode();
			}
			else {
				output = super.convertResultToString(resultValue);
			}

			return output;
		}

		@Override
		protected FilterResults performFiltering(CharSequence prefix) {
			FilterResults results = new FilterResults();

			if (mOriginalValues == null) {
				synchronized (mLock) {
					mOriginalValues = new ArrayList<>(mObjects);
				}
			}

			if (prefix == null || prefix.length() == 0) {
				synchronized (mLock) {
					ArrayList<Locality> list = new ArrayList<>(mOriginalValues);
					results.values = list;
					results.count = list.size();
				}
			} else {
				// Matching ignores case, because both the prefix and each zip code are lowercased.
				String prefixString = prefix.toString().toLowerCase();

				ArrayList<Locality> values;
				synchronized (mLock) {
					values = new ArrayList<>(mOriginalValues);
				}

				final int count = values.size();
				final ArrayList<Locality> newValues = new ArrayList<Locality>();

				for (int i = 0; i < count; i++) {
					final Locality value = values.get(i);
					final String valueText = value.getZipCode().toLowerCase();

					// First match against the whole non-splitted value
					if (valueText.startsWith(prefixString)) {
						newValues.add(value);
					} else {
						// Leading spaces yield an empty first word, which only matches an empty
						// prefix, and that case is already handled above.
						final String[] words = valueText.split(" ");
						final int wordCount = words.length;

						// Start at index 0, in case valueText starts with space(s)
						for (int k = 0; k < wordCount; k++) {
							if (words[k].startsWith(prefixString)) {
								newValues.add(value);
								break;
							}
						}
					}
				}

				results.values = newValues;
				results.count = newValues.size();
			}

			return results;
		}

		@Override
		protected void publishResults(CharSequence constraint, Filter.FilterResults results) {
			// An empty result calls notifyDataSetInvalidated instead of notifyDataSetChanged.
			mObjects = (ArrayList<Locality>)results.values;
			if (results.count > 0) {
				notifyDataSetChanged();
			} else {
				notifyDataSetInvalidated();
			}
		}

	}
}
