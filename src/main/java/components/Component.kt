package components

/** A component that a LazyHolder creates once. */
interface Component
