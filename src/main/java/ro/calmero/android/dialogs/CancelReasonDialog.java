/*
 * Shows a list of cancellation reasons in a dialog, with a footer row that closes it, and passes
 * any tapped reason to a listener set from outside. newInstance stores the reasons response in the
 * arguments Bundle, and onCreate reads it back. onCreateView inflates the footer and sets the
 * window animation before the base view is built. init then builds the adapter and attaches the
 * footer and adapter to the list, and setActions wires the row clicks. The listener is set through
 * setListener and cleared in onDetach.
 */
package ro.calmero.android.dialogs;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import ro.calmero.android.R;
import ro.calmero.android.adapters.CancelReasonsAdapter;
import ro.calmero.android.responses.CancelReasonsResponse;
import ro.calmero.android.x_base.BaseNetworkDialog;

public class CancelReasonDialog extends BaseNetworkDialog {
    private static final String KEY_CANCEL_RESPONSE = "cancel_reason";

    private static final String LOG_TAG = CancelReasonDialog.class.getSimpleName();

    private CancelReasonsResponse mCancelResponse;
    private OnReasonSelectedListener mCallback;

    private View mFooterView;

    private CancelReasonsAdapter reasonsAdapter;

    /**
     * Storing the response in the arguments, not a field, lets the fragment framework restore it
     * when the dialog is recreated.
     */
    public static CancelReasonDialog newInstance(CancelReasonsResponse cancelReasonsResponse) {
        CancelReasonDialog reviewOptionsDialog = new CancelReasonDialog();
        Bundle args = new Bundle();
        args.putSerializable(KEY_CANCEL_RESPONSE, cancelReasonsResponse);
        reviewOptionsDialog.setArguments(args);

        return reviewOptionsDialog;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.cancel_reasons_list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        if (args != null) {
            // With no arguments the response stays null, and init then gives the adapter a null
            // list.
            mCancelResponse = (CancelReasonsResponse) args.getSerializable(KEY_CANCEL_RESPONSE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated against the container but not attached (false), so the ListView can add it as a
        // footer in init.
        mFooterView = inflater.inflate(R.layout.item_footer_cancel_reason, container, false);
        getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogFragment_CancelReasons;
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void init() {
        super.init();

        // The adapter is built once and reused if init runs again, so it keeps the listener that
        // was set when it was created.
        if (reasonsAdapter == null) {
            reasonsAdapter = new CancelReasonsAdapter(getActivity(),
                    mCancelResponse != null ? mCancelResponse.getReasonsList() : null,
                    mCallback);
        }

        // The footer is added before setAdapter, the order older ListView versions require.
        if (mFooterView != null) {
            ((ListView) views.get(R.id.lv_cancel_reasons)).addFooterView(mFooterView);
        }

        ((ListView) views.get(R.id.lv_cancel_reasons)).setAdapter(reasonsAdapter);
    }

    @Override
    protected void setActions() {
        super.setActions();

        ((ListView) views.get(R.id.lv_cancel_reasons)).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Close dialog when click on footer
                int footersSize = (((ListView) views.get(R.id.lv_cancel_reasons)).getFooterViewsCount());
                // reasons size + footers size
                Log.d(LOG_TAG, "parent.getCount(): " + parent.getCount());

                // The footer is the last row: with 3 reasons and one footer, parent.getCount() is
                // 4, so only a tap at position 3 dismisses.
                if (position == parent.getCount() - 1) {
                    dismissAllowingStateLoss();
                } else {
                    // The size check keeps position a valid index into the reasons list, and
                    // nothing happens when the listener or the list is missing.
                    if (mCallback != null && mCancelResponse != null && mCancelResponse.getReasonsList() != null && mCancelResponse.getReasonsList().size() > position) {
                        Log.d(LOG_TAG, "Reason selected: " + mCancelResponse.getReasonsList().get(position).getName());
                        mCallback.onReasonSelected(mCancelResponse.getReasonsList().get(position));
                    }
                }
            }
        });
    }

    public void setListener(OnReasonSelectedListener callback) {
        mCallback = callback;
    }

    @Override
    public void onDetach() {
        // Dropping the listener on detach stops clicks from calling into a host that is no longer
        // attached.
        mCallback = null;
        super.onDetach();
    }

    public interface OnReasonSelectedListener {
        void onReasonSelected(CancelReasonsResponse.Reason reason);
    }
}
