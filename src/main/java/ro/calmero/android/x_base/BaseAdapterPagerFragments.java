/*
 * Supplies ViewPager pages in one of two modes chosen by the constructor: a fixed array of
 * fragments, or one new fragment of a given class per position whose argument bundle holds that
 * position's Serializable entity under a key. A non-null givenFragments means array mode, and
 * getItem and getCount check it first. In entity mode the page count follows the entity list,
 * which setFragmentsDataSet can replace.
 */
package ro.calmero.android.x_base;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BaseAdapterPagerFragments extends FragmentStatePagerAdapter {
    private Class<? extends Fragment> fragmentType;
    private String dataKey;
    private List<? extends Serializable> fragmentsDataSet;
    private Bundle args;
    private List<Fragment> givenFragments;

    /**
     * Array mode copies the fragments into a new list; a null array throws while iterating.
     */
    public BaseAdapterPagerFragments(FragmentManager fm, Fragment[] fragments) {
        super(fm);
        givenFragments = new ArrayList<>();
        for (Fragment fragment : fragments) {
            givenFragments.add(fragment);
        }
    }

    public BaseAdapterPagerFragments(FragmentManager fm, Class<? extends Fragment> fragmentType, List<? extends BaseSerializable> entityList) {
        // Takes the argument key from the first entity; an empty list leaves the key null.
        this(fm, fragmentType, entityList, entityList.isEmpty() ? null : entityList.get(0).getKey());
    }

    /**
     * This constructor leaves givenFragments null, which routes getItem and getCount to the entity
     * list.
     */
    public BaseAdapterPagerFragments(FragmentManager fm, Class<? extends Fragment> fragmentType, List<? extends Serializable> entityList, String dataEntityKey) {
        super(fm);

        this.fragmentType = fragmentType;
        fragmentsDataSet = entityList;
        dataKey = dataEntityKey;
    }

    @Override
    public Fragment getItem(int position) {
        if (givenFragments != null) return givenFragments.get(position);

        try {
            // newInstance needs an accessible no-argument constructor on the fragment class; if it
            // or any later step throws, the catch swallows it and getItem returns null.
            Fragment fragment = fragmentType.newInstance();

            Bundle customArgs = getArgs();
            if (customArgs == null) {
                customArgs = new Bundle();
                // Each page gets its own bundle holding only its entity, e.g. position 2 stores
                // the third list element under dataKey.
                customArgs.putSerializable(dataKey, fragmentsDataSet.get(position));
            }
            fragment.setArguments(customArgs);
            return fragment;
        } catch(Exception ignored) {}

        return null;
    }
    @Override
    public int getCount() {
        if (givenFragments != null) return givenFragments.size();

        return fragmentsDataSet.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The title comes from getTitle when the created fragment is a BaseNetworkFragment,
        // otherwise from the superclass.
        if (getItem(position) instanceof BaseNetworkFragment) {
            return (((BaseNetworkFragment)getItem(position)).getTitle());
        } else return super.getPageTitle(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }

    /**
     * Only swaps the reference and does not call notifyDataSetChanged itself.
     */
    public void setFragmentsDataSet(ArrayList<? extends Serializable> filteredList) {
        fragmentsDataSet = filteredList;
    }

    public Bundle getArgs() {
        return args;
    }
}
