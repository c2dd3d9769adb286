/*
 * Gives the create-provider screen typed fields for the six child views of
 * fragment_create_provider, so it never looks views up by id. Both inflate overloads end in bind.
 * bind looks each view up in a fixed order and stops at the first one that is absent. A binding
 * object exists only when every field is filled, so the @NonNull fields hold from construction on.
 */
package ir.caldara.provider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ir.caldara.provider.R;

/**
 * Holds the views of fragment_create_provider that CreateProviderFragment uses. The root is a
 * ScrollView, so getRoot returns that type.
 */
public final class FragmentCreateProviderBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton btnCreate;

  @NonNull
  public final TextInputEditText etCity;

  @NonNull
  public final TextInputEditText etName;

  @NonNull
  public final TextInputEditText etPhone;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextInputLayout tilName;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private FragmentCreateProviderBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton btnCreate, @NonNull TextInputEditText etCity,
      @NonNull TextInputEditText etName, @NonNull TextInputEditText etPhone,
      @NonNull ProgressBar progress, @NonNull TextInputLayout tilName) {
    this.rootView = rootView;
    this.btnCreate = btnCreate;
    this.etCity = etCity;
    this.etName = etName;
    this.etPhone = etPhone;
    this.progress = progress;
    this.tilName = tilName;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateProviderBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, so the root's own layout_ attributes are not
    // turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateProviderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false keeps the returned view the layout root itself. When attachToParent is true the
    // root is added below, and a null parent there throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_create_provider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateProviderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before searching, so the first null breaks out with id naming that
    // view.
    missingId: {
      id = R.id.btnCreate;
      // The lookup's generic result is cast to MaterialButton on assignment, so a view with this
      // id but another type throws ClassCastException rather than breaking out.
      MaterialButton btnCreate = ViewBindings.findChildViewById(rootView, id);
      if (btnCreate == null) {
        break missingId;
      }

      id = R.id.etCity;
      TextInputEditText etCity = ViewBindings.findChildViewById(rootView, id);
      if (etCity == null) {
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

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tilName;
      TextInputLayout tilName = ViewBindings.findChildViewById(rootView, id);
      if (tilName == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null. The root must still be a ScrollView,
      // or this cast throws ClassCastException.
      return new FragmentCreateProviderBinding((ScrollView) rootView, btnCreate, etCity, etName,
          etPhone, progress, tilName);
    }
    // Only a break gets here. For example, if btnCreate and etCity exist but etName does not, id
    // holds R.id.etName and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
