/*
 * Finds each view of the appointment-detail layout that the fragment needs, by id, and keeps them
 * as final fields. inflate builds the layout and passes its root to bind. bind searches the tree
 * for every id in a fixed order. It then either returns a binding whose fields are all non-null or
 * throws an error naming the first id it could not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ir.caldara.provider.R;

/**
 * Holds the seventeen views of fragment_appointment_detail that AppointmentDetailFragment touches:
 * the four action buttons, the spinner, the content group and its text views.
 */
public final class FragmentAppointmentDetailBinding implements ViewBinding {
  /**
   * Kept private. getRoot exposes it typed as FrameLayout, the root type that the cast in bind
   * requires.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnComplete;

  @NonNull
  public final MaterialButton btnConfirm;

  @NonNull
  public final MaterialButton btnReception;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView tvBookingDisabled;

  @NonNull
  public final TextView tvCancelReason;

  @NonNull
  public final TextView tvCustomer;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvReadOnly;

  @NonNull
  public final TextView tvServices;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTracking;

  @NonNull
  public final TextView tvVehicle;

  /**
   * Private, so a binding can only come from bind, which has already checked every view. The
   * arguments follow the field order.
   */
  private FragmentAppointmentDetailBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton btnCancel, @NonNull MaterialButton btnComplete,
      @NonNull MaterialButton btnConfirm, @NonNull MaterialButton btnReception,
      @NonNull LinearLayout content, @NonNull ProgressBar progress,
      @NonNull TextView tvBookingDisabled, @NonNull TextView tvCancelReason,
      @NonNull TextView tvCustomer, @NonNull TextView tvDateTime, @NonNull TextView tvNote,
      @NonNull TextView tvPrice, @NonNull TextView tvReadOnly, @NonNull TextView tvServices,
      @NonNull TextView tvStatus, @NonNull TextView tvTracking, @NonNull TextView tvVehicle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnComplete = btnComplete;
    this.btnConfirm = btnConfirm;
    this.btnReception = btnReception;
    this.content = content;
    this.progress = progress;
    this.tvBookingDisabled = tvBookingDisabled;
    this.tvCancelReason = tvCancelReason;
    this.tvCustomer = tvCustomer;
    this.tvDateTime = tvDateTime;
    this.tvNote = tvNote;
    this.tvPrice = tvPrice;
    this.tvReadOnly = tvReadOnly;
    this.tvServices = tvServices;
    this.tvStatus = tvStatus;
    this.tvTracking = tvTracking;
    this.tvVehicle = tvVehicle;
  }

  /**
   * Returns the inflated layout root, the view to hand to the host or add to a parent.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppointmentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes from the XML have no parent to resolve
    // against and are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppointmentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the step below, so inflate never attaches twice. Passing attachToParent
    // as true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_appointment_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind behaves the same on this fresh tree as on a tree inflated elsewhere.
    return bind(root);
  }

  /**
   * Accepts any view inflated from fragment_appointment_detail, but it must be that layout's root,
   * since only descendants are searched.
   */
  @NonNull
  public static FragmentAppointmentDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before searching, so a break leaves id pointing at the missing view.
    // If several are absent, only the earliest in this order is named.
    missingId: {
      // Lookups go by id, so a view's depth in the tree does not matter.
      // ViewBindings.findChildViewById searches the descendants of rootView, not rootView itself.
      id = R.id.btnCancel;
      // The returned type is inferred from this variable. A view with this id but another class
      // makes the assignment throw ClassCastException.
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnComplete;
      MaterialButton btnComplete = ViewBindings.findChildViewById(rootView, id);
      if (btnComplete == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      MaterialButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btnReception;
      MaterialButton btnReception = ViewBindings.findChildViewById(rootView, id);
      if (btnReception == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // No lookup is optional. A view the fragment keeps hidden must still exist in the layout, or
      // binding fails here.
      id = R.id.tvBookingDisabled;
      TextView tvBookingDisabled = ViewBindings.findChildViewById(rootView, id);
      if (tvBookingDisabled == null) {
        break missingId;
      }

      id = R.id.tvCancelReason;
      TextView tvCancelReason = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelReason == null) {
        break missingId;
      }

      id = R.id.tvCustomer;
      TextView tvCustomer = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomer == null) {
        break missingId;
      }

      id = R.id.tvDateTime;
      TextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tvNote;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      // Example: a layout without tvPrice passes the first eleven lookups and breaks at the
      // twelfth with id = R.id.tvPrice. The error then names tvPrice, and the five later views are
      // never searched.
      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvReadOnly;
      TextView tvReadOnly = ViewBindings.findChildViewById(rootView, id);
      if (tvReadOnly == null) {
        break missingId;
      }

      id = R.id.tvServices;
      TextView tvServices = ViewBindings.findChildViewById(rootView, id);
      if (tvServices == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTracking;
      TextView tvTracking = ViewBindings.findChildViewById(rootView, id);
      if (tvTracking == null) {
        break missingId;
      }

      // This is the seventeenth and last lookup. Passing it means every field of the binding will
      // be non-null.
      id = R.id.tvVehicle;
      TextView tvVehicle = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicle == null) {
        break missingId;
      }

      // The root must be a FrameLayout. Any other root type makes this cast throw
      // ClassCastException.
      return new FragmentAppointmentDetailBinding((FrameLayout) rootView, btnCancel, btnComplete,
          btnConfirm, btnReception, content, progress, tvBookingDisabled, tvCancelReason,
          tvCustomer, tvDateTime, tvNote, tvPrice, tvReadOnly, tvServices, tvStatus, tvTracking,
          tvVehicle);
    }
    // Runs only after a break and turns the numeric id into its resource name for the error.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, means no caller ever holds a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
