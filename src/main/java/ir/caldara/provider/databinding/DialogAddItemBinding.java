/*
 * Binds the R.layout.dialog_add_item view tree: a LinearLayout root holding three
 * TextInputEditText fields, the RadioButtons rbLabor and rbPart, and the RadioGroup rgType.
 * inflate builds the tree without attaching it, adds it to parent only when asked, then hands it
 * to bind. bind finds each child by ID and builds the instance through the private constructor. If
 * the layout lacks any of the six IDs, bind throws NullPointerException naming that ID, so
 * renaming or removing a view in the layout requires a matching change here.
 */
package ir.caldara.provider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;

import ir.caldara.provider.R;

public final class DialogAddItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText etQuantity;

  @NonNull
  public final TextInputEditText etTitle;

  @NonNull
  public final TextInputEditText etUnitPrice;

  @NonNull
  public final RadioButton rbLabor;

  @NonNull
  public final RadioButton rbPart;

  @NonNull
  public final RadioGroup rgType;

  private DialogAddItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText etQuantity, @NonNull TextInputEditText etTitle,
      @NonNull TextInputEditText etUnitPrice, @NonNull RadioButton rbLabor,
      @NonNull RadioButton rbPart, @NonNull RadioGroup rgType) {
    this.rootView = rootView;
    this.etQuantity = etQuantity;
    this.etTitle = etTitle;
    this.etUnitPrice = etUnitPrice;
    this.rbLabor = rbLabor;
    this.rbPart = rbPart;
    this.rgType = rgType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout parameters for the root; false stops the inflater
    // from attaching it, which is left to the next step so both paths reach bind the same way.
    View root = inflater.inflate(R.layout.dialog_add_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so on break it holds the first ID not found beneath rootView.
    // For example, with etQuantity and etTitle present but etUnitPrice absent, the block exits at
    // the third check and the message names etUnitPrice as package:id/etUnitPrice.
    missingId: {
      id = R.id.etQuantity;
      TextInputEditText etQuantity = ViewBindings.findChildViewById(rootView, id);
      if (etQuantity == null) {
        break missingId;
      }

      id = R.id.etTitle;
      TextInputEditText etTitle = ViewBindings.findChildViewById(rootView, id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.etUnitPrice;
      TextInputEditText etUnitPrice = ViewBindings.findChildViewById(rootView, id);
      if (etUnitPrice == null) {
        break missingId;
      }

      id = R.id.rbLabor;
      RadioButton rbLabor = ViewBindings.findChildViewById(rootView, id);
      if (rbLabor == null) {
        break missingId;
      }

      id = R.id.rbPart;
      RadioButton rbPart = ViewBindings.findChildViewById(rootView, id);
      if (rbPart == null) {
        break missingId;
      }

      id = R.id.rgType;
      RadioGroup rgType = ViewBindings.findChildViewById(rootView, id);
      if (rgType == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed. A layout root that is not a LinearLayout then
      // fails with ClassCastException here.
      return new DialogAddItemBinding((LinearLayout) rootView, etQuantity, etTitle, etUnitPrice,
          rbLabor, rbPart, rgType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
