package printer

import app.printing.bluetooth.PrinterConfig
import command.CommandOption

/**
 * A printer's command set under the names the print screen sets them by; the printing code reads
 * them as a [PrinterConfig]. The character code table is the mode sent before each text part.
 */
interface PrinterCommands : PrinterConfig {
    var alignment: ByteArray
    var textSize: ByteArray
    var bold: ByteArray
    var underline: ByteArray
    var codePage: ByteArray
    var lineSpacing: ByteArray

    /** The lines fed after a receipt. */
    var feed: CommandOption

    override val modeCommand: ByteArray get() = codePage
    override val sizeCommand: ByteArray get() = textSize
    override val alignCommand: ByteArray get() = alignment
    override val boldCommand: ByteArray get() = bold
    override val underlineCommand: ByteArray get() = underline
    override val lineSpacingCommand: ByteArray get() = lineSpacing
}
