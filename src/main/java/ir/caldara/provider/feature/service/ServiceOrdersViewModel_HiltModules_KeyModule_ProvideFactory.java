/*
 * Exposes KeyModule.provide as a Dagger factory: create always hands back one shared instance, and
 * get boxes the constant true that provide returns.
 */
package ir.caldara.provider.feature.service;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ServiceOrdersViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ServiceOrdersViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ServiceOrdersViewModel_HiltModules.KeyModule.provide();
  }

  // The holder class is initialized only when INSTANCE is first read, which gives lazy,
  // thread-safe creation of a single shared factory.
  private static final class InstanceHolder {
    static final ServiceOrdersViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ServiceOrdersViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
