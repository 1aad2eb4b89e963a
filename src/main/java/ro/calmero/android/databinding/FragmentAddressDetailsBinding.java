/*
 * Holds typed references to the address form of a layout whose root is a ScrollView. That form has
 * edit fields for contact name, phone, floor, quarter, region and locality, street and zip code,
 * plus their containers, two TextInputLayouts and two label text views. Both inflate overloads
 * inflate the layout and pass it to bind. bind looks up thirteen children by id in declaration
 * order and builds an instance only when every one is found; otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;

import ro.calmero.android.R;
import ro.calmero.android.views.FontEditText;
import ro.calmero.android.views.FontTextView;

public final class FragmentAddressDetailsBinding implements ViewBinding {
    /**
     * Unlike the other screens' bindings, the root here is a ScrollView, so getRoot returns that
     * type and bind casts to it.
     */
    private final ScrollView rootView;
    public final FontEditText etAddressContactName;
    public final FontEditText etAddressContactPhone;
    public final FontEditText etFloor;
    public final FontEditText etQuarter;
    public final FontEditText etRegionLocality;
    public final FontEditText etStreet;
    /**
     * Despite the et prefix this is a MaterialAutoCompleteTextView, not a FontEditText, so the
     * view carrying R.id.et_zip_code must be of that class.
     */
    public final MaterialAutoCompleteTextView etZipCode;
    public final RelativeLayout layoutForm;
    public final LinearLayout layoutMain;
    /**
     * tilFloor and tilZipCode are looked up as separate children in their own right; bind does not
     * derive them from etFloor or etZipCode.
     */
    public final TextInputLayout tilFloor;
    public final TextInputLayout tilZipCode;
    public final FontTextView tvAddressContactPerson;
    public final FontTextView tvAddressDelivery;

    /**
     * Private, so the only way to get an instance is through bind, which calls this only with
     * non-null views.
     */
    private FragmentAddressDetailsBinding(ScrollView rootView, FontEditText etAddressContactName, FontEditText etAddressContactPhone, FontEditText etFloor, FontEditText etQuarter, FontEditText etRegionLocality, FontEditText etStreet, MaterialAutoCompleteTextView etZipCode, RelativeLayout layoutForm, LinearLayout layoutMain, TextInputLayout tilFloor, TextInputLayout tilZipCode, FontTextView tvAddressContactPerson, FontTextView tvAddressDelivery) {
        this.rootView = rootView;
        this.etAddressContactName = etAddressContactName;
        this.etAddressContactPhone = etAddressContactPhone;
        this.etFloor = etFloor;
        this.etQuarter = etQuarter;
        this.etRegionLocality = etRegionLocality;
        this.etStreet = etStreet;
        this.etZipCode = etZipCode;
        this.layoutForm = layoutForm;
        this.layoutMain = layoutMain;
        this.tilFloor = tilFloor;
        this.tilZipCode = tilZipCode;
        this.tvAddressContactPerson = tvAddressContactPerson;
        this.tvAddressDelivery = tvAddressDelivery;
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    public static FragmentAddressDetailsBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static FragmentAddressDetailsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The inflater receives attachToRoot false, so viewGroup only shapes the layout
        // parameters. Attaching happens through addView and needs a non-null viewGroup whenever
        // attachToParent is true.
        View inflate = layoutInflater.inflate(R.layout.fragment_address_details, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // bind runs after any addView, so a missing child leaves the view attached to viewGroup
        // while the exception propagates.
        return bind(inflate);
    }

    /**
     * Checks run one per view inside nested ifs, so the first null stops the search and every
     * later id stays unchecked.
     */
    public static FragmentAddressDetailsBinding bind(View view) {
        // The resource ids here are mostly snake_case while the fields are camelCase, and error
        // messages show the resource form. For example, a missing etStreet is reported as
        // et_street.
        int id = R.id.et_address_contact_name;
        // findChildViewById searches only below view, so the root ScrollView can never match one
        // of these ids.
        FontEditText etAddressContactName = ViewBindings.findChildViewById(view, id);
        if (etAddressContactName != null) {
            id = R.id.et_address_contact_phone;
            FontEditText etAddressContactPhone = ViewBindings.findChildViewById(view, id);
            if (etAddressContactPhone != null) {
                id = R.id.et_floor;
                FontEditText etFloor = ViewBindings.findChildViewById(view, id);
                if (etFloor != null) {
                    id = R.id.et_quarter;
                    FontEditText etQuarter = ViewBindings.findChildViewById(view, id);
                    if (etQuarter != null) {
                        id = R.id.et_region_locality;
                        FontEditText etRegionLocality = ViewBindings.findChildViewById(view, id);
                        if (etRegionLocality != null) {
                            id = R.id.et_street;
                            FontEditText etStreet = ViewBindings.findChildViewById(view, id);
                            if (etStreet != null) {
                                id = R.id.et_zip_code;
                                MaterialAutoCompleteTextView etZipCode = ViewBindings.findChildViewById(view, id);
                                if (etZipCode != null) {
                                    id = R.id.layout_form;
                                    RelativeLayout layoutForm = ViewBindings.findChildViewById(view, id);
                                    if (layoutForm != null) {
                                        id = R.id.layout_main;
                                        LinearLayout layoutMain = ViewBindings.findChildViewById(view, id);
                                        if (layoutMain != null) {
                                            id = R.id.tilFloor;
                                            TextInputLayout tilFloor = ViewBindings.findChildViewById(view, id);
                                            if (tilFloor != null) {
                                                id = R.id.tilZipCode;
                                                TextInputLayout tilZipCode = ViewBindings.findChildViewById(view, id);
                                                if (tilZipCode != null) {
                                                    id = R.id.tv_address_contact_person;
                                                    FontTextView tvAddressContactPerson = ViewBindings.findChildViewById(view, id);
                                                    if (tvAddressContactPerson != null) {
                                                        id = R.id.tv_address_delivery;
                                                        FontTextView tvAddressDelivery = ViewBindings.findChildViewById(view, id);
                                                        if (tvAddressDelivery != null) {
                                                            // The ScrollView cast happens only after all
                                                            // thirteen lookups succeed, so a root of another
                                                            // type fails here with ClassCastException rather
                                                            // than with the message below.
                                                            return new FragmentAddressDetailsBinding((ScrollView) view, etAddressContactName, etAddressContactPhone, etFloor, etQuarter, etRegionLocality, etStreet, etZipCode, layoutForm, layoutMain, tilFloor, tilZipCode, tvAddressContactPerson, tvAddressDelivery);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id holds the id of the failed lookup. For example, if tilZipCode is missing, the ten
        // earlier checks pass, id is R.id.tilZipCode, and the message ends with its full resource
        // name from getResourceName.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
