/*
 * Declares the locality chooser contract: a View that shows loading state, locality lists and
 * empty states and passes on a chosen locality, and a Presenter that loads localities, filters
 * them by a search query and selects one.
 */
package ro.calmero.android.cleancode.localities.presentation;

import android.content.Context;

import java.util.List;

import ro.calmero.android.cleancode._common.rx.RxBasePresenter;
import ro.calmero.android.cleancode.delivery_v2._location.data.model.Locality;
import ro.calmero.android.utils.objects.BaseView;

/**
 * This specifies the contract between the view and the presenter.
 */
public interface ContractChooseLocality {

    interface View extends BaseView<Presenter> {

        void setLoadingIndicator(boolean active);

        void showLocalitiesList(List<Locality> localityList);

        void onLocalitySelected(Locality locality);

        Context getMyContext();

        void setLocalitiesTitleLabel();

        void showEmptyList();

        /**
         * Separate from showEmptyList; the fragment forwards this one to its host rather than
         * showing anything itself.
         */
        void onLocalitiesEmpty();
    }

    interface Presenter extends RxBasePresenter {

        void loadLocalities();

        void selectLocality(Locality locality);

        void filterData(String query);
    }

}
