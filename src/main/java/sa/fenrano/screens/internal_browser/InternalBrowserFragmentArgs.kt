/*
 * Holds the single URL argument for the internal browser screen and converts it to and from a
 * Bundle under the key url_key, using the default URL when the key is absent.
 */
package sa.fenrano.screens.internal_browser

import android.os.Bundle
import androidx.navigation.NavArgs

data class InternalBrowserFragmentArgs(
  val urlKey: String = "https://home.example"
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("url_key", this.urlKey)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): InternalBrowserFragmentArgs {
      bundle.classLoader = InternalBrowserFragmentArgs::class.java.classLoader
      val __urlKey : String?
      if (bundle.containsKey("url_key")) {
        __urlKey = bundle.getString("url_key")
        // A key that is present but null is rejected, so only a missing key gets the default.
        if (__urlKey == null) {
          throw IllegalArgumentException("Argument \"url_key\" is marked as non-null but was passed a null value.")
        }
      } else {
        __urlKey = "https://home.example"
      }
      return InternalBrowserFragmentArgs(__urlKey)
    }
  }
}
