/*
 * Binds a review-list screen layout to typed references, with a LinearLayout root and seven bound
 * members. One of these members, the skeleton, is an included sub-layout exposed through its own
 * binding object. The inflate overloads and direct calls to bind both pass through bind, which
 * resolves the members in a fixed order. bind throws a NullPointerException naming the first id it
 * cannot find.
 */
package ir.caldara.provider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ir.caldara.provider.R;

public final class FragmentReviewsBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind casts whatever root it receives to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView recycler;

  /**
   * A nested binding for the included skeleton sub-layout, not a View, so its inner views are
   * reached through this object.
   */
  @NonNull
  public final ViewSkeletonListBinding skeleton;

  @NonNull
  public final MaterialCardView summaryCard;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvSummary;

  private FragmentReviewsBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar progress,
      @NonNull RecyclerView recycler, @NonNull ViewSkeletonListBinding skeleton,
      @NonNull MaterialCardView summaryCard, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextView tvEmpty, @NonNull TextView tvSummary) {
    this.rootView = rootView;
    this.progress = progress;
    this.recycler = recycler;
    this.skeleton = skeleton;
    this.summaryCard = summaryCard;
    this.swipeRefresh = swipeRefresh;
    this.tvEmpty = tvEmpty;
    this.tvSummary = tvSummary;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReviewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReviewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout root itself is returned; parent, if non-null, only
    // supplies layout params, and it must be non-null when attachToParent is true, since it
    // receives the addView call below.
    View root = inflater.inflate(R.layout.fragment_reviews, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReviewsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so a break leaves it naming the first view not found, and
    // the lookups after that point are skipped.
    missingId: {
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
      View skeleton = ViewBindings.findChildViewById(rootView, id);
      if (skeleton == null) {
        break missingId;
      }
      // Resolves the skeleton sub-layout's own views through its binding before the remaining
      // lookups run.
      ViewSkeletonListBinding binding_skeleton = ViewSkeletonListBinding.bind(skeleton);

      id = R.id.summaryCard;
      MaterialCardView summaryCard = ViewBindings.findChildViewById(rootView, id);
      if (summaryCard == null) {
        break missingId;
      }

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

      id = R.id.tvSummary;
      TextView tvSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvSummary == null) {
        break missingId;
      }

      // Reached only if all seven members were found; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new FragmentReviewsBinding((LinearLayout) rootView, progress, recycler,
          binding_skeleton, summaryCard, swipeRefresh, tvEmpty, tvSummary);
    }
    // For example, if progress and recycler are found but skeleton is missing, id is R.id.skeleton
    // and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
