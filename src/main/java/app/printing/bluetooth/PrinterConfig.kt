package app.printing.bluetooth

/**
 * The ESC/POS commands a receipt is printed with. Each is the command's prefix; the caller appends
 * the one value byte it takes (for example alignCommand + 1 centres the lines that follow).
 */
interface PrinterConfig {
    /** Selects the character code table the text bytes are read in. */
    val modeCommand: ByteArray

    /** Selects the character width and height. */
    val sizeCommand: ByteArray

    /** Selects left, centre or right alignment. */
    val alignCommand: ByteArray

    /** Turns emphasized (bold) printing on or off. */
    val boldCommand: ByteArray

    /** Turns underlining off, or on one or two dots thick. */
    val underlineCommand: ByteArray

    /** Sets the line spacing in motion units. */
    val lineSpacingCommand: ByteArray

    /** The charset the text is written in, one byte per character. */
    val encoding: String
}
