package sheet

/*
 * The screens written in Kotlin switch a LoadingSheet to a request's outcome with these functions;
 * they are the same as LoadingSheet.show.
 */

fun LoadingSheet.showStatus(title: String, message: String?, type: String) =
    LoadingSheet.show(this, title, message, type)

fun showMessage(sheet: LoadingSheet, title: String, message: String?, type: String) =
    LoadingSheet.show(sheet, title, message, type)

fun showStatusDialog(sheet: LoadingSheet, title: String, message: String?, type: String) =
    LoadingSheet.show(sheet, title, message, type)
