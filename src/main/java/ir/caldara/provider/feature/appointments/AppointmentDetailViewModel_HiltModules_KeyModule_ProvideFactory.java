/*
 * Exposes KeyModule's true marker as a Factory of Boolean, and both get and the static provide
 * delegate to AppointmentDetailViewModel_HiltModules.KeyModule.provide.
 */
package ir.caldara.provider.feature.appointments;

import dagger.internal.Factory;

public final class AppointmentDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AppointmentDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AppointmentDetailViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initializes this holder the first time create touches it, so the one factory instance
   * is built lazily and only once.
   */
  private static final class InstanceHolder {
    static final AppointmentDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AppointmentDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
