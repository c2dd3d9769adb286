/*
 * Declares the single method a Dagger component uses to inject dependencies into an
 * InvoicesFragment.
 */
package ir.caldara.provider.feature.invoices;

public interface InvoicesFragment_GeneratedInjector {
  void injectInvoicesFragment(InvoicesFragment invoicesFragment);
}
