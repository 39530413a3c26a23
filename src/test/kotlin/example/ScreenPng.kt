package example

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.os.Looper
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * Writes what an activity shows to target/screens/<name>.png (tests that use it run under
 * @GraphicsMode(NATIVE)); returns the file. Its popups (the menu button) and dialogs are windows
 * of their own, outside the decor view: they are drawn over it where their gravity puts them.
 */
fun saveScreenPng(activity: Activity, name: String): File {
    val decor = activity.window.decorView
    val windows = android.view.WindowManagerGlobal.getInstance()
    val own = setOf(activity.window.attributes.token, decor.windowToken)  // dialogs' and popups' tokens
    return saveScreenPng(decor, name) { canvas ->
        windows.viewRootNames.map { windows.getRootView(it) }.filter {
            it !== decor && it.isShown && it.width > 0 && it.layoutParams is android.view.WindowManager.LayoutParams &&
                ((it.layoutParams as android.view.WindowManager.LayoutParams).token in own || it.context.activity() === activity)
        }.forEach { view ->
            // where the window manager puts it (Robolectric leaves every window at 0,0)
            val params = view.layoutParams as android.view.WindowManager.LayoutParams
            val at = android.graphics.Rect()
            android.view.Gravity.apply(android.view.Gravity.getAbsoluteGravity(params.gravity, view.layoutDirection),
                view.width, view.height, android.graphics.Rect(0, 0, decor.width, decor.height), params.x, params.y, at)
            canvas.save()
            canvas.translate(at.left.toFloat(), at.top.toFloat())
            view.draw(canvas)
            canvas.restore()
        }
    }
}

/** The same for one window's view (a dialog's page draws in its own window). */
fun saveScreenPng(view: android.view.View, name: String, over: (Canvas) -> Unit = {}): File {
    shadowOf(Looper.getMainLooper()).idle()
    if (view.width == 0) {  // a dialog window not laid out by the host: lay it out at the screen's size
        val exactly = android.view.View.MeasureSpec.EXACTLY
        view.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, exactly), android.view.View.MeasureSpec.makeMeasureSpec(1920, exactly))
        view.layout(0, 0, 1080, 1920)
    }
    val width = view.width.takeIf { it > 0 } ?: 1080
    val height = view.height.takeIf { it > 0 } ?: 1920
    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    view.draw(canvas)
    over(canvas)
    val file = File("target/screens/$name.png").apply { parentFile.mkdirs() }
    file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    return file
}

/** A PNG file's bitmap (read as bytes: BitmapFactory.decodeFile can't close its descriptor under Robolectric on this JVM). */
fun decodePng(file: File): Bitmap = file.readBytes().let { BitmapFactory.decodeByteArray(it, 0, it.size) }

/** The colour of every image the backend stand-in serves (its one placeholder, stubs/backend/placeholder.png), decoded once. */
val placeholderColour: Int by lazy { decodePng(File("stubs/backend/placeholder.png")).getPixel(0, 0) }

/** How many pixels of the PNG [file] show the stand-in's placeholder image. */
fun placeholderPixels(file: File): Int = decodePng(file).let { b ->
    IntArray(b.width * b.height).also { b.getPixels(it, 0, b.width, 0, 0, b.width, b.height) }.count { it == placeholderColour }
}

/** The activity a window's context wraps (a popup shown before its activity's window has no token). */
private tailrec fun android.content.Context.activity(): Activity? = when (this) {
    is Activity -> this
    is android.content.ContextWrapper -> baseContext?.activity()
    else -> null
}
