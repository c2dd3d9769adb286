/*
 * Binds the fragment_subscription layout. inflate builds the view tree, and bind resolves its four
 * required children by id. It returns a holder with a FrameLayout root or throws, naming the first
 * id it could not find.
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

import ir.caldara.provider.R;

public final class FragmentSubscriptionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed LinearLayout, so the view with this id must be a LinearLayout or a subclass, or the
   * lookup in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout content;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView tvCurrent;

  @NonNull
  public final TextView tvPlans;

  private FragmentSubscriptionBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout content,
      @NonNull ProgressBar progress, @NonNull TextView tvCurrent, @NonNull TextView tvPlans) {
    this.rootView = rootView;
    this.content = content;
    this.progress = progress;
    this.tvCurrent = tvCurrent;
    this.tvPlans = tvPlans;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so that the returned view is this layout's root; a true
    // attachToParent then needs a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.fragment_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubscriptionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup records its id first, so a break here leaves id pointing at the missing view;
    // with content and tvPlans both absent, content is reported.
    missingId: {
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

      id = R.id.tvCurrent;
      TextView tvCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrent == null) {
        break missingId;
      }

      id = R.id.tvPlans;
      TextView tvPlans = ViewBindings.findChildViewById(rootView, id);
      if (tvPlans == null) {
        break missingId;
      }

      // Succeeds only if the root element is a FrameLayout; otherwise the cast throws
      // ClassCastException.
      return new FragmentSubscriptionBinding((FrameLayout) rootView, content, progress, tvCurrent,
          tvPlans);
    }
    // Produces "package:type/entry", for example "ir.caldara.provider:id/tvPlans".
    String missingId = rootView.getResources().getResourceName(id);
    // Propagates to the caller, so a layout missing any of the four ids fails at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
