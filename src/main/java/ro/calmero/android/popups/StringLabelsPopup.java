/*
 * Drop-down of string labels shown below an anchor view, built on the same layout and adapter as
 * the number list. The labels and the card size both come from the arguments Intent. Tapping a row
 * returns its text and index and closes the popup.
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

public class StringLabelsPopup extends BasePopup {

    public static final String SELECTED_POSITION = "selected_position";
    public static final String SELECTED_ITEM = "selected_item";

    private ArrayList<String> data;
    private DropDownNumberAdapter adapter;
    /**
     * Card whose size is set from the arguments in setData instead of from fixed dimensions.
     */
    private CardView cvDropdown;

    private ListView lv_numbers;

    public StringLabelsPopup(View anchorView, Intent arguments, OnResultListener listener) {
        super(anchorView, HorizontalAlignment.AlignLeft, VerticalAlignment.Below, arguments, listener);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.list_number_popup;
    }

    @Override
    protected void linkUI() {
        super.linkUI();
        cvDropdown = (CardView) views.get(R.id.cv_lay_dropdown);
        lv_numbers = (ListView) views.get(R.id.lv_numbers);
    }

    @Override
    protected void init() {
        super.init();
    }

    @Override
    protected void setActions() {
        super.setActions();
        views.getAdapterView(R.id.lv_numbers).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Row index i is also the index into data, because the adapter was built from that
                // same list.
                setResult(RESULT_OK, new Intent()
                        .putExtra(SELECTED_ITEM, data.get(i))
                        .putExtra(SELECTED_POSITION, i));
                dismiss();

            }
        });
    }

    @Override
    protected void setData() {
        super.setData();
        if (getArguments() != null) {
            data = (ArrayList<String>) getArguments().getSerializableExtra("list_number");
            adapter = new DropDownNumberAdapter(getContext(), data);
            lv_numbers.setAdapter(adapter);
            // Missing size extras default to 0, giving a 0 by 0 card; a caller that sends only
            // "popup_width" of 300 gets a card 300 px wide and 0 high.
            int popupWidth = getArguments().getIntExtra("popup_width", 0);
            int popupHeight = getArguments().getIntExtra("popup_height", 0);
            // These params replace the card's layout size, so the caller-provided pixels are the
            // only size applied.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(popupWidth, popupHeight);
            cvDropdown.setLayoutParams(params);



        }

    }
}
