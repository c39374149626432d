/*
 * Services screen fragment that renders what its injected presenter asks for: a grid of service
 * tiles, an optional ad pager, and navigation to a browser, the store page or the location request
 * screen. The presenter is attached once the view exists and detached when it is destroyed. Taps
 * on the black box and reconditioning cards, service tiles and ads are all forwarded to the
 * presenter.
 */
package sa.fenrano.screens.services

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.airbnb.epoxy.EpoxyRecyclerView
import com.duolingo.open.rtlviewpager.RtlViewPager
import com.google.android.material.card.MaterialCardView
import org.koin.android.ext.android.inject
import sa.fenrano.R
import sa.fenrano.data.entities.Advertisement
import sa.fenrano.data.entities.Field
import sa.fenrano.screens.internal_browser.InternalBrowserActivity
import sa.fenrano.screens.request_location.RequestLocationActivity
import sa.fenrano.utils.FenranoServiceViewModel_
import sa.fenrano.utils.openLink
import sa.fenrano.utils.setGone
import sa.fenrano.utils.setVisible

class ServicesFragment : Fragment(),
    ServicesMvp.View,
    AdsAdapter.Listener {

    /**
     * Resolved lazily from Koin on first use.
     */
    private val presenter: ServicesMvp.Presenter by inject()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_services, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Attached after the layout is inflated, so the view callbacks can use requireView.
        presenter.onAttachView(this)

        requireView().findViewById<ConstraintLayout>(R.id.blackBox)
            .setOnClickListener { presenter.onBlackBoxClicked() }

        requireView().findViewById<ConstraintLayout>(R.id.reconditioning)
            .setOnClickListener { presenter.onReconditioningClicked() }
    }

    override fun drawServices(fields: List<Field>) {
        // Each call rebuilds the models from fields, keying each tile by its code and passing that
        // code to the presenter on tap.
        requireView().findViewById<EpoxyRecyclerView>(R.id.servicesRV).withModels {
            fields.forEach {
                // Each tile takes half the grid's span count, so with 4 spans a tile gets 2 and
                // two tiles fill a row.
                add(
                    FenranoServiceViewModel_()
                        .id(it.code)
                        .service(it)
                        .clickListener { model, _, _, _ ->
                            presenter.onServiceClicked(model.service().code)
                        }
                        .spanSizeOverride { totalSpanCount, _, _ ->
                            totalSpanCount / 2
                        }
                )
            }
        }
    }

    override fun openBrowser(url: String) {
        requireContext().openLink(url)
    }

    override fun showAds(ads: List<Advertisement>) {
        requireView().findViewById<MaterialCardView>(R.id.adsContainer).setVisible()
        requireView().findViewById<RtlViewPager>(R.id.adsPager).apply {
            // A new adapter is set on every call, replacing the pages with the given ads; this
            // fragment receives their taps.
            adapter = AdsAdapter(requireContext(), ads, this@ServicesFragment)
        }
    }

    override fun hideAds() {
        requireView().findViewById<MaterialCardView>(R.id.adsContainer).setGone()
    }

    override fun openStore() {
        InternalBrowserActivity.show(
            requireContext(),
            getString(R.string.store_url)
        )
    }

    override fun openRequestLocation() {
        RequestLocationActivity.show(requireContext())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the attach in onViewCreated, once the view is gone.
        presenter.onDetachView()
    }

    override fun onAdClicked(ad: Advertisement) {
        presenter.onAdClicked(ad)
    }

    companion object {
        fun newInstance() = ServicesFragment()
    }
}
