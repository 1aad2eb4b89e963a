/*
 * Base dialog fragment that inflates a subclass layout without a title bar and can wrap it with a
 * progress overlay that it lends to the parent BaseActivity. Once the activity is created it runs
 * linkUI, init, setData and setActions in that order. Loading indicators go through a host
 * activity implementing ShowLoadingListener and are counted, so dismiss or cancel can hide any
 * still shown. A result code and data stored by setResult reach an OnResultListener when the
 * dialog detaches.
 */
package ro.calmero.android.x_base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.fragment.app.DialogFragment;

import ro.calmero.android.R;

public abstract class BaseDialog extends DialogFragment {
    private View progressLoadingDiag;
    private ShowLoadingListener mShowLoadingCallback;
    private OnResultListener onResultListener;
    private int resultCode = Activity.RESULT_CANCELED;
    private Intent resultData;
    /**
     * Number of showLoading calls not yet matched by hideLoading; onDismiss and onCancel drain it
     * to zero.
     */
    private int loadingIndicatorsPending = 0;

    protected ViewHolder views;
    protected BaseActivity parentBaseActivity;
    protected ViewGroup parent;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature( Window.FEATURE_NO_TITLE );
        getDialog().getWindow().getDecorView().getRootView().setBackgroundResource(R.color.transparent);
        View view = null;

        // A layout id of -1 means no layout, so onCreateView returns null.
        if (getLayoutResId() != -1) {
            view = inflater.inflate(getLayoutResId(), container, true);
        }

        if (view == null) {
            return null;
        } else if (showProgressLayoutView()) {
            progressLoadingDiag = getProgressLayoutView();
            if (progressLoadingDiag != null) {
                // The wrapper FrameLayout stacks the progress layout above the dialog layout,
                // because later children draw over earlier ones.
                parent = new FrameLayout(getActivity());
                ViewGroup.LayoutParams lParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                parent.setLayoutParams(lParams);
                parent.addView(view);
                parent.addView(progressLoadingDiag);
            }

            // Falls back to the plain layout when no progress view was produced.
            return (parent != null)? parent : view;
        } else {
            return view;
        }
    }

    @SuppressLint("InflateParams")
    protected View getProgressLayoutView() {
        // Inflates the shared base_fragment layout only to take out its progress loader view.
        // Removing it from its inflated parent lets it be added to another ViewGroup, which would
        // throw while the view still had a parent.
        ViewGroup base_view = ((ViewGroup)LayoutInflater.from(getActivity()).inflate(R.layout.base_fragment, null));
        View v = base_view.findViewById(R.id.requests_progress_loader_layout);
        base_view.removeView(v);
        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getActivity() instanceof BaseActivity) {
            parentBaseActivity = ((BaseActivity) getActivity());
        }

        // linkUI builds the ViewHolder first, so init, setData and setActions can use it.
        linkUI();
        init();
        setData();
        setActions();
    }

    protected void linkUI() {
        views = new ViewHolder(getView());

        // Hands the progress view to the activity only when the wrapper was built; otherwise
        // progressLoadingDiag stays null.
        if (getActivity() instanceof  BaseActivity && progressLoadingDiag!=null) {
            ((BaseActivity) getActivity()).setProgressLoadingLayout(progressLoadingDiag);
        }
    }

    protected void init() {
        /*
        Method that allows parameterisation of your View(s) and UI elements within
         */
    }

    protected void setData() {
        /*
        You use this block to set the data (texts, images) shown in the views.
         */
    }

    protected void setActions() {
    /*
        You use this block to setup those actions of your view(s), i.e. on click, long-click, specifying onClick listeners that forward all events to the caller via callbacks
         */
    }

    protected abstract int getLayoutResId();

    protected void setResult(int resultCode, Intent data) {
        this.resultCode = resultCode;
        resultData = data;
    }

    public void setOnResultListener(OnResultListener listener) {
        onResultListener = listener;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Loading callbacks work only when the host context implements ShowLoadingListener;
        // otherwise showLoadingIndicator and hideLoadingIndicator do nothing.
        if (context instanceof ShowLoadingListener) {
            mShowLoadingCallback = (ShowLoadingListener) context;
        }
    }

    @Override
    public void onDetach() {
        mShowLoadingCallback = null;
        super.onDetach();
        if (getActivity() instanceof BaseActivity && showProgressLayoutView()) { // Re-init progressLayout to default
            ((BaseActivity)getActivity()).resetProgressLoadingLayoutToDefault();
        }

        // Fires on every detach except a configuration change, including dismiss or cancel without
        // setResult, and then reports RESULT_CANCELED.
        if (onResultListener != null && !(getActivity() != null && getActivity().isChangingConfigurations())) onResultListener.onResult(resultCode, resultData);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        hideAllShownLoadingIndicators();
        super.onDismiss(dialog);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        hideAllShownLoadingIndicators();
        super.onCancel(dialog);
    }

    private void hideAllShownLoadingIndicators() {
        while(loadingIndicatorsPending > 0){
            // Drains one per iteration, e.g. two pending shows lead to two hideLoading calls.
            mShowLoadingCallback.hideLoading();
            loadingIndicatorsPending--;
        }
    }

    protected void showLoadingIndicator() {
        if (mShowLoadingCallback != null) {
            mShowLoadingCallback.showLoading();
            // Counted only when the callback exists, so the drain on dismiss matches the calls
            // that reached the host.
            loadingIndicatorsPending++;
        }
    }

    protected void hideLoadingIndicator() {
        if (mShowLoadingCallback != null) {
            mShowLoadingCallback.hideLoading();
            // Each hide lowers the pending count, so a later dismiss does not hide it again.
            loadingIndicatorsPending--;
        }
    }

    protected boolean showProgressLayoutView() {
        /*
        Returning true wraps the dialog layout together with the progress loading layout
        and hands that layout to the parent activity.
         */
        return false;
    }
}
