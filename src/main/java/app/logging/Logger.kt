package app.logging

/**
 * The logger a ContentFlowState is built with (ContentLambda2 passes it on).
 */
interface Logger
