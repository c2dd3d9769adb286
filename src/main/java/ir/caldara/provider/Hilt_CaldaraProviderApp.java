/*
 * Connects the application to its Dagger singleton component. componentManager wraps a supplier
 * that builds the component with this application as its context, and generatedComponent returns
 * that component. hiltInternalInject casts the component to the injector interface to fill the
 * subclass's fields.
 */
package ir.caldara.provider;

import android.app.Application;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class of CaldaraProviderApp. The singleton component is built on first use, and onCreate
 * injects the application once before super.onCreate runs.
 */
public abstract class Hilt_CaldaraProviderApp extends Application implements GeneratedComponentManagerHolder {
  private boolean injected = false;

  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      // ApplicationComponentManager calls this when the component is first needed. The
      // ApplicationContextModule makes this instance the application context that bindings
      // receive.
      return DaggerCaldaraProviderApp_HiltComponents_SingletonC.builder()
          .applicationContextModule(new ApplicationContextModule(Hilt_CaldaraProviderApp.this)).build();
    }
  });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  @CallSuper
  @Override
  public void onCreate() {
    // Injection comes first, so injected fields are already set when Application.onCreate and the
    // subclass's code after its super call run.
    hiltInternalInject();
    super.onCreate();
  }

  protected void hiltInternalInject() {
    // The flag turns a second call into a no-op, so fields are injected at most once.
    if (!injected) {
      injected = true;
      ((CaldaraProviderApp_GeneratedInjector) generatedComponent()).injectCaldaraProviderApp(UnsafeCasts.<CaldaraProviderApp>unsafeCast(this));
    }
  }
}
