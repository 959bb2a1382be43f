/*
 * Declares the dependency-injection component tree for the I7App application as Dagger components
 * nested in one holder class. SingletonC is the root. Each builder module marks one subcomponent
 * as a child of the component that includes it, and binds that child's Builder to the matching
 * Hilt builder type. Following those modules: SingletonC creates ActivityRetainedC and ServiceC;
 * ActivityRetainedC creates ActivityC and ViewModelC; ActivityC creates FragmentC and ViewC; and
 * FragmentC creates ViewWithFragmentC. The database, repository and server modules sit in
 * SingletonC, so their bindings are reachable from every child.
 */
package net.velsadex.i7app.ui.framework;

import androidx.hilt.work.HiltWrapper_WorkerFactoryModule;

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
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import es.nordefen.gait2care.framework.di.DatasourcesModule;

import javax.inject.Singleton;

import net.velsadex.i7app.ui.framework.account_manager.AuthenticatorService_GeneratedInjector;
import net.velsadex.i7app.ui.framework.di.DBCompaniesModule;
import net.velsadex.i7app.ui.framework.di.DBDocumentModule;
import net.velsadex.i7app.ui.framework.di.DBDocumentTypesModule;
import net.velsadex.i7app.ui.framework.di.DBUserModule;
import net.velsadex.i7app.ui.framework.di.DBWorksModule;
import net.velsadex.i7app.ui.framework.di.RepositoriesModule;
import net.velsadex.i7app.ui.framework.di.ServerModule;
import net.velsadex.i7app.ui.framework.ui.MainActivity_GeneratedInjector;
import net.velsadex.i7app.ui.framework.ui.base.BaseViewModel_HiltModules;
import net.velsadex.i7app.ui.framework.ui.base.PermissionViewModel_HiltModules;
import net.velsadex.i7app.ui.framework.ui.doc_capture.DocCaptureViewModel_HiltModules;
import net.velsadex.i7app.ui.framework.ui.home.HomeViewModel_HiltModules;
import net.velsadex.i7app.ui.framework.ui.login.LoginActivity_GeneratedInjector;
import net.velsadex.i7app.ui.framework.ui.login.LoginViewModel_HiltModules;
import net.velsadex.i7app.ui.framework.ui.recent_docs.RecentDocsViewModel_HiltModules;
import net.velsadex.i7app.ui.framework.worker.PutDocumentWorker_HiltModule;

public final class I7App_HiltComponents {
  /**
   * Private so the holder is never instantiated; only its nested types are used.
   */
  private I7App_HiltComponents() {
  }

  /**
   * Retained-activity subcomponent, created by SingletonC. It carries each view model's KeyModule,
   * while the matching BindsModule for the same view model sits in ViewModelC. Adding a view model
   * therefore needs an entry in both lists, and its builder modules let it create ActivityC and
   * ViewModelC.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          LoginViewModel_HiltModules.KeyModule.class,
          PermissionViewModel_HiltModules.KeyModule.class,
          RecentDocsViewModel_HiltModules.KeyModule.class,
          HomeViewModel_HiltModules.KeyModule.class,
          DocCaptureViewModel_HiltModules.KeyModule.class,
          BaseViewModel_HiltModules.KeyModule.class
      }
  )
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
    // Dagger implements this; ActivityRetainedCBuilderModule exposes it as
    // ActivityRetainedComponentBuilder.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Activity-level subcomponent created by ActivityRetainedC. Because it extends
   * MainActivity_GeneratedInjector and LoginActivity_GeneratedInjector, those two activities get
   * their fields filled from here. FragmentCBuilderModule and ViewCBuilderModule let it create
   * FragmentC and ViewC.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          HiltWrapper_ActivityModule.class,
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class
      }
  )
  public abstract static class ActivityC implements ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, GeneratedComponent, MainActivity_GeneratedInjector, LoginActivity_GeneratedInjector {
    // Bound to ActivityComponentBuilder in ActivityCBuilderModule.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Holds one BindsModule for each of the six view models whose KeyModule appears in
   * ActivityRetainedC. HiltViewModelFactory reaches these bindings through
   * ViewModelFactoriesEntryPoint when a view model is requested.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          LoginViewModel_HiltModules.BindsModule.class,
          PermissionViewModel_HiltModules.BindsModule.class,
          RecentDocsViewModel_HiltModules.BindsModule.class,
          HomeViewModel_HiltModules.BindsModule.class,
          DocCaptureViewModel_HiltModules.BindsModule.class,
          BaseViewModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    // Bound to ViewModelComponentBuilder in ViewModelCBuilderModule.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Fragment-level subcomponent created by ActivityC. Its only module lets it create
   * ViewWithFragmentC, for views that live inside a fragment.
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  public abstract static class FragmentC implements FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent {
    /**
     * Bound to FragmentComponentBuilder in FragmentCBuilderModule.
     */
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * View subcomponent created by ActivityC. It lists no modules, so it offers only what its
   * ancestors bind.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Like ViewC but created by FragmentC, so it also sees the fragment component's bindings.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Root component. With the Singleton scope, any binding marked singleton in the listed modules
   * yields one instance for as long as this component lives. ApplicationContextModule supplies the
   * application Context. Extending I7App_GeneratedInjector lets it inject the I7App object itself.
   * HiltWrapper_WorkerFactoryModule and PutDocumentWorker_HiltModule feed the HiltWorkerFactory
   * that I7App_MembersInjector assigns to the app.
   */
  @Singleton
  @Component(
      modules = {
          ApplicationContextModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          DatasourcesModule.class,
          DBCompaniesModule.class,
          DBDocumentTypesModule.class,
          DBDocumentModule.class,
          DBUserModule.class,
          DBWorksModule.class,
          RepositoriesModule.class,
          ServerModule.class,
          HiltWrapper_WorkerFactoryModule.class,
          PutDocumentWorker_HiltModule.class
      }
  )
  public abstract static class SingletonC implements FragmentGetContextFix.FragmentGetContextFixEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, SingletonComponent, GeneratedComponent, I7App_GeneratedInjector {
  }

  /**
   * Service subcomponent created by SingletonC. Extending AuthenticatorService_GeneratedInjector
   * lets that service get its fields injected here.
   */
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent, AuthenticatorService_GeneratedInjector {
    /**
     * Bound to ServiceComponentBuilder in ServiceCBuilderModule.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * All seven builder modules follow one pattern. The subcomponents attribute makes the named
   * subcomponent a child of whichever component includes the module. The Binds method then exposes
   * the child's Builder under the shared Hilt builder type that Hilt's component managers request.
   * This one is included by SingletonC.
   */
  @Module(
      subcomponents = ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    /**
     * Without this binding, a request for ActivityRetainedComponentBuilder would have no source
     * and Dagger would report a missing binding.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Included by ActivityRetainedC, which makes ActivityC its child.
   */
  @Module(
      subcomponents = ActivityC.class
  )
  interface ActivityCBuilderModule {
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Included by ActivityRetainedC, so view-model components hang off the retained component rather
   * than off a single ActivityC.
   */
  @Module(
      subcomponents = ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Included by ActivityC, so each fragment component sits under an activity component.
   */
  @Module(
      subcomponents = FragmentC.class
  )
  interface FragmentCBuilderModule {
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Included by ActivityC alongside FragmentCBuilderModule.
   */
  @Module(
      subcomponents = ViewC.class
  )
  interface ViewCBuilderModule {
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Included by FragmentC, so views built here can see fragment bindings.
   */
  @Module(
      subcomponents = ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Included by SingletonC, so services receive app-wide bindings but none from activity
   * components.
   */
  @Module(
      subcomponents = ServiceC.class
  )
  interface ServiceCBuilderModule {
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }
}
