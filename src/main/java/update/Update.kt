package update

/** An update handed to an UpdateListener; the code reads nothing from it. */
class Update
