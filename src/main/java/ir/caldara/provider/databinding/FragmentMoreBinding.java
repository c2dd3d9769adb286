/*
 * Binds the fragment_more layout to typed fields. Either inflate overload inflates the layout
 * without attaching it, adds it to a parent only when asked, then hands the root to bind. bind can
 * also be called alone on a view built elsewhere. It looks up thirteen child views by id in a
 * fixed order and builds the instance only when all are found; otherwise it throws. The fields are
 * final and set once by the private constructor, so an instance never changes which views it
 * refers to.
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

/**
 * Holds the views of fragment_more that MoreFragment uses: the header texts, the spinner and the
 * nine menu rows it makes clickable.
 */
public final class FragmentMoreBinding implements ViewBinding {
  /**
   * Private so callers reach the root only through getRoot, which returns it already typed as
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * The nine menu rows are typed LinearLayout, so a row of another view type in the layout makes
   * bind throw ClassCastException at the assignment from the generic lookup.
   */
  @NonNull
  public final LinearLayout btnHealth;

  @NonNull
  public final LinearLayout btnMembers;

  @NonNull
  public final LinearLayout btnProfile;

  @NonNull
  public final LinearLayout btnReviews;

  @NonNull
  public final LinearLayout btnServices;

  @NonNull
  public final LinearLayout btnSubscription;

  @NonNull
  public final LinearLayout btnUpdate;

  @NonNull
  public final LinearLayout btnUserProfile;

  @NonNull
  public final LinearLayout btnWorkingHours;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView tvProvider;

  @NonNull
  public final TextView tvRole;

  @NonNull
  public final TextView tvUser;

  /**
   * Private, so bind is the only way to get an instance; it does no null checks and relies on bind
   * having found every view.
   */
  private FragmentMoreBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout btnHealth,
      @NonNull LinearLayout btnMembers, @NonNull LinearLayout btnProfile,
      @NonNull LinearLayout btnReviews, @NonNull LinearLayout btnServices,
      @NonNull LinearLayout btnSubscription, @NonNull LinearLayout btnUpdate,
      @NonNull LinearLayout btnUserProfile, @NonNull LinearLayout btnWorkingHours,
      @NonNull ProgressBar progress, @NonNull TextView tvProvider, @NonNull TextView tvRole,
      @NonNull TextView tvUser) {
    this.rootView = rootView;
    this.btnHealth = btnHealth;
    this.btnMembers = btnMembers;
    this.btnProfile = btnProfile;
    this.btnReviews = btnReviews;
    this.btnServices = btnServices;
    this.btnSubscription = btnSubscription;
    this.btnUpdate = btnUpdate;
    this.btnUserProfile = btnUserProfile;
    this.btnWorkingHours = btnWorkingHours;
    this.progress = progress;
    this.tvProvider = tvProvider;
    this.tvRole = tvRole;
    this.tvUser = tvUser;
  }

  /**
   * Narrows the ViewBinding return type from View to FrameLayout.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the root's layout_width and layout_height attributes are not applied,
   * since there is no parent to build layout params from.
   */
  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned view is the layout root; addView below attaches it only
    // when asked, and needs parent non-null then.
    View root = inflater.inflate(R.layout.fragment_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a view is missing the exception is thrown with the root
    // already attached to parent.
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds these ids, such as a view inflated by other code; each
   * id is searched among the views under rootView.
   */
  @NonNull
  public static FragmentMoreBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order and stop at the first null. id then still names that view for the
    // exception.
    missingId: {
      id = R.id.btnHealth;
      LinearLayout btnHealth = ViewBindings.findChildViewById(rootView, id);
      if (btnHealth == null) {
        break missingId;
      }

      id = R.id.btnMembers;
      LinearLayout btnMembers = ViewBindings.findChildViewById(rootView, id);
      if (btnMembers == null) {
        break missingId;
      }

      id = R.id.btnProfile;
      LinearLayout btnProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnProfile == null) {
        break missingId;
      }

      id = R.id.btnReviews;
      LinearLayout btnReviews = ViewBindings.findChildViewById(rootView, id);
      if (btnReviews == null) {
        break missingId;
      }

      id = R.id.btnServices;
      LinearLayout btnServices = ViewBindings.findChildViewById(rootView, id);
      if (btnServices == null) {
        break missingId;
      }

      id = R.id.btnSubscription;
      LinearLayout btnSubscription = ViewBindings.findChildViewById(rootView, id);
      if (btnSubscription == null) {
        break missingId;
      }

      id = R.id.btnUpdate;
      LinearLayout btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.btnUserProfile;
      LinearLayout btnUserProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnUserProfile == null) {
        break missingId;
      }

      id = R.id.btnWorkingHours;
      LinearLayout btnWorkingHours = ViewBindings.findChildViewById(rootView, id);
      if (btnWorkingHours == null) {
        break missingId;
      }

      // R.id.progress is also looked up by other bindings in this package; sharing the name is
      // fine because the search is limited to this rootView.
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tvProvider;
      TextView tvProvider = ViewBindings.findChildViewById(rootView, id);
      if (tvProvider == null) {
        break missingId;
      }

      id = R.id.tvRole;
      TextView tvRole = ViewBindings.findChildViewById(rootView, id);
      if (tvRole == null) {
        break missingId;
      }

      id = R.id.tvUser;
      TextView tvUser = ViewBindings.findChildViewById(rootView, id);
      if (tvUser == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout.
      return new FragmentMoreBinding((FrameLayout) rootView, btnHealth, btnMembers, btnProfile,
          btnReviews, btnServices, btnSubscription, btnUpdate, btnUserProfile, btnWorkingHours,
          progress, tvProvider, tvRole, tvUser);
    }
    // Produces "package:type/entry", for example "ir.caldara.provider:id/tvUser".
    String missingId = rootView.getResources().getResourceName(id);
    // With btnHealth absent, the message names btnHealth even if other rows are also missing,
    // because btnHealth is checked first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
