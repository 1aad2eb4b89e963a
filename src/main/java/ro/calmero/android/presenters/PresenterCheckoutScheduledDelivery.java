/*
 * Builds the list of delivery time slots for the checkout delivery-schedule screen, groups them
 * into sections, and picks which slot starts out selected. On start, loadDeliverySchedule takes
 * one of two paths. When a checkout bundle was supplied, it joins flexible, 6h, one standard
 * entry, same-day and scheduled slots in that order; otherwise it shows only the scheduled slots,
 * or an empty state. getProcessedScheduledIntervals cleans and sorts each group,
 * getSectionsFromScheduledIntervals cuts the joined list into sections, and
 * findPositionForIntervalWithKey maps the preselected key to an index. The view then gets the
 * list, that index and the sections in one call.
 */
package ro.calmero.android.presenters;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import ro.calmero.android.adapters.scheduled_delivery.ScheduledDeliverySectionedAdapter.ScheduledDeliveryEtaIntervalWrapper;
import ro.calmero.android.adapters.scheduled_delivery.SectionedRecyclerViewAdapter.Section;
import ro.calmero.android.cleancode._common.usecase.UseCaseHandler;
import ro.calmero.android.cleancode._common.utils.BaseRepositoryPresenter;
import ro.calmero.android.cleancode._common.utils.CheckNotificationsCallback;
import ro.calmero.android.cleancode._common.utils.NetworkErrorsCallback;
import ro.calmero.android.cleancode._common.utils.Predicate;
import ro.calmero.android.cleancode.delivery.estimation.domain.model.ScheduledDeliveryEtaInterval;
import ro.calmero.android.utils.DateUtils;
import ro.calmero.android.utils.LogUtils;
import ro.calmero.android.utils.Preconditions;
import ro.calmero.android.utils.Utils;
import ro.calmero.android.utils.objects.CheckoutBundle;
import ro.calmero.android.utils.objects.contracts.ContractDeliverySchedule;

public class PresenterCheckoutScheduledDelivery extends BaseRepositoryPresenter implements ContractDeliverySchedule.Presenter {

    /**
     * Log tag used only by the warning in saveSelectedScheduledDeliveryInterval.
     */
    private static final String TAG = "PresenterScheduledDelivery";
    /**
     * Returned when no interval carries the searched key; it equals the -1 the process methods
     * start from, so the fallback test can compare against either.
     */
    private static final int INVALID_POSITION = -1;

    private final ContractDeliverySchedule.View mView;

    private final CheckoutBundle mCheckoutBundle;

    /**
     * Key of the interval to preselect; null skips the key search entirely.
     */
    private final String                          mPreselectedScheduledDeliveryEtaKey;
    private final ScheduledDeliveryEtaInterval    mDefaultDeliveryInterval;
    private final List<ScheduledDeliveryEtaInterval> mSameDayDeliveryIntervals;
    private final List<ScheduledDeliveryEtaInterval> mScheduledDeliveryIntervals;
    private final List<ScheduledDeliveryEtaInterval> mFlexibleDeliveryIntervals;
    private final List<ScheduledDeliveryEtaInterval> m6hDeliveryIntervals;
    /**
     * Controls both whether the standard entry shows the weekend option and whether the stored
     * weekend choice is passed to it.
     */
    private final boolean mShouldShowWeekDeliveryCheckBox;
    private String weekendDeliveryLabel;
    /**
     * Used to look up the stored weekend-delivery choice for this vendor in the checkout bundle.
     */
    private int vendorId;

    /**
     * Orders intervals by start time, breaking ties by stop time; for two slots both starting at
     * 10:00 and ending at 12:00 and 14:00, the 12:00 one comes first.
     */
    private static final Comparator<ScheduledDeliveryEtaInterval> SCHEDULED_DELIVERY_INTERVAL_COMPARATOR = new Comparator<ScheduledDeliveryEtaInterval>() {
        @Override
        public int compare(ScheduledDeliveryEtaInterval lhs, ScheduledDeliveryEtaInterval rhs) {
            // First sort by startDate.
            int cmp = lhs.getStartDate().compareTo(rhs.getStartDate());
            return (cmp == 0) ? lhs.getStopDate().compareTo(rhs.getStopDate()) : cmp; // Then by stopDate, if startDate are equal.
        }
    };

    public PresenterCheckoutScheduledDelivery(UseCaseHandler useCaseHandler, ContractDeliverySchedule.View view,
                                              CheckNotificationsCallback checkNotificationsCallback, NetworkErrorsCallback networkErrorsCallback,
                                              String preselectedScheduledDeliveryEtaKey, ScheduledDeliveryEtaInterval defaultDeliveryInterval,
                                              List<ScheduledDeliveryEtaInterval> mSameDayDeliveryIntervals, List<ScheduledDeliveryEtaInterval> mScheduledDeliveryIntervals,
                                              List<ScheduledDeliveryEtaInterval> mFlexibleDeliveryIntervals, List<ScheduledDeliveryEtaInterval> m6hDeliveryIntervals,
                                              boolean mShouldShowWeekDeliveryCheckBox, String weekendDeliveryLabel,
                                              CheckoutBundle checkoutBundle, int vendorId) {

        super(useCaseHandler, checkNotificationsCallback, networkErrorsCallback);
        mView = Preconditions.checkNotNull(view);
        mPreselectedScheduledDeliveryEtaKey = preselectedScheduledDeliveryEtaKey;
        mDefaultDeliveryInterval = defaultDeliveryInterval;
        this.mSameDayDeliveryIntervals = mSameDayDeliveryIntervals;
        this.mScheduledDeliveryIntervals = mScheduledDeliveryIntervals;
        this.mFlexibleDeliveryIntervals = mFlexibleDeliveryIntervals;
        this.m6hDeliveryIntervals = m6hDeliveryIntervals;
        mCheckoutBundle = checkoutBundle;
        this.mShouldShowWeekDeliveryCheckBox = mShouldShowWeekDeliveryCheckBox;
        this.weekendDeliveryLabel = weekendDeliveryLabel;
        this.vendorId = vendorId;
        // Registers with the view only after every field is set, so a view that calls back at once
        // sees a ready presenter.
        mView.setPresenter(this);
    }

    @Override
    public void start() {
        loadDeliverySchedule();
    }

    @Override
    public void loadDeliverySchedule() {
        mView.setSaveActionVisibility(false);
        if (isNewDeliveryOptionsEnabled()) {
            // Order matters: flexible, then 6h, then the standard entry, then same-day, then
            // scheduled. When standard is selected and no key matches, the standard entry's
            // position is used.
            processDeliveryEstimations(mDefaultDeliveryInterval, mSameDayDeliveryIntervals, mScheduledDeliveryIntervals,
                    mFlexibleDeliveryIntervals, m6hDeliveryIntervals);
        } else {
            // Only a null list shows the empty state; an empty list takes the normal path and
            // shows no intervals and no sections.
            if (mScheduledDeliveryIntervals != null) {
                processDeliveryScheduleEstimationResponse(mScheduledDeliveryIntervals);
            } else {
                processDeliveryScheduleEstimationFailure();
            }
        }
    }

    private void processDeliveryEstimations(ScheduledDeliveryEtaInterval defaultDeliveryInterval,
                                            List<ScheduledDeliveryEtaInterval> sameDayDeliveryIntervals,
                                            List<ScheduledDeliveryEtaInterval> scheduledDeliveryIntervals,
                                            List<ScheduledDeliveryEtaInterval> flexibleDeliveryIntervals,
                                            List<ScheduledDeliveryEtaInterval> m6hDeliveryIntervals) {

        final List<ScheduledDeliveryEtaIntervalWrapper> intervals = new ArrayList<>();

        // Null and empty groups add nothing, so the index of every later entry shifts down
        // accordingly.
        if (flexibleDeliveryIntervals != null && flexibleDeliveryIntervals.size() > 0) {
            intervals.addAll(getProcessedScheduledIntervals(flexibleDeliveryIntervals, ScheduledDeliveryEtaIntervalWrapper.Type.FLEXIBLE_DELIVERY));
        }
        if (m6hDeliveryIntervals != null && m6hDeliveryIntervals.size() > 0) {
            intervals.addAll(getProcessedScheduledIntervals(m6hDeliveryIntervals, ScheduledDeliveryEtaIntervalWrapper.Type.SIXH_DELIVERY));
        }
        // The standard entry is always added, even when the default interval is null; such an
        // entry has no start date and forms a section of its own.
        final ScheduledDeliveryEtaIntervalWrapper intervalWrapper
                = new ScheduledDeliveryEtaIntervalWrapper(defaultDeliveryInterval, ScheduledDeliveryEtaIntervalWrapper.Type.STANDARD_DELIVERY);
        intervalWrapper.setShouldShowWeekendDelivery(mShouldShowWeekDeliveryCheckBox);
        // This dereferences mCheckoutBundle, which isNewDeliveryOptionsEnabled has already checked
        // for null before this method is reached.
        Boolean weekendDeliverySelection = mCheckoutBundle.mCourierBundle.weekendDeliveryHolder.getSapiValue(vendorId);
        // When the checkbox is hidden the entry gets null rather than a stored true or false, so
        // no weekend choice travels with it.
        intervalWrapper.setWeekendDeliverySelection(mShouldShowWeekDeliveryCheckBox ? weekendDeliverySelection : null);
        intervalWrapper.setWeekendDeliveryLabel(weekendDeliveryLabel);
        // Read before the add, so it is the index the standard entry lands at; with 3 flexible and
        // 2 six-hour slots it is 5.
        final int standardPosition = intervals.size();
        intervals.add(intervalWrapper);
        if (sameDayDeliveryIntervals != null && sameDayDeliveryIntervals.size() > 0) {
            intervals.addAll(getProcessedScheduledIntervals(sameDayDeliveryIntervals, ScheduledDeliveryEtaIntervalWrapper.Type.SAMEDAY_DELIVERY));
        }
        if (scheduledDeliveryIntervals != null && scheduledDeliveryIntervals.size() > 0) {
            intervals.addAll(getProcessedScheduledIntervals(scheduledDeliveryIntervals, ScheduledDeliveryEtaIntervalWrapper.Type.SCHEDULED_DELIVERY));
        }

        final List<Section<ScheduledDeliveryEtaIntervalWrapper>> sections = getSectionsFromScheduledIntervals(intervals);

        int selectedPosition = -1;

        if (mPreselectedScheduledDeliveryEtaKey != null) {
            selectedPosition = findPositionForIntervalWithKey(intervals, mPreselectedScheduledDeliveryEtaKey);
        }

        // A key that matches no interval falls back to the standard entry only when standard delivery
        // is selected. Otherwise -1 reaches the view, meaning nothing is preselected.
        if (selectedPosition == INVALID_POSITION && mCheckoutBundle.mCourierBundle.isStandardDeliverySelected()) {
            selectedPosition = standardPosition;
        }
        mView.showScheduledDeliveryIntervals(intervals, selectedPosition, sections);
    }

    private void processDeliveryScheduleEstimationResponse(List<ScheduledDeliveryEtaInterval> deliverySchedule) {

        // Build sections from delivery estimation intervals.
        final List<ScheduledDeliveryEtaIntervalWrapper> wrappers = getProcessedScheduledIntervals(deliverySchedule, ScheduledDeliveryEtaIntervalWrapper.Type.SCHEDULED_DELIVERY);
        final List<Section<ScheduledDeliveryEtaIntervalWrapper>> sections = getSectionsFromScheduledIntervals(wrappers);

        // Unlike the new-options path, a missing or unmatched key here leaves -1, with no fallback
        // to any entry.
        int selectedPosition = -1;

        if (mPreselectedScheduledDeliveryEtaKey != null) {
            selectedPosition = findPositionForIntervalWithKey(wrappers, mPreselectedScheduledDeliveryEtaKey);
        }

        mView.showScheduledDeliveryIntervals(wrappers, selectedPosition, sections);
    }

    /**
     * Walks the list once and opens a new section whenever the calendar day or the interval type
     * changes. Each Section holds its start index and its first wrapper, which acts as the header.
     * For flexible slots on Monday 10:00 and Monday 14:00 followed by one on Tuesday 10:00,
     * sections start at indices 0 and 2.
     */
    private List<Section<ScheduledDeliveryEtaIntervalWrapper>> getSectionsFromScheduledIntervals(List<ScheduledDeliveryEtaIntervalWrapper> sectionedIntervalsList) {

        if (sectionedIntervalsList.isEmpty()) {
            return new ArrayList<>();
        }

        final List<Section<ScheduledDeliveryEtaIntervalWrapper>> sections = new ArrayList<>();

        Date currentDate = null;

        ScheduledDeliveryEtaIntervalWrapper.Type currentType = null;
        for (int i = 0; i < sectionedIntervalsList.size(); i++) {

            final ScheduledDeliveryEtaIntervalWrapper wrapper = sectionedIntervalsList.get(i);
            Date startDate = null;
            if (wrapper.getInterval() != null) {
                startDate = wrapper.getInterval().getStartDate();
            }

            // A missing start date always opens a section, and because currentDate then becomes
            // null, the entry after it also opens one.
            if ((currentDate == null) || (startDate == null)
                    || !DateUtils.isSameDay(currentDate, startDate) || (currentType == null) || (currentType != wrapper.getIntervalType())) {

                sections.add(new Section<>(i, wrapper));
                currentType = wrapper.getIntervalType();
                currentDate = startDate;

            }
            // free campaignSection will start where the eligible intervals start.
            if (wrapper.getInterval() != null && wrapper.getInterval().getCostDeliveryEstimate() != null && wrapper.getInterval().getCostDeliveryEstimate().hasFreeCampaign() && sections.size() > 0) {
                sections.get(sections.size() - 1).getData().setFreePromo(true);
            }
            // cost discount section will start where the eligible intervals start.
            if (wrapper.getInterval() != null && wrapper.getInterval().getCostDeliveryEstimate() != null && wrapper.getInterval().getCostDeliveryEstimate().getHasDiscount() && sections.size() > 0) {
                sections.get(sections.size() - 1).getData().setHasCostDiscount(true);
            }
        }

        return sections;
    }

    /**
     * Returns the first matching index, so when keys repeat the earlier entry wins; entries
     * without an interval are skipped. Callers pass a non-null key.
     */
    private int findPositionForIntervalWithKey(List<ScheduledDeliveryEtaIntervalWrapper> sectionedIntervalsList, String key) {
        for (int index = 0; index < sectionedIntervalsList.size(); index++) {
            if (sectionedIntervalsList.get(index).getInterval() != null && key.equals(sectionedIntervalsList.get(index).getInterval().getKey())) {
                return index;
            }
        }
        return INVALID_POSITION;
    }

    private List<ScheduledDeliveryEtaIntervalWrapper> getProcessedScheduledIntervals(List<ScheduledDeliveryEtaInterval> eta,
                                                                                     ScheduledDeliveryEtaIntervalWrapper.Type intervalType) {

        // Filter value.
        final List<ScheduledDeliveryEtaInterval> filteredList = Utils.filter(eta, new Predicate<ScheduledDeliveryEtaInterval>() {
            @Override
            public boolean apply(ScheduledDeliveryEtaInterval input) {
                return (input != null && input.getStartDate() != null && input.getStopDate() != null);
            }
        });

        // Sort for date.
        Collections.sort(filteredList, SCHEDULED_DELIVERY_INTERVAL_COMPARATOR);

        final List<ScheduledDeliveryEtaIntervalWrapper> sectionedIntervalsList = new ArrayList<>();
        for (ScheduledDeliveryEtaInterval interval : filteredList) {
            // Every wrapper in the result gets the same type, which is what later lets a type
            // change start a new section.
            sectionedIntervalsList.add(new ScheduledDeliveryEtaIntervalWrapper(interval, intervalType));
        }
        return sectionedIntervalsList;
    }

    private void processDeliveryScheduleEstimationFailure() {
        mView.showEmptyScheduledDelivery();
    }

    @Override
    public void saveSelectedScheduledDeliveryInterval(ScheduledDeliveryEtaIntervalWrapper wrapper) {
        // Only a non-null choice reaches the view; a null one is logged and dropped, so nothing is
        // saved.
        if (wrapper != null) {
            mView.onSaveSelectedDeliverySchedule(wrapper);
        } else {
            LogUtils.LOGW(TAG, "It should not be possible for user to select a null DeliverySchedule..");
        }
    }

    @Override
    public boolean isNewDeliveryOptionsEnabled() {
        // Whether a checkout bundle was passed at construction decides between the grouped
        // delivery options and the plain scheduled list.
        return mCheckoutBundle != null;
    }
}
