/*
 * Hosts a three-page onboarding pager whose pages are SingleTutorialFragment instances built from
 * a fixed list of image, title and description ids. Swiping is blocked, so the next button is the
 * only way forward. On the last page that button opens SplashActivity and finishes the host
 * activity. The page count comes from TUTORIAL_PAGES_COUNT rather than from the list, so the two
 * must agree.
 */
package sa.fenrano.screens.tutorial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import sa.fenrano.R
import sa.fenrano.screens.splash.SplashActivity

class TutorialFragment : Fragment() {

    /**
     * The order of this list is the page order; getItem indexes it by position, so it needs at
     * least TUTORIAL_PAGES_COUNT entries.
     */
    private val tutorialItemList: List<TutorialItem> by lazy {
        listOf(
                TutorialItem(
                        image = R.drawable.ic_splash_1,
                        title = R.string.onboarding_titleLabel_1,
                        description = R.string.onboarding_descriptionLabel_1
                ),
                TutorialItem(
                        image = R.drawable.ic_splash_2,
                        title = R.string.onboarding_titleLabel_2,
                        description = R.string.onboarding_descriptionLabel_2
                ),
                TutorialItem(
                        image = R.drawable.ic_splash_3,
                        title = R.string.onboarding_titleLabel_3,
                        description = R.string.onboarding_descriptionLabel_3
                )
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_tutorial, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter uses childFragmentManager, so the page fragments belong to this fragment
        // rather than to the activity.
        requireView().findViewById<ViewPager>(R.id.pager).adapter =
                TutorialPagerAdapter(childFragmentManager, tutorialItemList)

        // Consumes all touches so pages change only through the next button
        requireView().findViewById<ViewPager>(R.id.pager).setOnTouchListener { v, _ ->
            v?.performClick()
            true
        }

        requireView().findViewById<ImageView>(R.id.next).setOnClickListener {
            when {
                // With a count of 3 the last page is index 2, and a tap there leaves the tutorial
                // instead of advancing.
                isLastItem(requireView().findViewById(R.id.pager)) -> {
                    SplashActivity.show(requireContext())
                    requireActivity().finish()
                }
                else -> swipeNext(requireView().findViewById(R.id.pager))
            }
        }
    }

    private fun isLastItem(pager: ViewPager) =
            pager.currentItem == (TUTORIAL_PAGES_COUNT - 1)

    /**
     * Moves one page forward by incrementing currentItem; it is only called when the pager is not
     * on the last page, so the index stays in range.
     */
    private fun swipeNext(pager: ViewPager) =
            pager.currentItem++

    companion object {

        fun newInstance() = TutorialFragment()
    }

    class TutorialPagerAdapter(
            fragmentManager: FragmentManager,
            private val tutorialItemList: List<TutorialItem>
    ) :
            FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        override fun getItem(position: Int): Fragment {
            return SingleTutorialFragment.newInstance(
                    image = tutorialItemList[position].image,
                    title = tutorialItemList[position].title,
                    description = tutorialItemList[position].description
            )
        }

        override fun getCount() = TUTORIAL_PAGES_COUNT
    }

    data class TutorialItem(
            @DrawableRes val image: Int,
            @StringRes val title: Int,
            @StringRes val description: Int
    )
}

private const val TUTORIAL_PAGES_COUNT = 3
