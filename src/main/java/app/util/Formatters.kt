package app.util

import app.credentials.provider.NumberFormatter

/** "Rp 1.500.000" for 1500000 (without "Rp " when withPrefix is false). */
fun formatCurrency(value: Long, withPrefix: Boolean): String = NumberFormatter.formatCurrency(value, withPrefix)
