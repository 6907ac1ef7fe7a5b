package ui.common

/**
 * The repository a ContentFlowState is built with (ContentLambda2 passes it on).
 */
interface ContentRepository
