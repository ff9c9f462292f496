package printer

import command.CommandOption

/**
 * The ESC/POS commands of the common thermal receipt printers. The text is sent in Windows-1252,
 * one byte per character, so the euro sign is 0x80.
 */
class EscPosCommands : PrinterCommands {
    /** ESC a n: 0 left, 1 centre, 2 right. */
    override var alignment: ByteArray = byteArrayOf(0x1B, 0x61)

    /** GS ! n: width times in the high nibble, height times in the low nibble (0x10 = double width). */
    override var textSize: ByteArray = byteArrayOf(0x1D, 0x21)

    /** ESC E n: 0 off, 1 on. */
    override var bold: ByteArray = byteArrayOf(0x1B, 0x45)

    /** ESC - n: 0 off, 1 one dot, 2 two dots. */
    override var underline: ByteArray = byteArrayOf(0x1B, 0x2D)

    /** ESC t n: 0 is the printer's standard table. */
    override var codePage: ByteArray = byteArrayOf(0x1B, 0x74)

    /** ESC 3 n: line spacing of n motion units. */
    override var lineSpacing: ByteArray = byteArrayOf(0x1B, 0x33)

    override var feed: CommandOption = CommandOption(3)

    override val encoding: String = "windows-1252"
}
