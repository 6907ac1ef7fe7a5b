package prompts

/** A prompt's state (app.config.DispatchingLambda kind 8 hands it to Prompts.StatePrompt); no member of it is read. */
interface PromptState
