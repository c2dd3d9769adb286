/*
 * Binds the fragment_dashboard layout to typed references to its views. inflate builds the view
 * tree and passes its root to bind. bind looks up each required view by id and either returns a
 * binding holding all of them or throws, naming the first one that is absent. Instances come only
 * from bind, through the private constructor, so every field of an existing binding is set, and
 * the fields are final and point at the live views inside the root.
 */
package ir.caldara.provider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ir.caldara.provider.R;

/**
 * Holds the twelve views of fragment_dashboard that DashboardFragment reads or writes. The root is
 * a FrameLayout, and getRoot returns that type.
 */
public final class FragmentDashboardBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the View return type of ViewBinding to
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * The public view fields are final and set once, so they keep pointing at the views found at
   * bind time.
   */
  @NonNull
  public final MaterialButton btnGoAppointments;

  @NonNull
  public final MaterialButton btnGoService;

  @NonNull
  public final MaterialButton btnNotifications;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView recyclerToday;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvActiveOrders;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvPendingCount;

  @NonNull
  public final TextView tvProviderName;

  @NonNull
  public final TextView tvTodayCount;

  /**
   * Private so that only bind can build an instance, and only after every argument has been found
   * non-null; the argument order must match the call at the end of bind.
   */
  private FragmentDashboardBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton btnGoAppointments, @NonNull MaterialButton btnGoService,
      @NonNull MaterialButton btnNotifications, @NonNull ProgressBar progress,
      @NonNull RecyclerView recyclerToday, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextView tvActiveOrders, @NonNull TextView tvDate, @NonNull TextView tvEmpty,
      @NonNull TextView tvPendingCount, @NonNull TextView tvProviderName,
      @NonNull TextView tvTodayCount) {
    this.rootView = rootView;
    this.btnGoAppointments = btnGoAppointments;
    this.btnGoService = btnGoService;
    this.btnNotifications = btnNotifications;
    this.progress = progress;
    this.recyclerToday = recyclerToday;
    this.swipeRefresh = swipeRefresh;
    this.tvActiveOrders = tvActiveOrders;
    this.tvDate = tvDate;
    this.tvEmpty = tvEmpty;
    this.tvPendingCount = tvPendingCount;
    this.tvProviderName = tvProviderName;
    this.tvTodayCount = tvTodayCount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attaching, so the inflater has no parent to build the root's
   * layout params from, and the caller must add getRoot to a container itself.
   */
  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so that bind sees the layout root, not the parent. When
    // attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a view is missing the exception is thrown after the root
    // has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentDashboardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, so the first null breaks out with id naming exactly
    // that view, and later views are not searched.
    missingId: {
      // Example: if the layout lacks btnGoService, this lookup and the next one run, the second
      // returns null, id stays at R.id.btnGoService, and the message ends in that resource's
      // package:id/btnGoService name.
      id = R.id.btnGoAppointments;
      // A view found under this id but of another class fails the implicit cast on this assignment
      // with ClassCastException, not the missing-view error.
      MaterialButton btnGoAppointments = ViewBindings.findChildViewById(rootView, id);
      if (btnGoAppointments == null) {
        break missingId;
      }

      id = R.id.btnGoService;
      MaterialButton btnGoService = ViewBindings.findChildViewById(rootView, id);
      if (btnGoService == null) {
        break missingId;
      }

      id = R.id.btnNotifications;
      MaterialButton btnNotifications = ViewBindings.findChildViewById(rootView, id);
      if (btnNotifications == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.recyclerToday;
      RecyclerView recyclerToday = ViewBindings.findChildViewById(rootView, id);
      if (recyclerToday == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tvActiveOrders;
      TextView tvActiveOrders = ViewBindings.findChildViewById(rootView, id);
      if (tvActiveOrders == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tvPendingCount;
      TextView tvPendingCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPendingCount == null) {
        break missingId;
      }

      id = R.id.tvProviderName;
      TextView tvProviderName = ViewBindings.findChildViewById(rootView, id);
      if (tvProviderName == null) {
        break missingId;
      }

      // This is the last required view, so reaching the return below means all twelve lookups
      // found a view.
      id = R.id.tvTodayCount;
      TextView tvTodayCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayCount == null) {
        break missingId;
      }

      // A root other than FrameLayout makes this cast throw ClassCastException.
      return new FragmentDashboardBinding((FrameLayout) rootView, btnGoAppointments, btnGoService,
          btnNotifications, progress, recyclerToday, swipeRefresh, tvActiveOrders, tvDate, tvEmpty,
          tvPendingCount, tvProviderName, tvTodayCount);
    }
    // Runs only after a break and names the missing view by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is a NullPointerException even though nothing was dereferenced; an id with no
    // resource name would instead make getResourceName throw Resources.NotFoundException before
    // this line.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
