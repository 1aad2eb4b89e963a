/*
 * Activity base that looks up the view with id toolbar in linkUI. In init, it makes the toolbar's
 * navigation button hide the keyboard, set RESULT_CANCELED and finish.
 */
package ro.calmero.android.x_base;

import androidx.appcompat.widget.Toolbar;

import ro.calmero.android.R;
import ro.calmero.android.utils.ImeUtils;

@SuppressWarnings("unused")
@Deprecated
public abstract class BaseToolbarActivity extends BaseActivity {

    private Toolbar mToolbar;

    @Override
    protected void linkUI() {
        super.linkUI();

        mToolbar = findViewById(R.id.toolbar);
    }

    @Override
    protected void init() {
        super.init();

        setupToolbar();
    }

    //region SUPPORT TOOLBAR
    protected void setupToolbar() {
        // If the layout has no toolbar, or linkUI has not stored one, no listener is set.
        if (mToolbar != null) {
            mToolbar.setNavigationOnClickListener(view -> onNavigationClick());
        }
    }

    protected void onNavigationClick() {
        ImeUtils.hideIme(mToolbar);
        setResult(RESULT_CANCELED);
        finish();
    }

    protected Toolbar getToolbar() {
        return mToolbar;
    }
    //endregion

    @Override
    protected abstract int getLayoutResId();
}
