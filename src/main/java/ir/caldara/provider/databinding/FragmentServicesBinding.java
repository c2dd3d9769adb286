/*
 * Binds the fragment_services layout: inflate creates the view tree and passes its root to bind.
 * bind checks for five required children, including an included skeleton layout that is wrapped in
 * its own ViewSkeletonListBinding. It returns a holder of all of them or throws, naming the first
 * missing id. The layout's root must be a FrameLayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import ir.caldara.provider.R;

public final class FragmentServicesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ExtendedFloatingActionButton btnAdd;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView recycler;

  /**
   * Keeps the included layout's binding, not its root view, so its inner views are reached through
   * this field.
   */
  @NonNull
  public final ViewSkeletonListBinding skeleton;

  @NonNull
  public final TextView tvEmpty;

  private FragmentServicesBinding(@NonNull FrameLayout rootView,
      @NonNull ExtendedFloatingActionButton btnAdd, @NonNull ProgressBar progress,
      @NonNull RecyclerView recycler, @NonNull ViewSkeletonListBinding skeleton,
      @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.progress = progress;
    this.recycler = recycler;
    this.skeleton = skeleton;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServicesBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout attributes on the XML root are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false makes the call return this layout's own root, which bind requires; the
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_services, parent, false);
    // Attaching is done manually, so a true flag needs a non-null parent, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServicesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each search, so breaking out of this block leaves it naming the missing
    // view. Checks stop at the first miss in the listed order.
    missingId: {
      id = R.id.btnAdd;
      ExtendedFloatingActionButton btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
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
      // Found as a plain View and wrapped below; the null check comes first, so a missing include
      // is reported under the skeleton id.
      View skeleton = ViewBindings.findChildViewById(rootView, id);
      if (skeleton == null) {
        break missingId;
      }
      ViewSkeletonListBinding binding_skeleton = ViewSkeletonListBinding.bind(skeleton);

      id = R.id.tvEmpty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // The cast needs the root element to be a FrameLayout, or ClassCastException is thrown after
      // all lookups pass.
      return new FragmentServicesBinding((FrameLayout) rootView, btnAdd, progress, recycler,
          binding_skeleton, tvEmpty);
    }
    // Renders the id as "package:type/entry", for example "ir.caldara.provider:id/btnAdd".
    String missingId = rootView.getResources().getResourceName(id);
    // Not caught here, so a layout lacking any required id fails as soon as bind runs.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
