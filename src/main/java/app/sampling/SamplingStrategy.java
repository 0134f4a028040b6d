/*
 * Two sampling strategies; the empty constructor adds no state.
 */
package app.sampling;

public enum SamplingStrategy {
    RANDOM_SAMPLING,
    ETR_SAMPLING;

    SamplingStrategy() {
    }
}
