package sa.fenrano.host

import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import sa.fenrano.screens.tutorial.TutorialActivity

/**
 * The start command (see README): starts the replacement backend, launches the launcher intent
 * with the real Application, lets the app run, then prints the activity in front with the texts
 * on its screen and writes a PNG of it to target/start.png. A first start shows the tutorial: it is
 * printed, and the app is started again.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AppStart {

    @Test
    fun start() {
        val host = Host()
        try {
            val millis = (System.getProperty("fenrano.runMillis") ?: "5000").toLong()
            var front = host.launch(millis = millis)
            if (front is TutorialActivity) {
                // A first start shows the tutorial; the app is then started again, as after it.
                println("First start: ${front.javaClass.name}")
                host.texts().forEach { println("  $it") }
                front = host.launch(millis = millis)
            }
            val png = File("target/start.png")
            host.screenshot(png)
            println("In front: ${front.javaClass.name}")
            host.texts().forEach { println("  $it") }
            println("Screen: ${png.absolutePath}")
        } finally {
            host.close()
        }
    }
}
