package protomodel

/** A nested list message; its fields are read past and none is kept. */
class ProtoList
