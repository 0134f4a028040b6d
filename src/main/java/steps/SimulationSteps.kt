package steps

import app.context.ContextHolder

// The pieces that the view-model graph (app.di.factory.SwitchingProvider) hands to the sick-leave
// simulation's use cases and view models; none of their members is called yet.

/** Finds the attachment already sent for a document (DepotDocumentsViewModel). */
class FichierRepository(repository: Any)

/** Sends a document of the deposit (DepotDocumentsViewModel). */
class DepotRepository(repository: Any)

/** Orders the bulletins of a period (SalaryBulletinLoader). */
class Sorter

/** Finds the description of a step. */
class StepDescriptorFinder

/** Tells whether a step is complete. */
class CompletionRule

/** Tells whether a step is read out, from its completion. */
class AccessibilityRule(completionRule: CompletionRule)

/** Writes the description of a step. */
class StepDescriptionBuilder(contextHolder: ContextHolder, completionRule: CompletionRule)

/** Writes what the screen reader says of a step. */
class StepVocalisationBuilder(contextHolder: ContextHolder, completionRule: CompletionRule)
