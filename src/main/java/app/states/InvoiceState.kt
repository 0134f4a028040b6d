package app.states

import steps.CheckedChangeListener

/** FSP step data: the amount of the act, which must stay above minimumAmount. */
class InvoiceState(var amount: Double? = null, var minimumAmount: Double = 0.0) : CheckedChangeListener
