/*
 * Builds and holds the objects that one view-model scope needs. It keeps the module instances and
 * the SavedStateHandle it was given, and creates one SwitchingProvider per binding. Each
 * SwitchingProvider is told which binding to build by an int id, and is handed this container plus
 * the fragment and app graphs so it can reach other bindings. Providers for use cases, loaders and
 * repositories are wrapped in DoubleCheck, so each builds its value once and then returns that
 * same instance for the life of this container. Providers for view models stay unwrapped, and
 * getHiltViewModelMap hands them to HiltViewModelFactory keyed by view-model class name.
 */
package app.di.factory;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.bridge.FindSimulationUseCase;
import app.bridge.SaveSimulationUseCase;
import app.emailchange.usecase.AuthentificationRenforceeUseCase;
import app.emailchange.usecase.RenvoyerCodeOtpUseCase;
import app.insured.DataSourceHolder;
import app.insured.DataSourceWrapper;
import app.insured.InsuredInfoLoader;
import app.passwordchange.otp.ModifierMotDePasseUseCase;
import app.preferences.DeleteUserPreferencesUseCase;
import app.simulation.SalaryBulletinLoader;
import app.simulation.SimulationCreator;
import app.simulij.usecase.AddProfilUseCase;
import app.simulij.usecase.DeleteRemoteDocumentUseCase;
import app.simulij.usecase.FindRemoteIdDepotUseCase;
import app.simulij.usecase.FindStepsUseCase;
import app.suppressioncompte.SupprimerCompteUseCase;
import changeremail.ChangerEmailUseCase;
import fichieraide.FindRemoteFichierAideUseCase;
import parametrage.ParametrageLoader;
import parametrage.ParametrageSource;
import steps.AccessibilityRule;
import steps.CompletionRule;
import steps.DepotRepository;
import steps.FichierRepository;
import steps.Sorter;
import steps.StepDescriptionBuilder;
import steps.StepDescriptorFinder;
import steps.StepVocalisationBuilder;
import usecase.DataRepository;
import vitale.VerifierVitaleUseCase;

import java.util.Collections;
import java.util.Map;

import com.google.common.collect.ImmutableMap;

import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.Provider;

public final class ServiceContainer implements ViewModelComponent, GeneratedComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint {
    /**
     * The app-wide graph; the same instance is also passed to every SwitchingProvider, so bindings
     * of the wider scope can be reached from here.
     */
    public final AppGraph appComponent;
    // The module instances (preferences, settings, clients, stores, analytics, resources, crash
    // reporter) are only held.
    public final Object preferences;
    public final Object settings;
    public final Object networkClient;
    public final Object dataStore;
    /**
     * Holds the SavedStateHandle passed to the constructor; one handle serves this whole
     * container.
     */
    public final SavedStateHandle viewModelStore;
    public final Object apiClient;
    public final Object cacheStore;
    public final Object analytics;
    public final Object resourceProvider;
    public final Object crashReporter;
    /**
     * Each lazy field is a DoubleCheck wrapper: the first get builds the value through its
     * SwitchingProvider and caches it, so later gets in this container return that same object.
     * Fields of the same type, such as the four SaveSimulationUseCase providers, have different
     * ids and each keeps its own cache.
     */
    public final Provider<SaveSimulationUseCase> lazyClaimsStore;
    public final Provider<SaveSimulationUseCase> lazyConsentStore;
    public final Provider<SimulationCreator> lazyContactStore;
    /**
     * Typed as Object, so a caller has to cast whatever it returns.
     */
    public final Provider<Object> lazyCoverageStore;
    public final Provider<DataSourceHolder> lazyDocumentStore;
    public final Provider<FichierRepository> lazyDocumentUploadStore;
    public final Provider<CompletionRule> lazyFeedbackStore;
    public final Provider<SaveSimulationUseCase> lazyOfflineCache;
    public final Provider<InsuredInfoLoader> lazyPaymentGateway;
    public final Provider<FindSimulationUseCase> lazyAppointmentStore;
    public final Provider<SaveSimulationUseCase> lazyPrivacyStore;
    public final Provider<AccessibilityRule> lazyRatingStore;
    public final Provider<FindSimulationUseCase> lazyRefundStore;
    public final Provider<DeleteRemoteDocumentUseCase> lazyReminderStore;
    public final Provider<StepDescriptorFinder> lazySupportStore;
    public final Provider<StepDescriptionBuilder> lazySurveyStore;
    public final Provider<DataSourceWrapper> lazyAuthGateway;
    public final Provider<FindRemoteIdDepotUseCase> lazyAddressStore;
    public final Provider<ParametrageLoader> lazyBeneficiaryStore;
    public final Provider<SupprimerCompteUseCase> lazyCardStore;
    public final Provider<RenvoyerCodeOtpUseCase> lazyChildStore;
    public final Provider<VerifierVitaleUseCase> lazyElderStore;
    public final Provider<ModifierMotDePasseUseCase> lazyGrantStore;
    public final Provider<FindRemoteFichierAideUseCase> lazyHearingStore;
    public final Provider<FindStepsUseCase> lazyHelpStore;
    public final Provider<AuthentificationRenforceeUseCase> lazyHospitalStore;
    public final Provider<Sorter> lazyInsurerStore;
    public final Provider<DataRepository> lazyLaboratoryStore;
    public final Provider<RenvoyerCodeOtpUseCase> lazyMessageStore;
    public final Provider<AuthentificationRenforceeUseCase> lazyNotificationStore;
    public final Provider<ParametrageLoader> lazyPharmacyStore;
    public final Provider<AddProfilUseCase> lazyPhoneStore;
    public final Provider<DepotRepository> lazyPhotoStore;
    public final Provider<SalaryBulletinLoader> lazyPractitionerStore;
    public final Provider<ParametrageSource> lazyTariffStore;
    public final Provider<DeleteUserPreferencesUseCase> lazyTransferStore;
    public final Provider<ChangerEmailUseCase> lazyTransportStore;
    public final Provider<StepVocalisationBuilder> lazyTutorialStore;
    public final Provider<FindSimulationUseCase> lazyUserRepository;
    /**
     * View-model providers are not wrapped, so every get goes straight to the SwitchingProvider
     * and this container caches nothing for them.
     */
    public final SwitchingProvider<Object> menuProvider;
    public final SwitchingProvider<Object> claimsProvider;
    public final SwitchingProvider<Object> refundProvider;
    public final SwitchingProvider<Object> reimbursementProvider;
    public final SwitchingProvider<Object> pharmacyProvider;
    public final SwitchingProvider<Object> laboratoryProvider;
    public final SwitchingProvider<Object> nurseProvider;
    public final SwitchingProvider<Object> maternityProvider;
    public final SwitchingProvider<Object> elderProvider;
    public final SwitchingProvider<Object> grantProvider;
    public final SwitchingProvider<Object> messageProvider;
    public final SwitchingProvider<Object> privacyProvider;
    public final SwitchingProvider<Object> addressProvider;
    public final SwitchingProvider<Object> transferProvider;

    /**
     * fragment is not stored; it only reaches the SwitchingProviders. The provider argument is
     * kept as resourceProvider.
     */
    public ServiceContainer(RootComponent fragment, AppGraph appComponent, Object provider, Object analytics, Object apiClient, Object cacheStore, Object networkClient, Object dataStore, Object settings, Object preferences, Object crashReporter, SavedStateHandle viewModelStore) {
        this.appComponent = appComponent;
        this.preferences = preferences;
        this.settings = settings;
        this.networkClient = networkClient;
        this.dataStore = dataStore;
        this.viewModelStore = viewModelStore;
        this.apiClient = apiClient;
        this.cacheStore = cacheStore;
        this.analytics = analytics;
        this.resourceProvider = provider;
        this.crashReporter = crashReporter;
        // The int passed to each provider selects what it builds. Numbers are unique across both
        // cached and bare SwitchingProvider calls, none reused, so a new binding needs an unused
        // number.
        this.lazyUserRepository = DoubleCheck.provider(new SwitchingProvider<>(fragment, appComponent, this, 1));
        this.lazyOfflineCache = DoubleCheck.provider(new SwitchingProvider<>(fragment, appComponent, this, 2));
        this.lazyAuthGateway = DoubleCheck.provider(new SwitchingProvider<>(fragment, appComponent, this, 3));
        // Id 0 is the first unwrapped view-model provider, assigned once the cached stores 1 to 3
        // are in place.
        this.menuProvider = new SwitchingProvider<>(fragment, appComponent, this, 0);
        // Assignment order is not numeric order. What matters is that each provider is assigned
        // before any later line that could resolve through it.
        this.lazyCoverageStore = DoubleCheck.provider(new SwitchingProvider<>(fragment, appComponent, this, 5));
        this.lazyPaymentGateway = DoubleCheck.provider(new SwitchingProvider<>(fragment, appComponent, this, 8));
        this.lazyDocumentStore = DoubleCheck.provider(new SwitchingProvider<>(fragment, appComponent, this, 9));
        // Provider 4 is created after 5, 8 and 9, the stores it sits beside, so those fields are
        // set by the time it can be asked for a value.
        this.claimsProvider = new SwitchingProvider<>(fragment, appComponent, this, 4);
        this.lazyClaimsStore = DoubleCheck.provider(new SwitchingProvider<>(fragment, appComponent, this, 11));
        // Provider 10 comes right after store 11, and provider 12 then follows stores 13 to 15, so
        // the stores placed around each view-model provider exist before it.
        this.refundProvider = new SwitchingProvider<>(fragment, appComponent, this, 10);
        this.lazyRefundStore = DoubleCheck.provider(new SwitchingProvider<>(fragment, appComponent, this, 13));
        this.lazyAppointmentStore = DoubleCheck.provider(new SwitchingProvider<>(fragment, appComponent, this, 14));
        this.lazyReminderStore = DoubleCheck.provider(new SwitchingProvider<>(fragment, appComponent, this, 15));
        this.reimbursementProvider = new SwitchingProvider<>(fragment, appComponent, this, 12);
        // Stores 17 to 21 are assigned out of numeric order (19, 18, 20, 17, 21). All five exist
        // before provider 16 closes the run, and that is the only order that matters here.
        this.lazyTariffStore = DoubleCheck.provider(new SwitchingProvider<>(fragment, appComponent, this, 19));
        this.lazyBeneficiaryStore = DoubleCheck.provider(new SwitchingProvider<>(fragment, appComponent, this, 18));
        this.lazyInsurerStore = DoubleCheck.provider(new SwitchingProvider<>(fragment, appComponent, this, 20));
        this.lazyPractitionerStore = DoubleCheck.provider(new SwitchingProvider<>(fragment, appComponent, this, 17));
        this.lazyPharmacyStore = DoubleCheck.provider(new SwitchingProvider<>(fragment, appComponent, this, 21));
        this.pharmacyProvider = new SwitchingProvider<>(fragment, appComponent, this, 16);
        // Each later view-model provider is likewise assigned after its cached stores: 22 after
        // 23, 24 after 25 and 28, 31 after 32, 36 after 38 and 37, 39 after 40, and 43 after 44
        // and 46.
        this.lazyLaboratoryStore = DoubleCheck.provider(new SwitchingProvider<>(fragment, appComponent, this, 23));
        this.laboratoryProvider = new SwitchingProvider<>(fragment, appComponent, this, 22);
        this.lazyTransportStore = DoubleCheck.provider(new SwitchingProvider<>(fragment, appComponent, this, 25));
        this.lazyHearingStore = DoubleCheck.provider(new SwitchingProvider<>(fragment, appComponent, this, 28));
        this.nurseProvider = new SwitchingProvider<>(fragment, appComponent, this, 24);
        this.lazyHospitalStore = DoubleCheck.provider(new SwitchingProvider<>(fragment, appComponent, this, 32));
        this.maternityProvider = new SwitchingProvider<>(fragment, appComponent, this, 31);
        this.lazyChildStore = DoubleCheck.provider(new SwitchingProvider<>(fragment, appComponent, this, 38));
        this.lazyElderStore = DoubleCheck.provider(new SwitchingProvider<>(fragment, appComponent, this, 37));
        this.elderProvider = new SwitchingProvider<>(fragment, appComponent, this, 36);
        this.lazyGrantStore = DoubleCheck.provider(new SwitchingProvider<>(fragment, appComponent, this, 40));
        this.grantProvider = new SwitchingProvider<>(fragment, appComponent, this, 39);
        this.lazyNotificationStore = DoubleCheck.provider(new SwitchingProvider<>(fragment, appComponent, this, 44));
        this.lazyMessageStore = DoubleCheck.provider(new SwitchingProvider<>(fragment, appComponent, this, 46));
        this.messageProvider = new SwitchingProvider<>(fragment, appComponent, this, 43);
        // Provider 48 waits for stores 49 to 52. Provider 53 waits for stores 54 to 62, which are
        // assigned in the order 55, 57, 56, 58, 59, 54, 60, 61, 62.
        this.lazyDocumentUploadStore = DoubleCheck.provider(new SwitchingProvider<>(fragment, appComponent, this, 49));
        this.lazyPhotoStore = DoubleCheck.provider(new SwitchingProvider<>(fragment, appComponent, this, 50));
        this.lazyConsentStore = DoubleCheck.provider(new SwitchingProvider<>(fragment, appComponent, this, 51));
        this.lazyPrivacyStore = DoubleCheck.provider(new SwitchingProvider<>(fragment, appComponent, this, 52));
        this.privacyProvider = new SwitchingProvider<>(fragment, appComponent, this, 48);
        this.lazySupportStore = DoubleCheck.provider(new SwitchingProvider<>(fragment, appComponent, this, 55));
        this.lazyFeedbackStore = DoubleCheck.provider(new SwitchingProvider<>(fragment, appComponent, this, 57));
        this.lazyRatingStore = DoubleCheck.provider(new SwitchingProvider<>(fragment, appComponent, this, 56));
        this.lazySurveyStore = DoubleCheck.provider(new SwitchingProvider<>(fragment, appComponent, this, 58));
        this.lazyTutorialStore = DoubleCheck.provider(new SwitchingProvider<>(fragment, appComponent, this, 59));
        this.lazyHelpStore = DoubleCheck.provider(new SwitchingProvider<>(fragment, appComponent, this, 54));
        this.lazyContactStore = DoubleCheck.provider(new SwitchingProvider<>(fragment, appComponent, this, 60));
        this.lazyAddressStore = DoubleCheck.provider(new SwitchingProvider<>(fragment, appComponent, this, 61));
        this.lazyPhoneStore = DoubleCheck.provider(new SwitchingProvider<>(fragment, appComponent, this, 62));
        this.addressProvider = new SwitchingProvider<>(fragment, appComponent, this, 53);
        this.lazyCardStore = DoubleCheck.provider(new SwitchingProvider<>(fragment, appComponent, this, 64));
        this.lazyTransferStore = DoubleCheck.provider(new SwitchingProvider<>(fragment, appComponent, this, 67));
        // Provider 63 is assigned last, after the card and transfer stores (64 and 67) it is
        // grouped with.
        this.transferProvider = new SwitchingProvider<>(fragment, appComponent, this, 63);
    }

    /**
     * The view models of AppModule's registry, each by its class name, built through its
     * SwitchingProvider.
     */
    @Override
    public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
        // Keys are class-name strings, not Class objects. LazyClassKeyMap matches a Class lookup
        // by that class's name, so each key must be the view model's exact fully qualified name.
        // The builder expects 14 entries, the number of puts below, and Guava's build throws if a
        // key appears twice. The raw casts let each SwitchingProvider<Object> stand as a
        // Provider<ViewModel>, so what it returns has to be a ViewModel.
        return LazyClassKeyMap.of(ImmutableMap.<String, javax.inject.Provider<ViewModel>>builderWithExpectedSize(14)
                .put("app.depot.SimulationViewModel", (javax.inject.Provider) menuProvider)
                .put("app.melsabex.AutorisationContactViewModel", (javax.inject.Provider) claimsProvider)
                .put("app.depot.DebutArretTravailViewModel", (javax.inject.Provider) refundProvider)
                .put("app.depot.DepotBulletinsSalaireViewModel", (javax.inject.Provider) reimbursementProvider)
                .put("app.depot.EmployeurViewModel", (javax.inject.Provider) pharmacyProvider)
                .put("settings.SettingsViewModel", (javax.inject.Provider) laboratoryProvider)
                .put("app.emailchange.ModifierEmailViewModel2", (javax.inject.Provider) nurseProvider)
                .put("app.emailchange.ChangementEmailViewModel", (javax.inject.Provider) maternityProvider)
                .put("app.emailchange.ModifierEmailViewModel", (javax.inject.Provider) elderProvider)
                .put("app.passwordchange.otp.ModifierMotDePasseViewModel", (javax.inject.Provider) grantProvider)
                .put("app.passwordchange.otp.EmailViewModel", (javax.inject.Provider) messageProvider)
                .put("app.depot.DepotDocumentsViewModel", (javax.inject.Provider) privacyProvider)
                .put("app.depot.SimulationStepsViewModel", (javax.inject.Provider) addressProvider)
                .put("callbacks.AccountDeletionViewModel", (javax.inject.Provider) transferProvider)
                .build());
    }

    /**
     * No view model of the graph is built with assisted arguments.
     */
    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
        // An immutable empty map, so the factory finds an assisted factory for no class.
        return Collections.emptyMap();
    }
}
