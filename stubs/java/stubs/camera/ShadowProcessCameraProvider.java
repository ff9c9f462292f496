package stubs.camera;

// Stand-in of the phone's cameras for CameraX: ProcessCameraProvider starts without Camera2 hardware, and binding
// use cases to a lifecycle gives a camera for the lens asked for (the back lens has a flash unit and a torch, the
// front lens none). An ImageCapture bound here takes its pictures through ShadowImageCapture.

import androidx.camera.core.Camera;
import androidx.camera.core.CameraControl;
import androidx.camera.core.CameraInfo;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.UseCase;
import androidx.camera.core.impl.utils.futures.Futures;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.lifecycle.LifecycleOwner;
import com.google.common.util.concurrent.ListenableFuture;
import android.app.Application;
import android.content.Context;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = ProcessCameraProvider.class, isInAndroidSdk = false)
public class ShadowProcessCameraProvider {
    private static Application owner;
    private static final Set<UseCase> bound = Collections.newSetFromMap(new IdentityHashMap<>());
    private static boolean torch;

    /** The use cases bound now, each to a camera, in the running test. */
    static Set<UseCase> bound() {
        if (owner != RuntimeEnvironment.getApplication()) {
            owner = RuntimeEnvironment.getApplication();
            bound.clear();
            torch = false;
        }
        return bound;
    }

    /** Whether the torch of the back lens is on. */
    public static boolean torchOn() {
        bound();
        return torch;
    }

    @Implementation
    protected ListenableFuture<Void> initAsync(Context context) {
        return Futures.immediateFuture(null);
    }

    @Implementation
    protected Camera bindToLifecycle(LifecycleOwner owner, CameraSelector selector, UseCase... useCases) {
        Integer lens = selector.getLensFacing();
        if (lens == null || (lens != CameraSelector.LENS_FACING_BACK && lens != CameraSelector.LENS_FACING_FRONT)) {
            throw new IllegalArgumentException("Provided camera selector unable to resolve a camera for the given use case");
        }
        bound().addAll(Arrays.asList(useCases));
        boolean flash = lens == CameraSelector.LENS_FACING_BACK;
        CameraInfo info = proxy(CameraInfo.class, (name, args) -> {
            if (name.equals("hasFlashUnit")) return flash;
            if (name.equals("getLensFacing")) return lens;
            return null;
        });
        CameraControl control = proxy(CameraControl.class, (name, args) -> {
            if (name.equals("enableTorch") && flash) torch = (Boolean) args[0];
            return Futures.immediateFuture(null);
        });
        return proxy(Camera.class, (name, args) -> name.equals("getCameraInfo") ? info : name.equals("getCameraControl") ? control : null);
    }

    @Implementation
    protected void unbindAll() {
        bound().clear();
        torch = false;
    }

    interface Answer {
        Object answer(String method, Object[] args);
    }

    /** An object of the interface that answers the members called here; others give null, false or 0. */
    static <T> T proxy(Class<T> type, Answer answer) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (self, method, args) -> {
            if (method.getName().equals("toString")) return "stand-in " + type.getSimpleName();
            if (method.getName().equals("hashCode")) return System.identityHashCode(self);
            if (method.getName().equals("equals")) return self == args[0];
            Object value = answer.answer(method.getName(), args);
            if (value == null && method.getReturnType() == boolean.class) return false;
            if (value == null && method.getReturnType() == int.class) return 0;
            return value;
        }));
    }
}
