package com.torbevik.di;

import com.taldavo.sdk.AWSDK;
import com.torbevik.amwell.core.flow.model.AndroidFlowModelRegistry;
import com.torbevik.amwell.core.flow.steps.DialogStepRegistry;
import com.torbevik.amwell.core.managers.AmWellConsumerManager;
import com.torbevik.amwell.core.managers.AmWellInsurerManager;
import com.torbevik.amwell.core.managers.AmWellManager;
import com.torbevik.amwell.core.managers.AmWellPharmacyManager;
import com.torbevik.amwell.core.managers.AmWellPracticeProviderManager;
import com.torbevik.amwell.core.model.AmWellDataStore;
import com.torbevik.amwell.ui.base.BasePlatformPresenter_MembersInjector;
import com.torbevik.amwell.ui.exam.visit_details.AmWellVisitDetailsPresenter;
import com.torbevik.amwell.ui.exam.visit_details.AmWellVisitDetailsPresenter_MembersInjector;
import com.torbevik.amwell.ui.insurer.AmWellInsertSubscribersDetailsPresenter;
import com.torbevik.amwell.ui.insurer.AmWellInsertSubscribersDetailsPresenter_MembersInjector;
import com.torbevik.amwell.ui.insurer.AmWellInsertSubscriptionCodePresenter;
import com.torbevik.amwell.ui.insurer.AmWellInsertSubscriptionCodePresenter_MembersInjector;
import com.torbevik.amwell.ui.insurer.AmWellInsuranceBasePresenter_MembersInjector;
import com.torbevik.amwell.ui.insurer.AmWellSelectInsurerPresenter;
import com.torbevik.amwell.ui.insurer.AmWellSelectInsurerPresenter_MembersInjector;
import com.torbevik.amwell.ui.profile.AmWellShippingAddressPresenter;
import com.torbevik.amwell.ui.profile.AmWellShippingAddressPresenter_MembersInjector;
import com.torbevik.amwell.ui.profile.pharmacy.AmWellPharmacyPresenter;
import com.torbevik.amwell.ui.profile.pharmacy.AmWellPharmacyPresenter_MembersInjector;
import com.torbevik.amwell.ui.profile.preview.AmWellVisitProfilePreviewPresenter;
import com.torbevik.amwell.ui.profile.preview.AmWellVisitProfilePreviewPresenter_MembersInjector;
import com.torbevik.amwell.ui.profile.state.AmWellChooseStatePresenter;
import com.torbevik.amwell.ui.profile.state.AmWellChooseStatePresenter_MembersInjector;
import com.torbevik.amwell.ui.terms.OutstandingDisclaimerPresenter;
import com.torbevik.amwell.ui.terms.OutstandingDisclaimerPresenter_MembersInjector;
import com.torbevik.amwell.ui.terms.TermsDetailedPresenter;
import com.torbevik.amwell.ui.terms.TermsDetailedPresenter_MembersInjector;
import com.torbevik.amwell.ui.terms.TermsListPresenter;
import com.torbevik.amwell.ui.terms.TermsListPresenter_MembersInjector;
import com.torbevik.core.location.AndroidLocationManager;
import com.torbevik.di.module.AmWellModule;
import com.torbevik.di.module.AppModule;
import com.torbevik.di.module.CrossPlatformModule;
import com.torbevik.di.module.InitializerModule;
import com.torbevik.di.module.NetworkModule;
import com.torbevik.di.module.ResourceModule;
import com.torbevik.di.module.RouterModule;
import com.torbevik.di.module.StorageModule;
import com.torbevik.di.module.WifiModule;
import com.torbevik.generated.AmWellChooseStateController;
import com.torbevik.generated.AmWellInsertSubscribersDetailsController;
import com.torbevik.generated.AmWellInsertSubscriptionCodeController;
import com.torbevik.generated.AmWellPharmacyController;
import com.torbevik.generated.AmWellSelectInsurerController;
import com.torbevik.generated.AmWellShippingAddressController;
import com.torbevik.generated.AmWellVisitDetailsController;
import com.torbevik.generated.AmWellVisitProfilePreviewController;
import com.torbevik.generated.OutstandingDisclaimerController;
import com.torbevik.generated.PatientsController;
import com.torbevik.generated.SettingsController;
import com.torbevik.generated.StorageHelper;
import com.torbevik.generated.TermsDetailedController;
import com.torbevik.generated.TermsListController;
import com.torbevik.ui.registration.preview.BaseProfilePresenter_MembersInjector;
import com.torbevik.ui.router.ContextProvider;
import com.torbevik.ui.router.IActionDispatcher;
import dagger.internal.Preconditions;

import javax.inject.Provider;

// Generated application component: holds the providers, the AmWell subcomponent that injects
// presenters, and the builder used to assemble the component.
public final class DaggerAppComponent implements AppComponent {
  /**
   * Only the wifi module is kept on the component itself; the other modules are read from the
   * builder and are reachable only through the providers created from them.
   */
  private WifiModule wifiModule;

  private Provider<ContextProvider> provideContextProvider;

  private Provider<DialogStepRegistry> provideDialogStepRegistryProvider;

  private Provider<AmWellDataStore> provideAmWellDataStoreProvider;

  private Provider<AndroidFlowModelRegistry> provideAndroidFlowModelRegistryProvider;

  private Provider<AWSDK> provideAWSDKProvider;

  private Provider<AmWellConsumerManager> provideAmWellConsumerManagerProvider;

  private Provider<AmWellPracticeProviderManager> provideAmWellPracticeProviderManagerProvider;

  private Provider<AmWellManager> provideAmWellManagerProvider;

  private Provider<IActionDispatcher> provideRouterDispatcherProvider;

  private Provider<OutstandingDisclaimerController> provideOutstandingDisclaimerControllerProvider;

  private Provider<StorageHelper> provideStorageHelperProvider;

  private Provider<PatientsController> providePatientsControllerProvider;

  private Provider<AmWellVisitDetailsController> provideAmWellVisitDetailsControllerProvider;

  private Provider<SettingsController> provideSettingsControllerProvider;

  private Provider<AmWellSelectInsurerController> provideAmWellSelectInsurerControllerProvider;

  private Provider<AmWellInsurerManager> provideAmWellInsurerManagerProvider;

  private Provider<AmWellInsertSubscriptionCodeController>
      provideAmWellInsertSubscriptionCodeControllerProvider;

  private Provider<AmWellInsertSubscribersDetailsController>
      provideAmWellInsertSubscribersDetailsControllerProvider;

  private Provider<AmWellPharmacyController> provideAmWellPharmacyControllerProvider;

  private Provider<AmWellPharmacyManager> provideAmWellPharmacyManagerProvider;

  private Provider<AndroidLocationManager> provideLocationManagerProvider;

  private Provider<AmWellShippingAddressController> provideAmWellShippingAddressControllerProvider;

  private Provider<AmWellChooseStateController> provideAmWellChooseStateControllerProvider;

  private Provider<AmWellVisitProfilePreviewController>
      provideAmWellVisitProfilePreviewControllerProvider;

  private Provider<TermsListController> provideTermsListControllerProvider;

  private Provider<TermsDetailedController> provideTermsDetailedControllerProvider;

  public static final class Builder {
    private AppModule appModule;

    private RouterModule routerModule;

    private CrossPlatformModule crossPlatformModule;

    private NetworkModule networkModule;

    private StorageModule storageModule;

    private WifiModule wifiModule;

    private AmWellModule amWellModule;

    private InitializerModule initializerModule;

    private ResourceModule resourceModule;

    /**
     * The constructor is private, so instances come only through a factory on the outer class and
     * never directly.
     */
    private Builder() {}

    /**
     * appModule is the only required module; build() fails fast with IllegalStateException when it
     * was never set, while every other module falls back to a default instance created with its
     * no-argument constructor.
     */
    public AppComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      // Each default is created only when the caller supplied nothing, so a module passed through
      // its setter always wins over the default, whatever order the setters and build() are called
      // in.
      if (routerModule == null) {
        this.routerModule = new RouterModule();
      }
      if (crossPlatformModule == null) {
        this.crossPlatformModule = new CrossPlatformModule();
      }
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (storageModule == null) {
        this.storageModule = new StorageModule();
      }
      if (wifiModule == null) {
        this.wifiModule = new WifiModule();
      }
      if (amWellModule == null) {
        this.amWellModule = new AmWellModule();
      }
      if (initializerModule == null) {
        this.initializerModule = new InitializerModule();
      }
      if (resourceModule == null) {
        this.resourceModule = new ResourceModule();
      }
      // The builder hands itself to the component constructor, so all nine module fields must be
      // non-null by this point; the checks above guarantee that.
      return new DaggerAppComponent(this);
    }

    public Builder appModule(AppModule appModule) {
      // Setters reject null right away through Preconditions.checkNotNull, so a null module fails
      // at the call site rather than silently falling back to a default in build().
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder routerModule(RouterModule routerModule) {
      this.routerModule = Preconditions.checkNotNull(routerModule);
      return this;
    }

    public Builder crossPlatformModule(CrossPlatformModule crossPlatformModule) {
      this.crossPlatformModule = Preconditions.checkNotNull(crossPlatformModule);
      return this;
    }

    public Builder storageModule(StorageModule storageModule) {
      this.storageModule = Preconditions.checkNotNull(storageModule);
      return this;
    }

    public Builder wifiModule(WifiModule wifiModule) {
      this.wifiModule = Preconditions.checkNotNull(wifiModule);
      return this;
    }

    public Builder resourceModule(ResourceModule resourceModule) {
      this.resourceModule = Preconditions.checkNotNull(resourceModule);
      return this;
    }

    public Builder initializerModule(InitializerModule initializerModule) {
      this.initializerModule = Preconditions.checkNotNull(initializerModule);
      return this;
    }

    public Builder networkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    public Builder amWellModule(AmWellModule amWellModule) {
      this.amWellModule = Preconditions.checkNotNull(amWellModule);
      return this;
    }
  }

  /**
   * The subcomponent has no fields of its own; every dependency is read from the enclosing
   * component's providers, so presenters injected here share whatever scoping those providers
   * apply.
   */
  private final class AmWellComponentImpl implements AmWellComponent {
    /**
     * Each public inject overload only delegates to a private helper, and the helper's return
     * value is dropped because injection mutates the presenter in place.
     */
    @Override
    public void inject(AmWellPharmacyPresenter presenter) {
      injectAmWellPharmacyPresenter(presenter);
    }

    @Override
    public void inject(OutstandingDisclaimerPresenter presenter) {
      injectOutstandingDisclaimerPresenter(presenter);
    }

    @Override
    public void inject(TermsDetailedPresenter presenter) {
      injectTermsDetailedPresenter(presenter);
    }

    @Override
    public void inject(
        AmWellInsertSubscribersDetailsPresenter amWellInsertSubscribersDetailsPresenter) {
      injectAmWellInsertSubscribersDetailsPresenter(amWellInsertSubscribersDetailsPresenter);
    }

    @Override
    public void inject(AmWellVisitProfilePreviewPresenter presenter) {
      injectAmWellVisitProfilePreviewPresenter(presenter);
    }

    @Override
    public void inject(AmWellShippingAddressPresenter presenter) {
      injectAmWellShippingAddressPresenter(presenter);
    }

    @Override
    public void inject(AmWellVisitDetailsPresenter presenter) {
      injectAmWellVisitDetailsPresenter(presenter);
    }

    @Override
    public void inject(AmWellSelectInsurerPresenter presenter) {
      injectAmWellSelectInsurerPresenter(presenter);
    }

    @Override
    public void inject(AmWellChooseStatePresenter presenter) {
      injectAmWellChooseStatePresenter(presenter);
    }

    @Override
    public void inject(TermsListPresenter presenter) {
      injectTermsListPresenter(presenter);
    }

    @Override
    public void inject(AmWellInsertSubscriptionCodePresenter presenter) {
      injectAmWellInsertSubscriptionCodePresenter(presenter);
    }

    /**
     * The base-class dialog registry is injected before the subclass members, so the subclass
     * fields are filled only after the inherited ones.
     */
    private TermsListPresenter injectTermsListPresenter(TermsListPresenter instance) {
      // Every presenter in this subcomponent receives the dialog registry first; any new presenter
      // added here should keep that first step so the inherited field is never left unset.
      BasePlatformPresenter_MembersInjector.injectDialogRegistry(
          instance, DaggerAppComponent.this.provideDialogStepRegistryProvider.get());
      TermsListPresenter_MembersInjector.injectController(
          instance, DaggerAppComponent.this.provideTermsListControllerProvider.get());
      TermsListPresenter_MembersInjector.injectFlowModelRegistry(
          instance, DaggerAppComponent.this.provideAndroidFlowModelRegistryProvider.get());
      return instance;
    }

    private TermsDetailedPresenter injectTermsDetailedPresenter(TermsDetailedPresenter instance) {
      BasePlatformPresenter_MembersInjector.injectDialogRegistry(
          instance, DaggerAppComponent.this.provideDialogStepRegistryProvider.get());
      TermsDetailedPresenter_MembersInjector.injectController(
          instance, DaggerAppComponent.this.provideTermsDetailedControllerProvider.get());
      return instance;
    }

    /**
     * This presenter pulls from six providers; each get() runs on every injection, so an unscoped
     * provider yields a fresh instance for each presenter rather than a shared one.
     */
    private AmWellVisitDetailsPresenter injectAmWellVisitDetailsPresenter(
        AmWellVisitDetailsPresenter instance) {
      BasePlatformPresenter_MembersInjector.injectDialogRegistry(
          instance, DaggerAppComponent.this.provideDialogStepRegistryProvider.get());
      AmWellVisitDetailsPresenter_MembersInjector.injectController(
          instance, DaggerAppComponent.this.provideAmWellVisitDetailsControllerProvider.get());
      AmWellVisitDetailsPresenter_MembersInjector.injectAmWellPracticeProviderManager(
          instance, DaggerAppComponent.this.provideAmWellPracticeProviderManagerProvider.get());
      AmWellVisitDetailsPresenter_MembersInjector.injectAmWellDataStore(
          instance, DaggerAppComponent.this.provideAmWellDataStoreProvider.get());
      AmWellVisitDetailsPresenter_MembersInjector.injectPatientsController(
          instance, DaggerAppComponent.this.providePatientsControllerProvider.get());
      AmWellVisitDetailsPresenter_MembersInjector.injectFlowModelRegistry(
          instance, DaggerAppComponent.this.provideAndroidFlowModelRegistryProvider.get());
      return instance;
    }

    private OutstandingDisclaimerPresenter injectOutstandingDisclaimerPresenter(
        OutstandingDisclaimerPresenter instance) {
      BasePlatformPresenter_MembersInjector.injectDialogRegistry(
          instance, DaggerAppComponent.this.provideDialogStepRegistryProvider.get());
      OutstandingDisclaimerPresenter_MembersInjector.injectAmWellDataStore(
          instance, DaggerAppComponent.this.provideAmWellDataStoreProvider.get());
      OutstandingDisclaimerPresenter_MembersInjector.injectController(
          instance, DaggerAppComponent.this.provideOutstandingDisclaimerControllerProvider.get());
      OutstandingDisclaimerPresenter_MembersInjector.injectFlowModelRegistry(
          instance, DaggerAppComponent.this.provideAndroidFlowModelRegistryProvider.get());
      OutstandingDisclaimerPresenter_MembersInjector.injectConsumerManager(
          instance, DaggerAppComponent.this.provideAmWellConsumerManagerProvider.get());
      OutstandingDisclaimerPresenter_MembersInjector.injectAmWellManager(
          instance, DaggerAppComponent.this.provideAmWellManagerProvider.get());
      OutstandingDisclaimerPresenter_MembersInjector.injectDispatcher(
          instance, DaggerAppComponent.this.provideRouterDispatcherProvider.get());
      return instance;
    }

    /**
     * The three insurance presenters share the same five AmWellInsuranceBasePresenter fields,
     * injected in the same order: dispatcher, context provider, insurer manager, consumer manager,
     * data store. Only the controller injected last differs between them.
     */
    private AmWellSelectInsurerPresenter injectAmWellSelectInsurerPresenter(
        AmWellSelectInsurerPresenter instance) {
      BasePlatformPresenter_MembersInjector.injectDialogRegistry(
          instance, DaggerAppComponent.this.provideDialogStepRegistryProvider.get());
      // These five calls fill fields declared on the shared insurance base class; a change to that
      // base class's injected members has to be mirrored in all three insurance helpers.
      AmWellInsuranceBasePresenter_MembersInjector.injectDispatcher(
          instance, DaggerAppComponent.this.provideRouterDispatcherProvider.get());
      AmWellInsuranceBasePresenter_MembersInjector.injectContextProvider(
          instance, DaggerAppComponent.this.provideContextProvider.get());
      AmWellInsuranceBasePresenter_MembersInjector.injectAwInsurerManager(
          instance, DaggerAppComponent.this.provideAmWellInsurerManagerProvider.get());
      AmWellInsuranceBasePresenter_MembersInjector.injectConsumerManager(
          instance, DaggerAppComponent.this.provideAmWellConsumerManagerProvider.get());
      AmWellInsuranceBasePresenter_MembersInjector.injectAmWellDataStore(
          instance, DaggerAppComponent.this.provideAmWellDataStoreProvider.get());
      // The subclass controller comes after all base-class fields, following the superclass-first
      // order used throughout.
      AmWellSelectInsurerPresenter_MembersInjector.injectController(
          instance, DaggerAppComponent.this.provideAmWellSelectInsurerControllerProvider.get());
      return instance;
    }

    private AmWellInsertSubscribersDetailsPresenter injectAmWellInsertSubscribersDetailsPresenter(
        AmWellInsertSubscribersDetailsPresenter instance) {
      BasePlatformPresenter_MembersInjector.injectDialogRegistry(
          instance, DaggerAppComponent.this.provideDialogStepRegistryProvider.get());
      AmWellInsuranceBasePresenter_MembersInjector.injectDispatcher(
          instance, DaggerAppComponent.this.provideRouterDispatcherProvider.get());
      AmWellInsuranceBasePresenter_MembersInjector.injectContextProvider(
          instance, DaggerAppComponent.this.provideContextProvider.get());
      AmWellInsuranceBasePresenter_MembersInjector.injectAwInsurerManager(
          instance, DaggerAppComponent.this.provideAmWellInsurerManagerProvider.get());
      AmWellInsuranceBasePresenter_MembersInjector.injectConsumerManager(
          instance, DaggerAppComponent.this.provideAmWellConsumerManagerProvider.get());
      AmWellInsuranceBasePresenter_MembersInjector.injectAmWellDataStore(
          instance, DaggerAppComponent.this.provideAmWellDataStoreProvider.get());
      AmWellInsertSubscribersDetailsPresenter_MembersInjector.injectController(
          instance, DaggerAppComponent.this.provideAmWellInsertSubscribersDetailsControllerProvider.get());
      return instance;
    }

    private AmWellInsertSubscriptionCodePresenter injectAmWellInsertSubscriptionCodePresenter(
        AmWellInsertSubscriptionCodePresenter instance) {
      BasePlatformPresenter_MembersInjector.injectDialogRegistry(
          instance, DaggerAppComponent.this.provideDialogStepRegistryProvider.get());
      AmWellInsuranceBasePresenter_MembersInjector.injectDispatcher(
          instance, DaggerAppComponent.this.provideRouterDispatcherProvider.get());
      AmWellInsuranceBasePresenter_MembersInjector.injectContextProvider(
          instance, DaggerAppComponent.this.provideContextProvider.get());
      AmWellInsuranceBasePresenter_MembersInjector.injectAwInsurerManager(
          instance, DaggerAppComponent.this.provideAmWellInsurerManagerProvider.get());
      AmWellInsuranceBasePresenter_MembersInjector.injectConsumerManager(
          instance, DaggerAppComponent.this.provideAmWellConsumerManagerProvider.get());
      AmWellInsuranceBasePresenter_MembersInjector.injectAmWellDataStore(
          instance, DaggerAppComponent.this.provideAmWellDataStoreProvider.get());
      AmWellInsertSubscriptionCodePresenter_MembersInjector.injectController(
          instance, DaggerAppComponent.this.provideAmWellInsertSubscriptionCodeControllerProvider.get());
      return instance;
    }

    /**
     * The pharmacy presenter gets both its own controller and the settings controller, plus
     * location and context access, all set through its own members injector rather than a shared
     * base.
     */
    private AmWellPharmacyPresenter injectAmWellPharmacyPresenter(AmWellPharmacyPresenter instance) {
      BasePlatformPresenter_MembersInjector.injectDialogRegistry(
          instance, DaggerAppComponent.this.provideDialogStepRegistryProvider.get());
      AmWellPharmacyPresenter_MembersInjector.injectController(
          instance, DaggerAppComponent.this.provideAmWellPharmacyControllerProvider.get());
      AmWellPharmacyPresenter_MembersInjector.injectSettingsController(
          instance, DaggerAppComponent.this.provideSettingsControllerProvider.get());
      AmWellPharmacyPresenter_MembersInjector.injectAmWellPharmacyManager(
          instance, DaggerAppComponent.this.provideAmWellPharmacyManagerProvider.get());
      AmWellPharmacyPresenter_MembersInjector.injectLocationManager(
          instance, DaggerAppComponent.this.provideLocationManagerProvider.get());
      AmWellPharmacyPresenter_MembersInjector.injectContextProvider(
          instance, DaggerAppComponent.this.provideContextProvider.get());
      AmWellPharmacyPresenter_MembersInjector.injectAmWellDataStore(
          instance, DaggerAppComponent.this.provideAmWellDataStoreProvider.get());
      return instance;
    }

    private AmWellShippingAddressPresenter injectAmWellShippingAddressPresenter(
        AmWellShippingAddressPresenter instance) {
      BasePlatformPresenter_MembersInjector.injectDialogRegistry(
          instance, DaggerAppComponent.this.provideDialogStepRegistryProvider.get());
      AmWellShippingAddressPresenter_MembersInjector.injectController(
          instance, DaggerAppComponent.this.provideAmWellShippingAddressControllerProvider.get());
      // The SDK object is handed straight to this presenter; of all the presenters here, only this
      // one receives it.
      AmWellShippingAddressPresenter_MembersInjector.injectAwsdk(
          instance, DaggerAppComponent.this.provideAWSDKProvider.get());
      return instance;
    }

    private AmWellChooseStatePresenter injectAmWellChooseStatePresenter(
        AmWellChooseStatePresenter instance) {
      BasePlatformPresenter_MembersInjector.injectDialogRegistry(
          instance, DaggerAppComponent.this.provideDialogStepRegistryProvider.get());
      AmWellChooseStatePresenter_MembersInjector.injectController(
          instance, DaggerAppComponent.this.provideAmWellChooseStateControllerProvider.get());
      AmWellChooseStatePresenter_MembersInjector.injectAmWellManager(
          instance, DaggerAppComponent.this.provideAmWellManagerProvider.get());
      AmWellChooseStatePresenter_MembersInjector.injectAmWellConsumerManager(
          instance, DaggerAppComponent.this.provideAmWellConsumerManagerProvider.get());
      AmWellChooseStatePresenter_MembersInjector.injectDispatcher(
          instance, DaggerAppComponent.this.provideRouterDispatcherProvider.get());
      AmWellChooseStatePresenter_MembersInjector.injectAmWellDataStore(
          instance, DaggerAppComponent.this.provideAmWellDataStoreProvider.get());
      return instance;
    }

    /**
     * Injection runs across three levels: the platform base first, then the profile base's storage
     * helper, then this class's own controller and data store.
     */
    private AmWellVisitProfilePreviewPresenter injectAmWellVisitProfilePreviewPresenter(
        AmWellVisitProfilePreviewPresenter instance) {
      BasePlatformPresenter_MembersInjector.injectDialogRegistry(
          instance, DaggerAppComponent.this.provideDialogStepRegistryProvider.get());
      // BaseProfilePresenter sits between the platform base and this presenter, so its storage
      // helper is set before the class's own members.
      BaseProfilePresenter_MembersInjector.injectStorageHelper(
          instance, DaggerAppComponent.this.provideStorageHelperProvider.get());
      AmWellVisitProfilePreviewPresenter_MembersInjector.injectController(
          instance, DaggerAppComponent.this.provideAmWellVisitProfilePreviewControllerProvider.get());
      AmWellVisitProfilePreviewPresenter_MembersInjector.injectAmWellDataStore(
          instance, DaggerAppComponent.this.provideAmWellDataStoreProvider.get());
      return instance;
    }
  }
}
