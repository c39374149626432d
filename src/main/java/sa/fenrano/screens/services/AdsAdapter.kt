/*
 * Pager adapter that shows one full-size, center-cropped image per advertisement, loaded from its
 * URL with Coil, and reports a tap on a page to the listener with that page's ad.
 */
package sa.fenrano.screens.services

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import coil.load
import sa.fenrano.data.entities.Advertisement

class AdsAdapter(
    private val context: Context,
    private val ads: List<Advertisement>,
    private val listener: Listener
) : PagerAdapter() {

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val itemAd = ads[position]
        val imageView = ImageView(context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            setOnClickListener { listener.onAdClicked(itemAd) }
        }
        imageView.load(itemAd.imageUrl)
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        (container as ViewPager).addView(imageView)
        // The view itself is the page key, which isViewFromObject matches by identity and
        // destroyItem removes from the pager.
        return imageView
    }

    override fun getCount() = ads.size

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        (container as ViewPager).removeView(`object` as View)
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

    /**
     * Implemented by the host screen to react to ad taps.
     */
    interface Listener {
        fun onAdClicked(ad: Advertisement)
    }
}
