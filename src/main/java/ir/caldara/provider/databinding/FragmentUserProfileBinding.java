/*
 * Binds the fragment_user_profile layout to eleven typed child fields plus its FrameLayout root.
 * inflate builds the tree without attaching it, adds it to the parent only when asked, and hands
 * the root to bind. bind checks each id in turn and calls the private constructor only when every
 * lookup succeeded. If any lookup fails, it throws with that view's resource name.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;

import ir.caldara.provider.R;

/**
 * Holds the views of fragment_user_profile that UserProfileFragment uses. ivAvatar is a
 * ShapeableImageView, so the layout must use that type or a subclass.
 */
public final class FragmentUserProfileBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A FrameLayout of its own inside the root FrameLayout, found by id like every other child. The
   * root itself is never matched by these lookups.
   */
  @NonNull
  public final FrameLayout avatarBox;

  @NonNull
  public final MaterialButton btnLogout;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final TextInputEditText etFirstName;

  @NonNull
  public final TextInputEditText etLastName;

  /**
   * A view with this id of another type makes the lookup in bind throw ClassCastException, not the
   * missing-id NullPointerException.
   */
  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvProviderRole;

  @NonNull
  public final TextView tvRole;

  /**
   * Takes the root and all eleven children in the same order as bind looks them up, and stores
   * each one exactly once.
   */
  private FragmentUserProfileBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout avatarBox,
      @NonNull MaterialButton btnLogout, @NonNull MaterialButton btnSave,
      @NonNull TextInputEditText etFirstName, @NonNull TextInputEditText etLastName,
      @NonNull ShapeableImageView ivAvatar, @NonNull ProgressBar progress,
      @NonNull TextView tvMobile, @NonNull TextView tvName, @NonNull TextView tvProviderRole,
      @NonNull TextView tvRole) {
    this.rootView = rootView;
    this.avatarBox = avatarBox;
    this.btnLogout = btnLogout;
    this.btnSave = btnSave;
    this.etFirstName = etFirstName;
    this.etLastName = etLastName;
    this.ivAvatar = ivAvatar;
    this.progress = progress;
    this.tvMobile = tvMobile;
    this.tvName = tvName;
    this.tvProviderRole = tvProviderRole;
    this.tvRole = tvRole;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same FrameLayout on every call, the one bind received.
    return rootView;
  }

  @NonNull
  public static FragmentUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither given parent layout params nor
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout's own root. This is the
    // view bind must receive.
    View root = inflater.inflate(R.layout.fragment_user_profile, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserProfileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, so the first null breaks out with id naming exactly
    // that view, and later views are not searched.
    missingId: {
      // Lookups run in field order. For example, if both btnSave and tvRole are absent, the error
      // names btnSave and tvRole is never searched.
      id = R.id.avatarBox;
      FrameLayout avatarBox = ViewBindings.findChildViewById(rootView, id);
      if (avatarBox == null) {
        break missingId;
      }

      id = R.id.btnLogout;
      MaterialButton btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.btnSave;
      MaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      // Only ids and types are checked, so the two name fields accept any TextInputEditText the
      // layout gives these ids.
      id = R.id.etFirstName;
      TextInputEditText etFirstName = ViewBindings.findChildViewById(rootView, id);
      if (etFirstName == null) {
        break missingId;
      }

      id = R.id.etLastName;
      TextInputEditText etLastName = ViewBindings.findChildViewById(rootView, id);
      if (etLastName == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tvMobile;
      TextView tvMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvProviderRole;
      TextView tvProviderRole = ViewBindings.findChildViewById(rootView, id);
      if (tvProviderRole == null) {
        break missingId;
      }

      id = R.id.tvRole;
      TextView tvRole = ViewBindings.findChildViewById(rootView, id);
      if (tvRole == null) {
        break missingId;
      }

      // A root other than FrameLayout makes this cast throw ClassCastException.
      return new FragmentUserProfileBinding((FrameLayout) rootView, avatarBox, btnLogout, btnSave,
          etFirstName, etLastName, ivAvatar, progress, tvMobile, tvName, tvProviderRole, tvRole);
    }
    // Builds a name such as ir.caldara.provider:id/btnSave from the id of the first view not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, keeps the guarantee that every public field of a
    // returned binding is non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
