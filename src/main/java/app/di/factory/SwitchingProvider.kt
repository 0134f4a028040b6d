package app.di.factory

import app.melsabex.AutorisationContactViewModel
import app.capture.SwitchHandler
import app.core.ContextCheck
import app.depot.DebutArretTravailUiState
import app.depot.DebutArretTravailViewModel
import app.depot.DepotBulletinsSalaireViewModel
import app.depot.EmployeurViewModel
import app.depot.PickerState
import app.depot.SimulationStepsViewModel
import app.depot.SimulationViewModel
import app.emailchange.ChangementEmailViewModel
import app.emailchange.ModifierEmailViewModel
import app.emailchange.ModifierEmailViewModel2
import app.passwordchange.otp.EmailViewModel
import app.passwordchange.otp.ModifierMotDePasseViewModel
import callbacks.AccountDeletionViewModel
import network.RequestDispatcher
import parametrage.ParametrageLoader
import tasks.TypedDelegate
import app.insured.DataSourceHolder
import app.insured.DataSourceWrapper
import app.insured.InsuredInfoLoader
import steps.AccessibilityRule
import steps.CompletionRule
import steps.DepotHandler
import steps.DepotRepository
import steps.FichierProvider
import steps.FichierRepository
import steps.FormRepository
import steps.ParametrageResolver
import steps.ReportRepository
import steps.Sorter
import steps.StepDescriptionBuilder
import steps.StepDescriptorFinder
import steps.StepVocalisationBuilder
import steps.StepsBuilder
import usecase.DataRepository
import usecase.FindSimulationUseCase
import usecase.SaveSimulationUseCase
import optician.OpticianDataSource
import optician.OpticianRepository
import hearing.HearingRepository
import bank.BankDataSource
import bank.IbanDataSource
import iban.IbanRepository
import transferapi.TransferApi
import transfer.TransferRepository
import prescription.PrescriptionDataSource
import prescription.PrescriptionRepository
import coverage.CoverageRepository
import recordapi.HealthRecordApi
import recordsource.ChildDataSource
import recordsource.ElderDataSource
import recordsource.NurseDataSource
import recordsource.VaccineDataSource
import records.ChildRepository
import records.ClinicRepository
import records.ElderRepository
import records.VaccineRepository
import laboratory.LaboratoryFactory
import disability.DisabilityDataSource
import aid.AidRepository
import aid.AlertRepository
import aid.LoanDataSource
import grants.GrantRepository
import grants.MessageRepository
import grants.NotificationRepository
import provision.InstanceProvider

/**
 * Creates a new instance of the dependency selected by [providerId] on each call.
 */
class SwitchingProvider(
    @JvmField val singletonComponent: SingletonComponent,
    @JvmField val activityRetainedComponent: ActivityRetainedComponent,
    @JvmField val serviceContainer: ServiceContainer,
    @JvmField val providerId: Int
) : InstanceProvider {

    /**
     * Each call builds a fresh object for the fixed providerId; nothing is cached here, so every
     * caller of the same id gets its own instance. Every id from 0 to 68 is handled, and any other
     * id throws AssertionError with the id as its message, so adding a dependency means adding a
     * branch here and the matching id wherever providers are created.
     */
    override fun get(): Any? = when (providerId) {
        0 -> {
            SimulationViewModel(
                serviceContainer.lazyUserRepository.get(),
                serviceContainer.lazyOfflineCache.get(),
                serviceContainer.lazyAuthGateway.get()
            )
        }
        1 -> {
            // Branches 1, 13 and 14 build the same use case over different repositories, main,
            // primary and archive; the id alone decides which repository a caller gets.
            FindSimulationUseCase(activityRetainedComponent.mainRepository.get())
        }
        2 -> {
            // Branches 2, 11, 51 and 52 build the same use case over the secondary, tertiary,
            // fourth and fifth repositories respectively.
            SaveSimulationUseCase(activityRetainedComponent.secondaryRepository.get())
        }
        3 -> {
            // Branches 3, 8 and 9 all read dataManagerProvider from the activity-retained
            // component, so each gets whatever that provider returns on its own call.
            DataSourceWrapper(activityRetainedComponent.dataManagerProvider.get())
        }
        4 -> {
            AutorisationContactViewModel(
                serviceContainer.lazyCoverageStore.get(),
                serviceContainer.lazyPaymentGateway.get(),
                serviceContainer.lazyDocumentStore.get()
            )
        }
        5 -> {
            CoverageRepository(serviceContainer.lazyPrescriptionStore.get())
        }
        6 -> {
            PrescriptionRepository(serviceContainer.lazyContractStore.get())
        }
        7 -> {
            // reading the field makes sure RequestDispatcher is initialised
            RequestDispatcher.api
            PrescriptionDataSource()
        }
        8 -> {
            InsuredInfoLoader(activityRetainedComponent.dataManagerProvider.get())
        }
        9 -> {
            DataSourceHolder(activityRetainedComponent.dataManagerProvider.get())
        }
        10 -> {
            DebutArretTravailViewModel(
                serviceContainer.lazyUserRepository.get(),
                serviceContainer.lazyClaimsStore.get(),
                DebutArretTravailUiState(null, false)
            )
        }
        11 -> {
            SaveSimulationUseCase(activityRetainedComponent.tertiaryRepository.get())
        }
        12 -> {
            DepotBulletinsSalaireViewModel(
                serviceContainer.lazyUserRepository.get(),
                serviceContainer.lazyClaimsStore.get(),
                serviceContainer.lazyRefundStore.get(),
                serviceContainer.lazyAppointmentStore.get(),
                serviceContainer.lazyReminderStore.get()
            )
        }
        13 -> {
            FindSimulationUseCase(activityRetainedComponent.primaryRepository.get())
        }
        14 -> {
            FindSimulationUseCase(activityRetainedComponent.archiveRepository.get())
        }
        15 -> {
            // Branches 15 and 49 wrap a data source from appComponent in SwitchHandler, while 50
            // and 61 wrap a client in TypedDelegate; keep the wrapper matched to the source when
            // editing.
            DepotHandler(SwitchHandler(serviceContainer.appComponent.depotDataSource.get()))
        }
        16 -> {
            EmployeurViewModel(
                serviceContainer.lazyUserRepository.get(),
                serviceContainer.lazyClaimsStore.get(),
                serviceContainer.lazyPractitionerStore.get(),
                serviceContainer.lazyPharmacyStore.get(),
                singletonComponent.applicationModule.context.also { ContextCheck.check(it) }
            )
        }
        17 -> {
            ParametrageResolver(serviceContainer.lazyBeneficiaryStore.get(), serviceContainer.lazyInsurerStore.get())
        }
        18 -> {
            // Same loader type as branch 21 over the same tariff store; only the second argument
            // differs, 0 here and 1 there, so the two ids are not interchangeable.
            ParametrageLoader(serviceContainer.lazyTariffStore.get(), 0)
        }
        19 -> {
            DataRepository(activityRetainedComponent.labelProvider.get())
        }
        20 -> {
            Sorter()
        }
        21 -> {
            // Same as branch 18 except the second argument is 1.
            ParametrageLoader(serviceContainer.lazyTariffStore.get(), 1)
        }
        22 -> {
            // The viewModelStore is passed directly rather than through a lazy get(), as in
            // branches 48 and 53.
            LaboratoryFactory(serviceContainer.viewModelStore, serviceContainer.lazyLaboratoryStore.get())
        }
        23 -> {
            DataRepository(activityRetainedComponent.apiDataSource.get())
        }
        24 -> {
            ModifierEmailViewModel2(
                serviceContainer.lazyTransportStore.get(),
                serviceContainer.lazyPaymentGateway.get(),
                serviceContainer.lazyHearingStore.get(),
                serviceContainer.lazyPharmacyStore.get(),
                singletonComponent.applicationModule.context.also { ContextCheck.check(it) }
            )
        }
        25 -> {
            VaccineRepository(serviceContainer.lazyVaccineStore.get())
        }
        26 -> {
            VaccineDataSource(serviceContainer.lazyHealthRecordStore.get())
        }
        27 -> {
            // The value is discarded; the read exists only so that RequestDispatcher is
            // initialised before HealthRecordApi is constructed, as in the other api-backed
            // branches.
            RequestDispatcher.api
            HealthRecordApi()
        }
        28 -> {
            HearingRepository(serviceContainer.lazyOpticianStore.get())
        }
        29 -> {
            OpticianRepository(serviceContainer.lazyDentistStore.get())
        }
        30 -> {
            // Read for its side effect only, like the other RequestDispatcher.api reads; removing
            // it would let OpticianDataSource be built before RequestDispatcher is initialised.
            RequestDispatcher.api
            OpticianDataSource()
        }
        31 -> {
            ChangementEmailViewModel(
                serviceContainer.lazyHospitalStore.get(),
                serviceContainer.lazyChildStore.get(),
                serviceContainer.lazyPaymentGateway.get(),
                serviceContainer.lazyHearingStore.get(),
                singletonComponent.applicationModule.context.also { ContextCheck.check(it) }
            )
        }
        32 -> {
            ClinicRepository(serviceContainer.lazyNurseStore.get())
        }
        33 -> {
            NurseDataSource(serviceContainer.lazyHealthRecordStore.get())
        }
        34 -> {
            ChildRepository(serviceContainer.lazyClinicStore.get())
        }
        35 -> {
            ChildDataSource(serviceContainer.lazyHealthRecordStore.get())
        }
        36 -> {
            ModifierEmailViewModel(
                serviceContainer.lazyElderStore.get(),
                serviceContainer.lazyHearingStore.get(),
                singletonComponent.applicationModule.context.also { ContextCheck.check(it) }
            )
        }
        37 -> {
            ElderRepository(serviceContainer.lazyElderSource.get())
        }
        38 -> {
            ElderDataSource(serviceContainer.lazyHealthRecordStore.get())
        }
        39 -> {
            ModifierMotDePasseViewModel(
                serviceContainer.lazyGrantStore.get(),
                serviceContainer.lazyHearingStore.get(),
                singletonComponent.applicationModule.context.also { ContextCheck.check(it) }
            )
        }
        40 -> {
            GrantRepository(serviceContainer.lazyAidStore.get())
        }
        41 -> {
            AidRepository(serviceContainer.lazyDisabilityStore.get())
        }
        42 -> {
            // Read for its side effect only, so RequestDispatcher is initialised before
            // DisabilityDataSource is built.
            RequestDispatcher.api
            DisabilityDataSource()
        }
        43 -> {
            EmailViewModel(
                serviceContainer.lazyNotificationStore.get(),
                serviceContainer.lazyMessageStore.get(),
                serviceContainer.lazyPaymentGateway.get(),
                serviceContainer.lazyHearingStore.get(),
                singletonComponent.applicationModule.context.also { ContextCheck.check(it) }
            )
        }
        44 -> {
            NotificationRepository(serviceContainer.lazyLoanStore.get())
        }
        45 -> {
            LoanDataSource(serviceContainer.lazyDisabilityStore.get())
        }
        46 -> {
            MessageRepository(serviceContainer.lazyAlertStore.get())
        }
        47 -> {
            AlertRepository(serviceContainer.lazyDisabilityStore.get())
        }
        48 -> {
            PickerState(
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
            FichierRepository(SwitchHandler(serviceContainer.appComponent.fichierDataSource.get()))
        }
        50 -> {
            DepotRepository(TypedDelegate(serviceContainer.appComponent.depotClient.get()))
        }
        51 -> {
            SaveSimulationUseCase(activityRetainedComponent.fourthRepository.get())
        }
        52 -> {
            SaveSimulationUseCase(activityRetainedComponent.fifthRepository.get())
        }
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
        54 -> {
            StepsBuilder(
                serviceContainer.lazySupportStore.get(),
                serviceContainer.lazyUserRepository.get(),
                serviceContainer.lazyRatingStore.get(),
                serviceContainer.lazyFeedbackStore.get(),
                serviceContainer.lazySurveyStore.get(),
                serviceContainer.lazyTutorialStore.get()
            )
        }
        55 -> {
            StepDescriptorFinder()
        }
        56 -> {
            AccessibilityRule(serviceContainer.lazyFeedbackStore.get())
        }
        57 -> {
            CompletionRule()
        }
        58 -> {
            // Branches 58 and 59 take the same two arguments in the same order, contextHolder and
            // then the feedback store.
            StepDescriptionBuilder(activityRetainedComponent.contextHolder.get(), serviceContainer.lazyFeedbackStore.get())
        }
        59 -> {
            StepVocalisationBuilder(activityRetainedComponent.contextHolder.get(), serviceContainer.lazyFeedbackStore.get())
        }
        60 -> {
            ReportRepository(activityRetainedComponent.profileRepository.get())
        }
        61 -> {
            FichierProvider(TypedDelegate(serviceContainer.appComponent.fichierClient.get()))
        }
        62 -> {
            FormRepository(activityRetainedComponent.profileSource.get())
        }
        63 -> {
            AccountDeletionViewModel(serviceContainer.lazyCardStore.get(), serviceContainer.lazyTransferStore.get())
        }
        64 -> {
            IbanRepository(serviceContainer.lazyIbanStore.get())
        }
        65 -> {
            IbanDataSource(serviceContainer.lazyBankStore.get())
        }
        66 -> {
            // Read for its side effect only, so RequestDispatcher is initialised before
            // BankDataSource is built.
            RequestDispatcher.api
            BankDataSource()
        }
        67 -> {
            TransferRepository(serviceContainer.lazyWalletStore.get())
        }
        68 -> {
            // Unlike the other api-style branches, no RequestDispatcher.api read precedes this
            // constructor.
            TransferApi()
        }
        else -> throw AssertionError(providerId)
    }
}
