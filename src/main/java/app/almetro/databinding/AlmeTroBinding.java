/*
 * Binds a screen layout rooted in a CoordinatorLayout, holding an app bar, collapsing toolbar,
 * toolbar, list, error view, loading view and one extra view, plus a nested ActionBarBinding for
 * the action bar. inflate builds the view tree and passes its root to bind. bind finds every child
 * by id and either returns a fully populated binding or throws, naming the first id it could not
 * find. Every field is set once in the constructor and never changes.
 */
package app.almetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.evtetec.libmagazinedetails.AlmeTroIds;
import com.evtetec.libmagazinedetails.AlmeTroLayoutIds;
import com.evtetec.pinwheel.widget.PinwheelCustomView;
import com.evtetec.widget.error.ErrorView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;

public final class AlmeTroBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final CoordinatorLayout rootLayout;

  @NonNull
  public final ActionBarBinding actionBar;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final PinwheelCustomView loadingView;

  @NonNull
  public final View extraView;

  private AlmeTroBinding(@NonNull CoordinatorLayout rootLayout,
      @NonNull ActionBarBinding actionBar, @NonNull ErrorView errorView,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull RecyclerView recyclerView,
      @NonNull MaterialToolbar toolbar, @NonNull AppBarLayout appBar,
      @NonNull PinwheelCustomView loadingView, @NonNull View extraView) {
    this.rootLayout = rootLayout;
    this.actionBar = actionBar;
    this.errorView = errorView;
    this.collapsingToolbar = collapsingToolbar;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.appBar = appBar;
    this.loadingView = loadingView;
    this.extraView = extraView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static AlmeTroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false builds the tree without attaching it, while parent still supplies the layout
    // params. The view is added to parent separately below, and only when requested.
    View root = inflater.inflate(AlmeTroLayoutIds.almeTroLayout, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding always runs on the inflated root, whether or not it was attached.
    return bind(root);
  }

  @NonNull
  public static AlmeTroBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, and each failure leaves the labeled block with id holding the
    // id that failed, so the error names the first missing view. If the action bar itself is
    // absent, the if is skipped and control falls out of the block with id still set to
    // AlmeTroIds.actionBar.
    missingId: {
      id = AlmeTroIds.actionBar;
      View actionBar = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (actionBar != null) {
        // The action bar's children are looked up inside its own root. A missing child there
        // throws from ActionBarBinding.bind with that child's id, before any of the remaining
        // views here are checked.
        ActionBarBinding binding_actionBar = ActionBarBinding.bind(actionBar);
        id = AlmeTroIds.errorView;
        ErrorView errorView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (errorView == null) {
          break missingId;
        }

        id = AlmeTroIds.collapsingToolbar;
        CollapsingToolbarLayout collapsingToolbar = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (collapsingToolbar == null) {
          break missingId;
        }

        id = AlmeTroIds.recyclerView;
        RecyclerView recyclerView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (recyclerView == null) {
          break missingId;
        }

        id = AlmeTroIds.toolbar;
        MaterialToolbar toolbar = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (toolbar == null) {
          break missingId;
        }

        id = AlmeTroIds.appBar;
        AppBarLayout appBar = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (appBar == null) {
          break missingId;
        }

        id = AlmeTroIds.loadingView;
        PinwheelCustomView loadingView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (loadingView == null) {
          break missingId;
        }

        id = AlmeTroIds.extraView;
        View extraView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (extraView == null) {
          break missingId;
        }

        // The root cast throws ClassCastException if bind is given a view that is not a
        // CoordinatorLayout.
        return new AlmeTroBinding((CoordinatorLayout) rootView, binding_actionBar,
            errorView, collapsingToolbar, recyclerView, toolbar, appBar, loadingView, extraView);
      }
    }
    // getResourceName turns the numeric id of the missing view into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
