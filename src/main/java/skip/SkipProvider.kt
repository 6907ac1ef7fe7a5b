package skip

/** Where skip segments come from; ConstantArgumentInvoker hands either one to a provider callback. */
enum class SkipProvider {
    Hub,
    AnimeSkip,
}
