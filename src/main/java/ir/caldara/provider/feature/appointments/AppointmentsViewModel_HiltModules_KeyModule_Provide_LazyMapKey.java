package ir.caldara.provider.feature.appointments;

/**
 * Holds the class name used as the lazy class key of the view model key entry.
 */
public final class AppointmentsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static AppointmentsViewModel keepFieldType;

  /**
   * Must equal the view model's fully qualified name, because lookups match on it.
   */
  public static String lazyClassKeyName = "ir.caldara.provider.feature.appointments.AppointmentsViewModel";
}
