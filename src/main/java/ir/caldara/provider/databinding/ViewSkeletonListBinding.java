/*
 * Wraps the view_skeleton_list layout and exposes only its root LinearLayout, holding no child
 * references. inflate creates the layout, and bind only checks and casts the root.
 */
package ir.caldara.provider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ir.caldara.provider.R;

public final class ViewSkeletonListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ViewSkeletonListBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSkeletonListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSkeletonListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_skeleton_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSkeletonListBinding bind(@NonNull View rootView) {
    // No child lookup runs here that would fail on a null root, so this explicit check is the only
    // guard. Its message names the parameter. A root that is not a LinearLayout throws
    // ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewSkeletonListBinding((LinearLayout) rootView);
  }
}
