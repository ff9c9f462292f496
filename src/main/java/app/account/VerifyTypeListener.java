package app.account;

/**
 * Kept on the identity page's photo guide sheet: tells the sheet's button which page asked for
 * the photo, so that the camera's result goes back to it.
 */
public final class VerifyTypeListener {
    public final Object owner;

    public VerifyTypeListener(Object owner) {
        this.owner = owner;
    }
}
