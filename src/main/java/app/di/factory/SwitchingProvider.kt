/*
 * Maps a fixed integer id to one constructor call, so a single generic provider class can stand in
 * for many dependency bindings. Each instance keeps three component references and its id. get()
 * picks the branch for that id and builds the object from arguments it pulls out of those
 * components at call time. View models draw their stores from serviceContainer's lazy fields,
 * while use cases and loaders mostly take numbered providers on activityRetainedComponent or
 * serviceContainer.appComponent, cast to the type the constructor expects. The result is cast to T
 * unchecked, and T is erased, so a wrong pairing of id and T fails only where the caller uses the
 * value.
 */
package app.di.factory

import app.melsabex.AutorisationContactViewModel
import app.bridge.FindSimulationUseCase
import app.bridge.SaveSimulationUseCase
import app.capture.SwitchHandler
import app.context.ContextHolder
import app.context.SimulationGateway
import app.depot.DebutArretTravailUiState
import app.depot.DebutArretTravailViewModel
import app.depot.DepotBulletinsSalaireViewModel
import app.depot.DepotDocumentsViewModel
import app.depot.EmployeurViewModel
import app.depot.SimulationStepsViewModel
import app.depot.SimulationViewModel
import app.emailchange.ChangementEmailViewModel
import app.emailchange.ModifierEmailViewModel
import app.emailchange.ModifierEmailViewModel2
import app.emailchange.usecase.AuthentificationRenforceeUseCase
import app.emailchange.usecase.RenvoyerCodeOtpUseCase
import app.passwordchange.otp.EmailViewModel
import app.passwordchange.otp.ModifierMotDePasseUseCase
import app.passwordchange.otp.ModifierMotDePasseViewModel
import app.preferences.DeleteUserPreferencesUseCase
import app.provider.DataManagerProvider
import app.simulation.SalaryBulletinLoader
import app.simulation.SimulationCreator
import app.simulij.usecase.AddProfilUseCase
import app.simulij.usecase.DeleteRemoteDocumentUseCase
import app.simulij.usecase.FindRemoteIdDepotUseCase
import app.simulij.usecase.FindStepsUseCase
import app.suppressioncompte.SupprimerCompteUseCase
import callbacks.AccountDeletionViewModel
import changeremail.ChangerEmailUseCase
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import dagger.internal.Provider
import fichieraide.FindRemoteFichierAideUseCase
import network.RequestDispatcher
import parametrage.ParametrageLoader
import parametrage.ParametrageSource
import datasources.RemoteDataSource
import tasks.TypedDelegate
import app.insured.DataSourceHolder
import app.insured.DataSourceWrapper
import app.insured.InsuredInfoLoader
import steps.AccessibilityRule
import steps.CompletionRule
import steps.DepotRepository
import steps.FichierRepository
import steps.Sorter
import steps.StepDescriptionBuilder
import steps.StepDescriptorFinder
import steps.StepVocalisationBuilder
import usecase.DataRepository
import settings.SettingsViewModel
import vitale.VerifierVitaleUseCase

/**
 * Creates a new instance of the dependency selected by [providerId] on each call.
 */
class SwitchingProvider<T>(
    @JvmField val singletonComponent: RootComponent,
    @JvmField val activityRetainedComponent: AppGraph,
    @JvmField val serviceContainer: ServiceContainer,
    @JvmField val providerId: Int
) : Provider<T> {

    /**
     * Each call builds a fresh object for the fixed providerId; nothing is cached here, so every
     * caller of the same id gets its own instance. Every id that ServiceContainer creates is
     * handled, and any other id throws AssertionError with the id as its message, so adding a
     * dependency means adding a branch here and the matching id wherever providers are created.
     * The use cases send their requests through RequestDispatcher themselves, so the repository,
     * data-source and api objects that they once took have no ids here.
     */
    @Suppress("UNCHECKED_CAST")
    override fun get(): T = when (providerId) {
        // Each lazy field is resolved with get() inside the branch, so the stores are fetched only
        // when this id is asked for, not when the provider is constructed.
        0 -> {
            SimulationViewModel(
                serviceContainer.lazyUserRepository.get(),
                serviceContainer.lazyOfflineCache.get(),
                serviceContainer.lazyAuthGateway.get()
            )
        }
        // The explicit cast throws ClassCastException if provider1 yields something other than a
        // SimulationGateway. Id 60 reads the same provider1, so whether both get one shared
        // gateway is up to that provider.
        1 -> {
            FindSimulationUseCase(activityRetainedComponent.provider1.get() as SimulationGateway)
        }
        2 -> {
            // Branches 2, 11, 51 and 52 build the same use case; 2 and 11 save to the repository
            // that branch 1 reads, 51 to branch 13's and 52 to branch 14's.
            SaveSimulationUseCase(activityRetainedComponent.provider6.get() as SimulationGateway)
        }
        // Ids 3, 8 and 9 each wrap the object from provider5. They build different classes over
        // it: a wrapper, a loader and a holder.
        3 -> {
            DataSourceWrapper(activityRetainedComponent.provider5.get() as DataManagerProvider)
        }
        4 -> {
            AutorisationContactViewModel(
                serviceContainer.lazyCoverageStore.get(),
                serviceContainer.lazyPaymentGateway.get(),
                serviceContainer.lazyDocumentStore.get()
            )
        }
        // Returns the RequestDispatcher object itself rather than constructing anything, so every
        // call for id 5 yields the same value.
        5 -> {
            // The contact authorisations are sent through RequestDispatcher, which stands for the
            // coverage repository that this id once built over its data source and api.
            RequestDispatcher
        }
        8 -> {
            InsuredInfoLoader(activityRetainedComponent.provider5.get() as DataManagerProvider)
        }
        9 -> {
            DataSourceHolder(activityRetainedComponent.provider5.get() as DataManagerProvider)
        }
        // A new DebutArretTravailUiState(null, false) is made on every call, so each view model
        // built here starts from that initial state and shares none with earlier instances.
        10 -> {
            DebutArretTravailViewModel(
                serviceContainer.lazyUserRepository.get(),
                serviceContainer.lazyClaimsStore.get(),
                DebutArretTravailUiState(null, false)
            )
        }
        11 -> {
            SaveSimulationUseCase(activityRetainedComponent.provider6.get() as SimulationGateway)
        }
        // Of these five stores, the user repository and claims store also go to ids 10 and 16.
        12 -> {
            DepotBulletinsSalaireViewModel(
                serviceContainer.lazyUserRepository.get(),
                serviceContainer.lazyClaimsStore.get(),
                serviceContainer.lazyRefundStore.get(),
                serviceContainer.lazyAppointmentStore.get(),
                serviceContainer.lazyReminderStore.get()
            )
        }
        // Ids 1, 13 and 14 build the same use case and differ only in the provider read:
        // provider1, provider7 or provider9.
        13 -> {
            FindSimulationUseCase(activityRetainedComponent.provider7.get() as SimulationGateway)
        }
        14 -> {
            FindSimulationUseCase(activityRetainedComponent.provider9.get() as SimulationGateway)
        }
        // Remote-data wrappers come in two kinds. Ids 15 and 49 put an appComponent provider
        // inside SwitchHandler, and ids 50 and 61 inside TypedDelegate, each from a different
        // numbered provider.
        15 -> {
            DeleteRemoteDocumentUseCase(SwitchHandler(serviceContainer.appComponent.provider4.get() as RemoteDataSource))
        }
        // The Context comes from Hilt's application context module applied to
        // singletonComponent.parentComponent. Ids 16, 24, 31, 36, 39, 43 and 67 fetch it the same
        // way.
        16 -> {
            EmployeurViewModel(
                serviceContainer.lazyUserRepository.get(),
                serviceContainer.lazyClaimsStore.get(),
                serviceContainer.lazyPractitionerStore.get(),
                serviceContainer.lazyPharmacyStore.get(),
                ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.parentComponent)
            )
        }
        17 -> {
            SalaryBulletinLoader(serviceContainer.lazyBeneficiaryStore.get(), serviceContainer.lazyInsurerStore.get())
        }
        // Ids 18 and 21 build the same loader over the tariff store and differ only in the integer
        // passed: 0 here and 1 at id 21.
        18 -> {
            ParametrageLoader(serviceContainer.lazyTariffStore.get(), 0)
        }
        19 -> {
            ParametrageSource()
        }
        20 -> {
            Sorter()
        }
        21 -> {
            ParametrageLoader(serviceContainer.lazyTariffStore.get(), 1)
        }
        // viewModelStore is read as a plain field, not through get(), so every instance built for
        // ids 22, 48 and 53 receives whatever that field holds at call time.
        22 -> {
            SettingsViewModel(serviceContainer.viewModelStore, serviceContainer.lazyLaboratoryStore.get())
        }
        // provider3's value is passed without a cast, so its declared type must already match what
        // DataRepository takes.
        23 -> {
            DataRepository(activityRetainedComponent.provider3.get())
        }
        24 -> {
            ModifierEmailViewModel2(
                serviceContainer.lazyTransportStore.get(),
                serviceContainer.lazyPaymentGateway.get(),
                serviceContainer.lazyHearingStore.get(),
                serviceContainer.lazyPharmacyStore.get(),
                ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.parentComponent)
            )
        }
        // Several ids build argument-free use cases. Ids 32 and 44 both yield
        // AuthentificationRenforceeUseCase, and ids 38 and 46 both yield RenvoyerCodeOtpUseCase,
        // still as separate instances per call.
        25 -> {
            ChangerEmailUseCase()
        }
        28 -> {
            FindRemoteFichierAideUseCase()
        }
        // Ids 24, 31, 36, 39 and 43 all take lazyHearingStore. All of them except 36 and 39 also
        // take lazyPaymentGateway.
        31 -> {
            ChangementEmailViewModel(
                serviceContainer.lazyHospitalStore.get(),
                serviceContainer.lazyChildStore.get(),
                serviceContainer.lazyPaymentGateway.get(),
                serviceContainer.lazyHearingStore.get(),
                ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.parentComponent)
            )
        }
        32 -> {
            AuthentificationRenforceeUseCase()
        }
        36 -> {
            ModifierEmailViewModel(
                serviceContainer.lazyElderStore.get(),
                serviceContainer.lazyHearingStore.get(),
                ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.parentComponent)
            )
        }
        37 -> {
            VerifierVitaleUseCase()
        }
        38 -> {
            RenvoyerCodeOtpUseCase()
        }
        39 -> {
            ModifierMotDePasseViewModel(
                serviceContainer.lazyGrantStore.get(),
                serviceContainer.lazyHearingStore.get(),
                ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.parentComponent)
            )
        }
        40 -> {
            ModifierMotDePasseUseCase()
        }
        43 -> {
            EmailViewModel(
                serviceContainer.lazyNotificationStore.get(),
                serviceContainer.lazyMessageStore.get(),
                serviceContainer.lazyPaymentGateway.get(),
                serviceContainer.lazyHearingStore.get(),
                ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.parentComponent)
            )
        }
        44 -> {
            AuthentificationRenforceeUseCase()
        }
        46 -> {
            RenvoyerCodeOtpUseCase()
        }
        48 -> {
            // The seven arguments are taken in this fixed order, which has to match the
            // constructor's parameter order.
            DepotDocumentsViewModel(
                serviceContainer.lazyDocumentUploadStore.get(),
                serviceContainer.lazyPharmacyStore.get(),
                serviceContainer.lazyPhotoStore.get(),
                serviceContainer.lazyConsentStore.get(),
                serviceContainer.lazyPrivacyStore.get(),
                serviceContainer.lazyAppointmentStore.get(),
                serviceContainer.viewModelStore
            )
        }
        49 -> {
            FichierRepository(SwitchHandler(serviceContainer.appComponent.provider23.get() as RemoteDataSource))
        }
        // DepotRepository reads appComponent.provider17, a different provider from the one
        // FindRemoteIdDepotUseCase at id 61 reads.
        50 -> {
            DepotRepository(TypedDelegate(serviceContainer.appComponent.provider17.get() as RemoteDataSource))
        }
        // Ids 51 and 52 read provider18 and provider19, matching the pairs described at branch 2.
        51 -> {
            SaveSimulationUseCase(activityRetainedComponent.provider18.get() as SimulationGateway)
        }
        52 -> {
            SaveSimulationUseCase(activityRetainedComponent.provider19.get() as SimulationGateway)
        }
        // lazyAuthGateway is shared with id 0, and viewModelStore is passed last as at id 48.
        53 -> {
            SimulationStepsViewModel(
                serviceContainer.lazyHelpStore.get(),
                serviceContainer.lazyContactStore.get(),
                serviceContainer.lazyAddressStore.get(),
                serviceContainer.lazyAuthGateway.get(),
                serviceContainer.lazyPhoneStore.get(),
                serviceContainer.viewModelStore
            )
        }
        // lazyFeedbackStore is also handed to ids 56, 58 and 59. Whether they share one store
        // object depends on what the lazy field returns.
        54 -> {
            FindStepsUseCase(
                serviceContainer.lazySupportStore.get(),
                serviceContainer.lazyUserRepository.get(),
                serviceContainer.lazyRatingStore.get(),
                serviceContainer.lazyFeedbackStore.get(),
                serviceContainer.lazySurveyStore.get(),
                serviceContainer.lazyTutorialStore.get()
            )
        }
        // StepDescriptorFinder and CompletionRule, like Sorter and ParametrageSource, are built
        // with no dependencies, so a new instance costs only the allocation.
        55 -> {
            StepDescriptorFinder()
        }
        56 -> {
            AccessibilityRule(serviceContainer.lazyFeedbackStore.get())
        }
        57 -> {
            CompletionRule()
        }
        // Ids 58 and 59 take identical arguments, the ContextHolder cast from provider20 and the
        // feedback store, and differ only in the class built.
        58 -> {
            StepDescriptionBuilder(activityRetainedComponent.provider20.get() as ContextHolder, serviceContainer.lazyFeedbackStore.get())
        }
        59 -> {
            StepVocalisationBuilder(activityRetainedComponent.provider20.get() as ContextHolder, serviceContainer.lazyFeedbackStore.get())
        }
        // Reads provider1 like id 1, so the creator and the finder at id 1 work over the gateway
        // that provider1 returns.
        60 -> {
            SimulationCreator(activityRetainedComponent.provider1.get() as SimulationGateway)
        }
        // The id-lookup use case goes through TypedDelegate over appComponent.provider21.
        61 -> {
            FindRemoteIdDepotUseCase(TypedDelegate(serviceContainer.appComponent.provider21.get() as RemoteDataSource))
        }
        // provider22's value goes in uncast, as at id 23.
        62 -> {
            AddProfilUseCase(activityRetainedComponent.provider22.get())
        }
        // Only this branch reads lazyCardStore and lazyTransferStore.
        63 -> {
            AccountDeletionViewModel(serviceContainer.lazyCardStore.get(), serviceContainer.lazyTransferStore.get())
        }
        64 -> {
            SupprimerCompteUseCase()
        }
        // Needs only the application Context, fetched as at id 16. Any other id, for example 6 or
        // 7, has no branch and falls through to the AssertionError.
        67 -> {
            DeleteUserPreferencesUseCase(ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.parentComponent))
        }
        else -> throw AssertionError(providerId)
    } as T
}
