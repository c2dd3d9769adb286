/*
 * Binds the R.layout.dialog_edit_notes view tree: a ScrollView root containing the four
 * TextInputEditText fields etOdometer, etRecommendations, etTechNote and etWarranty. inflate
 * produces the tree without attaching it and passes it to bind. bind locates each field beneath
 * the root and builds the instance only when all four are found. Otherwise it throws
 * NullPointerException with the resource name of the first missing ID.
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

import com.google.android.material.textfield.TextInputEditText;

import ir.caldara.provider.R;

public final class DialogEditNotesBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextInputEditText etOdometer;

  @NonNull
  public final TextInputEditText etRecommendations;

  @NonNull
  public final TextInputEditText etTechNote;

  @NonNull
  public final TextInputEditText etWarranty;

  private DialogEditNotesBinding(@NonNull ScrollView rootView,
      @NonNull TextInputEditText etOdometer, @NonNull TextInputEditText etRecommendations,
      @NonNull TextInputEditText etTechNote, @NonNull TextInputEditText etWarranty) {
    this.rootView = rootView;
    this.etOdometer = etOdometer;
    this.etRecommendations = etRecommendations;
    this.etTechNote = etTechNote;
    this.etWarranty = etWarranty;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditNotesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_edit_notes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditNotesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Order matters for the error message: the first null lookup breaks with id holding that
    // view's ID. For example, missing both etTechNote and etWarranty reports etTechNote only,
    // because etWarranty is never searched.
    missingId: {
      id = R.id.etOdometer;
      TextInputEditText etOdometer = ViewBindings.findChildViewById(rootView, id);
      if (etOdometer == null) {
        break missingId;
      }

      id = R.id.etRecommendations;
      TextInputEditText etRecommendations = ViewBindings.findChildViewById(rootView, id);
      if (etRecommendations == null) {
        break missingId;
      }

      id = R.id.etTechNote;
      TextInputEditText etTechNote = ViewBindings.findChildViewById(rootView, id);
      if (etTechNote == null) {
        break missingId;
      }

      id = R.id.etWarranty;
      TextInputEditText etWarranty = ViewBindings.findChildViewById(rootView, id);
      if (etWarranty == null) {
        break missingId;
      }

      // The root is cast to ScrollView, matching getRoot's return type. A layout whose root is
      // another view type throws ClassCastException here.
      return new DialogEditNotesBinding((ScrollView) rootView, etOdometer, etRecommendations,
          etTechNote, etWarranty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
