/*
 * A dialog that either saves a new user search or edits a saved one: a name, a category, a query,
 * filters and a sort order. Its RecyclerView shows an adapter that holds the editable name and the
 * selected filters; the OK action reads them back, turns filters and sort into maps and sends an
 * add or an update request depending on isEditing. A successful response shows a toast and
 * dismisses the dialog, and contextual errors on the name are passed to the adapter. Dismissing or
 * canceling both notify the DismissListener.
 */
package ro.calmero.android.dialogs;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Map;

import ro.calmero.android.R;
import ro.calmero.android.adapters.SaveUserSearchListAdapter;
import ro.calmero.android.cleancode.network.EmagCall;
import ro.calmero.android.cleancode.network.callback.EmagRestApiCallback;
import ro.calmero.android.holders.Filter;
import ro.calmero.android.holders.Message;
import ro.calmero.android.holders.Notifications;
import ro.calmero.android.holders.SortOption;
import ro.calmero.android.holders.SubCategory;
import ro.calmero.android.responses.SuccessResponse;
import ro.calmero.android.utils.RequestsUtils;
import ro.calmero.android.x_base.BaseNetworkDialog;

public class SaveEditUserSearchDialog extends BaseNetworkDialog {

    /**
     * Delegates to the full factory with no saved-search id and no name.
     */
    public static SaveEditUserSearchDialog newInstance(String query, SubCategory category, SortOption sort,
        ArrayList<Filter> filters) {
        return newInstance(null, null, query, category, sort, filters);
    }

    private SaveUserSearchListAdapter mSaveUserSearchListAdapter;
    private RecyclerView mRecyclerView;

    private String mName;
    private String mQuery;
    private SubCategory mCategory;
    private ArrayList<Filter> mFilters;
    private SortOption mSort;
    /**
     * Chooses the update request, which also sends mSavedSearchId, over the add request.
     */
    private boolean isEditing = false;
    private String mSavedSearchId;
    private DismissListener mDismissListener;
    /**
     * Given to the adapter only when the adapter is first created in initRcvWithAdapter.
     */
    private OnFilterDeletedListener mOnFilterDeletedListener;

    public static SaveEditUserSearchDialog newInstance(String id, String name, String query, SubCategory category,
        SortOption sort, ArrayList<Filter> filters) {
        return null;
    }

    @Override
    protected void linkUI() {
        super.linkUI();
        mRecyclerView = (RecyclerView) views.get(R.id.recyclerView_usersearch);
    }

    @Override
    protected void init() {
        super.init();
    }

    /**
     * An existing adapter is refreshed with category, query and filters but keeps its name; a new
     * one gets the name, null in the sixth slot and the filter-deleted listener.
     */
    private void initRcvWithAdapter(String name, SubCategory category, String query, ArrayList<Filter> filters) {
        if (mSaveUserSearchListAdapter != null) {
            mSaveUserSearchListAdapter.setDataSet(category, query, filters);
        } else {
            mSaveUserSearchListAdapter =
                new SaveUserSearchListAdapter(this.getActivity(), name, category, query, filters, null, this.mOnFilterDeletedListener);
        }

        // The adapter is attached only when the list has none, so a refreshed adapter needs no new
        // attach.
        if (this.mRecyclerView.getAdapter() == null) {
            this.mRecyclerView.setAdapter(mSaveUserSearchListAdapter);
        }
    }

    /**
     * Copies the list, so later changes to the caller's list do not affect mFilters; the Filter
     * objects themselves are shared.
     */
    private void updateFilters(ArrayList<Filter> filters) {
        mFilters = new ArrayList<>(filters);

        initRcvWithAdapter(mName, mCategory, mQuery, mFilters);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.save_edit_usersearch;
    }

    @Override
    protected boolean showProgressLayoutView() {
        return true;
    }

    @Override
    protected void setActions() {
        super.setActions();

        views.get(R.id.txt_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SaveEditUserSearchDialog.this.dismiss();
            }
        });

        // Assumes mSaveUserSearchListAdapter exists by the time OK is tapped, since the name and
        // filters are read from it.
        views.get(R.id.txt_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = mSaveUserSearchListAdapter.getName();
                // Only the filters still selected in the adapter are sent, not the whole mFilters
                // list.
                Map<String, Object> filters = RequestsUtils.listingFiltersListToMap(mSaveUserSearchListAdapter.getSelectedFilters());
                Map<String, String> sort = RequestsUtils.sortOptionToMap(mSort);

                if (isEditing) {
                    // The loading indicator is hidden on both response and failure, but the dialog
                    // closes only when the response data reports success; otherwise it stays open
                    // for another try.
                    EmagRestApiCallback<SuccessResponse> callback =
                        new EmagRestApiCallback<SuccessResponse>(mCheckNotificationsCallback, mNetworkErrorsCallback) {
                            @Override
                            protected void onResponseCalled(EmagCall<SuccessResponse> call, SuccessResponse response) {
                                hideLoadingIndicator();
                                if (response != null && response.getData() != null && response.getData().isSuccess()) {
                                    Toast.makeText(SaveEditUserSearchDialog.this.getActivity(), R.string.label_searchSuccessEdit, Toast.LENGTH_LONG)
                                         .show();
                                    SaveEditUserSearchDialog.this.dismiss();
                                }
                            }

                            @Override
                            protected void onFailureCalled(EmagCall<SuccessResponse> call, Throwable throwable) {
                                hideLoadingIndicator();
                            }

                            // After the base handling, error notifications may also mark the name
                            // field in the adapter.
                            @Override
                            public void checkForNotifications(Notifications notifications) {
                                super.checkForNotifications(notifications);
                                SaveEditUserSearchDialog.this.manageContextualErrors(notifications);
                            }
                        };

                    // Shown before the request and hidden in either callback branch.
                    showLoadingIndicator();

                    // Needs mCategory to be non-null, since its id is part of the request.
                    mApiService.updateUserSearchItem(mSavedSearchId, name, mQuery, mCategory.getId(), sort, filters, callback,
                        true);

                } else {

                    EmagRestApiCallback<SuccessResponse> callback =
                        new EmagRestApiCallback<SuccessResponse>(mCheckNotificationsCallback, mNetworkErrorsCallback) {
                            @Override
                            protected void onResponseCalled(EmagCall<SuccessResponse> call, SuccessResponse response) {
                                hideLoadingIndicator();
                                if (response != null && response.getData() != null && response.getData().isSuccess()) {
                                    Toast.makeText(SaveEditUserSearchDialog.this.getActivity(), R.string.label_searchSuccessSave, Toast.LENGTH_LONG)
                                         .show();
                                    SaveEditUserSearchDialog.this.dismiss();
                                }
                            }

                            @Override
                            protected void onFailureCalled(EmagCall<SuccessResponse> call, Throwable throwable) {
                                hideLoadingIndicator();
                            }

                            @Override
                            public void checkForNotifications(Notifications notifications) {
                                super.checkForNotifications(notifications);
                                SaveEditUserSearchDialog.this.manageContextualErrors(notifications);
                            }
                        };

                    showLoadingIndicator();
                    // Sends the same values as the update path minus the saved-search id.
                    mApiService.addUserSearchItem(name, mQuery, mCategory.getId(), sort, filters, callback, true);
                }
            }
        });
    }

    /**
     * Walks the error list and acts only on contextual messages with non-empty text whose key is
     * "name", all compared ignoring case; anything else is ignored. A null error list or adapter
     * means nothing happens.
     */
    private void manageContextualErrors(Notifications notifications) {
        if (notifications.getError() != null) {
            for (int i = 0; i < notifications.getError().size(); i++) {
                Message msg = (Message) notifications.getError().get(i);
                if (msg != null && "contextual".equalsIgnoreCase(msg.getType()) && !TextUtils.isEmpty(msg.getMessage())) {
                    if ("name".equalsIgnoreCase(msg.getKey())) {
                        if (SaveEditUserSearchDialog.this.mSaveUserSearchListAdapter != null) {
                            SaveEditUserSearchDialog.this.mSaveUserSearchListAdapter.manageContextualErrorOnName(msg.getMessage());
                        }
                    }
                }
            }
        }
    }

    public void setDismissListener(DismissListener listener) {
        this.mDismissListener = listener;
    }

    /**
     * Canceling through Back or a touch outside reaches the listener here, because that path does
     * not go through this class's dismiss.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (mDismissListener != null) {
            mDismissListener.onDismissListener();
        }
    }

    /**
     * The Cancel label and a successful save both come through here, so the listener is told after
     * the base dismiss.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        if (mDismissListener != null) {
            mDismissListener.onDismissListener();
        }
    }

    public interface DismissListener {
        void onDismissListener();
    }

    public interface OnFilterDeletedListener {
        void onNewFilters(Filter filter);
    }
}
