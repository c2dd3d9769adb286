/*
 * Drives the service order detail screen. It collects four ViewModel flows while the view is at
 * least STARTED, draws order state and photo lists into the bound views, and turns button taps
 * into dialogs whose confirmed input becomes ViewModel calls. Order state and photo state each set
 * their own busy flag, and the progress bar shows while either one is set. A photo pick stores its
 * stage before the system picker opens and reads it back when the result arrives. The bytes are
 * then read on the IO dispatcher and handed to the ViewModel. The binding and the three adapters
 * exist only between onViewCreated and onDestroyView.
 */
package ir.caldara.provider.feature.service

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ImageRequest
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dagger.hilt.android.AndroidEntryPoint
import ir.caldara.provider.R
import ir.caldara.provider.core.util.Files
import ir.caldara.provider.core.util.JalaliDate
import ir.caldara.provider.core.util.Money
import ir.caldara.provider.core.util.PersianDigits
import ir.caldara.provider.core.util.StatusChip
import ir.caldara.provider.core.util.Statuses
import ir.caldara.provider.data.remote.dto.ServiceOrderDto
import ir.caldara.provider.data.remote.dto.ServiceOrderPhotoDto
import ir.caldara.provider.databinding.DialogAddItemBinding
import ir.caldara.provider.databinding.DialogEditNotesBinding
import ir.caldara.provider.databinding.FragmentServiceOrderDetailBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Service order detail: status advance and cancel, line items, before/after
 * photos picked from the gallery, totals, editable technician note /
 * recommendations / warranty / mileage, dates and timeline, and issuing the
 * invoice for a delivered order. Backed by [ServiceOrderDetailViewModel].
 */
@AndroidEntryPoint
class ServiceOrderDetailFragment : Hilt_ServiceOrderDetailFragment(R.layout.fragment_service_order_detail) {

    /**
     * Scoped to this fragment, so the same ViewModel instance outlives view recreation and its
     * flows are collected again by each new view.
     */
    private val viewModel: ServiceOrderDetailViewModel by viewModels()

    /**
     * Non-null only between onViewCreated and onDestroyView; the getter below throws outside that
     * window.
     */
    private var _binding: FragmentServiceOrderDetailBinding? = null
    private val binding get() = _binding!!

    /**
     * Created with each view and nulled in onDestroyView, so no adapter outlives the view it was
     * attached to.
     */
    private var itemAdapter: ServiceOrderItemAdapter? = null
    private var beforeAdapter: PhotoThumbAdapter? = null
    private var afterAdapter: PhotoThumbAdapter? = null

    /** Cached order for pre-filling the notes dialog. */
    private var currentOrder: ServiceOrderDto? = null

    /** Photo stage (before/after) for the next gallery pick. */
    private var pendingStage: String = PhotoStage.BEFORE

    /**
     * registerForActivityResult has to run before the fragment reaches STARTED, and a field
     * initializer meets that rule. A cancelled pick delivers a null URI, which is ignored.
     */
    private val pickPhoto = registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
        if (uri != null) onPhotoPicked(uri)
    }

    /**
     * Kept as two flags because order state and photo state arrive on separate flows.
     * refreshProgress combines them, so a finished upload cannot hide the spinner while an order
     * action is still running.
     */
    private var orderBusy = false
    private var photoBusy = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentServiceOrderDetailBinding.bind(view)

        binding.recyclerItems.apply {
            layoutManager = LinearLayoutManager(requireContext())
            // Nested scrolling is off so the list scrolls with its parent layout rather than on
            // its own.
            isNestedScrollingEnabled = false
        }

        // Both photo lists share one click handler; the tapped DTO carries everything the viewer
        // dialog needs.
        beforeAdapter = PhotoThumbAdapter { onPhotoClicked(it) }
        afterAdapter = PhotoThumbAdapter { onPhotoClicked(it) }
        binding.rvBefore.apply {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            adapter = beforeAdapter
            isNestedScrollingEnabled = false
        }
        binding.rvAfter.apply {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            adapter = afterAdapter
            isNestedScrollingEnabled = false
        }

        // Advance and cancel first ask for an optional note; the ViewModel is called only if the
        // dialog is confirmed.
        binding.btnAdvance.setOnClickListener {
            showNoteDialog(R.string.so_advance_title) { note -> viewModel.advance(note) }
        }
        binding.btnCancel.setOnClickListener {
            showNoteDialog(R.string.so_cancel_order) { note -> viewModel.cancel(note) }
        }
        binding.btnAddItem.setOnClickListener { showAddItemDialog() }
        binding.btnEditNotes.setOnClickListener { showEditNotesDialog() }
        // Issuing has no confirmation step; a success comes back through invoiceCreated, which
        // navigates away.
        binding.btnIssueInvoice.setOnClickListener { viewModel.issueInvoice() }
        binding.btnAddBefore.setOnClickListener { launchPicker(PhotoStage.BEFORE) }
        binding.btnAddAfter.setOnClickListener { launchPicker(PhotoStage.AFTER) }

        viewLifecycleOwner.lifecycleScope.launch {
            // All four collectors are cancelled when the view drops below STARTED and started
            // again on return, so rendering never runs against a stopped view.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { viewModel.state.collect { render(it) } }
                launch { viewModel.photos.collect { renderPhotos(it) } }
                launch {
                    // Each event is a message shown as a short toast.
                    viewModel.events.collect { msg ->
                        Toast.makeText(requireContext(), msg, Toast.LENGTH_SHORT).show()
                    }
                }
                launch { viewModel.invoiceCreated.collect { id -> onInvoiceCreated(id) } }
            }
        }
    }

    // --- Photos ------------------------------------------------------------

    private fun launchPicker(stage: String) {
        // Stored before launch because the picker callback carries only the URI; onPhotoPicked
        // reads the stage back from this field.
        pendingStage = stage
        pickPhoto.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
    }

    private fun onPhotoPicked(uri: Uri) {
        // Read the bytes off the picker URI on IO, then upload; any failure
        // or a null stream yields null.
        val appContext = requireContext().applicationContext
        // Captured now, so a later pick that changes pendingStage cannot change the stage of this
        // upload.
        val stage = pendingStage
        viewLifecycleOwner.lifecycleScope.launch {
            val pair = withContext(Dispatchers.IO) {
                runCatching {
                    // getType may return null; a null MIME type is passed on to uploadPhoto
                    // unchanged.
                    val mime = appContext.contentResolver.getType(uri)
                    val bytes = appContext.contentResolver.openInputStream(uri)?.use { it.readBytes() }
                    // A null stream becomes a null pair, the same outcome as an exception caught
                    // by runCatching.
                    if (bytes != null) bytes to mime else null
                }.getOrNull()
            }
            // Any read failure ends in a toast, and nothing is uploaded.
            if (pair == null) {
                Toast.makeText(requireContext(), "خواندن تصویر ناموفق بود", Toast.LENGTH_SHORT).show()
            } else {
                viewModel.uploadPhoto(stage, pair.first, pair.second)
            }
        }
    }

    /**
     * Each list is hidden when it is empty. Its empty label shows only once loaded is true, so
     * before the first load neither the list nor the label is visible.
     */
    private fun renderPhotos(ui: OrderPhotosState) {
        beforeAdapter?.submitList(ui.before)
        afterAdapter?.submitList(ui.after)
        binding.rvBefore.visibility = if (ui.before.isEmpty()) View.GONE else View.VISIBLE
        binding.rvAfter.visibility = if (ui.after.isEmpty()) View.GONE else View.VISIBLE
        binding.tvNoBefore.visibility = if (ui.loaded && ui.before.isEmpty()) View.VISIBLE else View.GONE
        binding.tvNoAfter.visibility = if (ui.loaded && ui.after.isEmpty()) View.VISIBLE else View.GONE
        // Both add buttons are disabled while an upload is in progress.
        binding.btnAddBefore.isEnabled = !ui.uploading
        binding.btnAddAfter.isEnabled = !ui.uploading
        photoBusy = ui.uploading
        refreshProgress()
    }

    /**
     * Called from both render paths after each one updates its own flag.
     */
    private fun refreshProgress() {
        binding.progress.visibility = if (orderBusy || photoBusy) View.VISIBLE else View.GONE
    }

    /** Tap a photo → view (Coil) + delete when photos can be managed. */
    private fun onPhotoClicked(photo: ServiceOrderPhotoDto) {
        // 16dp converted to pixels for the padding; for example, density 2.0 gives 32 px.
        val size = (16 * resources.displayMetrics.density).toInt()
        val imageView = ImageView(requireContext()).apply {
            adjustViewBounds = true
            setPadding(size, size, size, size)
        }
        val request = ImageRequest.Builder(imageView.context)
            .data(Files.absoluteUrl(photo.url))
            .target(imageView)
            .placeholder(R.drawable.ic_empty_service)
            .error(R.drawable.ic_empty_service)
            .build()
        // The load is enqueued before the dialog shows. The placeholder stays until the image
        // arrives, and the same drawable is shown on failure.
        Coil.imageLoader(imageView.context).enqueue(request)
        val builder = MaterialAlertDialogBuilder(requireContext())
            .setView(imageView)
            .setNegativeButton(R.string.action_dismiss, null)
        // Delete is offered only when the ViewModel allows photo management, and it runs straight
        // from this button with no second confirmation.
        if (viewModel.canManagePhotos) {
            builder.setPositiveButton(R.string.action_delete) { _, _ -> viewModel.deletePhoto(photo.id) }
        }
        builder.show()
    }

    /** Navigate to the freshly-issued invoice detail. */
    private fun onInvoiceCreated(invoiceId: Long) {
        // The id is passed under the key invoiceId, which the destination has to read by that same
        // name.
        findNavController().navigate(
            R.id.invoiceDetailFragment,
            bundleOf("invoiceId" to invoiceId),
        )
    }

    // --- Render (order status + body) --------------------------------------

    private fun render(state: OrderDetailUiState) {
        // Busy while loading or while a Content state reports an action in progress; an Error
        // state clears the flag.
        orderBusy = state is OrderDetailUiState.Loading ||
            (state is OrderDetailUiState.Content && state.actionInProgress)
        refreshProgress()

        when (state) {
            is OrderDetailUiState.Loading -> binding.content.visibility = View.INVISIBLE
            is OrderDetailUiState.Error -> {
                // INVISIBLE rather than GONE keeps the content's space in the layout while it is
                // hidden.
                binding.content.visibility = View.INVISIBLE
                // The toast is shown each time an Error state reaches render.
                Toast.makeText(requireContext(), state.message, Toast.LENGTH_LONG).show()
            }
            is OrderDetailUiState.Content -> {
                binding.content.visibility = View.VISIBLE
                bind(state)
            }
        }
    }

    /**
     * Rewrites every view from the order on each Content state. The one exception is the item
     * adapter's manage flag, which keeps its first value.
     */
    private fun bind(state: OrderDetailUiState.Content) {
        val o = state.order
        // Cached so the notes dialog can pre-fill from the latest rendered order; that dialog does
        // nothing until the first Content state has arrived.
        currentOrder = o

        StatusChip.order(binding.tvStatus, o.status)
        binding.tvTracking.text = getString(R.string.appt_detail_tracking, o.trackingCode ?: "—")
        binding.tvVehicle.text = getString(R.string.appt_detail_vehicle, o.vehicle?.display ?: "—")
        binding.tvCustomer.text = getString(R.string.appt_detail_customer, customerText(o))
        // The reading is turned into a string, then into Persian digits; a missing reading shows a
        // dash.
        binding.tvOdometer.text = getString(
            R.string.so_odometer_line,
            o.odometerIn?.let { PersianDigits.toPersian(it.toString()) } ?: "—",
        )

        // Index 0 is the created date and index 1 the delivered date, each a dash when missing.
        val dates = listOf(
            o.createdAt?.let { JalaliDate.formatDate(it) } ?: "—",
            o.deliveredAt?.let { JalaliDate.formatDate(it) } ?: "—",
        )
        binding.tvDates.text = getString(R.string.so_dates_line, dates[0], dates[1])

        // Notes (technician note + recommendations + warranty).
        setOptional(binding.tvTechNote, o.technicianNote, R.string.so_tech_note_line)
        setOptional(binding.tvRecommendations, o.recommendations, R.string.so_recommendations_line)
        setOptional(binding.tvWarranty, o.warranty, R.string.so_warranty_line)

        binding.tvTimeline.text = timelineText(o)

        // Items; the adapter is created once, with the first state's manage permission.
        if (itemAdapter == null) {
            itemAdapter = ServiceOrderItemAdapter(state.canManage) { id -> confirmDeleteItem(id) }
            binding.recyclerItems.adapter = itemAdapter
        }
        // Called on every Content state, so the list follows the order's current items.
        itemAdapter?.submitList(o.items)
        binding.tvNoItems.visibility = if (o.items.isEmpty()) View.VISIBLE else View.GONE

        // Totals; the final total falls back to the totals' grand value.
        val totals = o.totals
        // A missing totals object, or any missing field in it, shows as zero.
        binding.tvTotals.text = getString(
            R.string.so_totals_line,
            Money.formatToman(totals?.approved ?: 0L),
            Money.formatToman(totals?.pending ?: 0L),
            Money.formatToman(totals?.rejected ?: 0L),
        )
        // finalTotal wins when it is set. With finalTotal null and totals.grand 1200 the line
        // shows 1200; with both missing it shows 0.
        val grand = o.finalTotal ?: totals?.grand ?: 0L
        binding.tvFinalTotal.text = getString(R.string.so_grand_line, Money.formatToman(grand))

        // Actions.
        val isActive = Statuses.isActiveOrder(o.status)
        // A null next status hides the advance button and leaves its text unchanged.
        val next = Statuses.nextOrderStatus(o.status)
        val locked = state.actionInProgress

        // Visibility depends on permissions and status. Enabled state depends only on
        // actionInProgress, so a visible button stays disabled while an action runs.
        binding.btnAdvance.visibility = (state.canManage && next != null).visible()
        if (next != null) binding.btnAdvance.text = getString(R.string.so_advance_to, Statuses.orderLabel(next))
        binding.btnCancel.visibility = (state.canManage && isActive).visible()
        binding.btnAddItem.visibility = (state.canManage && isActive).visible()
        binding.btnEditNotes.visibility = (state.canManage && isActive).visible()
        // The invoice button shows only for a delivered order when the user has finance
        // permission.
        binding.btnIssueInvoice.visibility =
            (state.canFinance && o.status == "delivered").visible()
        // The read-only notice appears only when the user has neither manage nor finance
        // permission.
        binding.tvReadOnly.visibility = (!state.canManage && !state.canFinance).visible()
        // The photo add buttons depend on manage permission alone, not on whether the order is
        // active.
        binding.btnAddBefore.visibility = state.canManage.visible()
        binding.btnAddAfter.visibility = state.canManage.visible()

        binding.btnAdvance.isEnabled = !locked
        binding.btnCancel.isEnabled = !locked
        binding.btnAddItem.isEnabled = !locked
        binding.btnEditNotes.isEnabled = !locked
        binding.btnIssueInvoice.isEnabled = !locked
    }

    /**
     * With a blank fullName and a mobile set, only the Persian-digit mobile is shown. With both
     * set, the result is name · mobile. With neither, displayName is used.
     */
    private fun customerText(o: ServiceOrderDto): String {
        val c = o.customer ?: return "—"
        val named = listOfNotNull(c.fullName?.takeIf { it.isNotBlank() }, c.mobile?.let { PersianDigits.toPersian(it) })
        return if (named.isEmpty()) c.displayName else named.joinToString(" · ")
    }

    /**
     * An entry with a note becomes • label (date) — note. A missing time leaves empty parentheses,
     * and a blank note adds nothing.
     */
    private fun timelineText(o: ServiceOrderDto): String {
        if (o.timeline.isEmpty()) return "—"
        return o.timeline.joinToString("\n") { entry ->
            val label = Statuses.orderLabel(entry.status)
            val date = entry.at?.let { JalaliDate.formatDateTime(it) } ?: ""
            val note = entry.note?.takeIf { it.isNotBlank() }?.let { " — $it" } ?: ""
            "• $label ($date)$note"
        }
    }

    /**
     * A null or blank value hides the view entirely rather than showing the template with an empty
     * value.
     */
    private fun setOptional(view: TextView, value: String?, resId: Int) {
        if (value.isNullOrBlank()) {
            view.visibility = View.GONE
        } else {
            view.visibility = View.VISIBLE
            view.text = getString(resId, value)
        }
    }

    // --- Dialogs -------------------------------------------------------------

    /** Optional free-text note dialog (used by advance + cancel). */
    private fun showNoteDialog(titleRes: Int, onConfirm: (String?) -> Unit) {
        // The confirmed text is passed as typed, without trimming, so each caller decides how to
        // treat an empty note.
        val input = EditText(requireContext()).apply {
            hint = getString(R.string.so_note_optional)
        }
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(titleRes)
            .setView(input)
            .setPositiveButton(R.string.date_picker_confirm) { _, _ ->
                onConfirm(input.text?.toString())
            }
            .setNegativeButton(R.string.action_dismiss, null)
            .show()
    }

    /**
     * The type is part when the part radio is checked and labor in every other case.
     */
    private fun showAddItemDialog() {
        val dialogBinding = DialogAddItemBinding.inflate(layoutInflater)
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.so_add_item)
            .setView(dialogBinding.root)
            .setPositiveButton(R.string.so_add_item) { _, _ ->
                val type = if (dialogBinding.rbPart.isChecked) {
                    "part"
                } else {
                    "labor"
                }
                val title = dialogBinding.etTitle.text?.toString()?.trim().orEmpty()
                // Returning only skips the ViewModel call; the dialog still closes, because a
                // positive-button listener cannot keep it open.
                if (title.isEmpty()) {
                    Toast.makeText(requireContext(), R.string.so_item_title_required, Toast.LENGTH_SHORT).show()
                    return@setPositiveButton
                }
                // Persian digits are converted and then parsed. Empty or unparseable input becomes
                // null and is passed on as null rather than rejected here.
                val qty = PersianDigits.toEnglish(dialogBinding.etQuantity.text?.toString() ?: "").toIntOrNull()
                val priceToman = PersianDigits.toEnglish(dialogBinding.etUnitPrice.text?.toString() ?: "").toLongOrNull()
                // The dialog takes Toman; the item is sent in Rial.
                val priceRial = priceToman?.let { Money.tomanToRial(it) }
                viewModel.addItem(type, title, qty, priceRial)
            }
            .setNegativeButton(R.string.action_dismiss, null)
            .show()
    }

    private fun showEditNotesDialog() {
        // Does nothing until an order has been rendered.
        val current = currentOrder ?: return
        val dialogBinding = DialogEditNotesBinding.inflate(layoutInflater).apply {
            etTechNote.setText(current.technicianNote)
            etRecommendations.setText(current.recommendations)
            etWarranty.setText(current.warranty)
            // A null odometer leaves the field empty.
            etOdometer.setText(current.odometerIn?.toString())
        }
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.so_edit_notes)
            .setView(dialogBinding.root)
            .setPositiveButton(R.string.date_picker_confirm) { _, _ ->
                viewModel.saveNotes(
                    dialogBinding.etTechNote.text?.toString()?.trim(),
                    dialogBinding.etRecommendations.text?.toString()?.trim(),
                    dialogBinding.etWarranty.text?.toString()?.trim(),
                    PersianDigits.toEnglish(dialogBinding.etOdometer.text?.toString() ?: "")
                        .toLongOrNull(),
                )
            }
            .setNegativeButton(R.string.action_dismiss, null)
            .show()
    }

    private fun confirmDeleteItem(itemId: Long) {
        // Deletion goes to the ViewModel only after this confirmation.
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.so_delete_item_title)
            .setPositiveButton(R.string.action_delete) { _, _ -> viewModel.deleteItem(itemId) }
            .setNegativeButton(R.string.action_dismiss, null)
            .show()
    }

    /**
     * The adapters are detached from their RecyclerViews before the references and the binding are
     * cleared; the binding is still valid after super returns.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding.recyclerItems.adapter = null
        binding.rvBefore.adapter = null
        binding.rvAfter.adapter = null
        itemAdapter = null
        beforeAdapter = null
        afterAdapter = null
        _binding = null
    }

    /**
     * Maps false to GONE, not INVISIBLE, so hidden views take no space.
     */
    private fun Boolean.visible(): Int = if (this) View.VISIBLE else View.GONE
}
