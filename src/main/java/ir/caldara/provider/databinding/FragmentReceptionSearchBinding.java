/*
 * Binds a search screen layout to typed references for twenty-three views, one of which is an
 * included sub-layout exposed as its own binding object. Callers either inflate the layout through
 * one of the inflate overloads or pass an existing root to bind. Both paths end in bind, which
 * searches for every view in a fixed order and throws on the first id it cannot find. On success
 * the root and all references stay fixed in final fields. For the included sub-layout, callers use
 * the nested ViewPlateInputBinding rather than a raw View.
 */
package ir.caldara.provider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;

import ir.caldara.provider.R;

public final class FragmentReceptionSearchBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind requires the root it is given to be a
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnClearRange;

  @NonNull
  public final MaterialButton btnFrom;

  @NonNull
  public final MaterialButton btnSearchPlate;

  @NonNull
  public final MaterialButton btnTo;

  @NonNull
  public final MaterialCardView cardVehicle;

  @NonNull
  public final Chip chipByCustomer;

  @NonNull
  public final Chip chipByDate;

  @NonNull
  public final Chip chipByPlate;

  @NonNull
  public final ChipGroup chipMode;

  @NonNull
  public final TextInputEditText etQuery;

  @NonNull
  public final LinearLayout groupCustomer;

  @NonNull
  public final LinearLayout groupDate;

  @NonNull
  public final LinearLayout groupPlate;

  /**
   * Holds a binding object for the included sub-layout rather than a View, so that sub-layout's
   * views are reached through this object's own fields.
   */
  @NonNull
  public final ViewPlateInputBinding plateInput;

  @NonNull
  public final NestedScrollView plateResultScroll;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView rvCustomers;

  @NonNull
  public final RecyclerView rvOrders;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvOwner;

  @NonNull
  public final TextView tvVehicleInfo;

  @NonNull
  public final TextView tvVehiclePlate;

  @NonNull
  public final TextView tvVehicleVisits;

  /**
   * Private so that instances come only from bind, after all twenty-two direct lookups and the
   * nested binding have been obtained.
   */
  private FragmentReceptionSearchBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton btnClearRange, @NonNull MaterialButton btnFrom,
      @NonNull MaterialButton btnSearchPlate, @NonNull MaterialButton btnTo,
      @NonNull MaterialCardView cardVehicle, @NonNull Chip chipByCustomer,
      @NonNull Chip chipByDate, @NonNull Chip chipByPlate, @NonNull ChipGroup chipMode,
      @NonNull TextInputEditText etQuery, @NonNull LinearLayout groupCustomer,
      @NonNull LinearLayout groupDate, @NonNull LinearLayout groupPlate,
      @NonNull ViewPlateInputBinding plateInput, @NonNull NestedScrollView plateResultScroll,
      @NonNull ProgressBar progress, @NonNull RecyclerView rvCustomers,
      @NonNull RecyclerView rvOrders, @NonNull TextView tvEmpty, @NonNull TextView tvOwner,
      @NonNull TextView tvVehicleInfo, @NonNull TextView tvVehiclePlate,
      @NonNull TextView tvVehicleVisits) {
    this.rootView = rootView;
    this.btnClearRange = btnClearRange;
    this.btnFrom = btnFrom;
    this.btnSearchPlate = btnSearchPlate;
    this.btnTo = btnTo;
    this.cardVehicle = cardVehicle;
    this.chipByCustomer = chipByCustomer;
    this.chipByDate = chipByDate;
    this.chipByPlate = chipByPlate;
    this.chipMode = chipMode;
    this.etQuery = etQuery;
    this.groupCustomer = groupCustomer;
    this.groupDate = groupDate;
    this.groupPlate = groupPlate;
    this.plateInput = plateInput;
    this.plateResultScroll = plateResultScroll;
    this.progress = progress;
    this.rvCustomers = rvCustomers;
    this.rvOrders = rvOrders;
    this.tvEmpty = tvEmpty;
    this.tvOwner = tvOwner;
    this.tvVehicleInfo = tvVehicleInfo;
    this.tvVehiclePlate = tvVehiclePlate;
    this.tvVehicleVisits = tvVehicleVisits;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReceptionSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so the root gets no parent layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReceptionSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root itself; a non-null
    // parent only provides layout params.
    View root = inflater.inflate(R.layout.fragment_reception_search, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because addView is called on it
      // without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReceptionSearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every step writes its id into id before searching, so a break leaves id pointing at the
    // first missing view. Because the search stops there, the error message reports the earliest
    // missing view in this order, even if other views are also absent.
    missingId: {
      id = R.id.btnClearRange;
      MaterialButton btnClearRange = ViewBindings.findChildViewById(rootView, id);
      if (btnClearRange == null) {
        break missingId;
      }

      id = R.id.btnFrom;
      MaterialButton btnFrom = ViewBindings.findChildViewById(rootView, id);
      if (btnFrom == null) {
        break missingId;
      }

      id = R.id.btnSearchPlate;
      MaterialButton btnSearchPlate = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchPlate == null) {
        break missingId;
      }

      id = R.id.btnTo;
      MaterialButton btnTo = ViewBindings.findChildViewById(rootView, id);
      if (btnTo == null) {
        break missingId;
      }

      id = R.id.cardVehicle;
      MaterialCardView cardVehicle = ViewBindings.findChildViewById(rootView, id);
      if (cardVehicle == null) {
        break missingId;
      }

      id = R.id.chipByCustomer;
      Chip chipByCustomer = ViewBindings.findChildViewById(rootView, id);
      if (chipByCustomer == null) {
        break missingId;
      }

      id = R.id.chipByDate;
      Chip chipByDate = ViewBindings.findChildViewById(rootView, id);
      if (chipByDate == null) {
        break missingId;
      }

      id = R.id.chipByPlate;
      Chip chipByPlate = ViewBindings.findChildViewById(rootView, id);
      if (chipByPlate == null) {
        break missingId;
      }

      id = R.id.chipMode;
      ChipGroup chipMode = ViewBindings.findChildViewById(rootView, id);
      if (chipMode == null) {
        break missingId;
      }

      id = R.id.etQuery;
      TextInputEditText etQuery = ViewBindings.findChildViewById(rootView, id);
      if (etQuery == null) {
        break missingId;
      }

      id = R.id.groupCustomer;
      LinearLayout groupCustomer = ViewBindings.findChildViewById(rootView, id);
      if (groupCustomer == null) {
        break missingId;
      }

      id = R.id.groupDate;
      LinearLayout groupDate = ViewBindings.findChildViewById(rootView, id);
      if (groupDate == null) {
        break missingId;
      }

      id = R.id.groupPlate;
      LinearLayout groupPlate = ViewBindings.findChildViewById(rootView, id);
      if (groupPlate == null) {
        break missingId;
      }

      id = R.id.plateInput;
      // The included sub-layout is first found as a plain View under its own id, and its presence
      // is checked like any other view.
      View plateInput = ViewBindings.findChildViewById(rootView, id);
      if (plateInput == null) {
        break missingId;
      }
      // The found view is handed to the nested binding's bind, so that sub-layout's own required
      // views are resolved at this point. If the nested bind throws, this method does not reach
      // the lookups after it.
      ViewPlateInputBinding binding_plateInput = ViewPlateInputBinding.bind(plateInput);

      id = R.id.plateResultScroll;
      NestedScrollView plateResultScroll = ViewBindings.findChildViewById(rootView, id);
      if (plateResultScroll == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rvCustomers;
      RecyclerView rvCustomers = ViewBindings.findChildViewById(rootView, id);
      if (rvCustomers == null) {
        break missingId;
      }

      id = R.id.rvOrders;
      RecyclerView rvOrders = ViewBindings.findChildViewById(rootView, id);
      if (rvOrders == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tvOwner;
      TextView tvOwner = ViewBindings.findChildViewById(rootView, id);
      if (tvOwner == null) {
        break missingId;
      }

      id = R.id.tvVehicleInfo;
      TextView tvVehicleInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleInfo == null) {
        break missingId;
      }

      id = R.id.tvVehiclePlate;
      TextView tvVehiclePlate = ViewBindings.findChildViewById(rootView, id);
      if (tvVehiclePlate == null) {
        break missingId;
      }

      id = R.id.tvVehicleVisits;
      TextView tvVehicleVisits = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleVisits == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; it passes the nested binding in place of the raw
      // plateInput view, and the cast throws ClassCastException if the root is not a FrameLayout.
      return new FragmentReceptionSearchBinding((FrameLayout) rootView, btnClearRange, btnFrom,
          btnSearchPlate, btnTo, cardVehicle, chipByCustomer, chipByDate, chipByPlate, chipMode,
          etQuery, groupCustomer, groupDate, groupPlate, binding_plateInput, plateResultScroll,
          progress, rvCustomers, rvOrders, tvEmpty, tvOwner, tvVehicleInfo, tvVehiclePlate,
          tvVehicleVisits);
    }
    // Maps the id of the missed view to its full resource name for the message. For example, if
    // the first twelve views are found but groupPlate is not, id is R.id.groupPlate and the
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
