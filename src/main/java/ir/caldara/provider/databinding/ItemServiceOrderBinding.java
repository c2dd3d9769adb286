/*
 * Gives typed access to the service order row layout, which has six text views on a card. inflate
 * creates the view tree, then bind resolves every required ID before the binding exists. A layout
 * change that drops or renames an ID therefore fails on the first bind with the missing resource
 * name. It does not fail later at the field's first use. Callers fill the public fields and place
 * getRoot in their container.
 */
package ir.caldara.provider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ir.caldara.provider.R;

public final class ItemServiceOrderBinding implements ViewBinding {

    /**
     * All six fields are final and assigned once in the constructor, which only bind reaches.
     */
    public final TextView tvCustomer;
    public final TextView tvVehicle;
    public final TextView tvTracking;
    public final TextView tvTotal;
    public final TextView tvStatus;
    public final TextView tvDate;

    private final MaterialCardView rootView;

    private ItemServiceOrderBinding(
            @NonNull MaterialCardView root,
            @NonNull TextView tvCustomer,
            @NonNull TextView tvVehicle,
            @NonNull TextView tvTracking,
            @NonNull TextView tvTotal,
            @NonNull TextView tvStatus,
            @NonNull TextView tvDate) {
        this.rootView = root;
        this.tvCustomer = tvCustomer;
        this.tvVehicle = tvVehicle;
        this.tvTracking = tvTracking;
        this.tvTotal = tvTotal;
        this.tvStatus = tvStatus;
        this.tvDate = tvDate;
    }

    @NonNull
    public static ItemServiceOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemServiceOrderBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // With attachToParent true the root is added afterwards by addView, which needs a non-null
        // parent; the inflater call itself never attaches.
        View root = inflater.inflate(R.layout.item_service_order, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemServiceOrderBinding bind(@NonNull View root) {
        // Lookups run alphabetically: tvCustomer, tvDate, tvStatus, tvTotal, tvTracking,
        // tvVehicle. With tvStatus and tvVehicle both absent, the reported ID is tvStatus.
        int id;
        id = R.id.tvCustomer;
        TextView tvCustomer = ViewBindings.findChildViewById(root, id);
        if (tvCustomer == null)
            throw missingId(root, id);
        id = R.id.tvDate;
        TextView tvDate = ViewBindings.findChildViewById(root, id);
        if (tvDate == null)
            throw missingId(root, id);
        id = R.id.tvStatus;
        TextView tvStatus = ViewBindings.findChildViewById(root, id);
        if (tvStatus == null)
            throw missingId(root, id);
        id = R.id.tvTotal;
        TextView tvTotal = ViewBindings.findChildViewById(root, id);
        if (tvTotal == null)
            throw missingId(root, id);
        id = R.id.tvTracking;
        TextView tvTracking = ViewBindings.findChildViewById(root, id);
        if (tvTracking == null)
            throw missingId(root, id);
        id = R.id.tvVehicle;
        TextView tvVehicle = ViewBindings.findChildViewById(root, id);
        if (tvVehicle == null)
            throw missingId(root, id);
        // Argument order follows the constructor, not the lookups, so tvDate goes last; a non-card
        // root throws ClassCastException.
        return new ItemServiceOrderBinding((MaterialCardView) root, tvCustomer, tvVehicle, tvTracking, tvTotal, tvStatus,
                tvDate);
    }

    @NonNull
    @Override
    public MaterialCardView getRoot() {
        return rootView;
    }

    private static NullPointerException missingId(@NonNull View root, int id) {
        // getResourceName gives the package-qualified form, for example
        // "ir.caldara.provider:id/tvDate", which is appended to the fixed message.
        return new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
