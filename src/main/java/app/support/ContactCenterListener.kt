package app.support

/** The contact-center list's row callback: gets the picked ContactCenter. */
interface ContactCenterListener : (Any?) -> Unit
