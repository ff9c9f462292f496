package provider;

/**
 * Marks that the prepaid purchase screen offers barcode scanning (API 26 and above). The scanning
 * itself is done by ScanBarcodeFragment with zxing; nothing is read from this object.
 */
public final class BarcodeScanner {
}
