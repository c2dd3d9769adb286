/*
 * Declares the single method a Dagger component uses to inject dependencies into an
 * InvoiceDetailFragment.
 */
package ir.caldara.provider.feature.invoices;

public interface InvoiceDetailFragment_GeneratedInjector {
  void injectInvoiceDetailFragment(InvoiceDetailFragment invoiceDetailFragment);
}
