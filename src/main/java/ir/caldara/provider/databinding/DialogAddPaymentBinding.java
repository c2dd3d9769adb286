/*
 * Binds the R.layout.dialog_add_payment view tree: a LinearLayout root with TextInputEditText
 * fields etAmount and etReference, RadioButtons rbCard and rbCash, and the RadioGroup rgMethod.
 * inflate creates the tree unattached, optionally adds it to parent, and returns bind's result.
 * bind checks each of the five IDs in turn and throws NullPointerException naming the first one
 * absent, so an instance exists only when every view was found.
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

public final class DialogAddPaymentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText etAmount;

  @NonNull
  public final TextInputEditText etReference;

  @NonNull
  public final RadioButton rbCard;

  @NonNull
  public final RadioButton rbCash;

  @NonNull
  public final RadioGroup rgMethod;

  private DialogAddPaymentBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText etAmount, @NonNull TextInputEditText etReference,
      @NonNull RadioButton rbCard, @NonNull RadioButton rbCash, @NonNull RadioGroup rgMethod) {
    this.rootView = rootView;
    this.etAmount = etAmount;
    this.etReference = etReference;
    this.rbCard = rbCard;
    this.rbCash = rbCash;
    this.rgMethod = rgMethod;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_add_payment, parent, false);
    if (attachToParent) {
      // Attaching here instead of in the inflate call keeps a single path into bind; a null parent
      // with attachToParent true fails on this line.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddPaymentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block replaces nested ifs: any failed check breaks out with id still set to the
    // view just looked up. For example, if etAmount exists but etReference does not, the second
    // check breaks and id is R.id.etReference.
    missingId: {
      id = R.id.etAmount;
      TextInputEditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.etReference;
      TextInputEditText etReference = ViewBindings.findChildViewById(rootView, id);
      if (etReference == null) {
        break missingId;
      }

      id = R.id.rbCard;
      RadioButton rbCard = ViewBindings.findChildViewById(rootView, id);
      if (rbCard == null) {
        break missingId;
      }

      id = R.id.rbCash;
      RadioButton rbCash = ViewBindings.findChildViewById(rootView, id);
      if (rbCash == null) {
        break missingId;
      }

      id = R.id.rgMethod;
      RadioGroup rgMethod = ViewBindings.findChildViewById(rootView, id);
      if (rgMethod == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. The root must be a LinearLayout, or the cast
      // throws ClassCastException.
      return new DialogAddPaymentBinding((LinearLayout) rootView, etAmount, etReference, rbCard,
          rbCash, rgMethod);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
