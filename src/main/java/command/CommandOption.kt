package command

/** The value byte of a printer command that takes one, such as the lines fed after a receipt. */
class CommandOption(val value: Int)
