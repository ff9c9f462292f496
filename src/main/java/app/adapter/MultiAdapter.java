/*
 * Bundles many unrelated adapters in one class: camera image conversion to JPEG, big-endian
 * reading from a ByteBuffer, zoom and capture-request settings, menu and pager callbacks, payment
 * and transfer screens, Glide resource loading and stream encoding, and a Binder transaction.
 * Which part works depends on the delegate a constructor stores, since every method casts that one
 * field to the type it expects. processImageProxy routes images to yuvToJpegImage or
 * convertToJpeg, readUnsignedShort builds on readUnsignedByte, postDelayedCallback and
 * cancelCallbacks share handler tokens, and applyZoomReset drives setRequestParameter. A
 * synchronized static instance backed by a PreferenceStore serves getInstance callers.
 */
package app.adapter;

import accessibility.AccessibilityInfo;
import accessibility.ChildPointer;
import accessibility.NodeProviderApi26;
import accessibility.NodeProviderBase;

import imagepipeline.CaseRunnable;
import imagepipeline.DelayedAction;
import imagepipeline.ImageRequest;

import app.ui.callback.FunctionObserver;

import binder.RemoteProxy;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import camerainfo.CharacteristicsCompat;

import cameraconfig.CameraCaptureInfo;
import cameraconfig.ConfigOption;
import cameraconfig.ImageOutputConfig;
import cameraconfig.RequestBuilder;

import camerautil.ExifData;
import camerautil.Logger;
import camerautil.MatrixUtils;

import capture.Reporter;

import carousel.PagerHolder;

import codec.CodecException;

import compat.QuirkSettings;
import compat.QuirkSource;

import contextstore.ContextStore;

import core.Element;
import core.ResultListener;
import core.Snapshot;

import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.Options;

import exifreader.ExifReader;

import factory.ObjectFactory;

import function.Transform;

import future.PendingResult;

import futures.AsyncTransform;
import futures.FutureUtils;
import futures.ResultCallback;

import gmsclient.ServiceClient;
import gmsclient.ServiceProxy;

import gmsmodel.RequestParcel;

import gmstasks.TaskResultSink;

import headerparser.ByteReader;
import headerparser.EndOfDataException;

import com.bumptech.glide.request.RequestOptions;

import imageprocessing.ImageExecutor;
import imageprocessing.ImageReference;
import imageprocessing.ProcessedImage;

import imageutil.ImageUtil;

import layout.LayoutManagerHelper;
import layout.LayoutParamsHelper;
import layout.ScrollCallbacks;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import modelloader.ParamsHolder;
import com.bumptech.glide.load.model.ResourceLoader;

import androidx.navigation.NavDestination;
import androidx.navigation.NavController;


import options.CaptureOptions;

import parcelutil.ParcelHelper;

import pool.PooledRequest;

import provider.ValueProvider;

import purchasetask.ProductCoroutine;
import purchasetask.VoucherCoroutine;

import quirks.JpegQuirk;

import remotecall.RemoteCall;

import runtime.NullChecks;

import sessionconfig.SessionConfig;
import sessionconfig.SessionState;
import sessionconfig.SizeConfig;

import base.BaseActivity;
import sheet.CountdownListener;
import sheet.LoadingSheet;

import textutil.CharTable;

import transfer.BalanceInfo;
import transfer.TransferListener;

import transfertask.TransferCoroutine;

import viewcommand.ViewCommand;

import android.app.Dialog;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.os.SystemClock;
import android.util.Log;
import android.util.Range;
import android.util.Size;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Q_2;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.button.MaterialButton;

import app.coroutines.CoroutineLauncher;

import id.lanmerio.whitelabel.MainActivity;
import id.lanmerio.whitelabel.component.CpPascabayarSelector;
import id.lanmerio.whitelabel.modelnetwork.Account;
import id.lanmerio.whitelabel.modelnetwork.Pascabayar;
import id.lanmerio.whitelabel.modelnetwork.Product;
import id.lanmerio.whitelabel.view.purchase.PurchasePrabayarFragment;
import id.lanmerio.whitelabel.view.transfer.TransferSesamaFragment;

import app.dialog.OnItemClickListener;
import app.dialog.PascabayarCallback;
import app.dialog.SimpleSheet;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.locks.ReentrantLock;

import menu.MenuCallback;
import menu.MenuEntry;
import menu.MenuModel;
import menu.MenuPopupController;
import menu.PendingTask;
import menu.SubmenuOpener;

import widget.Cursor;
import widget.Holder;
import widget.Overlay;
import widget.Sink;

import app.credentials.provider.AppConfig;
import app.credentials.provider.NumberFormatter;

public class MultiAdapter
        implements ObjectFactory,
        PascabayarCallback,
        AsyncTransform,
        TransferListener,
        ModelLoaderFactory,
        Encoder,
        ByteReader,
        ResultCallback,
        ViewCommand,
        ScrollCallbacks,
        MenuCallback,
        Cursor,
        RemoteCall,
        OnItemClickListener,
        ChildPointer,
        Overlay,
        Sink,
        ResultListener,
        Reporter<MultiAdapter> {

    /**
     * Holds the instance that getOrCreate builds on its first call and hands back on every later
     * call.
     */
    public static MultiAdapter instance;
    /**
     * Final and set once by each constructor; read and skip expect a ByteBuffer, getMinZoom and
     * getMaxZoom a Range of Float, convertToJpeg a QuirkSettings, recycle an ArrayDeque. Calling a
     * method on an instance built around another type fails with ClassCastException.
     */
    public final Object delegate;

    /**
     * Stores the given object as is, so the caller's choice of type decides which methods of this
     * class may be used on the result.
     */
    public MultiAdapter(Object delegate) {
        this.delegate = delegate;
    }

    /**
     * Passes the application context on, so the shared instance holds that context rather than the
     * caller's, which may be a short-lived Activity.
     */
    public static synchronized MultiAdapter getInstance(Context context) {
        return getOrCreate(context.getApplicationContext());
    }

    /**
     * Static and synchronized, so concurrent first calls still create only one instance; later
     * calls return the cached one and ignore their context argument. Kind 0 falls into the default
     * branch of the Context constructor, which builds a PreferenceStore delegate.
     */
    public static synchronized MultiAdapter getOrCreate(Context context) {
        MultiAdapter current = instance;
        if (current != null) {
            return current;
        }
        return instance = new MultiAdapter(context, 0);
    }

    /**
     * Upper bound of the zoom-ratio range stored by the CharacteristicsCompat constructor.
     */
    @Override public float getMaxZoom() {
        return ((Range<Float>) this.delegate).getUpper();
    }

    @Override public void onStopped(MenuModel menu) {
    }

    /**
     * Unpacks seven parts of a Holder delegate into a SessionConfig. The constructor argument
     * order differs from the order the fields are read: all four providers come first, then the
     * input and output sizes, then the state.
     */
    @Override public Object buildSessionConfig() {
        Object defaultConfig = SessionConfig.DEFAULT;
        Holder holder = (Holder) this.delegate;
        ValueProvider inputProvider = (ValueProvider) holder.inputProvider;
        SizeConfig inputSize = (SizeConfig) holder.inputSize;
        SizeConfig outputSize = (SizeConfig) holder.outputSize;
        ValueProvider outputProvider = (ValueProvider) holder.outputProvider;
        ValueProvider configProvider = (ValueProvider) holder.configProvider;
        ValueProvider callbackProvider = (ValueProvider) holder.callbackProvider;
        SessionState state = (SessionState) holder.state;
        return new SessionConfig(
                inputProvider,
                outputProvider,
                configProvider,
                callbackProvider,
                inputSize,
                outputSize,
                state);
    }

    @Override public void onReset() {
    }

    /**
     * Chooses by the image's format code: 35 is re-encoded by yuvToJpegImage, 256 is repackaged by
     * convertToJpeg, and any other code throws IllegalArgumentException. The finally block closes
     * the source image on every path, the exception paths included, so callers must not use it
     * after this returns.
     */
    public Object processImageProxy(Object requestObject) throws Snapshot {

        ImageRequest request = (ImageRequest) requestObject;
        ProcessedImage processed = request.processedImage;

        try {
            int processedFormat = processed.format;

            ProcessedImage result;
            if (processedFormat == 35) {
                result = yuvToJpegImage(request);
            } else if (processedFormat == 256) {
                result = convertToJpeg(request);
            } else {
                throw new IllegalArgumentException(
                        "Unexpected format: " + processedFormat);
            }
            return result;
        } finally {
            ((Element) processed.image).close();
        }
    }

    /**
     * Both lookups return null for every position, and performAction reports every action as not
     * handled.
     */
    public AccessibilityInfo getFirstItem(int position) {
        return null;
    }

    public AccessibilityInfo getItemOrNull(int position) {
        return null;
    }

    public boolean performAction(int action, int arg, Bundle bundle) {
        return false;
    }

    /**
     * Kind 5 stores a ContextStore. Every other kind, including the 0 that getOrCreate passes,
     * builds a PreferenceStore and runs initialize and then cleanUp on it before the constructor
     * returns, so the store is ready before methods such as clearPreferences use it.
     */
    public MultiAdapter(Context context, int kind) {
        switch (kind) {
            case 5:
                this.delegate = new ContextStore(context, 0);
                return;
            default:
                PreferenceStore store = PreferenceStore.create(context);
                this.delegate = store;
                store.initialize();
                store.cleanUp();
                return;
        }
    }

    /**
     * Compresses the YUV image into JPEG bytes using the crop rect, quality and rotation, then
     * reads Exif back from those bytes. The output size and crop take the crop's width and height
     * at origin 0,0, and the transform is shifted by the crop's top-left corner. Example: crop
     * (100,50)-(740,530) gives size 640x480, crop rect (0,0,640,480) and a translate of
     * (-100,-50).
     */
    public static ProcessedImage yuvToJpegImage(ImageRequest request) throws Snapshot {
        ProcessedImage image = request.processedImage;
        Element yuv = (Element) image.image;
        Rect cropRect = image.cropRect;
        byte[] data;
        try {
            data = ImageUtil.compressToJpeg(yuv, cropRect, request.jpegQuality, image.rotationDegrees);
        } catch (CodecException e) {
            // Codec failures are wrapped in Snapshot with the original cause kept.
            throw new Snapshot("Failed to encode the image to JPEG.", e);
        }
        ExifData exif;
        try {
            // Parses the freshly encoded bytes, so the Exif returned is the one present in the
            // compressed output.
            exif = createExifFromJpegBytes(data);
        } catch (IOException e) {
            throw new Snapshot("Failed to extract Exif from YUV-generated JPEG", e);
        }

        Size rotatedSize = new Size(cropRect.width(), cropRect.height());
        Rect outputCropRect = new Rect(0, 0, cropRect.width(), cropRect.height());

        Matrix transform = image.transform;
        RectF rect = MatrixUtils.UNIT_RECT;
        Matrix adjustedMatrix = new Matrix(transform);
        // Applying the translate after the existing transform moves points already in buffer
        // coordinates into the coordinates of the cropped image.
        adjustedMatrix.postTranslate(-cropRect.left, -cropRect.top);

        // Tags the result with format 256, the same code convertToJpeg gives its output; rotation
        // and capture info are carried over unchanged.
        return new ProcessedImage(
                data,
                exif,
                256,
                rotatedSize,
                outputCropRect,
                image.rotationDegrees,
                adjustedMatrix,
                image.captureInfo);
    }

    /**
     * Reads Exif from an in-memory stream over the array; IOException comes from the reader's
     * parsing.
     */
    private static ExifData createExifFromJpegBytes(byte[] data) throws IOException {
        ByteArrayInputStream inputStream = new ByteArrayInputStream(data);
        return new ExifData(new ExifReader(inputStream));
    }

    /**
     * Copies the first plane's bytes out as the payload and keeps the source Exif, size, crop,
     * rotation, transform and capture info. When a quirk is present, the bytes are scanned first,
     * so a stream whose header segments do not lead to a scan marker can be cut at a later SOI
     * marker.
     */
    public ProcessedImage convertToJpeg(ImageRequest request) {
        ProcessedImage image = request.processedImage;
        Element planeProxy = (Element) image.image;
        // Read from the QuirkSettings delegate that the QuirkSource constructor builds; null
        // selects the plain copy in the else branch.
        JpegQuirk quirk = (JpegQuirk) ((QuirkSettings) this.delegate).quirk;

        byte[] jpegBytes;

        if (quirk != null) {
            ByteBuffer buffer = planeProxy.getPlanes()[0].getBuffer();
            // The whole capacity sizes the array, and rewind puts the position back to 0 so the
            // copy starts at the buffer's first byte.
            int length = buffer.capacity();
            byte[] rawData = new byte[length];
            buffer.rewind();
            buffer.get(rawData);

            int start = 0;
            boolean foundScan = false;
            int offset = 2; // skip SOI
            // Walks the header segments. Each segment starts with 0xFF and a marker byte, followed
            // by a two-byte big-endian length that counts the length bytes but not the marker. The
            // walk stops at the scan marker, at a byte other than 0xFF, or when fewer than four
            // bytes remain.
            while (offset + 4 <= length && rawData[offset] == (byte) 0xFF) {
                if (rawData[offset + 1] == (byte) 0xDA) { // SOS
                    foundScan = true;
                    break;
                }

                // The next segment starts 2 + length bytes on. Example: FF E1 00 10 at offset 2
                // gives length 16, so the next marker is read at 2 + 2 + 16 = 20.
                int segmentLength = ((rawData[offset + 2] & 0xFF) << 8) | (rawData[offset + 3] & 0xFF);
                offset += 2 + segmentLength;
            }

            if (!foundScan) {
                // no scan segment reached: look for the next SOI marker
                start = -1;
                // Starts at 2 so the leading marker at index 0 is not matched. Start becomes the
                // first FF D8 pair found, or stays -1 if there is none. When the scan marker was
                // reached, start stays 0 and the full buffer is kept.
                for (int i = 2; i + 1 < length; i++) {
                    if (rawData[i] == (byte) 0xFF && rawData[i + 1] == (byte) 0xD8) {
                        start = i;
                        break;
                    }
                }
            }

            if (start == -1) {
                jpegBytes = rawData; // fallback
            } else {
                // Drops the bytes before the marker. Example: a marker at 1000 in a buffer limited
                // at 5000 yields 4000 bytes.
                jpegBytes = Arrays.copyOfRange(rawData, start, buffer.limit());
            }

        } else {
            // With no quirk, the full capacity is copied unchanged.
            ByteBuffer buffer = planeProxy.getPlanes()[0].getBuffer();
            int length = buffer.capacity();
            jpegBytes = new byte[length];
            buffer.rewind();
            buffer.get(jpegBytes);
        }

        ExifData originalExif = image.exif;
        // Exif must be present; a null value throws NullPointerException before any result is
        // built.
        Objects.requireNonNull(originalExif);

        Size imageSize = image.size;
        Matrix sensorToBufferTransform = image.transform;
        CameraCaptureInfo shutterConfig = image.captureInfo;
        Rect cropRect = image.cropRect;
        int rotationDegree = image.rotationDegrees;

        return new ProcessedImage(
                jpegBytes,
                originalExif,
                256,
                imageSize,
                cropRect,
                rotationDegree,
                sensorToBufferTransform,
                shutterConfig);
    }

    /**
     * Clears the key and value so the pooled entry holds no references while idle, then returns it
     * to the deque delegate, for example the one the int constructor's default branch creates.
     * Being synchronized keeps concurrent recycles from interleaving on that deque.
     */
    public synchronized void recycle(PooledRequest component) {
        component.key = null;
        component.value = null;
        ((ArrayDeque<PooledRequest>) this.delegate).offer(component);
    }

    @Override public void onCaptureCompleted(TotalCaptureResult result) {
    }

    /**
     * Converts the camera2 key into the builder's option form before storing it in the
     * RequestBuilder delegate, such as the one kind 28 creates.
     */
    public void setRequestParameter(CaptureRequest.Key key, Object value) {
        ConfigOption typedKey = CaptureOptions.toOption(key);
        ((RequestBuilder) this.delegate).set(typedKey, value);
    }

    /**
     * Stores the device's zoom-ratio range for getMinZoom and getMaxZoom; the cast performs no
     * check on the value.
     */
    public MultiAdapter(CharacteristicsCompat characteristics) {
        this.delegate = (Range) characteristics.get(CameraCharacteristics.CONTROL_ZOOM_RATIO_RANGE);
    }

    public MultiAdapter(QuirkSource binder) {
        this.delegate = new QuirkSettings(binder);
    }

    /**
     * Writes the proxy's interface token, then a presence flag: 0 when the request delegate is
     * null, otherwise 1 followed by the request's own fields. The transaction is sent with code 1
     * and no reply parcel. The parcel is recycled in finally even if transact throws, and the sink
     * receives null only after the send returns.
     */
    @Override public void accept(Object dataHolder, Object callback) {
        try {
            com.google.android.gms.common.internal.a_2 client = (ServiceClient) dataHolder;
            TaskResultSink sink = (TaskResultSink) callback;
            RemoteProxy proxy = (ServiceProxy) client.q();
            Parcel parcel = Parcel.obtain();
            parcel.writeInterfaceToken(proxy.descriptor);
            int flags = ParcelHelper.DEFAULT_FLAGS;
            RequestParcel request = (RequestParcel) this.delegate;
            if (request == null) {
                parcel.writeInt(0);
            } else {
                parcel.writeInt(1);
                request.writeToParcel(parcel, 0);
            }
            try {
                proxy.remote.transact(1, parcel, null, 1);
            } finally {
                parcel.recycle();
            }
            sink.setResult(null);
        } catch (Throwable t) {
            // Any failure, checked or not, is rethrown unchanged through throwAsUnchecked, so
            // accept needs no throws clause.
            throw throwAsUnchecked(t);
        }
    }

    /**
     * Copies up to length bytes from the current position into the start of buffer and advances
     * the position. Returns -1 when nothing remains or when length is 0. Example: with 10 bytes
     * left and length 16, it copies 10 and returns 10.
     */
    @Override public int read(byte[] buffer, int length) {
        ByteBuffer byteBuffer = (ByteBuffer) this.delegate;
        int remaining = byteBuffer.remaining();
        int bytesToRead = Math.min(length, remaining);
        if (bytesToRead == 0) {
            return -1;
        } else {
            byteBuffer.get(buffer, 0, bytesToRead);
            return bytesToRead;
        }
    }

    /**
     * Holds the store's own lock as well as this object's monitor, so the clear cannot interleave
     * with other code that takes that lock.
     */
    public synchronized void clearPreferences() {
        PreferenceStore sampleProvider = (PreferenceStore) this.delegate;
        ReentrantLock lock = sampleProvider.lock;
        lock.lock();
        try {
            sampleProvider.preferences.edit().clear().apply();
        } finally {
            lock.unlock();
        }
    }

    /**
     * Masking with 255 turns a signed byte into 0 to 255; for example 0xF0, which reads as -16, is
     * returned as 240. An empty buffer throws instead of returning -1.
     */
    @Override public short readUnsignedByte() throws EndOfDataException {
        ByteBuffer byteBuffer = (ByteBuffer) this.delegate;
        int remaining = byteBuffer.remaining();
        if (remaining < 1) {
            throw new EndOfDataException();
        } else {
            return (short) (byteBuffer.get() & 255);
        }
    }

    /**
     * Pairs the Resources delegate with whatever loader the registry builds for Uri to
     * AssetFileDescriptor.
     */
    @Override public ModelLoader build(MultiModelLoaderFactory registry) {
        ModelLoader afdStreamLoader = registry.build(Uri.class, AssetFileDescriptor.class);
        Resources resources = (Resources) this.delegate;
        return new ResourceLoader(resources, afdStreamLoader);
    }

    @Override public void teardown() {
    }

    /**
     * Big-endian: the first byte is the high one, because Java evaluates the left operand first.
     * Example: 0x12 then 0x34 gives 0x1234 = 4660. If the second read throws, the first byte has
     * already been consumed.
     */
    @Override public int readUnsignedShort() throws EndOfDataException {
        return (readUnsignedByte() << 8) | readUnsignedByte();
    }

    @Override public View getChildAt(int index) {
        return ((LayoutManagerHelper) this.delegate).getChild(index);
    }

    /**
     * Moves the pager held by the delegate one page past the current item of the view argument,
     * with smooth scrolling, but only while user input is enabled. Returns true whether or not it
     * moved.
     */
    @Override public boolean onNextClick(View view) {
        ViewPager2 viewPager = (ViewPager2) view;
        int nextItem = viewPager.getCurrentItem() + 1;
        PagerHolder holder = (PagerHolder) this.delegate;
        ViewPager2 vp = (ViewPager2) holder.pager;
        if (vp.isUserInputEnabled()) {
            vp.setCurrentItem(nextItem, true);
        }

        return true;
    }

    /**
     * Acts only when the loading sheet exists and is not already added, so a submit while it is
     * shown does nothing. Shows the sheet as non-cancelable under the tag sheet_loading, then
     * launches TransferCoroutine with the fragment and balance info through CoroutineLauncher.
     */
    @Override public void onTransferSubmit(BalanceInfo balanceInfo) {
        TransferSesamaFragment fragment = (TransferSesamaFragment) this.delegate;

        Fragment sheet = fragment.progressController;
        if (sheet != null && !sheet.isAdded()) {
            LoadingSheet loadingSheet = fragment.progressController;
            if (loadingSheet != null) {
                loadingSheet.showLoading();
            }

            DialogFragment progressDialog = fragment.progressController;
            if (progressDialog != null) {
                Dialog dialog = progressDialog.getDialog();
                if (dialog != null) {
                    dialog.setCancelable(false);
                }
            }

            DialogFragment progressDialog2 = fragment.progressController;
            if (progressDialog2 != null) {
                progressDialog2.show(
                        fragment.Q().getSupportFragmentManager(),
                        "sheet_loading");
            }

            CoroutineLauncher.launch(Q_2.g(fragment), null, new TransferCoroutine(fragment, balanceInfo, null), 3);
        }
    }

    /**
     * Needs the navigation view's context to be a MainActivity. The tap is ignored when the item
     * is already checked or the current destination already has the item's id. Id 2131362903 pops
     * the back stack down to that destination and keeps it; any other id navigates to a new
     * destination. Returns false in every case.
     */
    @Override public boolean onMenuItemSelected(MenuModel menu, MenuItem menuItem) {
        Object listener = ((BottomNavigationView) this.delegate).getContext();
        if (listener != null) {

            BaseActivity activity = (MainActivity) listener;

            NullChecks.checkParameterNotNull("item", menuItem);
            if (!menuItem.isChecked()) {

                NavController controller = activity.navController;
                boolean isSameDest = false;

                if (controller != null) {
                    NavDestination current = controller.getCurrentDestination();
                    if (current != null) {
                        isSameDest = (current.getId() == menuItem.getItemId());
                    }
                }

                if (!isSameDest) {
                    int menuId = menuItem.getItemId();
                    int homeId = 2131362903;

                    if (menuId == homeId) {
                        NavController nav_home = activity.navController;
                        if (nav_home != null) {
                            nav_home.popBackStack(homeId, false);
                        }
                    } else {
                        NavController nav_other = activity.navController;
                        if (nav_other != null) {
                            nav_other.navigate(menuId, null, null);
                        }
                    }
                }
            }
        }
        return false;
    }

    @Override public void onDetailsSubmitted(String id, String name, String email) {
    }

    @Override public void onPageSelected(int position) {
    }

    @Override public float getMinZoom() {
        return ((Range<Float>) this.delegate).getLower();
    }

    /**
     * Removes only messages posted with this menu as the token, which is the token
     * postDelayedCallback uses.
     */
    @Override public void cancelCallbacks(MenuModel menu, PendingTask item) {
        ((MenuPopupController) this.delegate).handler.removeCallbacksAndMessages(menu);
    }

    /**
     * Adds the decoration inset and the margin to the view's right edge; for example, right 300,
     * inset 8 and margin 4 give 312.
     */
    @Override public int getDecoratedRight(View view) {
        LayoutParamsHelper params = (LayoutParamsHelper) view.getLayoutParams();
        ((LayoutManagerHelper) this.delegate).getClass();
        LayoutParamsHelper childParams = ((LayoutParamsHelper) view.getLayoutParams());
        return view.getRight() + childParams.insets.right + params.rightMargin;
    }

    @Override public void onScrolled(int dx, float dy) {
    }

    /**
     * The getClass call throws NullPointerException for a null reference before the executor is
     * touched. A released executor means the reference is closed on the calling thread; otherwise
     * the close is handed to the executor as two actions.
     */
    @Override public void closeLoader(Object closeable) {
        ImageReference reference = (ImageReference) closeable;
        reference.getClass();

        ImageExecutor executor = (ImageExecutor) ((SessionState) this.delegate).executor;
        if (executor.released.get()) {
            reference.close();
        } else {
            executor.execute(new DelayedAction(executor, 18, reference),
                    new CaseRunnable(11, reference));
        }
    }

    /**
     * Width minus end padding; for example, 1080 - 16 = 1064.
     */
    @Override public int getAvailableCount() {
        LayoutManagerHelper helper = (LayoutManagerHelper) this.delegate;
        return helper.width - helper.getEndPadding();
    }

    /**
     * First clears every pending message on the handler (a null token matches all of them), then
     * finds this menu among the entries by identity. If it is absent, nothing is posted. Otherwise
     * a SubmenuOpener carrying the next entry, or null when the menu is last, runs 200 ms later in
     * uptime with the menu as its token, so cancelCallbacks can remove it.
     */
    @Override public void postDelayedCallback(MenuModel menu, PendingTask item) {
        MenuPopupController pool = (MenuPopupController) this.delegate;
        Handler handler = pool.handler;
        handler.removeCallbacksAndMessages(null);
        ArrayList callbacks = pool.entries;
        int count = callbacks.size();
        int index = -1;
        for (int i = 0; i < count; i++) {
            MenuEntry callback = (MenuEntry) callbacks.get(i);
            if (menu == callback.menu) {
                index = i;
                break;
            }
        }
        if (index == -1) {
            return;
        }
        int nextIndex = index + 1;
        MenuEntry nextCallback = nextIndex < callbacks.size() ? (MenuEntry) callbacks.get(nextIndex) : null;

        SubmenuOpener task = new SubmenuOpener(this, nextCallback, item, menu);
        long delay = SystemClock.uptimeMillis() + 200L;
        handler.postAtTime(task, menu, delay);
    }

    /**
     * Subtracts the inset and the margin from the left edge; for example, left 100, inset 8 and
     * margin 4 give 88.
     */
    @Override public int getDecoratedLeft(View view) {
        LayoutParamsHelper params = (LayoutParamsHelper) view.getLayoutParams();
        ((LayoutManagerHelper) this.delegate).getClass();
        LayoutParamsHelper childParams = ((LayoutParamsHelper) view.getLayoutParams());
        return view.getLeft() - childParams.insets.left - params.leftMargin;
    }

    /**
     * Returns the helper's start padding.
     */
    @Override public int getItemCount() {
        return ((LayoutManagerHelper) this.delegate).getStartPadding();
    }

    /**
     * Forwards the selection to the parent's listener first. If that listener is unset, the method
     * ends with an exception before the popup or any view is touched. Afterwards it dismisses the
     * popup and updates the logo and labels found in the parent.
     */
    @Override public void onPascabayarSelected(Pascabayar pascabayar) {
        NullChecks.checkParameterNotNull("pascabayar", pascabayar);

        CpPascabayarSelector parent = (CpPascabayarSelector) this.delegate;

        // Panggil callback dari parent
        PascabayarCallback listener = parent.onItemClickListener;
        if (listener != null) {
            listener.onPascabayarSelected(pascabayar);
        } else {
            NullChecks.throwUninitialized("onItemClickListener");
            throw null;
        }

        // Tutup popup
        DialogFragment popup = parent.itemPopup;
        if (popup != null) {
            popup.dismiss();
        }

        // Update logo
        ImageView logo = (ImageView) parent.findViewById(2131362325);
        // Each view lookup may return null, in which case only that update is skipped; the logo
        // load uses Glide with the shared AppConfig options.
        if (logo != null) {
            com.bumptech.glide.RequestManager requestManager = com.bumptech.glide.Glide.with(logo.getContext());
            requestManager.applyDefaultRequestOptions(AppConfig.imageOptions);
            requestManager.load((String) null).into(logo);
        }

        // Update teks label
        TextView subtitle = (TextView) parent.findViewById(2131362866);
        if (subtitle != null) {
            subtitle.setText("Produk");
        }

        // Update nama produk dan warna
        TextView pascabayarName = (TextView) parent.findViewById(2131362865);
        if (pascabayarName != null) {
            pascabayarName.setText(pascabayar.getProduct_name());

            RequestOptions options = AppConfig.imageOptions;
            Context ctx = pascabayarName.getContext();
            NullChecks.checkExpressionNotNull("getContext(...)", ctx);

            // Resolves colour resource 2131099681 against the label's own context.
            pascabayarName.setTextColor(NumberFormatter.getColor(ctx, 2131099681));
        }
    }

    /**
     * Streams the data into the file in 65536-byte chunks using an array borrowed from the pool.
     * The array goes back to the pool in finally on every path. Returns true only when every write
     * and the close succeed; an IOException yields false and is logged with Log.d when the
     * StreamEncoder tag allows it.
     */
    @Override public boolean encode(Object data, File file, Options options) {
        boolean success = false;

        InputStream is = (InputStream) data;
        ArrayPool byteArrayPool = (ArrayPool) this.delegate;

        byte[] buffer = (byte[]) byteArrayPool.get(65536, byte[].class);

        OutputStream os = null;
        try {
            os = new FileOutputStream(file);
            int bytesRead;
            while ((bytesRead = is.read(buffer)) != -1) {
                os.write(buffer, 0, bytesRead);
            }
            // Closing inside the try makes a close failure count as a failed encode; the close in
            // finally covers the paths where a read or write threw first.
            os.close();
            success = true;
        } catch (IOException e) {
            if (Log.isLoggable("StreamEncoder", 3)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e);
            }
        } finally {
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                    // ignore
                }
            }
            byteArrayPool.put(buffer);
        }

        return success;
    }

    /**
     * Uses the same guard as onTransferSubmit, acting only when the loading sheet exists and is
     * not added. It shows the sheet under sheet_loading, reads the session's authorization token,
     * and launches ProductCoroutine with the token, code, pin, phone number and product.
     */
    @Override public void onProductSelected(String productCode, Product selectedProduct, String phoneNumber, String pin) {
        PurchasePrabayarFragment fragment = (PurchasePrabayarFragment) this.delegate;

        Fragment sheet = fragment.loadingSheet;
        if (sheet != null && !sheet.isAdded()) {
            LoadingSheet loadingSheet = fragment.loadingSheet;
            if (loadingSheet != null) {
                loadingSheet.showLoading();
            }

            DialogFragment loadingSheet2 = fragment.loadingSheet;
            if (loadingSheet2 != null) {
                loadingSheet2.show(
                        fragment.Q().getSupportFragmentManager(),
                        "sheet_loading");
            }

            String token = fragment.getSessionManager().authorization();

            CoroutineLauncher.launch(Q_2.g(fragment), null, new ProductCoroutine(fragment, token, productCode, pin, phoneNumber, selectedProduct, null), 3);
        }
    }

    /**
     * Shows the loading sheet, then compares the account balance, parsed from its string, with
     * totalPriceVoucher. When the balance is too low, the sheet shows an error message holding the
     * balance truncated to whole units with locale grouping (12500.75 prints as 12,500 in a comma
     * locale), and nothing is purchased.
     */
    @Override public void onVouchersSelected(ArrayList vouchers, Product selectedProduct, String phoneNumber, String pin, Number totalPriceVoucher) {
        NullChecks.checkParameterNotNull("totalPriceVoucher", totalPriceVoucher);

        PurchasePrabayarFragment fragment = (PurchasePrabayarFragment) this.delegate;

        DialogFragment loadingSheet = fragment.loadingSheet;
        if (loadingSheet != null) {
            loadingSheet.show(
                    fragment.Q().getSupportFragmentManager(),
                    "sheet_loading");
        }

        Account userInfo = fragment.userInfo;
        if (userInfo == null) {
            NullChecks.throwUninitialized("userInfo");
            throw null;
        }

        String balanceStr = userInfo.getBalance();
        // Double.parseDouble throws NumberFormatException if the balance string is not numeric.
        Double balanceDouble = balanceStr != null ? Double.parseDouble(balanceStr) : null;
        NullChecks.checkNotNull(balanceDouble);

        if (balanceDouble < totalPriceVoucher.doubleValue()) {
            Account info = fragment.userInfo;
            if (info == null) {
                NullChecks.throwUninitialized("userInfo");
                throw null;
            }

            String rawBalance = info.getBalance();
            Long balanceLong = rawBalance != null ? Long.valueOf((long) Double.parseDouble(rawBalance)) : null;
            String formattedBalance = "Rp " + String.format("%,d", new Object[]{balanceLong});

            SimpleSheet errorSheet = fragment.loadingSheet;
            if (errorSheet != null) {
                LoadingSheet.showMessage(
                        errorSheet,
                        "Gagal",
                        "Saldo Anda tidak cukup. Saldo " + formattedBalance,
                        "error");
            }
            return;
        }

        // Both are handed to VoucherCoroutine; allPurchased is observed only when more than one
        // voucher is bought.
        HashMap voucherCodes = new HashMap<>();
        MutableLiveData allPurchased = new MutableLiveData();

        if (vouchers != null) {
            Fragment sheet = fragment.loadingSheet;
            if (sheet != null && !sheet.isAdded()) {
                // With more than one voucher, the sheet's dialog gets a non-cancelable progress
                // layout whose text starts from 0 and the voucher count (for example 0 and 3). The
                // CountdownListener observing allPurchased then receives updates while the
                // fragment is active. A single voucher uses the plain loading view.
                if (vouchers.size() > 1) {
                    LoadingSheet dialogLoader = fragment.loadingSheet;
                    if (dialogLoader != null) {
                        int voucherCount = vouchers.size();

                        BottomSheetDialog dialog = dialogLoader.dialog;
                        dialog.setContentView(2131558483);
                        dialog.setCancelable(false);
                        dialog.setCanceledOnTouchOutside(false);

                        LottieAnimationView lottie = (LottieAnimationView) dialog.findViewById(2131362385);
                        ImageView progress = (ImageView) dialog.findViewById(2131362702);
                        TextView progressText = (TextView) dialog.findViewById(2131362599);
                        MaterialButton cancelBtn = (MaterialButton) dialog.findViewById(2131361976);
                        MaterialButton retryBtn = (MaterialButton) dialog.findViewById(2131361977);

                        if (progressText != null) {
                            Context context = dialog.getContext();
                            String initialText = context.getString(2132017482, 0, voucherCount);
                            progressText.setText(initialText);
                        }

                        CountdownListener listener = new CountdownListener(progressText, dialogLoader, voucherCount);
                        allPurchased.observe(fragment, new FunctionObserver(listener, 6));

                        // At first only the animation is visible; the progress image and both
                        // buttons are hidden.
                        if (lottie != null) lottie.setVisibility(View.VISIBLE);
                        if (progress != null) progress.setVisibility(View.INVISIBLE);
                        if (cancelBtn != null) cancelBtn.setVisibility(View.GONE);
                        if (retryBtn != null) retryBtn.setVisibility(View.GONE);

                        dialog.show();
                    }
                } else {
                    LoadingSheet dialogLoader = fragment.loadingSheet;
                    if (dialogLoader != null) {
                        dialogLoader.showLoading();
                    }
                }

                // Reached only when vouchers is non-null and the sheet was not already added; in
                // any other case nothing more happens after the balance check.
                CoroutineLauncher.launch(
                        Q_2.g(fragment),
                        null,
                        new VoucherCoroutine(
                                (PurchasePrabayarFragment) this.delegate,
                                vouchers,
                                allPurchased,
                                voucherCodes,
                                pin,
                                phoneNumber,
                                selectedProduct,
                                null),
                        3);
            }
        }
    }

    @Override public void onPageChanged(int position) {
    }

    /**
     * Applies the transform on the calling thread and wraps the value in an already-completed
     * result, so an exception from applyTo propagates from this call instead of failing the
     * returned result.
     */
    @Override public PendingResult apply(Object input) {
        return FutureUtils.immediateResult(((Transform) this.delegate).applyTo(input));
    }

    @Override public ImageOutputConfig getSurfaceOutput() {
        throw null;
    }

    /**
     * Sets the zoom ratio on the given control back to 1.0 through its setRequestParameter.
     */
    @Override public void applyZoomReset(MultiAdapter cameraControl) {
        cameraControl.setRequestParameter(CaptureRequest.CONTROL_ZOOM_RATIO, 1.0f);
    }

    /**
     * Moves the position forward by at most the bytes remaining and returns the count actually
     * skipped; for example, 5 remaining and n = 100 skips 5. The int cast cannot lose a positive
     * value, because the minimum never exceeds remaining.
     */
    @Override public long skip(long n) {
        ByteBuffer str = (ByteBuffer) this.delegate;
        int skipped = (int) Math.min(str.remaining(), n);
        str.position(str.position() + skipped);
        return skipped;
    }

    @Override public void onFailure(Throwable throwable) {
        Logger.warn("SurfaceProcessorNode", "Downstream node failed to provide Surface.", throwable);
    }

    /**
     * Kind 27 picks the accessibility node provider for the running API level, with 26 and above
     * getting NodeProviderApi26. Kind 28 creates a fresh RequestBuilder for setRequestParameter.
     * Any other kind gets an empty ArrayDeque as the recycle pool.
     */
    public MultiAdapter(int kind) {
        switch (kind) {
            case 27:
                if (Build.VERSION.SDK_INT >= 26) {
                    this.delegate = new NodeProviderApi26(this);
                } else {
                    this.delegate = new NodeProviderBase(this);
                }
                return;
            case 28:
                this.delegate = RequestBuilder.create();
                return;
            default:
                char[] chars = CharTable.CHARS;
                this.delegate = new ArrayDeque<>(0);
                return;
        }
    }

    /**
     * Type erasure makes the cast do nothing at run time, so the original throwable, checked or
     * not, is thrown as is. The method never returns; its RuntimeException return type only lets
     * callers write throw throwAsUnchecked(t).
     */
    private static <T extends Throwable> RuntimeException throwAsUnchecked(Throwable t) throws T {
        throw (T) t;
    }

    /**
     * Sets big-endian order on the caller's buffer object itself, so the change is also seen by
     * any other code holding that buffer.
     */
    public MultiAdapter(ByteBuffer data) {
        this.delegate = data;
        data.order(ByteOrder.BIG_ENDIAN);
    }

    /**
     * Copies the params into a new HashMap and wraps it read-only, so later changes to
     * params.params do not show through here.
     */
    public MultiAdapter(ParamsHolder params) {
        this.delegate = Collections.unmodifiableMap(new HashMap<>(params.params));
    }
}
