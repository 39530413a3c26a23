/*
 * Camera2 controller whose logic runs in native methods linked at class load. The Java side keeps
 * the session state in fields: device, capture session, ImageReader, SurfaceTexture, output
 * Surface, preview size, focus values, fps range, a background HandlerThread with its Handler, and
 * the latest Image. The constructor builds four listener objects, and each keeps a reference to
 * this controller. Camera ids, the CameraManager and a Semaphore are static, so every controller
 * in the process shares them. Static native helpers take a controller and read or write values
 * typed like its fields.
 */
package com.unity3d.player;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.media.Image;
import android.media.ImageReader;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Range;
import android.view.Surface;

import androidoyunclub0.androidoyunclub;
import androidoyunclub0.hidden.Hidden0;

import com.unity3d.player.camera.CameraCallback;

import java.util.concurrent.Semaphore;

public final class CameraController {
    /**
     * Static, like cameraManager and cameraSemaphore, so these are shared by every controller
     * rather than held per instance.
     */
    private static String[] cameraIds;
    private static CameraManager cameraManager;
    private static Semaphore cameraSemaphore;
    private CameraDevice cameraDevice;
    private int previewHeight;
    private int previewWidth;
    private int focusX;
    private int focusY;
    private CameraCallback callback;
    private float focusXValue;
    private float focusYValue;
    private Rect previewRect;
    private Range fpsRange;
    private boolean active;
    private CameraCaptureSession captureSession;
    /**
     * Created once in the constructor and never reassigned in Java, so any code that synchronizes
     * on it uses the same monitor for the controller's whole life.
     */
    private Object sessionLock;
    private Image latestImage;
    private Surface surface;
    private int state;
    private Rect activeArray;
    private int sensorOrientation;
    private CameraCaptureSession.CaptureCallback captureCallback;
    /**
     * The state callback, image listener and frame listener are final, so the language requires
     * them to be assigned in the constructor. The capture callback is not final and may be
     * replaced later.
     */
    private final CameraDevice.StateCallback stateCallback;
    private HandlerThread backgroundThread;
    private Handler backgroundHandler;
    private final ImageReader.OnImageAvailableListener imageListener;
    private final SurfaceTexture.OnFrameAvailableListener frameListener;
    private SurfaceTexture surfaceTexture;
    private ImageReader imageReader;
    private CaptureRequest.Builder requestBuilder;

    static {
        androidoyunclub.registerNativesForClass(132, CameraController.class);
        Hidden0.special_clinit_132_150(CameraController.class);
    }

    static native CameraCallback _$$Nest$fgeta(CameraController controller);

    static native CameraDevice _$$Nest$fgetb(CameraController controller);

    static native Range _$$Nest$fgetn(CameraController controller);

    static native Image _$$Nest$fgetp(CameraController controller);

    static native CaptureRequest.Builder _$$Nest$fgetq(CameraController controller);

    static native Object _$$Nest$fgets(CameraController controller);

    static native Surface _$$Nest$fgetv(CameraController controller);

    static native void _$$Nest$fputb(CameraController controller, CameraDevice device);

    static native void _$$Nest$fputp(CameraController controller, Image image);

    static native void _$$Nest$fputq(CameraController controller, CaptureRequest.Builder builder);

    static native void _$$Nest$fputr(CameraController controller, CameraCaptureSession session);

    static native void _$$Nest$ma(CameraController controller, CameraDevice device);

    static native void _$$Nest$ma_2(CameraController controller, Object value);

    static native void _$$Nest$mg(CameraController controller);

    /**
     * Returns a Semaphore, the same type as the static cameraSemaphore.
     */
    static native Semaphore _$$Nest$sfgetD();

    /**
     * Protected, so only subclasses and code in this package can build a controller. The steps run
     * in a fixed order: field defaults, then the four listeners, each given this, then the
     * caller's callback, and last e(). As a result e() runs with every field here already
     * assigned.
     */
    protected CameraController(final CameraCallback callback) {
        this.callback = null;
        this.focusXValue = -1.0f;
        this.focusYValue = -1.0f;
        this.active = false;
        this.imageReader = null;
        this.captureSession = null;
        this.sessionLock = new Object();
        this.surface = null;
        this.state = 3;
        // Each listener receives this controller, so the controller and its listeners refer to
        // each other.
        this.captureCallback = new CaptureSessionCallback(this);
        this.stateCallback = new CameraDeviceStateCallback(this);
        this.imageListener = new ImageAvailableListener(this);
        this.frameListener = new FrameAvailableListener(this);
        this.callback = callback;
        // Runs last, after all starting values and listeners are in place.
        this.e();
    }

    public static native int a(final Context context);

    public static native int a(final Context context, final int cameraIndex);

    private native void a(final CameraDevice device);

    private native void a(final Object value);

    private native void b();

    /**
     * Returns an int array for the given camera index; how it is filled is decided in native code.
     */
    public static native int[] b(final Context context, final int cameraIndex);

    private static native String[] b(final Context context);

    public static native int c(final Context context, final int cameraIndex);

    private static native CameraManager c(final Context context);

    public static native boolean d(final Context context, final int cameraIndex);

    private native void e();

    public static native boolean e(final Context context, final int cameraIndex);

    private native void f();

    private native void g();

    public final native void a();

    public final native boolean a(final float x, final float y);

    /**
     * Takes a camera index, requested width and height, frame rate, format and an output Surface,
     * and reports success as a boolean.
     */
    public final native boolean a(final Context context, final int cameraIndex, final int width, final int height, final int frameRate, final int format, final Surface surface);

    public final native Rect c();

    public final native void d();

    /**
     * Unlike the other public instance methods, this one is not final.
     */
    public native void h();

    public final native void i();
}
