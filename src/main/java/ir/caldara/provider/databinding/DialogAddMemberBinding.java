/*
 * Binds the R.layout.dialog_add_member view tree: a LinearLayout root with the TextInputEditText
 * etMobile, the four RadioButtons rbAccountant, rbManager, rbOperator and rbViewer, and the
 * RadioGroup rgRole. Both inflate overloads build the tree detached and route it through bind.
 * bind resolves every child by ID before calling the private constructor, so an instance never
 * holds a null view. A missing ID stops bind with a NullPointerException naming that ID.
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

public final class DialogAddMemberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText etMobile;

  @NonNull
  public final RadioButton rbAccountant;

  @NonNull
  public final RadioButton rbManager;

  @NonNull
  public final RadioButton rbOperator;

  @NonNull
  public final RadioButton rbViewer;

  @NonNull
  public final RadioGroup rgRole;

  private DialogAddMemberBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText etMobile, @NonNull RadioButton rbAccountant,
      @NonNull RadioButton rbManager, @NonNull RadioButton rbOperator,
      @NonNull RadioButton rbViewer, @NonNull RadioGroup rgRole) {
    this.rootView = rootView;
    this.etMobile = etMobile;
    this.rbAccountant = rbAccountant;
    this.rbManager = rbManager;
    this.rbOperator = rbOperator;
    this.rbViewer = rbViewer;
    this.rgRole = rgRole;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for the root's layout parameters only. Attaching is deferred to addView
    // below, which throws NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.dialog_add_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddMemberBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order and each sets id first, so a break leaves id at the first missing
    // view. For example, if only rgRole is absent, the five earlier checks pass, id ends as
    // R.id.rgRole, and the message reads "Missing required view with ID: " followed by
    // package:id/rgRole.
    missingId: {
      id = R.id.etMobile;
      TextInputEditText etMobile = ViewBindings.findChildViewById(rootView, id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.rbAccountant;
      RadioButton rbAccountant = ViewBindings.findChildViewById(rootView, id);
      if (rbAccountant == null) {
        break missingId;
      }

      id = R.id.rbManager;
      RadioButton rbManager = ViewBindings.findChildViewById(rootView, id);
      if (rbManager == null) {
        break missingId;
      }

      id = R.id.rbOperator;
      RadioButton rbOperator = ViewBindings.findChildViewById(rootView, id);
      if (rbOperator == null) {
        break missingId;
      }

      id = R.id.rbViewer;
      RadioButton rbViewer = ViewBindings.findChildViewById(rootView, id);
      if (rbViewer == null) {
        break missingId;
      }

      id = R.id.rgRole;
      RadioGroup rgRole = ViewBindings.findChildViewById(rootView, id);
      if (rgRole == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout. Any other root type throws
      // ClassCastException even though every child was found.
      return new DialogAddMemberBinding((LinearLayout) rootView, etMobile, rbAccountant, rbManager,
          rbOperator, rbViewer, rgRole);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
