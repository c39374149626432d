/*
 * Shows the user's requests as two tabbed pages, active and history, and ties them to a presenter
 * injected by Koin. The presenter is attached when the view is created and detached when it is
 * destroyed. The pager adapter uses childFragmentManager, so the page fragments belong to this
 * fragment. The tab layout reads its titles from the adapter.
 */
package sa.fenrano.screens.requests

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import kotlinx.android.synthetic.main.fragment_requests.*
import org.koin.android.ext.android.inject
import sa.fenrano.R
import sa.fenrano.screens.request_list.RequestListFragment

internal class RequestsFragment : Fragment(), RequestsMvp.View {

    companion object {
        fun newInstance(): RequestsFragment = RequestsFragment()
    }

    private val presenter: RequestsMvp.Presenter by inject()

    /**
     * This is lazy so that requireContext is only called after the fragment is attached, on first
     * use in onViewCreated.
     */
    private val pagerAdapter by lazy {
        RequestsPagerAdapter(
            context = requireContext(),
            fragmentManager = childFragmentManager
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_requests, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This pairs with onDetachView in onDestroyView, so the presenter only holds a view while
        // one exists.
        presenter.onAttachView(this)
        pager.adapter = pagerAdapter
        // setupWithViewPager builds one tab per page and takes each tab's label from getPageTitle.
        tabLayout.setupWithViewPager(pager)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.onDetachView()
    }

    class RequestsPagerAdapter internal constructor(
        private val context: Context,
        fragmentManager: FragmentManager
    ) : FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        companion object {
            private const val ACTIVE_TAB_POSITION = 0
            private const val HISTORY_TAB_POSITION = 1
        }

        /**
         * The flag is true for the active list and false for history, and any other position falls
         * back to the active list.
         */
        override fun getItem(position: Int): Fragment {
            return when (position) {
                ACTIVE_TAB_POSITION -> RequestListFragment.newInstance(true)
                HISTORY_TAB_POSITION -> RequestListFragment.newInstance(false)
                else -> RequestListFragment.newInstance(true)
            }
        }

        override fun getCount(): Int {
            // The count matches the two position constants above.
            return 2
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return when (position) {
                ACTIVE_TAB_POSITION -> context.getString(R.string.requests_active_button_filter)
                HISTORY_TAB_POSITION -> context.getString(R.string.requests_history_button_filter)
                else -> super.getPageTitle(position)
            }
        }
    }
}
