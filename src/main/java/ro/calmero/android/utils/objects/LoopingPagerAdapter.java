package ro.calmero.android.utils.objects;

/**
 * A pager adapter that repeats its pages: it reports more pages than it holds, and maps each
 * pager position back to the page it shows.
 */
public interface LoopingPagerAdapter {

    /**
     * @return how many distinct pages the adapter holds
     */
    int getRealCount();

    /**
     * @return the index of the page shown at the given pager position
     */
    int getRealPosition(int position);
}
