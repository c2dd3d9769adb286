package ir.caldara.provider;

/**
 * The singleton component implements this to fill CaldaraProviderApp's injected fields.
 */
public interface CaldaraProviderApp_GeneratedInjector {
  void injectCaldaraProviderApp(CaldaraProviderApp caldaraProviderApp);
}
