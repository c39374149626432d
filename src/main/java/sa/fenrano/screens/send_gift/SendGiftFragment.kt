/*
 * Shows the send-gift form and hands every user action to an injected presenter, which drives the
 * form back through the View methods. The receiver comes from the system contact picker:
 * openContactList starts it, and onActivityResult reads the picked phone entry's name and number
 * and passes them to the presenter. setContactDetails fills the receiver fields. Gift amounts
 * arrive as a list drawn in a grid, and a tap on one sends that amount back to the presenter.
 */
package sa.fenrano.screens.send_gift

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.ContactsContract
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import org.koin.android.ext.android.inject
import sa.fenrano.R
import sa.fenrano.databinding.FragmentSendGiftBinding
import sa.fenrano.utils.SelectableGiftAmount
import sa.fenrano.utils.disableTouch
import sa.fenrano.utils.enableTouch
import sa.fenrano.utils.giftAmountView
import sa.fenrano.utils.setGone
import sa.fenrano.utils.setVisible
import sa.fenrano.utils.showToast

class SendGiftFragment : Fragment(), SendGiftMvp.View {

    private val presenter: SendGiftMvp.Presenter by inject()

    private lateinit var binding: FragmentSendGiftBinding

    /**
     * Read at click time, so the presenter gets whatever text is in the field when send is
     * pressed.
     */
    private val message
        get() = binding.etMessage.text.toString()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentSendGiftBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The presenter is attached only once the binding exists and detached in onDestroyView, so
        // its calls back land on a live view.
        presenter.onAttachView(this)
        binding.btnChooseReceiver.setOnClickListener { presenter.onChooseReceiverClicked() }
        binding.btnSendGift.setOnClickListener { presenter.onSendGiftClicked(message) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.onDetachView()
    }

    override fun openContactList() {
        val contactPickerIntent = Intent(Intent.ACTION_PICK, Uri.parse("content://contacts"))
        contactPickerIntent.type = ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE
        startActivityForResult(contactPickerIntent, CONTACT_PICKER_RC)
    }

    override fun setContactDetails(name: String, number: String) {
        binding.tvReceiverName.text = name
        binding.tvReceiverNumber.text = number
    }

    override fun setGiftAmounts(amounts: List<SelectableGiftAmount>) {
        // Receiving amounts swaps the empty-state group for the sending group.
        binding.emptyGroup.setGone()
        binding.sendGroup.setVisible()
        binding.rvAmounts.withModels {
            amounts.forEach { amount ->
                giftAmountView {
                    // The amount value is the model id, so each amount in the list is expected to
                    // be distinct.
                    id(amount.amount)
                    amount(amount)
                    clickListener { model, _, _, _ ->
                        presenter.onAmountClicked(model.amount())
                    }
                    // The first argument is the grid's total span count, so each amount takes half
                    // of it: with 4 spans, each spans 2 and two sit per row.
                    spanSizeOverride { i, _, _ -> i / 2 }
                }
            }
        }
    }

    override fun showMessage(message: Int) {
        showToast(message)
    }

    override fun showMessage(message: String) {
        showToast(message)
    }

    override fun showProgress() {
        // Looked up through the fragment's view rather than the binding; view!! means this must be
        // called while the view exists. Touch stays blocked until hideProgress.
        val progress = view!!.findViewById<ProgressBar>(R.id.progress)
        progress.setVisible()
        disableTouch()
    }

    override fun hideProgress() {
        val progress = view!!.findViewById<ProgressBar>(R.id.progress)
        progress.setGone()
        enableTouch()
    }

    override fun exit() {
        requireActivity().finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results from the picker started in openContactList are handled; a cancelled pick is
        // ignored.
        if (requestCode == CONTACT_PICKER_RC && resultCode == Activity.RESULT_OK) {
            // Reads the picked contact's number and display name
            val uri = requireNotNull(data?.data)
            val projection = arrayOf(ContactsContract.CommonDataKinds.Phone.NUMBER, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME)
            val cursor = requireActivity().contentResolver.query(uri, projection, null, null, null)
            // Positions the cursor on the first row the query returns, the picked phone entry that
            // the getString calls read.
            cursor?.moveToFirst()
            val number = cursor?.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))
            val name = cursor?.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME))
            // A missing data URI, cursor, name or number makes requireNotNull throw before the
            // presenter is told.
            presenter.onContactSelected(requireNotNull(name), requireNotNull(number))
            cursor?.close()
        }
    }

    companion object {
        /**
         * Links the picker result in onActivityResult back to the request made in openContactList.
         */
        private const val CONTACT_PICKER_RC = 878

        fun newInstance(): SendGiftFragment {
            return SendGiftFragment()
        }
    }
}
