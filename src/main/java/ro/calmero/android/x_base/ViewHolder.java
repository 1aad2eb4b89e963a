package ro.calmero.android.x_base;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Finds the views under a root by id and keeps them, so each id is looked up only once. The typed
 * getters cast the found view; a view of another type throws ClassCastException.
 */
public class ViewHolder extends RecyclerView.ViewHolder {

    private final View mRoot;
    private final SparseArray<View> mViews = new SparseArray<>();

    public ViewHolder(View root) {
        super(root);
        mRoot = root;
    }

    /**
     * The view with this id under the root, or null when there is none.
     */
    public View get(int id) {
        View view = mViews.get(id);
        if (view == null && mRoot != null) {
            view = mRoot.findViewById(id);
            if (view != null) {
                mViews.put(id, view);
            }
        }
        return view;
    }

    public TextView getTextView(int id) {
        return (TextView) get(id);
    }

    public EditText getEditText(int id) {
        return (EditText) get(id);
    }

    public ImageView getImageView(int id) {
        return (ImageView) get(id);
    }

    public Button getButton(int id) {
        return (Button) get(id);
    }

    public CompoundButton getCompoundButton(int id) {
        return (CompoundButton) get(id);
    }

    public ViewGroup getViewGroup(int id) {
        return (ViewGroup) get(id);
    }

    public AdapterView<?> getAdapterView(int id) {
        return (AdapterView<?>) get(id);
    }

    public WebView getWebView(int id) {
        return (WebView) get(id);
    }
}
