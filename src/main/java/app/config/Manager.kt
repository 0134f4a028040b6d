package app.config

/** The configuration a component is built with. */
interface Manager
