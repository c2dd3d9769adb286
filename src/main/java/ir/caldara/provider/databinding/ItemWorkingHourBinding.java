/*
 * Holds direct references to the views of the item_working_hour layout: a card with a day label, a
 * closed switch, a time row and open and close buttons. Both inflate overloads build the layout
 * and pass its root to bind. bind finds each child by id and stops at the first one missing. bind
 * can also be called alone on a view that is already inflated.
 */
package ir.caldara.provider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.materialswitch.MaterialSwitch;

import ir.caldara.provider.R;

public final class ItemWorkingHourBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton btnClose;

  @NonNull
  public final MaterialButton btnOpen;

  @NonNull
  public final MaterialSwitch swClosed;

  @NonNull
  public final LinearLayout timeRow;

  @NonNull
  public final TextView tvDay;

  private ItemWorkingHourBinding(@NonNull MaterialCardView rootView, @NonNull MaterialButton btnClose,
      @NonNull MaterialButton btnOpen, @NonNull MaterialSwitch swClosed,
      @NonNull LinearLayout timeRow, @NonNull TextView tvDay) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnOpen = btnOpen;
    this.swClosed = swClosed;
    this.timeRow = timeRow;
    this.tvDay = tvDay;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWorkingHourBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorkingHourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout parameters here, and attaching happens on the next lines when
    // asked. If attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_working_hour, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorkingHourBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id just looked up, so a break leaves it naming the first missing view.
    // Lookups run in field order, starting with btnClose.
    missingId: {
      id = R.id.btnClose;
      MaterialButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnOpen;
      MaterialButton btnOpen = ViewBindings.findChildViewById(rootView, id);
      if (btnOpen == null) {
        break missingId;
      }

      id = R.id.swClosed;
      MaterialSwitch swClosed = ViewBindings.findChildViewById(rootView, id);
      if (swClosed == null) {
        break missingId;
      }

      id = R.id.timeRow;
      LinearLayout timeRow = ViewBindings.findChildViewById(rootView, id);
      if (timeRow == null) {
        break missingId;
      }

      id = R.id.tvDay;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      // The root itself is cast, so a root that is not a MaterialCardView throws
      // ClassCastException even when every child was found.
      return new ItemWorkingHourBinding((MaterialCardView) rootView, btnClose, btnOpen, swClosed,
          timeRow, tvDay);
    }
    // Reached only through a break. getResourceName turns the int id into its package-qualified
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
