/*
 * Declares the region chooser contract: a View that shows loading state, region lists and an empty
 * state and passes on a chosen region, and a Presenter that filters regions by a search query and
 * selects one.
 */
package ro.calmero.android.cleancode.localities.presentation;

import android.content.Context;

import java.util.List;

import ro.calmero.android.cleancode._common.rx.RxBasePresenter;
import ro.calmero.android.cleancode.delivery_v2._location.data.model.Region;
import ro.calmero.android.utils.objects.BaseView;

/**
 * This specifies the contract between the view and the presenter.
 */
public interface ContractChooseRegion {

    interface View extends BaseView<Presenter> {

        void setLoadingIndicator(boolean active);

        void showRegionsList(List<Region> regionsList);

        void onRegionSelected(Region region);

        Context getMyContext();

        void setRegionsTitleLabel();

        void showEmptyList();
    }

    interface Presenter extends RxBasePresenter {

        void selectRegion(Region region);

        void filterData(String query);
    }

}
