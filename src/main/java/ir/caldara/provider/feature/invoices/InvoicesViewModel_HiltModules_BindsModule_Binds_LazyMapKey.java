/*
 * Holds the class name used as the lazy map key for BindsModule's entry, with keepFieldType tying
 * that name to InvoicesViewModel.
 */
package ir.caldara.provider.feature.invoices;

public final class InvoicesViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "ir.caldara.provider.feature.invoices.InvoicesViewModel";

  static InvoicesViewModel keepFieldType;
}
