/*
 * Wraps the fragment_service_order_detail layout in a holder of twenty-nine typed view references
 * plus its FrameLayout root. inflate builds the view tree and hands its root to bind. bind
 * resolves every id in turn and constructs the holder only if all are present; otherwise it throws
 * with the name of the first id that failed. This layout has no included sub-layout, so every
 * field refers directly to a view found in the tree.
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

import com.google.android.material.button.MaterialButton;

import ir.caldara.provider.R;

public final class FragmentServiceOrderDetailBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which returns it as a FrameLayout so callers can
   * use FrameLayout methods without casting.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * The seven button fields are typed MaterialButton, so callers can use its setters directly.
   * This class sets no listeners on them, so the owning code must attach any click handling after
   * binding.
   */
  @NonNull
  public final MaterialButton btnAddAfter;

  @NonNull
  public final MaterialButton btnAddBefore;

  @NonNull
  public final MaterialButton btnAddItem;

  @NonNull
  public final MaterialButton btnAdvance;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnEditNotes;

  @NonNull
  public final MaterialButton btnIssueInvoice;

  /**
   * Typed LinearLayout, so bind requires the view with this id to be a LinearLayout or a subclass
   * of it; any other class fails the cast during lookup.
   */
  @NonNull
  public final LinearLayout content;

  @NonNull
  public final ProgressBar progress;

  /**
   * Three separate RecyclerView fields. bind only locates them and configures nothing, so each
   * needs its adapter and layout manager set by the caller before it shows any rows.
   */
  @NonNull
  public final RecyclerView recyclerItems;

  @NonNull
  public final RecyclerView rvAfter;

  @NonNull
  public final RecyclerView rvBefore;

  /**
   * From here on there are seventeen TextView fields. A view that subclasses TextView under one of
   * these ids still binds, but a view of an unrelated class fails the cast in bind.
   */
  @NonNull
  public final TextView tvCustomer;

  @NonNull
  public final TextView tvDates;

  @NonNull
  public final TextView tvFinalTotal;

  @NonNull
  public final TextView tvNoAfter;

  @NonNull
  public final TextView tvNoBefore;

  @NonNull
  public final TextView tvNoItems;

  @NonNull
  public final TextView tvOdometer;

  @NonNull
  public final TextView tvPhotosTitle;

  @NonNull
  public final TextView tvReadOnly;

  @NonNull
  public final TextView tvRecommendations;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTechNote;

  @NonNull
  public final TextView tvTimeline;

  @NonNull
  public final TextView tvTotals;

  @NonNull
  public final TextView tvTracking;

  @NonNull
  public final TextView tvVehicle;

  @NonNull
  public final TextView tvWarranty;

  /**
   * Many parameters share a type, for example seventeen TextViews, so the order here must match
   * the argument order in bind exactly. Swapping two of them in only one place still compiles and
   * silently binds the wrong views.
   */
  private FragmentServiceOrderDetailBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton btnAddAfter, @NonNull MaterialButton btnAddBefore,
      @NonNull MaterialButton btnAddItem, @NonNull MaterialButton btnAdvance,
      @NonNull MaterialButton btnCancel, @NonNull MaterialButton btnEditNotes,
      @NonNull MaterialButton btnIssueInvoice, @NonNull LinearLayout content,
      @NonNull ProgressBar progress, @NonNull RecyclerView recyclerItems,
      @NonNull RecyclerView rvAfter, @NonNull RecyclerView rvBefore, @NonNull TextView tvCustomer,
      @NonNull TextView tvDates, @NonNull TextView tvFinalTotal, @NonNull TextView tvNoAfter,
      @NonNull TextView tvNoBefore, @NonNull TextView tvNoItems, @NonNull TextView tvOdometer,
      @NonNull TextView tvPhotosTitle, @NonNull TextView tvReadOnly,
      @NonNull TextView tvRecommendations, @NonNull TextView tvStatus, @NonNull TextView tvTechNote,
      @NonNull TextView tvTimeline, @NonNull TextView tvTotals, @NonNull TextView tvTracking,
      @NonNull TextView tvVehicle, @NonNull TextView tvWarranty) {
    this.rootView = rootView;
    this.btnAddAfter = btnAddAfter;
    this.btnAddBefore = btnAddBefore;
    this.btnAddItem = btnAddItem;
    this.btnAdvance = btnAdvance;
    this.btnCancel = btnCancel;
    this.btnEditNotes = btnEditNotes;
    this.btnIssueInvoice = btnIssueInvoice;
    this.content = content;
    this.progress = progress;
    this.recyclerItems = recyclerItems;
    this.rvAfter = rvAfter;
    this.rvBefore = rvBefore;
    this.tvCustomer = tvCustomer;
    this.tvDates = tvDates;
    this.tvFinalTotal = tvFinalTotal;
    this.tvNoAfter = tvNoAfter;
    this.tvNoBefore = tvNoBefore;
    this.tvNoItems = tvNoItems;
    this.tvOdometer = tvOdometer;
    this.tvPhotosTitle = tvPhotosTitle;
    this.tvReadOnly = tvReadOnly;
    this.tvRecommendations = tvRecommendations;
    this.tvStatus = tvStatus;
    this.tvTechNote = tvTechNote;
    this.tvTimeline = tvTimeline;
    this.tvTotals = tvTotals;
    this.tvTracking = tvTracking;
    this.tvVehicle = tvVehicle;
    this.tvWarranty = tvWarranty;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServiceOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no container, so root layout attributes are ignored; prefer the
    // three-argument overload when the parent is available.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServiceOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument is fixed so that the inflater returns this layout's root and not the
    // parent; whether to attach is handled separately below.
    View root = inflater.inflate(R.layout.fragment_service_order_detail, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServiceOrderDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this block skips the return and falls through to the error path with id
    // still set to the lookup that failed. Thirty lookups run in the listed order, so with
    // btnCancel and tvWarranty both missing, the message names btnCancel.
    missingId: {
      id = R.id.btnAddAfter;
      // The generic result is cast to MaterialButton on assignment, so a view with this id but an
      // unrelated class throws ClassCastException instead of taking the null branch.
      MaterialButton btnAddAfter = ViewBindings.findChildViewById(rootView, id);
      if (btnAddAfter == null) {
        break missingId;
      }

      id = R.id.btnAddBefore;
      MaterialButton btnAddBefore = ViewBindings.findChildViewById(rootView, id);
      if (btnAddBefore == null) {
        break missingId;
      }

      id = R.id.btnAddItem;
      MaterialButton btnAddItem = ViewBindings.findChildViewById(rootView, id);
      if (btnAddItem == null) {
        break missingId;
      }

      id = R.id.btnAdvance;
      MaterialButton btnAdvance = ViewBindings.findChildViewById(rootView, id);
      if (btnAdvance == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnEditNotes;
      MaterialButton btnEditNotes = ViewBindings.findChildViewById(rootView, id);
      if (btnEditNotes == null) {
        break missingId;
      }

      id = R.id.btnIssueInvoice;
      MaterialButton btnIssueInvoice = ViewBindings.findChildViewById(rootView, id);
      if (btnIssueInvoice == null) {
        break missingId;
      }

      id = R.id.content;
      // content must be a LinearLayout or a subclass; a different container type with this id
      // throws a ClassCastException here rather than the missing-view error.
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.recyclerItems;
      // Each RecyclerView lookup is independent, so any one of the three can be reported missing
      // without the others being checked.
      RecyclerView recyclerItems = ViewBindings.findChildViewById(rootView, id);
      if (recyclerItems == null) {
        break missingId;
      }

      id = R.id.rvAfter;
      RecyclerView rvAfter = ViewBindings.findChildViewById(rootView, id);
      if (rvAfter == null) {
        break missingId;
      }

      id = R.id.rvBefore;
      RecyclerView rvBefore = ViewBindings.findChildViewById(rootView, id);
      if (rvBefore == null) {
        break missingId;
      }

      id = R.id.tvCustomer;
      // Lookups are searches under rootView, so a view missing late in this run, such as
      // tvWarranty, is detected only after every earlier search has already succeeded.
      TextView tvCustomer = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomer == null) {
        break missingId;
      }

      id = R.id.tvDates;
      TextView tvDates = ViewBindings.findChildViewById(rootView, id);
      if (tvDates == null) {
        break missingId;
      }

      id = R.id.tvFinalTotal;
      TextView tvFinalTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvFinalTotal == null) {
        break missingId;
      }

      id = R.id.tvNoAfter;
      TextView tvNoAfter = ViewBindings.findChildViewById(rootView, id);
      if (tvNoAfter == null) {
        break missingId;
      }

      id = R.id.tvNoBefore;
      TextView tvNoBefore = ViewBindings.findChildViewById(rootView, id);
      if (tvNoBefore == null) {
        break missingId;
      }

      id = R.id.tvNoItems;
      TextView tvNoItems = ViewBindings.findChildViewById(rootView, id);
      if (tvNoItems == null) {
        break missingId;
      }

      id = R.id.tvOdometer;
      TextView tvOdometer = ViewBindings.findChildViewById(rootView, id);
      if (tvOdometer == null) {
        break missingId;
      }

      id = R.id.tvPhotosTitle;
      TextView tvPhotosTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotosTitle == null) {
        break missingId;
      }

      id = R.id.tvReadOnly;
      TextView tvReadOnly = ViewBindings.findChildViewById(rootView, id);
      if (tvReadOnly == null) {
        break missingId;
      }

      id = R.id.tvRecommendations;
      TextView tvRecommendations = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendations == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTechNote;
      TextView tvTechNote = ViewBindings.findChildViewById(rootView, id);
      if (tvTechNote == null) {
        break missingId;
      }

      id = R.id.tvTimeline;
      TextView tvTimeline = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeline == null) {
        break missingId;
      }

      id = R.id.tvTotals;
      TextView tvTotals = ViewBindings.findChildViewById(rootView, id);
      if (tvTotals == null) {
        break missingId;
      }

      id = R.id.tvTracking;
      TextView tvTracking = ViewBindings.findChildViewById(rootView, id);
      if (tvTracking == null) {
        break missingId;
      }

      id = R.id.tvVehicle;
      TextView tvVehicle = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicle == null) {
        break missingId;
      }

      id = R.id.tvWarranty;
      TextView tvWarranty = ViewBindings.findChildViewById(rootView, id);
      if (tvWarranty == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. The root cast fails with
      // ClassCastException if the layout's top element is not a FrameLayout, even though every
      // child lookup has succeeded.
      return new FragmentServiceOrderDetailBinding((FrameLayout) rootView, btnAddAfter,
          btnAddBefore, btnAddItem, btnAdvance, btnCancel, btnEditNotes, btnIssueInvoice, content,
          progress, recyclerItems, rvAfter, rvBefore, tvCustomer, tvDates, tvFinalTotal, tvNoAfter,
          tvNoBefore, tvNoItems, tvOdometer, tvPhotosTitle, tvReadOnly, tvRecommendations, tvStatus,
          tvTechNote, tvTimeline, tvTotals, tvTracking, tvVehicle, tvWarranty);
    }
    // getResourceName turns the int id into "package:type/entry" form, for example
    // "ir.caldara.provider:id/tvWarranty".
    String missingId = rootView.getResources().getResourceName(id);
    // Reaches the caller unchecked, so a layout lacking any of these ids fails here at bind time
    // instead of when a field is first read.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
