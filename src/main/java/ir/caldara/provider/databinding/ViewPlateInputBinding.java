/*
 * Wraps the view_plate_input layout, a LinearLayout with four EditText fields named left, letter,
 * middle and region, each exposed as a public final field. The inflate overloads create the layout
 * and hand it to bind. bind resolves the four fields by id in a fixed order before building the
 * object.
 */
package ir.caldara.provider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.caldara.provider.R;

public final class ViewPlateInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etPlateLeft;

  @NonNull
  public final EditText etPlateLetter;

  @NonNull
  public final EditText etPlateMiddle;

  @NonNull
  public final EditText etPlateRegion;

  private ViewPlateInputBinding(@NonNull LinearLayout rootView, @NonNull EditText etPlateLeft,
      @NonNull EditText etPlateLetter, @NonNull EditText etPlateMiddle,
      @NonNull EditText etPlateRegion) {
    this.rootView = rootView;
    this.etPlateLeft = etPlateLeft;
    this.etPlateLetter = etPlateLetter;
    this.etPlateMiddle = etPlateMiddle;
    this.etPlateRegion = etPlateRegion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPlateInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPlateInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still uses parent for layout parameters. When
    // attachToParent is true with a null parent, the addView call below throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.view_plate_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPlateInputBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id set to the view just searched for. For example, if etPlateLeft and
    // etPlateRegion are both absent, the message reports etPlateLeft, because it is checked first.
    missingId: {
      id = R.id.etPlateLeft;
      EditText etPlateLeft = ViewBindings.findChildViewById(rootView, id);
      if (etPlateLeft == null) {
        break missingId;
      }

      id = R.id.etPlateLetter;
      EditText etPlateLetter = ViewBindings.findChildViewById(rootView, id);
      if (etPlateLetter == null) {
        break missingId;
      }

      id = R.id.etPlateMiddle;
      EditText etPlateMiddle = ViewBindings.findChildViewById(rootView, id);
      if (etPlateMiddle == null) {
        break missingId;
      }

      id = R.id.etPlateRegion;
      EditText etPlateRegion = ViewBindings.findChildViewById(rootView, id);
      if (etPlateRegion == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout. Any other root type raises
      // ClassCastException here, after all four lookups have succeeded.
      return new ViewPlateInputBinding((LinearLayout) rootView, etPlateLeft, etPlateLetter,
          etPlateMiddle, etPlateRegion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
