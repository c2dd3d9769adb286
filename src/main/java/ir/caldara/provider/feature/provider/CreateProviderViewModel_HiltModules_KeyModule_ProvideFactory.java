/*
 * Exposes KeyModule.provide as a stateless Boolean factory: create returns one shared instance
 * held in a nested holder class, and get boxes the true value that provide forwards.
 */
package ir.caldara.provider.feature.provider;

import dagger.internal.Factory;

public final class CreateProviderViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CreateProviderViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CreateProviderViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class is initialized on first access, so INSTANCE is built once, on the first call
   * to create.
   */
  private static final class InstanceHolder {
    static final CreateProviderViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CreateProviderViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
