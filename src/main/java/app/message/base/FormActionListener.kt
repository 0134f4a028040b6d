package app.message.base

/**
 * A form screen whose bindings hand their actions to it.
 */
interface FormActionListener
