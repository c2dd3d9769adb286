/*
 * Declares the Dagger component tree that Hilt uses for this app. The root singleton component
 * installs builder modules that make the retained-activity and service components its children.
 * The retained-activity component in turn parents the activity and view-model components, the
 * activity component parents the fragment and view components, and the fragment component parents
 * the view-with-fragment component. Each builder module pairs a `subcomponents` declaration with a
 * `@Binds` from Hilt's generic builder interface to the concrete nested `Builder`, which is how
 * Hilt's component managers reach each level.
 */
package ir.caldara.provider;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import ir.caldara.provider.di.NetworkModule;
import ir.caldara.provider.feature.account.UserProfileFragment_GeneratedInjector;
import ir.caldara.provider.feature.account.UserProfileViewModel_HiltModules;
import ir.caldara.provider.feature.appointments.AppointmentDetailFragment_GeneratedInjector;
import ir.caldara.provider.feature.appointments.AppointmentDetailViewModel_HiltModules;
import ir.caldara.provider.feature.appointments.AppointmentsFragment_GeneratedInjector;
import ir.caldara.provider.feature.appointments.AppointmentsViewModel_HiltModules;
import ir.caldara.provider.feature.auth.login.LoginFragment_GeneratedInjector;
import ir.caldara.provider.feature.auth.login.LoginViewModel_HiltModules;
import ir.caldara.provider.feature.auth.otp.OtpFragment_GeneratedInjector;
import ir.caldara.provider.feature.auth.otp.OtpViewModel_HiltModules;
import ir.caldara.provider.feature.dashboard.DashboardFragment_GeneratedInjector;
import ir.caldara.provider.feature.dashboard.DashboardViewModel_HiltModules;
import ir.caldara.provider.feature.gate.GateFragment_GeneratedInjector;
import ir.caldara.provider.feature.gate.GateViewModel_HiltModules;
import ir.caldara.provider.feature.health.HealthFragment_GeneratedInjector;
import ir.caldara.provider.feature.health.HealthViewModel_HiltModules;
import ir.caldara.provider.feature.invoices.InvoiceDetailFragment_GeneratedInjector;
import ir.caldara.provider.feature.invoices.InvoiceDetailViewModel_HiltModules;
import ir.caldara.provider.feature.invoices.InvoicesFragment_GeneratedInjector;
import ir.caldara.provider.feature.invoices.InvoicesViewModel_HiltModules;
import ir.caldara.provider.feature.main.MainShellFragment_GeneratedInjector;
import ir.caldara.provider.feature.more.MoreFragment_GeneratedInjector;
import ir.caldara.provider.feature.more.MoreViewModel_HiltModules;
import ir.caldara.provider.feature.provider.CreateProviderFragment_GeneratedInjector;
import ir.caldara.provider.feature.provider.CreateProviderViewModel_HiltModules;
import ir.caldara.provider.feature.provider.ProviderPickerFragment_GeneratedInjector;
import ir.caldara.provider.feature.provider.ProviderPickerViewModel_HiltModules;
import ir.caldara.provider.feature.reviews.ReviewsFragment_GeneratedInjector;
import ir.caldara.provider.feature.reviews.ReviewsViewModel_HiltModules;
import ir.caldara.provider.feature.service.CustomerFileFragment_GeneratedInjector;
import ir.caldara.provider.feature.service.CustomerFileViewModel_HiltModules;
import ir.caldara.provider.feature.service.ReceptionSearchFragment_GeneratedInjector;
import ir.caldara.provider.feature.service.ReceptionSearchViewModel_HiltModules;
import ir.caldara.provider.feature.service.ServiceFragment_GeneratedInjector;
import ir.caldara.provider.feature.service.ServiceOrderDetailFragment_GeneratedInjector;
import ir.caldara.provider.feature.service.ServiceOrderDetailViewModel_HiltModules;
import ir.caldara.provider.feature.service.ServiceOrdersViewModel_HiltModules;
import ir.caldara.provider.feature.service.WalkInReceptionFragment_GeneratedInjector;
import ir.caldara.provider.feature.service.WalkInReceptionViewModel_HiltModules;
import ir.caldara.provider.feature.settings.MembersFragment_GeneratedInjector;
import ir.caldara.provider.feature.settings.MembersViewModel_HiltModules;
import ir.caldara.provider.feature.settings.ProviderProfileFragment_GeneratedInjector;
import ir.caldara.provider.feature.settings.ProviderProfileViewModel_HiltModules;
import ir.caldara.provider.feature.settings.ServicesFragment_GeneratedInjector;
import ir.caldara.provider.feature.settings.ServicesViewModel_HiltModules;
import ir.caldara.provider.feature.settings.SubscriptionFragment_GeneratedInjector;
import ir.caldara.provider.feature.settings.SubscriptionViewModel_HiltModules;
import ir.caldara.provider.feature.settings.WorkingHoursFragment_GeneratedInjector;
import ir.caldara.provider.feature.settings.WorkingHoursViewModel_HiltModules;
import ir.caldara.provider.feature.update.UpdateFragment_GeneratedInjector;
import ir.caldara.provider.feature.update.UpdateViewModel_HiltModules;

import javax.inject.Singleton;

/**
 * Only a namespace for the nested components and modules, which are all static or interfaces and
 * are reached by qualified name from the module lists below.
 */
public final class CaldaraProviderApp_HiltComponents {
  /**
   * Private so the holder is never instantiated; nothing here has instance state.
   */
  private CaldaraProviderApp_HiltComponents() {
  }

  /**
   * Whatever component installs this module (SingletonC below) becomes the parent of
   * ActivityRetainedC, so ActivityRetainedC sees every binding of that parent.
   */
  @Module(
      subcomponents = ActivityRetainedC.class
  )
  abstract interface ActivityRetainedCBuilderModule {
    /**
     * Lets code that only knows Hilt's `ActivityRetainedComponentBuilder` type get this app's
     * concrete builder. This is legal because `ActivityRetainedC.Builder` extends that interface.
     */
    @Binds
    ActivityRetainedComponentBuilder activityRetainedComponentBuilder(
        ActivityRetainedC.Builder builder);
  }

  /**
   * Installed only in SingletonC, which makes ServiceC a direct child of the root. Services
   * therefore see singleton bindings but nothing activity-related.
   */
  @Module(
      subcomponents = ServiceC.class
  )
  abstract interface ServiceCBuilderModule {
    /**
     * Maps the generic service builder type to ServiceC's builder, which Hilt's service component
     * manager obtains through SingletonC's builder entry point.
     */
    @Binds
    ServiceComponentBuilder serviceComponentBuilder(ServiceC.Builder builder);
  }

  @Module(
      subcomponents = ActivityC.class
  )
  abstract interface ActivityCBuilderModule {
    /**
     * Binds the generic activity builder to ActivityC's builder; ActivityRetainedC exposes it via
     * `ActivityComponentBuilderEntryPoint`.
     */
    @Binds
    ActivityComponentBuilder activityComponentBuilder(ActivityC.Builder builder);
  }

  /**
   * Also installed in ActivityRetainedC, making ViewModelC a sibling of ActivityC rather than its
   * child. View models can use retained-scope bindings but not activity-scoped ones.
   */
  @Module(
      subcomponents = ViewModelC.class
  )
  abstract interface ViewModelCBuilderModule {
    /**
     * Lets the Hilt view-model factory machinery build a ViewModelC through the generic builder
     * type.
     */
    @Binds
    ViewModelComponentBuilder viewModelComponentBuilder(ViewModelC.Builder builder);
  }

  /**
   * Installed in ActivityC, so views created without a fragment get an activity-level parent.
   */
  @Module(
      subcomponents = ViewC.class
  )
  abstract interface ViewCBuilderModule {
    /**
     * Binds the generic view builder to ViewC's builder; ActivityC offers it through
     * `ViewComponentBuilderEntryPoint`.
     */
    @Binds
    ViewComponentBuilder viewComponentBuilder(ViewC.Builder builder);
  }

  /**
   * Installed in ActivityC, so every FragmentC hangs under an activity component and can use
   * activity-scoped bindings.
   */
  @Module(
      subcomponents = FragmentC.class
  )
  abstract interface FragmentCBuilderModule {
    /**
     * Binds the generic fragment builder to FragmentC's builder, exposed by ActivityC's
     * `FragmentComponentBuilderEntryPoint`.
     */
    @Binds
    FragmentComponentBuilder fragmentComponentBuilder(FragmentC.Builder builder);
  }

  /**
   * Installed in FragmentC, so views attached to a fragment get a parent that includes the
   * fragment's bindings.
   */
  @Module(
      subcomponents = ViewWithFragmentC.class
  )
  abstract interface ViewWithFragmentCBuilderModule {
    /**
     * Binds the generic view-with-fragment builder to ViewWithFragmentC's builder, exposed by
     * FragmentC's `ViewWithFragmentComponentBuilderEntryPoint`.
     */
    @Binds
    ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder(
        ViewWithFragmentC.Builder builder);
  }

  @Component(
      modules = {
          ApplicationContextModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          NetworkModule.class,
          CaldaraProviderApp_HiltComponents.ActivityRetainedCBuilderModule.class,
          CaldaraProviderApp_HiltComponents.ServiceCBuilderModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements CaldaraProviderApp_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint {
  }

  @Subcomponent(
      modules = {
          HiltWrapper_SavedStateHandleModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          CaldaraProviderApp_HiltComponents.ActivityCBuilderModule.class,
          CaldaraProviderApp_HiltComponents.ViewModelCBuilderModule.class,
          AppointmentDetailViewModel_HiltModules.KeyModule.class,
          AppointmentsViewModel_HiltModules.KeyModule.class,
          CreateProviderViewModel_HiltModules.KeyModule.class,
          CustomerFileViewModel_HiltModules.KeyModule.class,
          DashboardViewModel_HiltModules.KeyModule.class,
          GateViewModel_HiltModules.KeyModule.class,
          HealthViewModel_HiltModules.KeyModule.class,
          InvoiceDetailViewModel_HiltModules.KeyModule.class,
          InvoicesViewModel_HiltModules.KeyModule.class,
          LoginViewModel_HiltModules.KeyModule.class,
          MembersViewModel_HiltModules.KeyModule.class,
          MoreViewModel_HiltModules.KeyModule.class,
          OtpViewModel_HiltModules.KeyModule.class,
          ProviderPickerViewModel_HiltModules.KeyModule.class,
          ProviderProfileViewModel_HiltModules.KeyModule.class,
          ReceptionSearchViewModel_HiltModules.KeyModule.class,
          ReviewsViewModel_HiltModules.KeyModule.class,
          ServiceOrderDetailViewModel_HiltModules.KeyModule.class,
          ServiceOrdersViewModel_HiltModules.KeyModule.class,
          ServicesViewModel_HiltModules.KeyModule.class,
          SubscriptionViewModel_HiltModules.KeyModule.class,
          UpdateViewModel_HiltModules.KeyModule.class,
          UserProfileViewModel_HiltModules.KeyModule.class,
          WalkInReceptionViewModel_HiltModules.KeyModule.class,
          WorkingHoursViewModel_HiltModules.KeyModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // Inherits its setter and build methods from Hilt's retained builder interface. It must stay
    // nested in its component for `@Subcomponent.Builder` to attach to it.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  @Subcomponent(
      modules = {
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          CaldaraProviderApp_HiltComponents.FragmentCBuilderModule.class,
          CaldaraProviderApp_HiltComponents.ViewCBuilderModule.class
      }
  )
  @ActivityScoped
  public abstract static class ActivityC implements ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      MainActivity_GeneratedInjector {
    // Builder seeded with the activity before build; its members come from Hilt's activity builder
    // interface.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * One per fragment instance, created under ActivityC, so fragment injections can use fragment-,
   * activity-, retained- and singleton-level bindings. Each `*_GeneratedInjector` it implements
   * adds that fragment's injection method to this one component. The 26 fragments listed include
   * `MainShellFragment` and `ServiceFragment`, which have no matching view-model modules. A new
   * injectable fragment must be added to this list or its injector method will not exist.
   */
  @Subcomponent(
      modules = {
          CaldaraProviderApp_HiltComponents.ViewWithFragmentCBuilderModule.class
      }
  )
  @FragmentScoped
  public abstract static class FragmentC implements FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent,
      AppointmentDetailFragment_GeneratedInjector,
      AppointmentsFragment_GeneratedInjector,
      CreateProviderFragment_GeneratedInjector,
      CustomerFileFragment_GeneratedInjector,
      DashboardFragment_GeneratedInjector,
      GateFragment_GeneratedInjector,
      HealthFragment_GeneratedInjector,
      InvoiceDetailFragment_GeneratedInjector,
      InvoicesFragment_GeneratedInjector,
      LoginFragment_GeneratedInjector,
      MembersFragment_GeneratedInjector,
      MoreFragment_GeneratedInjector,
      OtpFragment_GeneratedInjector,
      ProviderPickerFragment_GeneratedInjector,
      ProviderProfileFragment_GeneratedInjector,
      ReceptionSearchFragment_GeneratedInjector,
      ReviewsFragment_GeneratedInjector,
      ServiceOrderDetailFragment_GeneratedInjector,
      ServiceFragment_GeneratedInjector,
      ServicesFragment_GeneratedInjector,
      SubscriptionFragment_GeneratedInjector,
      UpdateFragment_GeneratedInjector,
      UserProfileFragment_GeneratedInjector,
      WalkInReceptionFragment_GeneratedInjector,
      WorkingHoursFragment_GeneratedInjector,
      MainShellFragment_GeneratedInjector {
    // Builder seeded with the fragment; its members come from Hilt's fragment builder interface.
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Has no modules of its own, so a service sees only singleton-level bindings plus what its
   * builder supplies.
   */
  @Subcomponent
  @ServiceScoped
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    /**
     * Builder seeded with the service instance; its members come from Hilt's service builder
     * interface.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  @Subcomponent(
      modules = {
          AppointmentDetailViewModel_HiltModules.BindsModule.class,
          AppointmentsViewModel_HiltModules.BindsModule.class,
          CreateProviderViewModel_HiltModules.BindsModule.class,
          CustomerFileViewModel_HiltModules.BindsModule.class,
          DashboardViewModel_HiltModules.BindsModule.class,
          GateViewModel_HiltModules.BindsModule.class,
          HealthViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          InvoiceDetailViewModel_HiltModules.BindsModule.class,
          InvoicesViewModel_HiltModules.BindsModule.class,
          LoginViewModel_HiltModules.BindsModule.class,
          MembersViewModel_HiltModules.BindsModule.class,
          MoreViewModel_HiltModules.BindsModule.class,
          OtpViewModel_HiltModules.BindsModule.class,
          ProviderPickerViewModel_HiltModules.BindsModule.class,
          ProviderProfileViewModel_HiltModules.BindsModule.class,
          ReceptionSearchViewModel_HiltModules.BindsModule.class,
          ReviewsViewModel_HiltModules.BindsModule.class,
          ServiceOrderDetailViewModel_HiltModules.BindsModule.class,
          ServiceOrdersViewModel_HiltModules.BindsModule.class,
          ServicesViewModel_HiltModules.BindsModule.class,
          SubscriptionViewModel_HiltModules.BindsModule.class,
          UpdateViewModel_HiltModules.BindsModule.class,
          UserProfileViewModel_HiltModules.BindsModule.class,
          WalkInReceptionViewModel_HiltModules.BindsModule.class,
          WorkingHoursViewModel_HiltModules.BindsModule.class
      }
  )
  @ViewModelScoped
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    // Builder that Hilt's view-model factory seeds before building; its members come from
    // `ViewModelComponentBuilder`.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  @Subcomponent
  @ViewScoped
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * Builder seeded with the view; its members come from Hilt's view builder interface.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  @Subcomponent
  @ViewScoped
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
    /**
     * Builder seeded with the view; its members come from Hilt's view-with-fragment builder
     * interface.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }
}
