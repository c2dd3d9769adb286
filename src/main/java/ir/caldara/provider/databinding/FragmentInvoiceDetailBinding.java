/*
 * Binds fragment_invoice_detail to typed references for its seventeen required views. inflate
 * builds the tree from the layout and passes the root to bind. bind finds each view by id in a
 * fixed order and either builds the binding or throws for the first view not found. The private
 * constructor is called only from bind, so every field of an existing binding is non-null, and
 * getRoot returns the root that bind's final cast has checked is a FrameLayout.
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
 * Holds the views of fragment_invoice_detail that InvoiceDetailFragment fills: the two action
 * buttons, the spinner, the content group and its text views. The root must be a FrameLayout.
 */
public final class FragmentInvoiceDetailBinding implements ViewBinding {
  /**
   * Private, and typed FrameLayout so that getRoot can return it without a cast, since bind has
   * already cast it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnAddPayment;

  @NonNull
  public final MaterialButton btnVoid;

  /**
   * Typed LinearLayout, so in bind the assignment throws ClassCastException if the view with this
   * id is another kind of layout.
   */
  @NonNull
  public final LinearLayout content;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvCustomer;

  @NonNull
  public final TextView tvDates;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvItems;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvPaid;

  @NonNull
  public final TextView tvPayments;

  @NonNull
  public final TextView tvReadOnly;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvSubtotal;

  @NonNull
  public final TextView tvTax;

  @NonNull
  public final TextView tvTotal;

  /**
   * The parameters follow the order of the lookups in bind and of the call that ends it; swapping
   * two TextView arguments would still compile but would bind each field to the wrong view.
   */
  private FragmentInvoiceDetailBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton btnAddPayment, @NonNull MaterialButton btnVoid,
      @NonNull LinearLayout content, @NonNull ProgressBar progress, @NonNull TextView tvBalance,
      @NonNull TextView tvCustomer, @NonNull TextView tvDates, @NonNull TextView tvDiscount,
      @NonNull TextView tvItems, @NonNull TextView tvNumber, @NonNull TextView tvPaid,
      @NonNull TextView tvPayments, @NonNull TextView tvReadOnly, @NonNull TextView tvStatus,
      @NonNull TextView tvSubtotal, @NonNull TextView tvTax, @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.btnAddPayment = btnAddPayment;
    this.btnVoid = btnVoid;
    this.content = content;
    this.progress = progress;
    this.tvBalance = tvBalance;
    this.tvCustomer = tvCustomer;
    this.tvDates = tvDates;
    this.tvDiscount = tvDiscount;
    this.tvItems = tvItems;
    this.tvNumber = tvNumber;
    this.tvPaid = tvPaid;
    this.tvPayments = tvPayments;
    this.tvReadOnly = tvReadOnly;
    this.tvStatus = tvStatus;
    this.tvSubtotal = tvSubtotal;
    this.tvTax = tvTax;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so nothing is attached and the caller must place getRoot in a container
   * itself.
   */
  @NonNull
  public static FragmentInvoiceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInvoiceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself, though a non-null parent still supplies layout
    // params. When attachToParent is true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_invoice_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws here after addView has run, the root stays attached to parent and no binding
    // is returned.
    return bind(root);
  }

  @NonNull
  public static FragmentInvoiceDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves it naming the first missing view. Changing
    // this order changes which view the error reports.
    missingId: {
      // Example: with tvDiscount absent, the eight lookups up to it run and the eighth returns
      // null. The error then names tvDiscount even if tvItems or later views are also missing,
      // since each call reports only the first gap.
      id = R.id.btnAddPayment;
      MaterialButton btnAddPayment = ViewBindings.findChildViewById(rootView, id);
      if (btnAddPayment == null) {
        break missingId;
      }

      id = R.id.btnVoid;
      MaterialButton btnVoid = ViewBindings.findChildViewById(rootView, id);
      if (btnVoid == null) {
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

      // The text views are checked here only for presence and type; none of their contents is read
      // or set in this class.
      id = R.id.tvBalance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tvCustomer;
      TextView tvCustomer = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomer == null) {
        break missingId;
      }

      id = R.id.tvDates;
      TextView tvDates = ViewBindings.findChildViewById(rootView, id);
      if (tvDates == null) {
        break missingId;
      }

      id = R.id.tvDiscount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tvItems;
      TextView tvItems = ViewBindings.findChildViewById(rootView, id);
      if (tvItems == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tvPaid;
      TextView tvPaid = ViewBindings.findChildViewById(rootView, id);
      if (tvPaid == null) {
        break missingId;
      }

      id = R.id.tvPayments;
      TextView tvPayments = ViewBindings.findChildViewById(rootView, id);
      if (tvPayments == null) {
        break missingId;
      }

      id = R.id.tvReadOnly;
      TextView tvReadOnly = ViewBindings.findChildViewById(rootView, id);
      if (tvReadOnly == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvSubtotal;
      TextView tvSubtotal = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtotal == null) {
        break missingId;
      }

      id = R.id.tvTax;
      TextView tvTax = ViewBindings.findChildViewById(rootView, id);
      if (tvTax == null) {
        break missingId;
      }

      // After this last check all seventeen references are non-null, which is what the NonNull
      // marks on the fields state.
      id = R.id.tvTotal;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      // A root other than FrameLayout makes this cast throw ClassCastException.
      return new FragmentInvoiceDetailBinding((FrameLayout) rootView, btnAddPayment, btnVoid,
          content, progress, tvBalance, tvCustomer, tvDates, tvDiscount, tvItems, tvNumber, tvPaid,
          tvPayments, tvReadOnly, tvStatus, tvSubtotal, tvTax, tvTotal);
    }
    // Reached only through a break. getResourceName gives the error a readable view name.
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed prefix and the resource name with concat; if getResourceName
    // fails, Resources.NotFoundException surfaces instead of this error.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
