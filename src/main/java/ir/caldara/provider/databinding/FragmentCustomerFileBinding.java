/*
 * Turns an inflated fragment_customer_file into one object whose public fields are its twelve
 * child views, ready for the customer-file screen to fill. inflate produces the root and passes it
 * to bind, which looks the views up in alphabetical id order. bind throws NullPointerException
 * naming the first view it cannot find. Only a complete set reaches the private constructor, so
 * every public field is non-null for the binding's whole lifetime.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.caldara.provider.R;

/**
 * Holds the views of fragment_customer_file that CustomerFileFragment fills: the header texts, the
 * three lists with their empty labels, the content group and the spinner.
 */
public final class FragmentCustomerFileBinding implements ViewBinding {
  /**
   * The layout root, kept private and exposed only through getRoot as a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView rvAppointments;

  @NonNull
  public final RecyclerView rvInvoices;

  @NonNull
  public final RecyclerView rvOrders;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNoAppointments;

  @NonNull
  public final TextView tvNoInvoices;

  @NonNull
  public final TextView tvNoOrders;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvVisits;

  /**
   * Private, so a binding can only come from bind once all twelve lookups have succeeded.
   */
  private FragmentCustomerFileBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout content,
      @NonNull ProgressBar progress, @NonNull RecyclerView rvAppointments,
      @NonNull RecyclerView rvInvoices, @NonNull RecyclerView rvOrders, @NonNull TextView tvMobile,
      @NonNull TextView tvName, @NonNull TextView tvNoAppointments, @NonNull TextView tvNoInvoices,
      @NonNull TextView tvNoOrders, @NonNull TextView tvNote, @NonNull TextView tvVisits) {
    this.rootView = rootView;
    this.content = content;
    this.progress = progress;
    this.rvAppointments = rvAppointments;
    this.rvInvoices = rvInvoices;
    this.rvOrders = rvOrders;
    this.tvMobile = tvMobile;
    this.tvName = tvName;
    this.tvNoAppointments = tvNoAppointments;
    this.tvNoInvoices = tvNoInvoices;
    this.tvNoOrders = tvNoOrders;
    this.tvNote = tvNote;
    this.tvVisits = tvVisits;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomerFileBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false); with no parent, the root's own layout_ attributes
    // are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomerFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout root itself. A true attachToParent needs a
    // non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_customer_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomerFileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.content;
      // Assigning the lookup's result to LinearLayout casts it, so a view with id content but of
      // another type throws ClassCastException instead of breaking out.
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rvAppointments;
      // The three RecyclerView lookups only confirm that each list exists; no adapter or layout
      // manager is set here.
      RecyclerView rvAppointments = ViewBindings.findChildViewById(rootView, id);
      if (rvAppointments == null) {
        break missingId;
      }

      id = R.id.rvInvoices;
      RecyclerView rvInvoices = ViewBindings.findChildViewById(rootView, id);
      if (rvInvoices == null) {
        break missingId;
      }

      id = R.id.rvOrders;
      RecyclerView rvOrders = ViewBindings.findChildViewById(rootView, id);
      if (rvOrders == null) {
        break missingId;
      }

      id = R.id.tvMobile;
      TextView tvMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The empty labels tvNoAppointments, tvNoInvoices and tvNoOrders are views separate from
      // their lists; they are paired with them only by name, and no visibility is set here.
      id = R.id.tvNoAppointments;
      TextView tvNoAppointments = ViewBindings.findChildViewById(rootView, id);
      if (tvNoAppointments == null) {
        break missingId;
      }

      id = R.id.tvNoInvoices;
      TextView tvNoInvoices = ViewBindings.findChildViewById(rootView, id);
      if (tvNoInvoices == null) {
        break missingId;
      }

      id = R.id.tvNoOrders;
      TextView tvNoOrders = ViewBindings.findChildViewById(rootView, id);
      if (tvNoOrders == null) {
        break missingId;
      }

      id = R.id.tvNote;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tvVisits;
      TextView tvVisits = ViewBindings.findChildViewById(rootView, id);
      if (tvVisits == null) {
        break missingId;
      }

      // The layout root must be a FrameLayout, or this cast throws ClassCastException.
      return new FragmentCustomerFileBinding((FrameLayout) rootView, content, progress,
          rvAppointments, rvInvoices, rvOrders, tvMobile, tvName, tvNoAppointments, tvNoInvoices,
          tvNoOrders, tvNote, tvVisits);
    }
    // Only a break reaches here. For example, if every view down to tvNote exists but tvVisits
    // does not, id still holds R.id.tvVisits and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
