/*
 * Exposes KeyModule.provide as a Dagger Boolean factory, so every get() returns true, boxed,
 * through one shared instance.
 */
package ir.caldara.provider.feature.gate;

import dagger.internal.Factory;

public final class GateViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static GateViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return GateViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class creates the shared instance only when create() first touches it.
   */
  private static final class InstanceHolder {
    static final GateViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GateViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
