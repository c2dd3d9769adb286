package ir.caldara.provider.feature.appointments;

/**
 * Holds the class name used as the lazy class key of the view model binding.
 */
public final class AppointmentsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static AppointmentsViewModel keepFieldType;

  /**
   * Must equal the view model's fully qualified name, because lookups match on it.
   */
  public static String lazyClassKeyName = "ir.caldara.provider.feature.appointments.AppointmentsViewModel";
}
