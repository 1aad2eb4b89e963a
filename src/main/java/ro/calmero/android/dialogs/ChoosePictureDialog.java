/*
 * Offers a choice between taking a picture with the camera and picking one from the gallery. The
 * choice is reported as the CAMERA or GALLERY string to a listener set with setListener.
 * setActions wires the close, camera and gallery views, and each of them dismisses the dialog
 * after acting. onStart widens the window to the full screen width.
 */
package ro.calmero.android.dialogs;

import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import ro.calmero.android.R;
import ro.calmero.android.x_base.BaseNetworkDialog;

public class ChoosePictureDialog extends BaseNetworkDialog {
    private static final String LOG_TAG = "ChoosePictureDialog";

    public static final String CAMERA = "selected_camera";
    public static final String GALLERY = "selected_gallery";
    private OnChoosePictureListener mCallback;

    public interface OnChoosePictureListener{
        void onOptionSelected(String optionSelected);
    }

    public static ChoosePictureDialog newInstance() {
        return new ChoosePictureDialog();
    }
    @Override
    protected int getLayoutResId() {
        return R.layout.choose_picture_dialog;
    }


    @Override
    protected void setActions() {
        super.setActions();

        views.get(R.id.ivClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ChoosePictureDialog.this.dismiss();
            }
        });
        views.get(R.id.tvCamera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener, the camera choice is dropped silently, while the gallery
                // choice below logs an error; both still dismiss the dialog.
                if (mCallback != null) {
                    mCallback.onOptionSelected(CAMERA);
                }
                ChoosePictureDialog.this.dismiss();
            }
        });
        views.get(R.id.tvGallery).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mCallback) {
                    mCallback.onOptionSelected(GALLERY);
                } else{
                    Log.e(LOG_TAG, "listener is null");
                }
                ChoosePictureDialog.this.dismiss();
            }
        });

    }

    @Override
    public void onStart() {
        super.onStart();

        if (getDialog().getWindow() != null){
            // Matches the parent width so the options span the screen, while the height still
            // follows the content.
            getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }

    }

    public void setListener(OnChoosePictureListener listener) {
        mCallback = listener;
    }

    /**
     * The listener is cleared on detach, so a dialog recreated by the system has none until
     * setListener is called again.
     */
    @Override
    public void onDetach() {
        mCallback = null;
        super.onDetach();
    }

    /**
     * Adds the dialog in a transaction committed with state loss allowed, so showing it after the
     * host has saved its state does not throw. The dialog may then be missing when the host is
     * restored.
     */
    @Override
    public void show(FragmentManager fragmentManager, String tag) {
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
    }

}
