/*
 * Binds the views of the layout fragment_company_details2 to typed, final fields, so callers reach
 * them without their own lookups. The inflate methods build the view tree and hand its root to
 * bind. bind finds each required child by id and stops at the first one that is absent, throwing
 * with that id's resource name; otherwise it passes every view to the private constructor. The
 * root is a ConstraintLayout, and besides the form fields the layout carries an app bar, a
 * toolbar, a scroll view and an included loading layout bound through
 * IncludeProgressLoadingBinding. Instances hold only these references and no other state.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;

import ro.calmero.android.R;
import ro.calmero.android.views.FontCheckBox;
import ro.calmero.android.views.FontEditText;
import ro.calmero.android.views.FontTextView;

public final class FragmentCompanyDetails2Binding implements ViewBinding {
  /**
   * Top view of the inflated tree, exposed only through getRoot; bind fills it by casting the view
   * it is given to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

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
   * Unlike the other edt fields this one is a MaterialAutoCompleteTextView rather than a
   * FontEditText, so code reading it must use that type; tilZipCode is a separate TextInputLayout
   * field.
   */
  @NonNull
  public final MaterialAutoCompleteTextView edtZipCode;

  @NonNull
  public final FontEditText etCompanyDetailsFiscalCodeAttribute;

  @NonNull
  public final FontEditText etCompanyDetailsFiscalCodeCif;

  /**
   * etRegNumber1 to etRegNumber4 are four separate required fields, and bind looks them up in
   * numeric order, so if several are absent the lowest-numbered one is the one reported.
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
   * Not a View but the binding of an included layout, built by IncludeProgressLoadingBinding.bind
   * from the view with id llLoading; reach that layout's views through this object's fields.
   */
  @NonNull
  public final IncludeProgressLoadingBinding llLoading;

  /**
   * Found by id among the root's descendants like the other children, so in this layout it is a
   * view inside the ConstraintLayout, not the root itself.
   */
  @NonNull
  public final ScrollView scrollContentRoot;

  @NonNull
  public final TextInputLayout tilZipCode;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FontTextView tvCompanyDetailsFiscalCodePartsLabel;

  @NonNull
  public final FontEditText txtRegionLocality;

  @NonNull
  public final FontTextView txtRegistrationLabel;

  private FragmentCompanyDetails2Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull FontCheckBox cbCompanyDetailsVatCheck,
      @NonNull FontCheckBox cbTaxCode, @NonNull FontEditText edtBank,
      @NonNull FontEditText edtBankAccount, @NonNull FontEditText edtCompanyName,
      @NonNull FontEditText edtFlb, @NonNull FontEditText edtOfficeAddress,
      @NonNull FontEditText edtRegNumberIntl, @NonNull FontEditText edtRegTaxCode,
      @NonNull MaterialAutoCompleteTextView edtZipCode,
      @NonNull FontEditText etCompanyDetailsFiscalCodeAttribute,
      @NonNull FontEditText etCompanyDetailsFiscalCodeCif, @NonNull FontEditText etRegNumber1,
      @NonNull FontEditText etRegNumber2, @NonNull FontEditText etRegNumber3,
      @NonNull FontEditText etRegNumber4, @NonNull LinearLayout layoutMain,
      @NonNull IncludeProgressLoadingBinding llLoading, @NonNull ScrollView scrollContentRoot,
      @NonNull TextInputLayout tilZipCode, @NonNull Toolbar toolbar,
      @NonNull FontTextView tvCompanyDetailsFiscalCodePartsLabel,
      @NonNull FontEditText txtRegionLocality, @NonNull FontTextView txtRegistrationLabel) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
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
    this.llLoading = llLoading;
    this.scrollContentRoot = scrollContentRoot;
    this.tilZipCode = tilZipCode;
    this.toolbar = toolbar;
    this.tvCompanyDetailsFiscalCodePartsLabel = tvCompanyDetailsFiscalCodePartsLabel;
    this.txtRegionLocality = txtRegionLocality;
    this.txtRegistrationLabel = txtRegistrationLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that was passed to bind, typed as ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static FragmentCompanyDetails2Binding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent and no attaching, so the root gets no layout parameters from a
    // parent and the caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompanyDetails2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root from it.
    // Attaching is always left off here and done by hand below, because inflating with attach on
    // would return the parent, and bind would then wrap the parent instead of the layout's own
    // root.
    View root = inflater.inflate(R.layout.fragment_company_details2, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a view that is already inflated; it does no inflating and changes nothing in the
   * tree, it only looks views up and keeps references to them.
   */
  @NonNull
  public static FragmentCompanyDetails2Binding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id so the exception can name it.
    int id;
    missingId: {
      // Lookups run in field order and id is set before each one, so when a check fails id holds
      // exactly the missing view's id; for example, a tree without cb_tax_code passes the first
      // two checks and breaks with id equal to R.id.cb_tax_code.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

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

      id = R.id.llLoading;
      // Looked up as a plain View because it is the root of an included layout; the included
      // layout's own binding is built from it next.
      View llLoading = ViewBindings.findChildViewById(rootView, id);
      if (llLoading == null) {
        break missingId;
      }
      // Runs only after the null check above, so IncludeProgressLoadingBinding.bind never receives
      // null from here.
      IncludeProgressLoadingBinding binding_llLoading = IncludeProgressLoadingBinding.bind(llLoading);

      id = R.id.scroll_content_root;
      ScrollView scrollContentRoot = ViewBindings.findChildViewById(rootView, id);
      if (scrollContentRoot == null) {
        break missingId;
      }

      id = R.id.tilZipCode;
      TextInputLayout tilZipCode = ViewBindings.findChildViewById(rootView, id);
      if (tilZipCode == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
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

      // Reached only when all lookups succeed; the cast to ConstraintLayout comes last, so a root
      // of another type fails with ClassCastException only after every child has been found.
      return new FragmentCompanyDetails2Binding((ConstraintLayout) rootView, appBarLayout,
          cbCompanyDetailsVatCheck, cbTaxCode, edtBank, edtBankAccount, edtCompanyName, edtFlb,
          edtOfficeAddress, edtRegNumberIntl, edtRegTaxCode, edtZipCode,
          etCompanyDetailsFiscalCodeAttribute, etCompanyDetailsFiscalCodeCif, etRegNumber1,
          etRegNumber2, etRegNumber3, etRegNumber4, layoutMain, binding_llLoading, scrollContentRoot,
          tilZipCode, toolbar, tvCompanyDetailsFiscalCodePartsLabel, txtRegionLocality,
          txtRegistrationLabel);
    }
    // getResourceName turns the numeric id into its full name in package:type/entry form, ending
    // in id/cb_tax_code for the earlier example, so the message points at the layout entry rather
    // than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so bind's @NonNull result holds: callers get either a
    // complete binding or this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
