/*
 * Registers InvoiceDetailViewModel with Hilt through two Dagger modules. BindsModule puts the view
 * model into the map marked HiltViewModelMap, and KeyModule puts a true flag into the key-set map.
 * Both use the same lazy class key.
 */
package ir.caldara.provider.feature.invoices;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class InvoiceDetailViewModel_HiltModules {
  /**
   * Private so the outer holder is never instantiated; only its nested modules are used.
   */
  private InvoiceDetailViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(InvoiceDetailViewModel.class)
    public abstract ViewModel binds(InvoiceDetailViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(InvoiceDetailViewModel.class)
    public static boolean provide() {
      // The value is always true; the entry's presence under the key is what registers the class.
      return true;
    }
  }
}
