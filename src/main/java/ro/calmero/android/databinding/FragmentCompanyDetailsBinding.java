/*
 * Binds the views of the layout fragment_company_details to typed, final fields, following the
 * same path as the other company details binding. inflate builds the tree, then bind finds each
 * required child by id and either builds the binding through the private constructor or throws,
 * naming the first id it could not find. Here the root itself is a ScrollView and also fills the
 * scrollContentRoot field, and there is no app bar, toolbar or included loading layout. The
 * remaining form fields use the same ids as in the other binding.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;

import ro.calmero.android.R;
import ro.calmero.android.views.FontCheckBox;
import ro.calmero.android.views.FontEditText;
import ro.calmero.android.views.FontTextView;

public final class FragmentCompanyDetailsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final FontCheckBox cbCompanyDetailsVatCheck;

  @NonNull
  public final FontCheckBox cbTaxCode;

  @NonNull
  public final FontEditText edtBank;

  @NonNull
  public final FontEditText edtBankAccount;

  @NonNull
  public final FontEditText edtCompanyName;

  @NonNull
  public final FontEditText edtFlb;

  @NonNull
  public final FontEditText edtOfficeAddress;

  @NonNull
  public final FontEditText edtRegNumberIntl;

  @NonNull
  public final FontEditText edtRegTaxCode;

  /**
   * Of type MaterialAutoCompleteTextView, not FontEditText like the other edt fields, so code that
   * reads it must use that type.
   */
  @NonNull
  public final MaterialAutoCompleteTextView edtZipCode;

  @NonNull
  public final FontEditText etCompanyDetailsFiscalCodeAttribute;

  @NonNull
  public final FontEditText etCompanyDetailsFiscalCodeCif;

  /**
   * etRegNumber1 to etRegNumber4 are looked up in numeric order, so if several are absent the
   * lowest-numbered one is reported.
   */
  @NonNull
  public final FontEditText etRegNumber1;

  @NonNull
  public final FontEditText etRegNumber2;

  @NonNull
  public final FontEditText etRegNumber3;

  @NonNull
  public final FontEditText etRegNumber4;

  @NonNull
  public final LinearLayout layoutMain;

  /**
   * Holds the root view, not a child: bind fills it from the cast root with no id lookup, so it
   * and getRoot() always return the same ScrollView.
   */
  @NonNull
  public final ScrollView scrollContentRoot;

  @NonNull
  public final TextInputLayout tilZipCode;

  @NonNull
  public final FontTextView tvCompanyDetailsFiscalCodePartsLabel;

  @NonNull
  public final FontEditText txtRegionLocality;

  @NonNull
  public final FontTextView txtRegistrationLabel;

  /**
   * Private and called only from bind after every lookup succeeded, so all fields are non-null.
   */
  private FragmentCompanyDetailsBinding(@NonNull ScrollView rootView,
      @NonNull FontCheckBox cbCompanyDetailsVatCheck, @NonNull FontCheckBox cbTaxCode,
      @NonNull FontEditText edtBank, @NonNull FontEditText edtBankAccount,
      @NonNull FontEditText edtCompanyName, @NonNull FontEditText edtFlb,
      @NonNull FontEditText edtOfficeAddress, @NonNull FontEditText edtRegNumberIntl,
      @NonNull FontEditText edtRegTaxCode, @NonNull MaterialAutoCompleteTextView edtZipCode,
      @NonNull FontEditText etCompanyDetailsFiscalCodeAttribute,
      @NonNull FontEditText etCompanyDetailsFiscalCodeCif, @NonNull FontEditText etRegNumber1,
      @NonNull FontEditText etRegNumber2, @NonNull FontEditText etRegNumber3,
      @NonNull FontEditText etRegNumber4, @NonNull LinearLayout layoutMain,
      @NonNull ScrollView scrollContentRoot, @NonNull TextInputLayout tilZipCode,
      @NonNull FontTextView tvCompanyDetailsFiscalCodePartsLabel,
      @NonNull FontEditText txtRegionLocality, @NonNull FontTextView txtRegistrationLabel) {
    this.rootView = rootView;
    this.cbCompanyDetailsVatCheck = cbCompanyDetailsVatCheck;
    this.cbTaxCode = cbTaxCode;
    this.edtBank = edtBank;
    this.edtBankAccount = edtBankAccount;
    this.edtCompanyName = edtCompanyName;
    this.edtFlb = edtFlb;
    this.edtOfficeAddress = edtOfficeAddress;
    this.edtRegNumberIntl = edtRegNumberIntl;
    this.edtRegTaxCode = edtRegTaxCode;
    this.edtZipCode = edtZipCode;
    this.etCompanyDetailsFiscalCodeAttribute = etCompanyDetailsFiscalCodeAttribute;
    this.etCompanyDetailsFiscalCodeCif = etCompanyDetailsFiscalCodeCif;
    this.etRegNumber1 = etRegNumber1;
    this.etRegNumber2 = etRegNumber2;
    this.etRegNumber3 = etRegNumber3;
    this.etRegNumber4 = etRegNumber4;
    this.layoutMain = layoutMain;
    this.scrollContentRoot = scrollContentRoot;
    this.tilZipCode = tilZipCode;
    this.tvCompanyDetailsFiscalCodePartsLabel = tvCompanyDetailsFiscalCodePartsLabel;
    this.txtRegionLocality = txtRegionLocality;
    this.txtRegistrationLabel = txtRegistrationLabel;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Same object as scrollContentRoot.
    return rootView;
  }

  @NonNull
  public static FragmentCompanyDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller must add the returned root to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompanyDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left off even when requested, because inflating with attach on would return the
    // parent. Doing it by hand below keeps the binding wrapped around the layout's own ScrollView
    // root, while the parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_company_details, parent, false);
    // Requires a non-null parent when attachToParent is true; a null one makes addView throw a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Needs an already inflated tree whose root is a ScrollView; it only looks views up and holds
   * references, changing nothing in the tree.
   */
  @NonNull
  public static FragmentCompanyDetailsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id so the exception can name it.
    int id;
    missingId: {
      // As in the other binding, id is set before each lookup, so a failed check leaves the
      // missing id in it; for example, a tree lacking edt_bank breaks after the first two checks
      // with id equal to R.id.edt_bank.
      id = R.id.cb_company_details_vat_check;
      FontCheckBox cbCompanyDetailsVatCheck = ViewBindings.findChildViewById(rootView, id);
      if (cbCompanyDetailsVatCheck == null) {
        break missingId;
      }

      id = R.id.cb_tax_code;
      FontCheckBox cbTaxCode = ViewBindings.findChildViewById(rootView, id);
      if (cbTaxCode == null) {
        break missingId;
      }

      id = R.id.edt_bank;
      FontEditText edtBank = ViewBindings.findChildViewById(rootView, id);
      if (edtBank == null) {
        break missingId;
      }

      id = R.id.edt_bank_account;
      FontEditText edtBankAccount = ViewBindings.findChildViewById(rootView, id);
      if (edtBankAccount == null) {
        break missingId;
      }

      id = R.id.edt_company_name;
      FontEditText edtCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (edtCompanyName == null) {
        break missingId;
      }

      id = R.id.edt_flb;
      FontEditText edtFlb = ViewBindings.findChildViewById(rootView, id);
      if (edtFlb == null) {
        break missingId;
      }

      id = R.id.edt_office_address;
      FontEditText edtOfficeAddress = ViewBindings.findChildViewById(rootView, id);
      if (edtOfficeAddress == null) {
        break missingId;
      }

      id = R.id.edt_reg_number_intl;
      FontEditText edtRegNumberIntl = ViewBindings.findChildViewById(rootView, id);
      if (edtRegNumberIntl == null) {
        break missingId;
      }

      id = R.id.edt_reg_tax_code;
      FontEditText edtRegTaxCode = ViewBindings.findChildViewById(rootView, id);
      if (edtRegTaxCode == null) {
        break missingId;
      }

      id = R.id.edt_zip_code;
      MaterialAutoCompleteTextView edtZipCode = ViewBindings.findChildViewById(rootView, id);
      if (edtZipCode == null) {
        break missingId;
      }

      id = R.id.et_company_details_fiscal_code_attribute;
      FontEditText etCompanyDetailsFiscalCodeAttribute = ViewBindings.findChildViewById(rootView, id);
      if (etCompanyDetailsFiscalCodeAttribute == null) {
        break missingId;
      }

      id = R.id.et_company_details_fiscal_code_cif;
      FontEditText etCompanyDetailsFiscalCodeCif = ViewBindings.findChildViewById(rootView, id);
      if (etCompanyDetailsFiscalCodeCif == null) {
        break missingId;
      }

      id = R.id.et_reg_number1;
      FontEditText etRegNumber1 = ViewBindings.findChildViewById(rootView, id);
      if (etRegNumber1 == null) {
        break missingId;
      }

      id = R.id.et_reg_number2;
      FontEditText etRegNumber2 = ViewBindings.findChildViewById(rootView, id);
      if (etRegNumber2 == null) {
        break missingId;
      }

      id = R.id.et_reg_number3;
      FontEditText etRegNumber3 = ViewBindings.findChildViewById(rootView, id);
      if (etRegNumber3 == null) {
        break missingId;
      }

      id = R.id.et_reg_number4;
      FontEditText etRegNumber4 = ViewBindings.findChildViewById(rootView, id);
      if (etRegNumber4 == null) {
        break missingId;
      }

      id = R.id.layout_main;
      LinearLayout layoutMain = ViewBindings.findChildViewById(rootView, id);
      if (layoutMain == null) {
        break missingId;
      }

      // The scroll view is the root, so it is taken by casting rather than by a lookup among the
      // root's children. This cast sits between lookups: a root of another type throws
      // ClassCastException here, before tilZipCode and the later views are checked, and without
      // reaching the missing-view message.
      ScrollView scrollContentRoot = (ScrollView) rootView;

      id = R.id.tilZipCode;
      TextInputLayout tilZipCode = ViewBindings.findChildViewById(rootView, id);
      if (tilZipCode == null) {
        break missingId;
      }

      id = R.id.tv_company_details_fiscal_code_parts_label;
      FontTextView tvCompanyDetailsFiscalCodePartsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyDetailsFiscalCodePartsLabel == null) {
        break missingId;
      }

      id = R.id.txt_region_locality;
      FontEditText txtRegionLocality = ViewBindings.findChildViewById(rootView, id);
      if (txtRegionLocality == null) {
        break missingId;
      }

      id = R.id.txt_registration_label;
      FontTextView txtRegistrationLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtRegistrationLabel == null) {
        break missingId;
      }

      // Reached only when every required child was found; the second cast of rootView cannot fail,
      // since the earlier one already succeeded.
      return new FragmentCompanyDetailsBinding((ScrollView) rootView, cbCompanyDetailsVatCheck,
          cbTaxCode, edtBank, edtBankAccount, edtCompanyName, edtFlb, edtOfficeAddress,
          edtRegNumberIntl, edtRegTaxCode, edtZipCode, etCompanyDetailsFiscalCodeAttribute,
          etCompanyDetailsFiscalCodeCif, etRegNumber1, etRegNumber2, etRegNumber3, etRegNumber4,
          layoutMain, scrollContentRoot, tilZipCode, tvCompanyDetailsFiscalCodePartsLabel,
          txtRegionLocality, txtRegistrationLabel);
    }
    // Turns the id left by the failed check into its full resource name in package:type/entry
    // form, so for the edt_bank example the message ends in id/edt_bank.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so a returned binding always has every field set.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
