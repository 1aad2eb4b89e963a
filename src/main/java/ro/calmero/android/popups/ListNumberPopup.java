/*
 * Drop-down list of strings shown at the top-left of an anchor view. The strings come from the
 * "list_number" serializable extra of the arguments Intent and are shown through
 * DropDownNumberAdapter. linkUI must run before init and setData, because both use the card and
 * list views it looks up. Picking a row returns the row's text and index and closes the popup.
 */
package ro.calmero.android.popups;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.cardview.widget.CardView;

import java.util.ArrayList;

import ro.calmero.android.R;
import ro.calmero.android.adapters.DropDownNumberAdapter;
import ro.calmero.android.x_base.BasePopup;
import ro.calmero.android.x_base.OnResultListener;

public class ListNumberPopup extends BasePopup {

    /**
     * Extra keys of the result Intent; the caller reads the chosen text and its index under these
     * names.
     */
    public static final String SELECTED_POSITION = "selected_position";
    public static final String SELECTED_ITEM = "selected_item";

    /**
     * The same list handed to the adapter, so a clicked row index maps straight back to its
     * string.
     */
    private ArrayList<String> numbers;
    private DropDownNumberAdapter adapter;

    private CardView lin_lay_dropdown;
    private ListView lv_numbers;

    public ListNumberPopup(View anchorView, Intent arguments, OnResultListener listener) {
        super(anchorView, HorizontalAlignment.AlignLeft, VerticalAlignment.AlignTop, arguments, listener);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.list_number_popup;
    }

    @Override
    protected void linkUI() {
        super.linkUI();
        lin_lay_dropdown = (CardView) views.get(R.id.cv_lay_dropdown);
        lv_numbers = (ListView) views.get(R.id.lv_numbers);
    }

    @Override
    protected void init() {
        super.init();

        // Width and height come from fixed dimension resources, converted to pixels and truncated
        // to int by the cast.
        int width = (int) getContext().getResources().getDimension(R.dimen.cart_numbers_dropdow_width);
        int height = (int) getContext().getResources().getDimension(R.dimen.cart_numbers_dropdow_height);
        // New params replace whatever size the card had in the layout, so only these two
        // dimensions decide the drop-down's size.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
        lin_lay_dropdown.setLayoutParams(params);

    }

    @Override
    protected void setActions() {
        super.setActions();
        views.getAdapterView(R.id.lv_numbers).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Result code is BasePopup's RESULT_OK (0), not Activity's; the chosen string and
                // its index are both returned.
                setResult(RESULT_OK, new Intent()
                        .putExtra(SELECTED_ITEM, numbers.get(i))
                        .putExtra(SELECTED_POSITION, i));
                dismiss();

            }
        });
    }

    @Override
    protected void setData() {
        super.setData();
        // Without arguments no adapter is set and numbers stays null, so the list shows no rows to
        // click.
        if (getArguments() != null) {
            // Unchecked cast: the caller must store an ArrayList of String under "list_number".
            numbers = (ArrayList<String>) getArguments().getSerializableExtra("list_number");
            adapter = new DropDownNumberAdapter(getContext(), numbers);
            lv_numbers.setAdapter(adapter);
        }

    }
}
