/*
 * Shows the app's menu screen as a grid and passes every user action to an injected presenter,
 * which answers through the view methods here with menu items, loading states, messages and
 * navigation. The presenter is attached in onViewCreated and detached in onDestroyView, so its
 * calls are tied to the view's lifetime rather than the fragment's. Each onResume asks it to start
 * with false, and a pull-to-refresh asks with true. The social buttons open their links directly
 * and never reach the presenter.
 */
package sa.fenrano.screens.menu

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.listItems
import kotlinx.android.synthetic.main.fragment_menu.*
import org.koin.android.ext.android.inject
import sa.fenrano.R
import sa.fenrano.screens.about.AboutActivity
import sa.fenrano.screens.edit_profile.EditProfileActivity
import sa.fenrano.screens.internal_browser.InternalBrowserActivity
import sa.fenrano.screens.loyalty.LoyaltyActivity
import sa.fenrano.screens.send_gift.SendGiftActivity
import sa.fenrano.screens.splash.SplashActivity
import sa.fenrano.screens.ticket_list.TicketListActivity
import sa.fenrano.screens.wallet.WalletActivity
import sa.fenrano.utils.ComplexMenuItemViewModel_
import sa.fenrano.utils.SimpleMenuItemViewModel_
import sa.fenrano.utils.disableTouch
import sa.fenrano.utils.enableTouch
import sa.fenrano.utils.makeCall
import sa.fenrano.utils.openLink
import sa.fenrano.utils.setGone
import sa.fenrano.utils.setVisible
import sa.fenrano.utils.shareText
import sa.fenrano.utils.showSnackbarError
import sa.fenrano.utils.showToast

class MenuFragment : Fragment(), MenuMvp.View {

    /**
     * Koin resolves the presenter lazily on first use and keeps the same instance for the
     * fragment's life, even when the view is recreated.
     */
    private val presenter by inject<MenuMvp.Presenter>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_menu, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Attaching here comes before onResume, so the view is already in place when onStart first
        // runs.
        presenter.onAttachView(this)

        twitter.setOnClickListener {
            requireContext().openLink(getString(R.string.twitter_url))
        }

        linkedIn.setOnClickListener {
            requireContext().openLink(getString(R.string.linked_in_url))
        }

        facebook.setOnClickListener {
            requireContext().openLink(getString(R.string.facebook_url))
        }

        instagram.setOnClickListener {
            requireContext().openLink(getString(R.string.instagram_url))
        }

        // Passing true, unlike the false from onResume, lets the presenter tell a user-started
        // refresh apart from an ordinary resume.
        swipeToRefresh.setOnRefreshListener {
            presenter.onStart(true)
        }
    }

    override fun onResume() {
        super.onResume()

        presenter.onStart(false)
    }

    override fun showMenuItems(menuItems: List<MenuItem>) {
        // Each call rebuilds the whole model list from the given items. Each model's id is its
        // list index, so ids stay unique even when two items share a type.
        rvMenuItems.withModels {
            menuItems.forEachIndexed { index, menuItem ->
                when (menuItem.type) {
                    MenuItemType.WALLET -> {
                        add(ComplexMenuItemViewModel_().apply {
                            id(index)
                            menuItem(menuItem)
                            // The type is read from the model's bound item, so a click always
                            // reports the item that the row was built from.
                            clickListener { model, parentView, clickedView, position ->
                                presenter.onMenuItemClicked(model.menuItem().type)
                            }
                            // Integer half of the grid's span count, so with 4 spans each item
                            // takes 2 and two items fit on a row. The two kinds of model share
                            // this width and differ only in model class.
                            spanSizeOverride { totalSpanCount, position, itemCount -> totalSpanCount / 2 }
                        })
                    }
                    
                    MenuItemType.LOYALTY -> {
                        add(ComplexMenuItemViewModel_().apply {
                            id(index)
                            menuItem(menuItem)
                            clickListener { model, parentView, clickedView, position ->
                                presenter.onMenuItemClicked(model.menuItem().type)
                            }
                            spanSizeOverride { totalSpanCount, position, itemCount -> totalSpanCount / 2 }
                        })
                    }
                    
                    else -> {
                        add(SimpleMenuItemViewModel_().apply {
                            id(index)
                            menuItem(menuItem)
                            clickListener { model, parentView, clickedView, position ->
                                presenter.onMenuItemClicked(model.menuItem().type)
                            }
                            spanSizeOverride { totalSpanCount, position, itemCount -> totalSpanCount / 2 }
                        })
                    }
                }
            }
        }
    }

    override fun openLoyalty() {
        LoyaltyActivity.show(requireContext())
    }

    override fun openAboutFenrano() {
        AboutActivity.show(requireContext())
    }

    override fun openProfileSettings() {
        EditProfileActivity.show(requireContext())
    }

    override fun openPriceList() {
        InternalBrowserActivity.show(requireContext(), getString(R.string.price_list_url))
    }


    /**
     * Only the chosen position reaches the presenter, so the order of the contact_options array
     * must match the order the presenter expects.
     */
    override fun showContactOptions() {
        MaterialDialog(requireContext()).show {
            title(R.string.contact_us_title)
            listItems(R.array.contact_options) { _, index, _ ->
                presenter.onContactOptionChosen(index)
            }
        }
    }

    override fun shareFenrano(shareUrl: String) {
        shareText(shareUrl)
    }

    override fun showMessage(message: String) {
        showToast(message)
    }

    override fun showMessage(message: Int) {
        showToast(message)
    }

    override fun showErrorWithRetryAction(error: String, retryAction: () -> Unit) {
        showSnackbarError(error, true, retryAction)
    }

    override fun showErrorWithRetryAction(error: Int, retryAction: () -> Unit) {
        showSnackbarError(error, true, retryAction)
    }

    override fun callFenrano() {
        makeCall(getString(R.string.fenrano_hotline))
    }
    
    override fun openEmail() {
        // The message/rfc822 type keeps the chooser to apps that can send email. If no activity
        // can handle it, the exception is caught and a toast is shown instead.
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "message/rfc822"
        intent.putExtra(Intent.EXTRA_EMAIL, arrayOf("contact@mail.example"))
        intent.putExtra(Intent.EXTRA_SUBJECT, "Example Application")
        intent.putExtra(Intent.EXTRA_TEXT, "write your note!")
        try {
            startActivity(Intent.createChooser(intent, "Send mail..."))
        } catch (ex: ActivityNotFoundException) {
            Toast.makeText(context, "There are no email clients installed.", Toast.LENGTH_SHORT).show()
        }
    }

    override fun openWhatsApp() {
        val intent = Intent(Intent.ACTION_VIEW)
        // The target address comes from a string resource and opens with a plain view intent.
        intent.data = Uri.parse(getString(R.string.fenrano_whats_app))
        startActivity(intent)
    }

    /**
     * The progress indicator and the touch block go on together, and hideProgress turns both off,
     * so the two calls must come in pairs.
     */
    override fun showProgress() {
        progress.setVisible()
        disableTouch()
    }

    override fun hideProgress() {
        progress.setGone()
        enableTouch()
    }

    /**
     * finishAffinity closes every activity in this task after the splash screen is started, so
     * Back cannot return to the menu.
     */
    override fun openSplash() {
        SplashActivity.show(requireContext())
        requireActivity().finishAffinity()
    }

    override fun openJoinAsProvider() {
        InternalBrowserActivity.show(requireContext(), getString(R.string.join_as_provider_link))
    }

    override fun openWallet() {
        WalletActivity.show(requireContext())
    }

    override fun openTickets() {
        TicketListActivity.show(requireContext())
    }

    /**
     * This is the pull-to-refresh spinner, kept apart from the full-screen progress that blocks
     * touch.
     */
    override fun showRefreshLoading() {
        swipeToRefresh.isRefreshing = true
    }

    override fun hideRefreshLoading() {
        swipeToRefresh.isRefreshing = false
    }

    override fun openSendGift() {
        SendGiftActivity.show(requireContext())
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // This matches the attach in onViewCreated, so the presenter stops calling into a view
        // whose widgets are gone.
        presenter.onDetachView()
    }

    companion object {
        /**
         * Takes no arguments and sets no bundle, so the fragment needs nothing passed to it.
         */
        fun newInstance(): MenuFragment {
            val menuFragment = MenuFragment()
            return menuFragment
        }
    }

}
