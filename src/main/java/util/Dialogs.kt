package util

import android.app.Activity
import android.graphics.drawable.Drawable
import androidx.appcompat.app.AlertDialog
import app.credentials.provider.NumberFormatter

/** The app's two-button dialog; onPositive runs when the positive button is pressed. */
fun Activity.newAlertDialog(
    title: String,
    message: String,
    icon: Drawable?,
    positive: String,
    negative: String,
    onPositive: () -> Unit
): AlertDialog? =
    NumberFormatter.createDialog(this, title, message, icon, positive, negative) { confirmed ->
        if (confirmed) onPositive()
    }
