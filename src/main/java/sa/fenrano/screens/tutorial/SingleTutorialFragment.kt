/*
 * Shows one tutorial page made of an image, a title and a description, whose resource ids arrive
 * through the fragment arguments written by newInstance. The three lazy properties read those ids
 * on first access, which happens in onViewCreated, where the views are filled.
 */
package sa.fenrano.screens.tutorial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import sa.fenrano.R

class SingleTutorialFragment : Fragment() {

    /**
     * Read lazily because the arguments and the context are only usable once the fragment is
     * attached; if no arguments bundle is set, the id falls back to 0.
     */
    private val imageDrawable by lazy {
        ContextCompat.getDrawable(
                requireContext(),
                arguments?.getInt(EXTRA_IMAGE_KEY) ?: 0
        )
    }

    private val titleString by lazy {
        getString(arguments?.getInt(EXTRA_TITLE_KEY) ?: 0)
    }

    private val descriptionString by lazy {
        getString(arguments?.getInt(EXTRA_DESCRIPTION_KEY) ?: 0)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_single_tutorial, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<ImageView>(R.id.image).setImageDrawable(imageDrawable)
        requireView().findViewById<TextView>(R.id.title).text = titleString
        requireView().findViewById<TextView>(R.id.description).text = descriptionString
    }

    companion object {

        /**
         * Keeps the ids in the arguments bundle rather than in fields, so they survive the system
         * recreating the fragment.
         */
        fun newInstance(image: Int, title: Int, description: Int): SingleTutorialFragment {
            val fragment = SingleTutorialFragment()
            val args = Bundle()
            args.putInt(EXTRA_IMAGE_KEY, image)
            args.putInt(EXTRA_TITLE_KEY, title)
            args.putInt(EXTRA_DESCRIPTION_KEY, description)
            fragment.arguments = args
            return fragment
        }
    }
}

private const val EXTRA_IMAGE_KEY = "image"

private const val EXTRA_TITLE_KEY = "title"

private const val EXTRA_DESCRIPTION_KEY = "description"
