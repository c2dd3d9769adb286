/*
 * Supplies HealthViewModel's key-set flag to Dagger. get() and provide() both return
 * KeyModule.provide(), which is always true, and create() returns one shared instance.
 */
package ir.caldara.provider.feature.health;

import dagger.internal.Factory;

public final class HealthViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static HealthViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return HealthViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The nested holder builds the shared instance on the first create() call, relying on the JVM's
   * class-initialisation rules.
   */
  private static final class InstanceHolder {
    static final HealthViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HealthViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
