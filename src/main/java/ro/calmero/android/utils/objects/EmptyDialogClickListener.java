package ro.calmero.android.utils.objects;

import android.content.DialogInterface;

/**
 * A dialog button listener that does nothing; the dialog still closes on the click.
 */
public class EmptyDialogClickListener implements DialogInterface.OnClickListener {

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
