/*
 * Lets the user pick one product from a characteristic's family of products, optionally opens a
 * size chart, and reports the pick to a listener on apply. newInstance packs the characteristic,
 * the size-chart URL and the add-to-cart flag into arguments, and onCreate unpacks them. linkUI
 * finds the RecyclerView, and init creates the adapter. setData binds the title, adapter,
 * extra-info label and button text, and setActions wires the clicks. The applied flag is shared by
 * the apply click and by dismiss and onCancel: closing without a successful apply asks the adapter
 * to restore its initial state.
 */
package ro.calmero.android.dialogs;

import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ro.calmero.android.R;
import ro.calmero.android.activities.WebViewActivity;
import ro.calmero.android.adapters.FamilyProductsDialogAdapter;
import ro.calmero.android.cleancode._common.extensions.ViewUtilsKt;
import ro.calmero.android.holders.product.characteristic.Characteristic;
import ro.calmero.android.holders.product.characteristic.CharacteristicProduct;
import ro.calmero.android.utils.Strings;
import ro.calmero.android.x_base.BaseNetworkDialog;

public class FamilyProductsDialog extends BaseNetworkDialog {

    private static final String KEY_SELECTED_CHARACTERISTIC = "product_characteristic";
    private static final String KEY_SIZE_CHART_WEBVIEW_URL = "size_chart_webview_url";
    private static final String KEY_ADD_TO_CART_MODE_ENABLED = "KEY_ADD_TO_CART_MODE_ENABLED";

    private Characteristic mCharacteristic;
    private String mSizeChartWebViewUrl;
    /**
     * Set true only when apply finds a selected product. dismiss and onCancel read it to decide
     * whether to undo the selection.
     */
    private boolean applied = false;
    /**
     * Only changes the apply button's label in setData and is passed on to the adapter.
     */
    private boolean isAddToCartModeEnabled = false;

    private FamilyProductsDialogAdapter familyProductsDialogAdapter;
    private OnFamilyProductListener mCallback;

    private RecyclerView rcv_family_products;

    public static FamilyProductsDialog newInstance(Characteristic characteristic, String sizeChartWebViewUrl, final boolean isAddToCartModeEnabled) {
        FamilyProductsDialog familyProductsDialog = new FamilyProductsDialog();
        Bundle args = new Bundle();
        args.putSerializable(KEY_SELECTED_CHARACTERISTIC, characteristic);
        args.putString(KEY_SIZE_CHART_WEBVIEW_URL, sizeChartWebViewUrl);
        args.putBoolean(KEY_ADD_TO_CART_MODE_ENABLED, isAddToCartModeEnabled);
        familyProductsDialog.setArguments(args);
        return familyProductsDialog;
    }

    public void setListener(OnFamilyProductListener callback) {
        mCallback = callback;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            mCharacteristic = (Characteristic) args.getSerializable(KEY_SELECTED_CHARACTERISTIC);
            mSizeChartWebViewUrl = args.getString(KEY_SIZE_CHART_WEBVIEW_URL);
            isAddToCartModeEnabled = args.getBoolean(KEY_ADD_TO_CART_MODE_ENABLED);
        }
        // An empty Characteristic replaces a missing one, so the later getName, getProducts and
        // getId calls have an object to work on.
        if (mCharacteristic == null) {
            mCharacteristic = new Characteristic();
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.family_products_dialog;
    }

    @Override
    protected void linkUI() {
        super.linkUI();
        rcv_family_products = (RecyclerView) views.get(R.id.rcv_family_products);
    }

    @Override
    protected void init() {
        super.init();
        rcv_family_products.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter is created here but attached to the RecyclerView only in setData.
        familyProductsDialogAdapter = new FamilyProductsDialogAdapter(getActivity(), mCharacteristic.getProducts(),
                mCharacteristic.getDisplayType(), isAddToCartModeEnabled);
    }

    @Override
    protected void setData() {
        super.setData();

        views.getTextView(R.id.txt_title).setText(mCharacteristic.getName());
        rcv_family_products.setAdapter(familyProductsDialogAdapter);
        // A blank size-chart URL hides the extra-info label. Otherwise the label text comes from
        // the characteristic's info texts and is null when either info or texts is missing.
        if (Strings.isBlank(mSizeChartWebViewUrl)) {
            views.getTextView(R.id.tv_extra_info).setVisibility(View.GONE);
        } else {
            final String text = (mCharacteristic.getInfo() != null
                    && mCharacteristic.getInfo().getTexts() != null)
                    ? mCharacteristic.getInfo().getTexts().getLabel()
                    : null;
            ViewUtilsKt.setTextAndVisibility(views.getTextView(R.id.tv_extra_info), text);
        }
        if (isAddToCartModeEnabled) {
            views.getButton(R.id.btn_apply).setText(R.string.listing_option1);
        } else {
            views.getButton(R.id.btn_apply).setText(R.string.apply);
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Cancelling, for example by back press, undoes the selection unless apply already
        // succeeded.
        if (!applied && mCharacteristic != null && familyProductsDialogAdapter != null) {
            familyProductsDialogAdapter.resumeInitialState();
        }
        super.onCancel(dialog);
    }

    @Override
    public void dismiss() {
        // The close button and the apply button both go through here. An apply with a selection
        // has already set applied, so the chosen state is kept.
        if (!applied && mCharacteristic != null && familyProductsDialogAdapter != null) {
            familyProductsDialogAdapter.resumeInitialState();
        }
        super.dismiss();
    }

    @Override
    protected void setActions() {
        super.setActions();
        views.getTextView(R.id.tv_extra_info).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Re-checks the URL, because the click is wired even when the label is hidden.
                if (!Strings.isBlank(mSizeChartWebViewUrl)) {
                    String webViewUrl = computeSizeCharUrlWithCharacteristicId(mCharacteristic.getId());
                    WebViewActivity.launch(getActivity(), webViewUrl, true);
                }
            }
        });

        views.get(R.id.img_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        views.get(R.id.btn_apply).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CharacteristicProduct selectedFamilyProduct = familyProductsDialogAdapter.getSelectedFamilyProduct();
                // With nothing selected, applied stays false and the following dismiss restores
                // the adapter's initial state.
                if (selectedFamilyProduct != null) {
                    applied = true;
                    if (mCallback != null)
                        mCallback.onApplySelected(mCharacteristic.getId(), selectedFamilyProduct);
                }
                dismiss();
            }
        });
    }

    /**
     * Builds the size chart url with the characteristic id appended as a query parameter.
     *
     * @return webUrl with characteristic id
     */
    private String computeSizeCharUrlWithCharacteristicId(int characteristicId) {
        // A URL with no query and id 12 gains ?characteristic_id=12. One that already has a query
        // gains &characteristic_id=12, and the value is encoded by Uri.Builder.
        Uri uri = Uri.parse(mSizeChartWebViewUrl);
        return uri.buildUpon()
                .appendQueryParameter("characteristic_id", String.valueOf(characteristicId))
                .build()
                .toString();
    }

    public interface OnFamilyProductListener {
        void onApplySelected(int characteristicId, CharacteristicProduct selectedFamilyProduct);
    }
}
