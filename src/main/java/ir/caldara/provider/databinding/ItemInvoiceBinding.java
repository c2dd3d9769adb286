/*
 * Gives typed access to the five text views of the invoice row layout. The inflate overloads and
 * bind share one path: inflate builds the view tree from the layout, and bind resolves each
 * required child by ID before anything is constructed. A layout with a missing ID therefore fails
 * inside bind with a NullPointerException that carries the resource name, rather than later when a
 * field is used. Holders of the binding write into the public fields and attach getRoot to their
 * list or container.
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

/**
 * ViewBinding هماهنگ با item_invoice.xml.
 */
public final class ItemInvoiceBinding implements ViewBinding {

    /**
     * Each field is final and receives the view found by bind, so references stay fixed for the
     * binding's lifetime.
     */
    public final TextView tvNumber;
    public final TextView tvCustomer;
    public final TextView tvTotal;
    public final TextView tvBalance;
    public final TextView tvStatus;

    private final MaterialCardView rootView;

    private ItemInvoiceBinding(
            @NonNull MaterialCardView root,
            @NonNull TextView tvNumber,
            @NonNull TextView tvCustomer,
            @NonNull TextView tvTotal,
            @NonNull TextView tvBalance,
            @NonNull TextView tvStatus) {
        this.rootView = root;
        this.tvNumber = tvNumber;
        this.tvCustomer = tvCustomer;
        this.tvTotal = tvTotal;
        this.tvBalance = tvBalance;
        this.tvStatus = tvStatus;
    }

    @NonNull
    public static ItemInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemInvoiceBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The third argument is false even when attachToParent is true, because attaching is done
        // by the explicit addView below; a null parent with true fails there.
        View root = inflater.inflate(R.layout.item_invoice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemInvoiceBinding bind(@NonNull View root) {
        // IDs are looked up alphabetically: tvBalance, tvCustomer, tvNumber, tvStatus, tvTotal.
        // The constructor takes them in another order, so adding a view means placing both its
        // lookup and its constructor argument correctly.
        int id;
        id = R.id.tvBalance;
        TextView tvBalance = ViewBindings.findChildViewById(root, id);
        if (tvBalance == null)
            throw missingId(root, id);
        id = R.id.tvCustomer;
        TextView tvCustomer = ViewBindings.findChildViewById(root, id);
        if (tvCustomer == null)
            throw missingId(root, id);
        id = R.id.tvNumber;
        TextView tvNumber = ViewBindings.findChildViewById(root, id);
        if (tvNumber == null)
            throw missingId(root, id);
        id = R.id.tvStatus;
        TextView tvStatus = ViewBindings.findChildViewById(root, id);
        if (tvStatus == null)
            throw missingId(root, id);
        id = R.id.tvTotal;
        TextView tvTotal = ViewBindings.findChildViewById(root, id);
        if (tvTotal == null)
            throw missingId(root, id);
        // Arguments are reordered here to match the constructor; the cast to MaterialCardView
        // throws ClassCastException for any other root type.
        return new ItemInvoiceBinding((MaterialCardView) root, tvNumber, tvCustomer, tvTotal, tvBalance, tvStatus);
    }

    @NonNull
    @Override
    public MaterialCardView getRoot() {
        return rootView;
    }

    private static NullPointerException missingId(@NonNull View root, int id) {
        // getResourceName yields the package-qualified form, for example
        // "ir.caldara.provider:id/tvBalance", which is appended to the fixed message.
        return new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
