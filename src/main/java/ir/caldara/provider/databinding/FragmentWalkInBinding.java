/*
 * Binds the fragment_walk_in layout, a form of seventeen child views, to typed fields. Either
 * inflate overload inflates the layout unattached, adds it to a parent when asked, then calls
 * bind, which may also be used alone on an existing view. bind looks up each view by id in field
 * order and constructs the instance only when all seventeen are found. The first absent one ends
 * the search with a NullPointerException naming it. Fields are final and set only by the private
 * constructor.
 */
package ir.caldara.provider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import ir.caldara.provider.R;

/**
 * Holds the views of fragment_walk_in that WalkInReceptionFragment uses: the four plate parts, the
 * vehicle and customer fields with their lookup buttons and hints, the submit button and the
 * spinner.
 */
public final class FragmentWalkInBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as FrameLayout so callers need no cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnLookupCustomer;

  @NonNull
  public final MaterialButton btnLookupVehicle;

  @NonNull
  public final MaterialButton btnSubmit;

  /**
   * These seven inputs are TextInputEditText, so the layout must declare that class or a subclass
   * for their ids, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextInputEditText etBrand;

  @NonNull
  public final TextInputEditText etColor;

  @NonNull
  public final TextInputEditText etFirstName;

  @NonNull
  public final TextInputEditText etLastName;

  @NonNull
  public final TextInputEditText etMobile;

  @NonNull
  public final TextInputEditText etModel;

  @NonNull
  public final TextInputEditText etOdometer;

  /**
   * The four plate inputs are typed as plain EditText, so any EditText subclass, TextInputEditText
   * included, satisfies these lookups.
   */
  @NonNull
  public final EditText etPlateLeft;

  @NonNull
  public final EditText etPlateLetter;

  @NonNull
  public final EditText etPlateMiddle;

  @NonNull
  public final EditText etPlateRegion;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView tvCustomerHint;

  @NonNull
  public final TextView tvVehicleHint;

  /**
   * Only bind calls this constructor; it copies references without checks and relies on bind's
   * null tests.
   */
  private FragmentWalkInBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton btnLookupCustomer, @NonNull MaterialButton btnLookupVehicle,
      @NonNull MaterialButton btnSubmit, @NonNull TextInputEditText etBrand,
      @NonNull TextInputEditText etColor, @NonNull TextInputEditText etFirstName,
      @NonNull TextInputEditText etLastName, @NonNull TextInputEditText etMobile,
      @NonNull TextInputEditText etModel, @NonNull TextInputEditText etOdometer,
      @NonNull EditText etPlateLeft, @NonNull EditText etPlateLetter,
      @NonNull EditText etPlateMiddle, @NonNull EditText etPlateRegion,
      @NonNull ProgressBar progress, @NonNull TextView tvCustomerHint,
      @NonNull TextView tvVehicleHint) {
    this.rootView = rootView;
    this.btnLookupCustomer = btnLookupCustomer;
    this.btnLookupVehicle = btnLookupVehicle;
    this.btnSubmit = btnSubmit;
    this.etBrand = etBrand;
    this.etColor = etColor;
    this.etFirstName = etFirstName;
    this.etLastName = etLastName;
    this.etMobile = etMobile;
    this.etModel = etModel;
    this.etOdometer = etOdometer;
    this.etPlateLeft = etPlateLeft;
    this.etPlateLetter = etPlateLetter;
    this.etPlateMiddle = etPlateMiddle;
    this.etPlateRegion = etPlateRegion;
    this.progress = progress;
    this.tvCustomerHint = tvCustomerHint;
    this.tvVehicleHint = tvVehicleHint;
  }

  /**
   * Returns the root passed to the constructor, narrowed from View to FrameLayout.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent, the root's layout_width and
   * layout_height are not turned into layout params.
   */
  @NonNull
  public static FragmentWalkInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Pass the container here when the root's layout params matter; with attachToParent false,
   * adding the view is left to the caller.
   */
  @NonNull
  public static FragmentWalkInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is not attached here. It is added below only on request, and a null parent with
    // attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_walk_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind comes after addView, so a missing view throws with the root already inside parent.
    return bind(root);
  }

  /**
   * Can be applied to a view inflated elsewhere; ids are searched among the views under rootView,
   * and the root's own type is checked last, only after all seventeen lookups succeed.
   */
  @NonNull
  public static FragmentWalkInBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before searching, so a break leaves id pointing at the missing view.
    // If several are absent, only the earliest in this order is named.
    missingId: {
      id = R.id.btnLookupCustomer;
      MaterialButton btnLookupCustomer = ViewBindings.findChildViewById(rootView, id);
      if (btnLookupCustomer == null) {
        break missingId;
      }

      id = R.id.btnLookupVehicle;
      MaterialButton btnLookupVehicle = ViewBindings.findChildViewById(rootView, id);
      if (btnLookupVehicle == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      MaterialButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etBrand;
      TextInputEditText etBrand = ViewBindings.findChildViewById(rootView, id);
      if (etBrand == null) {
        break missingId;
      }

      id = R.id.etColor;
      TextInputEditText etColor = ViewBindings.findChildViewById(rootView, id);
      if (etColor == null) {
        break missingId;
      }

      id = R.id.etFirstName;
      TextInputEditText etFirstName = ViewBindings.findChildViewById(rootView, id);
      if (etFirstName == null) {
        break missingId;
      }

      id = R.id.etLastName;
      TextInputEditText etLastName = ViewBindings.findChildViewById(rootView, id);
      if (etLastName == null) {
        break missingId;
      }

      id = R.id.etMobile;
      TextInputEditText etMobile = ViewBindings.findChildViewById(rootView, id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.etModel;
      TextInputEditText etModel = ViewBindings.findChildViewById(rootView, id);
      if (etModel == null) {
        break missingId;
      }

      id = R.id.etOdometer;
      TextInputEditText etOdometer = ViewBindings.findChildViewById(rootView, id);
      if (etOdometer == null) {
        break missingId;
      }

      // Like every field here, the plate parts are searched in alphabetical order of their names,
      // so this order says nothing about where they sit in the layout.
      id = R.id.etPlateLeft;
      EditText etPlateLeft = ViewBindings.findChildViewById(rootView, id);
      if (etPlateLeft == null) {
        break missingId;
      }

      id = R.id.etPlateLetter;
      EditText etPlateLetter = ViewBindings.findChildViewById(rootView, id);
      if (etPlateLetter == null) {
        break missingId;
      }

      id = R.id.etPlateMiddle;
      EditText etPlateMiddle = ViewBindings.findChildViewById(rootView, id);
      if (etPlateMiddle == null) {
        break missingId;
      }

      id = R.id.etPlateRegion;
      EditText etPlateRegion = ViewBindings.findChildViewById(rootView, id);
      if (etPlateRegion == null) {
        break missingId;
      }

      // progress is also looked up by other bindings in this package; the same id causes no clash
      // because the search stays within this rootView.
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tvCustomerHint;
      TextView tvCustomerHint = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerHint == null) {
        break missingId;
      }

      // This is the last lookup; once it succeeds, the only failure left is the root cast below.
      id = R.id.tvVehicleHint;
      TextView tvVehicleHint = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleHint == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new FragmentWalkInBinding((FrameLayout) rootView, btnLookupCustomer, btnLookupVehicle,
          btnSubmit, etBrand, etColor, etFirstName, etLastName, etMobile, etModel, etOdometer,
          etPlateLeft, etPlateLetter, etPlateMiddle, etPlateRegion, progress, tvCustomerHint,
          tvVehicleHint);
    }
    // Runs only after a break and turns the numeric id into its resource name for the error.
    String missingId = rootView.getResources().getResourceName(id);
    // With only tvVehicleHint missing, all sixteen earlier lookups run first and the message ends
    // in id/tvVehicleHint.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
