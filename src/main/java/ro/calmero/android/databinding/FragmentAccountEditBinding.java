/*
 * Binds the views of the fragment_account_edit layout, a form under a ConstraintLayout root with
 * an app bar and toolbar, to typed fields. Either inflate overload builds the tree from that
 * layout and passes the root to bind. bind searches for nineteen views by id, one after another,
 * and builds the holder only when every search succeeds. These views include text inputs with
 * their TextInputLayout fields, two radio buttons and a RadioGroup, a checkbox, two images and two
 * separators. If a view is missing, binding stops with a NullPointerException that names the first
 * id not found.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ro.calmero.android.R;

public final class FragmentAccountEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final AppCompatCheckBox cbConsent;

  /**
   * The name etAliass is spelled exactly as the layout id R.id.etAliass, and tilAliass likewise
   * matches its own id. Renaming either field alone would break the lookup that fills it.
   */
  @NonNull
  public final TextInputEditText etAliass;

  @NonNull
  public final TextInputEditText etBirthday;

  @NonNull
  public final TextInputEditText etEmail;

  @NonNull
  public final TextInputEditText etFullName;

  /**
   * The two radio buttons and rgGender are looked up as three separate ids. Each is exposed on its
   * own, and the shown code does not tie them together.
   */
  @NonNull
  public final AppCompatRadioButton genderFemale;

  @NonNull
  public final AppCompatRadioButton genderMale;

  @NonNull
  public final ShapeableImageView ivCamera;

  @NonNull
  public final ShapeableImageView ivUserProfilePhoto;

  @NonNull
  public final RadioGroup rgGender;

  /**
   * Plain View fields, with no narrower type requested by the lookup.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final View separatorBottom;

  @NonNull
  public final TextInputLayout tilAliass;

  @NonNull
  public final TextInputLayout tilBirthday;

  @NonNull
  public final TextInputLayout tilEmail;

  @NonNull
  public final TextInputLayout tilFullName;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvHintGender;

  /**
   * Private, so instances come only from bind. Every argument has already been checked non-null
   * there, and each is stored unchanged in a final field.
   */
  private FragmentAccountEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull AppCompatCheckBox cbConsent,
      @NonNull TextInputEditText etAliass, @NonNull TextInputEditText etBirthday,
      @NonNull TextInputEditText etEmail, @NonNull TextInputEditText etFullName,
      @NonNull AppCompatRadioButton genderFemale, @NonNull AppCompatRadioButton genderMale,
      @NonNull ShapeableImageView ivCamera, @NonNull ShapeableImageView ivUserProfilePhoto,
      @NonNull RadioGroup rgGender, @NonNull View separator, @NonNull View separatorBottom,
      @NonNull TextInputLayout tilAliass, @NonNull TextInputLayout tilBirthday,
      @NonNull TextInputLayout tilEmail, @NonNull TextInputLayout tilFullName,
      @NonNull Toolbar toolbar, @NonNull AppCompatTextView tvHintGender) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.cbConsent = cbConsent;
    this.etAliass = etAliass;
    this.etBirthday = etBirthday;
    this.etEmail = etEmail;
    this.etFullName = etFullName;
    this.genderFemale = genderFemale;
    this.genderMale = genderMale;
    this.ivCamera = ivCamera;
    this.ivUserProfilePhoto = ivUserProfilePhoto;
    this.rgGender = rgGender;
    this.separator = separator;
    this.separatorBottom = separatorBottom;
    this.tilAliass = tilAliass;
    this.tilBirthday = tilBirthday;
    this.tilEmail = tilEmail;
    this.tilFullName = tilFullName;
    this.toolbar = toolbar;
    this.tvHintGender = tvHintGender;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach; the caller places getRoot() into a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the view returned is the layout root and not the parent.
    // addView does the attaching when attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.fragment_account_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountEditBinding bind(@NonNull View rootView) {
    int id;
    // Every step writes its id before searching. A null result breaks out of the labeled block
    // with id pointing at that view, so the error names the first miss in this order: appBarLayout
    // through tvHintGender.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.cbConsent;
      AppCompatCheckBox cbConsent = ViewBindings.findChildViewById(rootView, id);
      if (cbConsent == null) {
        break missingId;
      }

      id = R.id.etAliass;
      TextInputEditText etAliass = ViewBindings.findChildViewById(rootView, id);
      if (etAliass == null) {
        break missingId;
      }

      id = R.id.etBirthday;
      TextInputEditText etBirthday = ViewBindings.findChildViewById(rootView, id);
      if (etBirthday == null) {
        break missingId;
      }

      id = R.id.etEmail;
      TextInputEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etFullName;
      TextInputEditText etFullName = ViewBindings.findChildViewById(rootView, id);
      if (etFullName == null) {
        break missingId;
      }

      id = R.id.genderFemale;
      AppCompatRadioButton genderFemale = ViewBindings.findChildViewById(rootView, id);
      if (genderFemale == null) {
        break missingId;
      }

      id = R.id.genderMale;
      AppCompatRadioButton genderMale = ViewBindings.findChildViewById(rootView, id);
      if (genderMale == null) {
        break missingId;
      }

      id = R.id.ivCamera;
      ShapeableImageView ivCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivCamera == null) {
        break missingId;
      }

      id = R.id.ivUserProfilePhoto;
      ShapeableImageView ivUserProfilePhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivUserProfilePhoto == null) {
        break missingId;
      }

      id = R.id.rgGender;
      // The RadioGroup is searched after both radio buttons, so a missing button is reported
      // before a missing group.
      RadioGroup rgGender = ViewBindings.findChildViewById(rootView, id);
      if (rgGender == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.separatorBottom;
      View separatorBottom = ViewBindings.findChildViewById(rootView, id);
      if (separatorBottom == null) {
        break missingId;
      }

      id = R.id.tilAliass;
      TextInputLayout tilAliass = ViewBindings.findChildViewById(rootView, id);
      if (tilAliass == null) {
        break missingId;
      }

      id = R.id.tilBirthday;
      TextInputLayout tilBirthday = ViewBindings.findChildViewById(rootView, id);
      if (tilBirthday == null) {
        break missingId;
      }

      id = R.id.tilEmail;
      TextInputLayout tilEmail = ViewBindings.findChildViewById(rootView, id);
      if (tilEmail == null) {
        break missingId;
      }

      id = R.id.tilFullName;
      TextInputLayout tilFullName = ViewBindings.findChildViewById(rootView, id);
      if (tilFullName == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvHintGender;
      AppCompatTextView tvHintGender = ViewBindings.findChildViewById(rootView, id);
      if (tvHintGender == null) {
        break missingId;
      }

      // All nineteen lookups succeeded. The cast requires the layout root to be a
      // ConstraintLayout, and any other root type throws ClassCastException here.
      return new FragmentAccountEditBinding((ConstraintLayout) rootView, appBarLayout, cbConsent,
          etAliass, etBirthday, etEmail, etFullName, genderFemale, genderMale, ivCamera,
          ivUserProfilePhoto, rgGender, separator, separatorBottom, tilAliass, tilBirthday, tilEmail,
          tilFullName, toolbar, tvHintGender);
    }
    // Reached only via a break. The resource name of id, in package:type/entry form, goes into the
    // message, so a layout that lost a view is easy to trace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
