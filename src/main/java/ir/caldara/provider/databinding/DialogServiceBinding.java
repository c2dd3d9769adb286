/*
 * Binds the R.layout.dialog_service view tree: a ScrollView root with four TextInputEditText
 * fields (etDescription, etDuration, etPrice, etTitle) and the MaterialSwitch swActive. inflate
 * creates the tree without attaching it, adds it to parent on request, and returns bind's result.
 * bind resolves the five views by ID before constructing the instance. A missing view makes it
 * throw NullPointerException carrying that view's resource name, so layout changes to these IDs
 * must be mirrored here.
 */
package ir.caldara.provider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.textfield.TextInputEditText;

import ir.caldara.provider.R;

public final class DialogServiceBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextInputEditText etDescription;

  @NonNull
  public final TextInputEditText etDuration;

  @NonNull
  public final TextInputEditText etPrice;

  @NonNull
  public final TextInputEditText etTitle;

  @NonNull
  public final MaterialSwitch swActive;

  private DialogServiceBinding(@NonNull ScrollView rootView,
      @NonNull TextInputEditText etDescription, @NonNull TextInputEditText etDuration,
      @NonNull TextInputEditText etPrice, @NonNull TextInputEditText etTitle,
      @NonNull MaterialSwitch swActive) {
    this.rootView = rootView;
    this.etDescription = etDescription;
    this.etDuration = etDuration;
    this.etPrice = etPrice;
    this.etTitle = etTitle;
    this.swActive = swActive;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent gives the ScrollView root matching layout parameters. Attaching waits for
    // addView below, so attachToParent true with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.dialog_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogServiceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each check sets id before searching beneath rootView, so a break leaves id on the first view
    // not found. For example, with all four text fields present but swActive absent, the fifth
    // check breaks and the message ends with package:id/swActive.
    missingId: {
      id = R.id.etDescription;
      TextInputEditText etDescription = ViewBindings.findChildViewById(rootView, id);
      if (etDescription == null) {
        break missingId;
      }

      id = R.id.etDuration;
      TextInputEditText etDuration = ViewBindings.findChildViewById(rootView, id);
      if (etDuration == null) {
        break missingId;
      }

      id = R.id.etPrice;
      TextInputEditText etPrice = ViewBindings.findChildViewById(rootView, id);
      if (etPrice == null) {
        break missingId;
      }

      id = R.id.etTitle;
      TextInputEditText etTitle = ViewBindings.findChildViewById(rootView, id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.swActive;
      MaterialSwitch swActive = ViewBindings.findChildViewById(rootView, id);
      if (swActive == null) {
        break missingId;
      }

      // Runs only after all five views were found; a root that is not a ScrollView throws
      // ClassCastException at this cast.
      return new DialogServiceBinding((ScrollView) rootView, etDescription, etDuration, etPrice,
          etTitle, swActive);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
