package app.catalog

/** One entry of the supporters and sponsors lists. */
class Supporter
