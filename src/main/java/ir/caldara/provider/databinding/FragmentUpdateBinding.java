/*
 * Builds a typed handle on the fragment_update layout: inflate creates the view tree, bind looks
 * up each required child by id, and only then does the private constructor store them in final
 * fields. The calls always run inflate, then bind, then the constructor, and bind can also be
 * called alone on a tree that already exists. A missing child stops bind with a
 * NullPointerException naming its id, so a binding is never returned with a view left out.
 */
package ir.caldara.provider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import ir.caldara.provider.R;

/**
 * Holds the ten views of fragment_update that UpdateFragment uses, including the update card and
 * the views inside it. The root is a ScrollView.
 */
public final class FragmentUpdateBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which narrows the return type of ViewBinding.getRoot
   * from View to ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton btnCheck;

  @NonNull
  public final MaterialButton btnDownload;

  /**
   * Views nested inside this card are still found, because findChildViewById searches the subtrees
   * of the root's children, not just its direct children.
   */
  @NonNull
  public final MaterialCardView cardUpdate;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView tvCurrentVersion;

  @NonNull
  public final TextView tvDownloading;

  @NonNull
  public final TextView tvNewVersion;

  @NonNull
  public final TextView tvNotes;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvStatus;

  /**
   * Private, so bind is the only caller, and it calls this only after all ten lookups returned
   * non-null views.
   */
  private FragmentUpdateBinding(@NonNull ScrollView rootView, @NonNull MaterialButton btnCheck,
      @NonNull MaterialButton btnDownload, @NonNull MaterialCardView cardUpdate,
      @NonNull ProgressBar progress, @NonNull TextView tvCurrentVersion,
      @NonNull TextView tvDownloading, @NonNull TextView tvNewVersion, @NonNull TextView tvNotes,
      @NonNull TextView tvSize, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.btnCheck = btnCheck;
    this.btnDownload = btnDownload;
    this.cardUpdate = cardUpdate;
    this.progress = progress;
    this.tvCurrentVersion = tvCurrentVersion;
    this.tvDownloading = tvDownloading;
    this.tvNewVersion = tvNewVersion;
    this.tvNotes = tvNotes;
    this.tvSize = tvSize;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the inflated root itself. A non-null parent still
    // supplies its layout params.
    View root = inflater.inflate(R.layout.fragment_update, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUpdateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Because id is updated before each lookup, a break leaves it on the first view not found.
    missingId: {
      id = R.id.btnCheck;
      // If a view with this id exists but is of another class, the generic result is cast here and
      // throws ClassCastException instead of reaching the missing-id error.
      MaterialButton btnCheck = ViewBindings.findChildViewById(rootView, id);
      if (btnCheck == null) {
        break missingId;
      }

      id = R.id.btnDownload;
      MaterialButton btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.cardUpdate;
      MaterialCardView cardUpdate = ViewBindings.findChildViewById(rootView, id);
      if (cardUpdate == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tvCurrentVersion;
      TextView tvCurrentVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentVersion == null) {
        break missingId;
      }

      id = R.id.tvDownloading;
      TextView tvDownloading = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloading == null) {
        break missingId;
      }

      id = R.id.tvNewVersion;
      TextView tvNewVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvNewVersion == null) {
        break missingId;
      }

      id = R.id.tvNotes;
      TextView tvNotes = ViewBindings.findChildViewById(rootView, id);
      if (tvNotes == null) {
        break missingId;
      }

      id = R.id.tvSize;
      TextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout root is not a ScrollView.
      return new FragmentUpdateBinding((ScrollView) rootView, btnCheck, btnDownload, cardUpdate,
          progress, tvCurrentVersion, tvDownloading, tvNewVersion, tvNotes, tvSize, tvStatus);
    }
    // getResourceName returns the package, type and entry of the id, for example
    // ir.caldara.provider:id/tvSize when tvSize is the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
