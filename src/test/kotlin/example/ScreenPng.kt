package example

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * Writes what an activity shows to target/screens/<name>.png (tests that use it run under
 * @GraphicsMode(NATIVE)); returns the file.
 */
fun saveScreenPng(activity: Activity, name: String): File = saveScreenPng(activity.window.decorView, name)

/** The same for one window's view (a dialog's page draws in its own window). */
fun saveScreenPng(view: android.view.View, name: String): File {
    shadowOf(Looper.getMainLooper()).idle()
    if (view.width == 0) {  // a dialog window not laid out by the host: lay it out at the screen's size
        val exactly = android.view.View.MeasureSpec.EXACTLY
        view.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, exactly), android.view.View.MeasureSpec.makeMeasureSpec(1920, exactly))
        view.layout(0, 0, 1080, 1920)
    }
    val width = view.width.takeIf { it > 0 } ?: 1080
    val height = view.height.takeIf { it > 0 } ?: 1920
    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    view.draw(Canvas(bitmap))
    val file = File("target/screens/$name.png").apply { parentFile.mkdirs() }
    file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    return file
}
