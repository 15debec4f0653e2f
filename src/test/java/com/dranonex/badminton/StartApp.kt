package com.dranonex.badminton

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import com.dranonex.badminton.ui.onboard.OnboardActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * Not a test: the start command (`mvn -B test -Dtest=StartApp`). Starts the app as a user does
 * (the server stand-in, started by TestHost's plugin on a free port, App from the manifest, then the launcher
 * activity, which on a first launch goes on to the guide), prints the text of the screen it shows and writes a picture of it to
 * target/start.png. Its name keeps it out of a plain `mvn test`.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class StartApp {
    @Test
    fun start() {
        val app = ApplicationProvider.getApplicationContext<App>()
        connectMainService(app)
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)
        val main = Robolectric.buildActivity(MainActivity::class.java, launch).setup()
        // a first launch goes on to the guide: show the activity that the launcher activity started
        val controller = shadowOf(main.get()).nextStartedActivity
            ?.let { Robolectric.buildActivity(OnboardActivity::class.java, it).setup() } ?: main
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))

        val decor = controller.get().window.decorView
        val texts = mutableListOf<String>()
        collectTexts(decor, texts)
        println("---- screen text ----")
        texts.forEach { println(it) }
        println("---------------------")

        val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        decor.draw(Canvas(bitmap))
        val png = File("target/start.png")
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("picture: ${png.absolutePath} (${decor.width}x${decor.height})")

        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun collectTexts(view: View, out: MutableList<String>) {
        if (view is RootForTest) collectTexts(view.semanticsOwner.unmergedRootSemanticsNode, out)
        if (view is ViewGroup) for (i in 0 until view.childCount) collectTexts(view.getChildAt(i), out)
    }

    private fun collectTexts(node: SemanticsNode, out: MutableList<String>) {
        node.config.getOrNull(SemanticsProperties.Text)?.forEach { out.add(it.text) }
        node.children.forEach { collectTexts(it, out) }
    }
}
