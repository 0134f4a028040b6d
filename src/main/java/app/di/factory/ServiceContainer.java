package app.di.factory;

import app.capture.CameraHelpers;

import compat.bridge.PlatformCompat;

import androidx.lifecycle.c0_2;

import app.profile.StubHandler;

import core.ComponentFactory;

public final class ServiceContainer implements scopes.ScopedComponent, markers.ComponentMarker {
    public final AccountCallback appComponent;
    public final prefs.PreferenceSource preferences;
    public final StubHandler settings;
    public final PlatformCompat networkClient;
    public final ComponentFactory dataStore;
    public final c0_2 viewModelStore;
    public final PlatformCompat apiClient;
    public final ComponentFactory cacheStore;
    public final tracking.Tracker analytics;
    public final resources.ResourceSource resourceProvider;
    public final tracking.Tracker crashReporter;
    public final providers.LazyValue lazyClaimsStore;
    public final providers.LazyValue lazyConsentStore;
    public final providers.LazyValue lazyContractStore;
    public final providers.LazyValue lazyContactStore;
    public final providers.LazyValue lazyCoverageStore;
    public final providers.LazyValue lazyDocumentStore;
    public final providers.LazyValue lazyDocumentUploadStore;
    public final providers.LazyValue lazyFeedbackStore;
    public final providers.LazyValue lazyHealthRecordStore;
    public final providers.LazyValue lazyOfflineCache;
    public final providers.LazyValue lazyPaymentGateway;
    public final providers.LazyValue lazyAppointmentStore;
    public final providers.LazyValue lazyPrescriptionStore;
    public final providers.LazyValue lazyPrivacyStore;
    public final providers.LazyValue lazyRatingStore;
    public final providers.LazyValue lazyRefundStore;
    public final providers.LazyValue lazyReminderStore;
    public final providers.LazyValue lazySupportStore;
    public final providers.LazyValue lazySurveyStore;
    public final providers.LazyValue lazyAuthGateway;
    public final providers.LazyValue lazyAddressStore;
    public final providers.LazyValue lazyAidStore;
    public final providers.LazyValue lazyAlertStore;
    public final providers.LazyValue lazyBankStore;
    public final providers.LazyValue lazyBeneficiaryStore;
    public final providers.LazyValue lazyCardStore;
    public final providers.LazyValue lazyChildStore;
    public final providers.LazyValue lazyClinicStore;
    public final providers.LazyValue lazyDentistStore;
    public final providers.LazyValue lazyDisabilityStore;
    public final providers.LazyValue lazyElderStore;
    public final providers.LazyValue lazyGrantStore;
    public final providers.LazyValue lazyHearingStore;
    public final providers.LazyValue lazyHelpStore;
    public final providers.LazyValue lazyHospitalStore;
    public final providers.LazyValue lazyIbanStore;
    public final providers.LazyValue lazyInsurerStore;
    public final providers.LazyValue lazyLaboratoryStore;
    public final providers.LazyValue lazyLoanStore;
    public final providers.LazyValue lazyMaternityStore;
    public final providers.LazyValue lazyMessageStore;
    public final providers.LazyValue lazyNotificationStore;
    public final providers.LazyValue lazyNurseStore;
    public final providers.LazyValue lazyOpticianStore;
    public final providers.LazyValue lazyPharmacyStore;
    public final providers.LazyValue lazyPhoneStore;
    public final providers.LazyValue lazyPhotoStore;
    public final providers.LazyValue lazyPractitionerStore;
    public final providers.LazyValue lazyTariffStore;
    public final providers.LazyValue lazyTransferStore;
    public final providers.LazyValue lazyTransportStore;
    public final providers.LazyValue lazyTutorialStore;
    public final providers.LazyValue lazyUserRepository;
    public final providers.LazyValue lazyVaccineStore;
    public final providers.LazyValue lazyWalletStore;
    public final SwitchingProvider menuProvider;
    public final SwitchingProvider claimsProvider;
    public final SwitchingProvider refundProvider;
    public final SwitchingProvider reimbursementProvider;
    public final SwitchingProvider pharmacyProvider;
    public final SwitchingProvider laboratoryProvider;
    public final SwitchingProvider nurseProvider;
    public final SwitchingProvider maternityProvider;
    public final SwitchingProvider elderProvider;
    public final SwitchingProvider grantProvider;
    public final SwitchingProvider messageProvider;
    public final SwitchingProvider privacyProvider;
    public final SwitchingProvider addressProvider;
    public final SwitchingProvider transferProvider;

    /**
     * Holds one screen's dependencies. Every provider below gets the fragment, the app component
     * and this container, so it can reach any field here when it is first asked for a value.
     */
    public ServiceContainer(SelleTraPickerFragment fragment, AccountCallback appComponent, resources.ResourceSource provider, tracking.Tracker analytics, PlatformCompat apiClient, ComponentFactory cacheStore, PlatformCompat networkClient, ComponentFactory dataStore, StubHandler settings, prefs.PreferenceSource preferences, tracking.Tracker crashReporter, c0_2 viewModelStore) {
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
        // cachedProvider and SwitchingProvider calls, 0 to 68 with none reused, so a new binding
        // needs an unused number.
        this.lazyUserRepository = CameraHelpers.cachedProvider(fragment, appComponent, this, 1);
        this.lazyOfflineCache = CameraHelpers.cachedProvider(fragment, appComponent, this, 2);
        this.lazyAuthGateway = CameraHelpers.cachedProvider(fragment, appComponent, this, 3);
        // A bare SwitchingProvider is not memoized, so each get may build a fresh object. The lazy
        // fields wrap theirs in a cache so one instance is shared per container.
        this.menuProvider = new SwitchingProvider(fragment, appComponent, this, 0);
        // Assignment order is not numeric order (7, 6, 5 here). What matters is that each provider
        // is assigned before any later line that could resolve through it.
        this.lazyContractStore = CameraHelpers.cachedProvider(fragment, appComponent, this, 7);
        this.lazyPrescriptionStore = CameraHelpers.cachedProvider(fragment, appComponent, this, 6);
        this.lazyCoverageStore = CameraHelpers.cachedProvider(fragment, appComponent, this, 5);
        this.lazyPaymentGateway = CameraHelpers.cachedProvider(fragment, appComponent, this, 8);
        this.lazyDocumentStore = CameraHelpers.cachedProvider(fragment, appComponent, this, 9);
        // Provider 4 is created after 5 through 9, the stores it sits beside, so those fields are
        // set by the time it can be asked for a value.
        this.claimsProvider = new SwitchingProvider(fragment, appComponent, this, 4);
        this.lazyClaimsStore = CameraHelpers.cachedProvider(fragment, appComponent, this, 11);
        this.refundProvider = new SwitchingProvider(fragment, appComponent, this, 10);
        this.lazyRefundStore = CameraHelpers.cachedProvider(fragment, appComponent, this, 13);
        this.lazyAppointmentStore = CameraHelpers.cachedProvider(fragment, appComponent, this, 14);
        this.lazyReminderStore = CameraHelpers.cachedProvider(fragment, appComponent, this, 15);
        this.reimbursementProvider = new SwitchingProvider(fragment, appComponent, this, 12);
        this.lazyTariffStore = CameraHelpers.cachedProvider(fragment, appComponent, this, 19);
        this.lazyBeneficiaryStore = CameraHelpers.cachedProvider(fragment, appComponent, this, 18);
        this.lazyInsurerStore = CameraHelpers.cachedProvider(fragment, appComponent, this, 20);
        this.lazyPractitionerStore = CameraHelpers.cachedProvider(fragment, appComponent, this, 17);
        this.lazyPharmacyStore = CameraHelpers.cachedProvider(fragment, appComponent, this, 21);
        this.pharmacyProvider = new SwitchingProvider(fragment, appComponent, this, 16);
        this.lazyLaboratoryStore = CameraHelpers.cachedProvider(fragment, appComponent, this, 23);
        this.laboratoryProvider = new SwitchingProvider(fragment, appComponent, this, 22);
        this.lazyHealthRecordStore = CameraHelpers.cachedProvider(fragment, appComponent, this, 27);
        // From here, Memoizer.memoize around a new SwitchingProvider plays the same role as
        // cachedProvider earlier. Both give a field that builds once and then returns the cached
        // value.
        this.lazyVaccineStore = providers.Memoizer.memoize(new SwitchingProvider(fragment, appComponent, this, 26));
        this.lazyTransportStore = providers.Memoizer.memoize(new SwitchingProvider(fragment, appComponent, this, 25));
        this.lazyDentistStore = providers.Memoizer.memoize(new SwitchingProvider(fragment, appComponent, this, 30));
        this.lazyOpticianStore = providers.Memoizer.memoize(new SwitchingProvider(fragment, appComponent, this, 29));
        this.lazyHearingStore = providers.Memoizer.memoize(new SwitchingProvider(fragment, appComponent, this, 28));
        this.nurseProvider = new SwitchingProvider(fragment, appComponent, this, 24);
        this.lazyNurseStore = providers.Memoizer.memoize(new SwitchingProvider(fragment, appComponent, this, 33));
        this.lazyHospitalStore = providers.Memoizer.memoize(new SwitchingProvider(fragment, appComponent, this, 32));
        this.lazyClinicStore = providers.Memoizer.memoize(new SwitchingProvider(fragment, appComponent, this, 35));
        this.lazyMaternityStore = providers.Memoizer.memoize(new SwitchingProvider(fragment, appComponent, this, 34));
        this.maternityProvider = new SwitchingProvider(fragment, appComponent, this, 31);
        this.lazyChildStore = providers.Memoizer.memoize(new SwitchingProvider(fragment, appComponent, this, 38));
        this.lazyElderStore = providers.Memoizer.memoize(new SwitchingProvider(fragment, appComponent, this, 37));
        this.elderProvider = new SwitchingProvider(fragment, appComponent, this, 36);
        this.lazyDisabilityStore = providers.Memoizer.memoize(new SwitchingProvider(fragment, appComponent, this, 42));
        this.lazyAidStore = providers.Memoizer.memoize(new SwitchingProvider(fragment, appComponent, this, 41));
        this.lazyGrantStore = providers.Memoizer.memoize(new SwitchingProvider(fragment, appComponent, this, 40));
        this.grantProvider = new SwitchingProvider(fragment, appComponent, this, 39);
        this.lazyLoanStore = providers.Memoizer.memoize(new SwitchingProvider(fragment, appComponent, this, 45));
        this.lazyNotificationStore = providers.Memoizer.memoize(new SwitchingProvider(fragment, appComponent, this, 44));
        this.lazyAlertStore = providers.Memoizer.memoize(new SwitchingProvider(fragment, appComponent, this, 47));
        this.lazyMessageStore = providers.Memoizer.memoize(new SwitchingProvider(fragment, appComponent, this, 46));
        this.messageProvider = new SwitchingProvider(fragment, appComponent, this, 43);
        this.lazyDocumentUploadStore = providers.Memoizer.memoize(new SwitchingProvider(fragment, appComponent, this, 49));
        this.lazyPhotoStore = providers.Memoizer.memoize(new SwitchingProvider(fragment, appComponent, this, 50));
        // Numbers 51 and 52 go back to cachedProvider, while 49 and 50 above used Memoizer. Either
        // gives a cached lazy value.
        this.lazyConsentStore = CameraHelpers.cachedProvider(fragment, appComponent, this, 51);
        this.lazyPrivacyStore = CameraHelpers.cachedProvider(fragment, appComponent, this, 52);
        this.privacyProvider = new SwitchingProvider(fragment, appComponent, this, 48);
        this.lazySupportStore = CameraHelpers.cachedProvider(fragment, appComponent, this, 55);
        this.lazyFeedbackStore = CameraHelpers.cachedProvider(fragment, appComponent, this, 57);
        this.lazyRatingStore = CameraHelpers.cachedProvider(fragment, appComponent, this, 56);
        this.lazySurveyStore = CameraHelpers.cachedProvider(fragment, appComponent, this, 58);
        this.lazyTutorialStore = CameraHelpers.cachedProvider(fragment, appComponent, this, 59);
        this.lazyHelpStore = CameraHelpers.cachedProvider(fragment, appComponent, this, 54);
        this.lazyContactStore = CameraHelpers.cachedProvider(fragment, appComponent, this, 60);
        this.lazyAddressStore = CameraHelpers.cachedProvider(fragment, appComponent, this, 61);
        this.lazyPhoneStore = CameraHelpers.cachedProvider(fragment, appComponent, this, 62);
        this.addressProvider = new SwitchingProvider(fragment, appComponent, this, 53);
        this.lazyBankStore = CameraHelpers.cachedProvider(fragment, appComponent, this, 66);
        this.lazyIbanStore = CameraHelpers.cachedProvider(fragment, appComponent, this, 65);
        this.lazyCardStore = CameraHelpers.cachedProvider(fragment, appComponent, this, 64);
        this.lazyWalletStore = CameraHelpers.cachedProvider(fragment, appComponent, this, 68);
        this.lazyTransferStore = CameraHelpers.cachedProvider(fragment, appComponent, this, 67);
        // Provider 63 is assigned last, after the bank, IBAN, card, wallet and transfer stores (64
        // to 68) it is grouped with.
        this.transferProvider = new SwitchingProvider(fragment, appComponent, this, 63);
    }
}
