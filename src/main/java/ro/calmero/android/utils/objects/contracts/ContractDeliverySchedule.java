/*
 * Declares the view and presenter contract for choosing a scheduled delivery interval. The
 * presenter loads the schedule and saves the chosen interval wrapper. The view shows an empty
 * state, a loading indicator, a save action and a sectioned list of intervals.
 */
package ro.calmero.android.utils.objects.contracts;

import java.util.List;

import ro.calmero.android.adapters.scheduled_delivery.ScheduledDeliverySectionedAdapter;
import ro.calmero.android.adapters.scheduled_delivery.SectionedRecyclerViewAdapter;
import ro.calmero.android.utils.objects.BasePresenter;
import ro.calmero.android.utils.objects.BaseView;

public interface ContractDeliverySchedule {

	interface View extends BaseView<Presenter> {

		void showEmptyScheduledDelivery();

		void setLoadingIndicator(boolean active);

		void setSaveActionVisibility(boolean visible);

		/**
		 * Receives three inputs: the flat list of interval wrappers, the position of the interval
		 * to mark as selected, and the sections that group those same wrappers for the sectioned
		 * adapter.
		 */
		void showScheduledDeliveryIntervals(List<ScheduledDeliverySectionedAdapter.ScheduledDeliveryEtaIntervalWrapper> intervalsWrappers, int selectedIntervalPosition, List<SectionedRecyclerViewAdapter.Section<ScheduledDeliverySectionedAdapter.ScheduledDeliveryEtaIntervalWrapper>> sectionsList);

		/**
		 * Receives the same wrapper type the presenter saves, so the chosen interval can travel
		 * between the two sides unchanged.
		 */
		void onSaveSelectedDeliverySchedule(ScheduledDeliverySectionedAdapter.ScheduledDeliveryEtaIntervalWrapper intervalWrapper);

	}

	interface Presenter extends BasePresenter {

		void loadDeliverySchedule();

		boolean isNewDeliveryOptionsEnabled();

		void saveSelectedScheduledDeliveryInterval(ScheduledDeliverySectionedAdapter.ScheduledDeliveryEtaIntervalWrapper scheduledDeliveryEtaIntervalWrapper);
	}

}
