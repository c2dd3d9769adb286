/*
 * Binds a profile-editing screen layout to typed view references so callers can use its views
 * without looking up ids themselves. Callers either inflate the layout through one of the inflate
 * overloads or pass an already inflated root to bind. Both paths end in bind, which looks up all
 * twelve views in a fixed order. bind fails fast with an exception naming the first id it cannot
 * find. A successful binding keeps the root and the twelve views in final fields for the life of
 * the object.
 */
package ir.caldara.provider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public final class FragmentProviderProfileBinding implements ViewBinding {
  /**
   * Root of the inflated layout, held privately and exposed only through getRoot; bind fills it by
   * casting the passed root to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextInputEditText etAddress;

  @NonNull
  public final TextInputEditText etCity;

  @NonNull
  public final TextInputEditText etDescription;

  @NonNull
  public final TextInputEditText etName;

  @NonNull
  public final TextInputEditText etPhone;

  @NonNull
  public final ShapeableImageView ivLogo;

  @NonNull
  public final ImageView logoBadge;

  @NonNull
  public final FrameLayout logoBox;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView tvReadOnly;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null before calling it.
   */
  private FragmentProviderProfileBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton btnSave, @NonNull LinearLayout content,
      @NonNull TextInputEditText etAddress, @NonNull TextInputEditText etCity,
      @NonNull TextInputEditText etDescription, @NonNull TextInputEditText etName,
      @NonNull TextInputEditText etPhone, @NonNull ShapeableImageView ivLogo,
      @NonNull ImageView logoBadge, @NonNull FrameLayout logoBox, @NonNull ProgressBar progress,
      @NonNull TextView tvReadOnly) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.content = content;
    this.etAddress = etAddress;
    this.etCity = etCity;
    this.etDescription = etDescription;
    this.etName = etName;
    this.etPhone = etPhone;
    this.ivLogo = ivLogo;
    this.logoBadge = logoBadge;
    this.logoBox = logoBox;
    this.progress = progress;
    this.tvReadOnly = tvReadOnly;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProviderProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so the inflated root receives no layout params from a
    // parent and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProviderProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned View is the layout root itself
    // rather than the parent; a non-null parent only supplies layout params, and attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.fragment_provider_profile, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProviderProfileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id in id before the lookup, so any break leaves id naming the view that
    // was just missed; the steps run in the order below and stop at the first miss, which leaves
    // the remaining lookups unattempted.
    missingId: {
      id = R.id.btnSave;
      MaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.etAddress;
      TextInputEditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.etCity;
      TextInputEditText etCity = ViewBindings.findChildViewById(rootView, id);
      if (etCity == null) {
        break missingId;
      }

      id = R.id.etDescription;
      TextInputEditText etDescription = ViewBindings.findChildViewById(rootView, id);
      if (etDescription == null) {
        break missingId;
      }

      id = R.id.etName;
      TextInputEditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.etPhone;
      TextInputEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ShapeableImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.logoBadge;
      ImageView logoBadge = ViewBindings.findChildViewById(rootView, id);
      if (logoBadge == null) {
        break missingId;
      }

      id = R.id.logoBox;
      FrameLayout logoBox = ViewBindings.findChildViewById(rootView, id);
      if (logoBox == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tvReadOnly;
      TextView tvReadOnly = ViewBindings.findChildViewById(rootView, id);
      if (tvReadOnly == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the cast requires the layout's root to be
      // a FrameLayout, otherwise a ClassCastException is thrown here.
      return new FragmentProviderProfileBinding((FrameLayout) rootView, btnSave, content,
          etAddress, etCity, etDescription, etName, etPhone, ivLogo, logoBadge, logoBox, progress,
          tvReadOnly);
    }
    // Converts the numeric id into its full resource name for the message. For example, if
    // btnSave, content and etAddress are found but etCity is not, id is R.id.etCity and the
    // exception text ends with that resource's package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
