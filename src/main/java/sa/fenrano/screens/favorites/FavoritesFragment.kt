/*
 * Shows favorite technicians as a list and acts as the passive view of FavoritesMvp. It attaches
 * to the presenter when its view is created and detaches when the view is destroyed. In between,
 * the presenter calls back to toggle progress and the empty state, show errors, fill the list and
 * open other screens. A services bottom sheet reports the chosen service here, and this fragment
 * forwards it to the presenter.
 */
package sa.fenrano.screens.favorites

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import kotlinx.android.synthetic.main.fragment_favorites.*
import org.koin.android.ext.android.inject
import sa.fenrano.R
import sa.fenrano.data.entities.Technician
import sa.fenrano.screens.request_location.RequestLocationActivity
import sa.fenrano.screens.technician_profile.TechnicianProfileActivity
import sa.fenrano.utils.ServicesBottomSheet
import sa.fenrano.utils.setGone
import sa.fenrano.utils.setVisible
import sa.fenrano.utils.showSnackbarError
import sa.fenrano.utils.technicianView

class FavoritesFragment : Fragment(), FavoritesMvp.View, ServicesBottomSheet.Listener {
    companion object {
        fun newInstance(): FavoritesFragment = FavoritesFragment()
    }

    /**
     * Resolved lazily from Koin on first use, which is in onViewCreated.
     */
    private val presenter: FavoritesMvp.Presenter by inject()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_favorites, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.onAttachView(this)
    }

    override fun showEmptyState() = emptyFavorites.setVisible()

    override fun showProgress() = progress.setVisible()

    override fun hideProgress() = progress.setGone()

    override fun hideEmptyState() = emptyFavorites.setGone()

    /**
     * Both overloads forward to the same snackbar helper, passing the presenter's retryAction
     * through.
     */
    override fun showErrorWithRetryAction(error: String, retryAction: () -> Unit) =
        showSnackbarError(this, error, true, retryAction)

    override fun showErrorWithRetryAction(error: Int, retryAction: () -> Unit) =
        showSnackbarError(this, error, true, retryAction)

    override fun openTechnicianDetails(technicianId: String) {
        TechnicianProfileActivity.show(requireContext(), technicianId)
    }

    override fun openCreateRequest() {
        RequestLocationActivity.show(requireContext())
    }

    /**
     * The list is copied into an ArrayList for the sheet's factory, and the sheet is shown through
     * childFragmentManager, which makes this fragment its parent.
     */
    override fun showChooseService(technicianServices: List<String>) {
        ServicesBottomSheet.newInstance(ArrayList(technicianServices))
            .show(childFragmentManager, "ServicesBottomSheet")
    }

    override fun onServiceSelected(serviceCode: String) {
        presenter.onServiceSelected(serviceCode)
    }

    /**
     * Detaching here, not in onDestroy, mirrors the attach in onViewCreated, so the presenter
     * stops calling into views that no longer exist.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        presenter.onDetachView()
    }

    /**
     * rvFavorites is null-checked because synthetic lookups return null once the view is gone.
     * withModels builds one row per technician, each keyed by the technician's id. Both click
     * listeners hand the row's bound technician back to the presenter.
     */
    override fun showTechnicians(technicians: List<Technician>) {
        rvFavorites?.withModels {
            technicians.forEach {
                technicianView {
                    id(it.id)
                    technician(it)
                    requestFenranoClickListener { model, _, _, _ -> presenter.onRequestFenranoClicked(model.technician()) }
                    fenranoClickListener { model, _, _, _ -> presenter.onFenranoClicked(model.technician()) }
                }
            }
        }
    }
}
