/*
 * Value source that ignores the scope and returns the held state's current value.
 */
package app.state2

data class DynamicValueHolder(val state: TutorialData) : ValueSource {
    override fun evaluate(scope: BeneficiaireFilter): Any? = state.getValue()
}
