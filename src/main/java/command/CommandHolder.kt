package command

import dispatch.CommandSink

/** Holds where commands go (MultiStateSuspendLambda's last kind sends one through it). */
interface CommandHolder {
    val sink: CommandSink
}
