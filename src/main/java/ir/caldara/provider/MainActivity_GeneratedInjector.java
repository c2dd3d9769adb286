package ir.caldara.provider;

/**
 * Members-injection entry point of the activity component: MainActivity's injected fields are
 * filled through this call.
 */
public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
