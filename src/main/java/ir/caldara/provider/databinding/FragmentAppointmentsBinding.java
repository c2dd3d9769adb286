package ir.caldara.provider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;

import ir.caldara.provider.R;

/**
 * Holds the views of fragment_appointments that AppointmentsFragment uses. skeleton is a nested
 * ViewSkeletonListBinding for the included placeholder list.
 */
public final class FragmentAppointmentsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnClearDate;

  @NonNull
  public final MaterialButton btnDate;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final ViewSkeletonListBinding skeleton;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvEmpty;

  private FragmentAppointmentsBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnClearDate, @NonNull MaterialButton btnDate,
      @NonNull ChipGroup chipGroup, @NonNull RecyclerView recycler,
      @NonNull ViewSkeletonListBinding skeleton, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.btnClearDate = btnClearDate;
    this.btnDate = btnDate;
    this.chipGroup = chipGroup;
    this.recycler = recycler;
    this.skeleton = skeleton;
    this.swipeRefresh = swipeRefresh;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppointmentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppointmentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached; parent, when given, only supplies layout params.
    // Passing true for attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_appointments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppointmentsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The id set before each search stays in id when the search returns null, so the error names
    // the first missing view in this order.
    missingId: {
      id = R.id.btnClearDate;
      MaterialButton btnClearDate = ViewBindings.findChildViewById(rootView, id);
      if (btnClearDate == null) {
        break missingId;
      }

      id = R.id.btnDate;
      MaterialButton btnDate = ViewBindings.findChildViewById(rootView, id);
      if (btnDate == null) {
        break missingId;
      }

      id = R.id.chipGroup;
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // The include is found as a plain View and handed to ViewSkeletonListBinding.bind, which
      // casts it to that layout's root type before swipeRefresh and later views are checked.
      id = R.id.skeleton;
      View skeleton = ViewBindings.findChildViewById(rootView, id);
      if (skeleton == null) {
        break missingId;
      }
      ViewSkeletonListBinding binding_skeleton = ViewSkeletonListBinding.bind(skeleton);

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new FragmentAppointmentsBinding((LinearLayout) rootView, btnClearDate, btnDate,
          chipGroup, recycler, binding_skeleton, swipeRefresh, tvEmpty);
    }
    // The message carries the full name, for example "<package>:id/tvEmpty".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
