/*
 * Hilt modules that register UpdateViewModel: BindsModule maps the view model under its class key,
 * and KeyModule records that same key in the key set.
 */
package ir.caldara.provider.feature.update;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class UpdateViewModel_HiltModules {
  private UpdateViewModel_HiltModules() {   }

  @Module() 
  public abstract static class BindsModule {
    private BindsModule() {   }

    @Binds 
    @HiltViewModelMap
    @IntoMap 
    @LazyClassKey(UpdateViewModel.class) 

    public abstract ViewModel binds(UpdateViewModel viewModel);
  }

  @Module() 
  public static final class KeyModule {
    private KeyModule() {   }

    @Provides 
    @HiltViewModelMap.KeySet
    @IntoMap 
    @LazyClassKey(UpdateViewModel.class) 

    public static boolean provide() {
      // The value only marks the key as present; the map key carries the meaning.
      return true;
    }
  }
}
