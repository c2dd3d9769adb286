/*
 * Holds the class name used as the lazy map key for KeyModule's entry, with keepFieldType tying
 * that name to InvoiceDetailViewModel.
 */
package ir.caldara.provider.feature.invoices;

public final class InvoiceDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "ir.caldara.provider.feature.invoices.InvoiceDetailViewModel";

  static InvoiceDetailViewModel keepFieldType;
}
