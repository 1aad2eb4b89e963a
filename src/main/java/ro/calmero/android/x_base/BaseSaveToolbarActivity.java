/*
 * Runs the parent's toolbar set-up first. Then, only when a toolbar exists, it adds the save menu
 * and a single listener that hands the save item, and no other item, to the subclass.
 */
package ro.calmero.android.x_base;

import androidx.appcompat.widget.Toolbar;

import ro.calmero.android.R;

/**
 * Toolbar activity with a save action in its toolbar menu; tapping it calls
 * {@link #onSaveMenuItemAction()}.
 */
@Deprecated
public abstract class BaseSaveToolbarActivity extends BaseToolbarActivity {

    @Override
    protected void setupToolbar() {
        super.setupToolbar();

        Toolbar toolbar = getToolbar();
        if (toolbar != null) {
            toolbar.inflateMenu(R.menu.menu_with_save);
            toolbar.setOnMenuItemClickListener(item -> {
                if (item.getItemId() == R.id.action_save) {
                    onSaveMenuItemAction();
                    return true;
                }
                // Returning false leaves any other menu item unhandled by this listener.
                return false;
            });
        }
    }

    protected abstract void onSaveMenuItemAction();
}
