/*
 * Serves a fixed list of delivery detail fragments, with page titles, to a pager through
 * FragmentStatePagerAdapter; position i maps to fragments.get(i) and titles.get(i).
 */
package ro.calmero.android.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.io.Serializable;
import java.util.List;

import ro.calmero.android.views.checkout.delivery.FragmentDeliveryDetails;

public class PagerAdapterDeliveryDetails extends FragmentStatePagerAdapter implements Serializable {

    /**
     * The count is fixed from the fragment list size at construction, and the titles list needs at
     * least that many entries for getPageTitle.
     */
    private final int mCount;
    private List<FragmentDeliveryDetails> fragments;
    private List<String> titles;

    public PagerAdapterDeliveryDetails(FragmentManager fm, List<FragmentDeliveryDetails> fragments, List<String> titles) {
        super(fm);
        this.mCount = fragments.size();
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return mCount;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    /**
     * Returns the same instance getItem gives for that position, typed as FragmentDeliveryDetails.
     */
    public FragmentDeliveryDetails getFragmentForPos(int pos) {
        return fragments.get(pos);
    }
}
