/*
 * Gives typed access to the views of the fragment_service layout. inflate turns the layout
 * resource into a view tree and passes its root to bind. bind looks up each required child by id
 * and either returns a FragmentServiceBinding holding all of them or throws, naming the first id
 * it could not find. The root must be a FrameLayout, and the included skeleton layout is kept as
 * its own ViewSkeletonListBinding rather than as a bare view. Callers keep the returned instance
 * and read its public fields and getRoot.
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
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import ir.caldara.provider.R;

public final class FragmentServiceBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, whose return type is narrowed from View to
   * FrameLayout so callers get the concrete type without casting.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnSearch;

  @NonNull
  public final Chip chipAll;

  @NonNull
  public final Chip chipCancelled;

  @NonNull
  public final Chip chipDelivered;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final Chip chipReady;

  @NonNull
  public final Chip chipReception;

  @NonNull
  public final Chip chipRepairing;

  @NonNull
  public final ExtendedFloatingActionButton fabWalkIn;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView recycler;

  /**
   * Holds the binding of the included layout rather than that layout's root view, so its inner
   * views are reached through this field.
   */
  @NonNull
  public final ViewSkeletonListBinding skeleton;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvEmpty;

  /**
   * Private, so bind is the only way to obtain an instance, and every field has already passed a
   * null check when it is stored.
   */
  private FragmentServiceBinding(@NonNull FrameLayout rootView, @NonNull MaterialButton btnSearch,
      @NonNull Chip chipAll, @NonNull Chip chipCancelled, @NonNull Chip chipDelivered,
      @NonNull ChipGroup chipGroup, @NonNull Chip chipReady, @NonNull Chip chipReception,
      @NonNull Chip chipRepairing, @NonNull ExtendedFloatingActionButton fabWalkIn,
      @NonNull ProgressBar progress, @NonNull RecyclerView recycler,
      @NonNull ViewSkeletonListBinding skeleton, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.chipAll = chipAll;
    this.chipCancelled = chipCancelled;
    this.chipDelivered = chipDelivered;
    this.chipGroup = chipGroup;
    this.chipReady = chipReady;
    this.chipReception = chipReception;
    this.chipRepairing = chipRepairing;
    this.fabWalkIn = fabWalkIn;
    this.progress = progress;
    this.recycler = recycler;
    this.skeleton = skeleton;
    this.swipeRefresh = swipeRefresh;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the layout attributes on the XML root are not resolved against any
    // container; use the three-argument form when the eventual parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false so that the inflater returns the layout's own
    // root, which bind needs, instead of the parent; the parent is used only to build layout
    // params.
    View root = inflater.inflate(R.layout.fragment_service, parent, false);
    // Attaching is done by hand after inflation, so parent must be non-null whenever
    // attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServiceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id in id before searching, so a break out of this labelled block leaves
    // id naming the missing view for the code after the block. Checks run in the listed order and
    // stop at the first miss: if both chipReady and tvEmpty are absent, only chipReady is
    // reported.
    missingId: {
      id = R.id.btnSearch;
      // findChildViewById searches rootView's descendants and returns a generic type that is cast
      // to MaterialButton at this assignment, so a view with this id but another class throws
      // ClassCastException rather than yielding null.
      MaterialButton btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.chipAll;
      Chip chipAll = ViewBindings.findChildViewById(rootView, id);
      if (chipAll == null) {
        break missingId;
      }

      id = R.id.chipCancelled;
      Chip chipCancelled = ViewBindings.findChildViewById(rootView, id);
      if (chipCancelled == null) {
        break missingId;
      }

      id = R.id.chipDelivered;
      Chip chipDelivered = ViewBindings.findChildViewById(rootView, id);
      if (chipDelivered == null) {
        break missingId;
      }

      id = R.id.chipGroup;
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.chipReady;
      Chip chipReady = ViewBindings.findChildViewById(rootView, id);
      if (chipReady == null) {
        break missingId;
      }

      id = R.id.chipReception;
      Chip chipReception = ViewBindings.findChildViewById(rootView, id);
      if (chipReception == null) {
        break missingId;
      }

      id = R.id.chipRepairing;
      Chip chipRepairing = ViewBindings.findChildViewById(rootView, id);
      if (chipRepairing == null) {
        break missingId;
      }

      id = R.id.fabWalkIn;
      ExtendedFloatingActionButton fabWalkIn = ViewBindings.findChildViewById(rootView, id);
      if (fabWalkIn == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.skeleton;
      // Fetched as a plain View because only the wrapping binding is kept; the null check runs
      // first, so a missing include is reported under the skeleton id.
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

      // The cast requires the layout's root element to be a FrameLayout; any other root makes bind
      // throw ClassCastException even after every lookup has succeeded.
      return new FragmentServiceBinding((FrameLayout) rootView, btnSearch, chipAll, chipCancelled,
          chipDelivered, chipGroup, chipReady, chipReception, chipRepairing, fabWalkIn, progress,
          recycler, binding_skeleton, swipeRefresh, tvEmpty);
    }
    // getResourceName yields "package:type/entry", for example "ir.caldara.provider:id/tvEmpty",
    // so the message points at the layout id.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing in this class catches this, so a layout that lacks any of these ids fails here at
    // bind time instead of later, when a field would be read.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
