/*
 * Shows the provider's services as a list and opens dialogs to create, edit or delete entries,
 * passing each change to ServicesViewModel. State and one-off messages come from two view-model
 * flows, collected while the view is at least STARTED. Each state is rendered into the adapter,
 * the skeleton, the add button and the empty text. The adapter and binding live only with the
 * view: they are set up lazily and cleared in onDestroyView.
 */
package ir.caldara.provider.feature.settings

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dagger.hilt.android.AndroidEntryPoint
import ir.caldara.provider.R
import ir.caldara.provider.core.ui.Skeleton
import ir.caldara.provider.core.util.Money
import ir.caldara.provider.core.util.PersianDigits
import ir.caldara.provider.data.remote.dto.ServiceDto
import ir.caldara.provider.databinding.DialogServiceBinding
import ir.caldara.provider.databinding.FragmentServicesBinding
import kotlinx.coroutines.launch

/**
 * Provider service catalog (prices shown in toman). Users who can manage may add, edit, toggle active
 * and delete services; others see a read-only list.
 */
@AndroidEntryPoint
class ServicesFragment : Hilt_ServicesFragment(R.layout.fragment_services) {

    private var _binding: FragmentServicesBinding? = null
    /**
     * Throws if read before onViewCreated binds it or after onDestroyView clears it, so only
     * view-lifecycle code may use it.
     */
    private val binding get() = _binding!!
    /**
     * Built on the first render, not in onViewCreated, because it needs canManage from the state.
     */
    private var adapter: ServiceAdapter? = null
    private val viewModel: ServicesViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentServicesBinding.bind(view)
        binding.recycler.layoutManager = LinearLayoutManager(requireContext())
        binding.btnAdd.setOnClickListener { showServiceDialog(null) }

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and restarts on return. State and
            // events run as sibling coroutines, so a slow render does not delay toasts.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { viewModel.state.collect { render(it) } }
                launch {
                    viewModel.events.collect {
                        Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }

    private fun render(state: ServicesUiState) {
        if (adapter == null) {
            // Built once, so the adapter keeps the canManage value of the first state it sees.
            adapter = ServiceAdapter(state.canManage, ::showServiceDialog, ::confirmDelete)
            binding.recycler.adapter = adapter
        }
        adapter?.submitList(state.items)

        // The skeleton appears only when nothing is listed yet. A reload or save with items
        // already present keeps the list on screen.
        Skeleton.show(binding.skeleton.root, (state.loading || state.actionInProgress) && state.items.isEmpty())
        binding.btnAdd.visibility = if (state.canManage) View.VISIBLE else View.GONE
        // Outside loading, an empty list shows the error text if there is one, otherwise the
        // default empty message.
        val showEmpty = !state.loading && state.items.isEmpty()
        binding.tvEmpty.visibility = if (showEmpty) View.VISIBLE else View.GONE
        if (showEmpty) {
            binding.tvEmpty.text = state.error ?: getString(R.string.service_empty)
        }
    }

    private fun showServiceDialog(existing: ServiceDto?) {
        val dialogBinding = DialogServiceBinding.inflate(layoutInflater)
        if (existing != null) {
            dialogBinding.etTitle.setText(existing.title)
            dialogBinding.etDescription.setText(existing.description)
            // The price is held in rial and edited in toman, for example 500000 rial shows as
            // 50000 if Money divides by ten.
            dialogBinding.etPrice.setText(existing.price?.let { Money.rialToToman(it).toString() })
            dialogBinding.etDuration.setText(existing.durationMin?.toString())
            // A missing active flag opens the switch as on.
            dialogBinding.swActive.isChecked = existing.isActive ?: true
        }
        val titleRes = if (existing == null) R.string.service_add else R.string.service_edit
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(titleRes)
            .setView(dialogBinding.root)
            .setPositiveButton(R.string.date_picker_confirm) { _, _ ->
                val price = PersianDigits.toEnglish(dialogBinding.etPrice.text?.toString() ?: "").toLongOrNull()
                // Persian digits are turned into ASCII first. Blank or non-numeric input becomes
                // null rather than failing.
                val duration = PersianDigits.toEnglish(dialogBinding.etDuration.text?.toString() ?: "").toIntOrNull()
                // A null id (a new service) tells save to create. Otherwise it updates that id.
                viewModel.save(
                    existing?.id,
                    dialogBinding.etTitle.text?.toString() ?: "",
                    dialogBinding.etDescription.text?.toString(),
                    price,
                    duration,
                    dialogBinding.swActive.isChecked,
                )
            }
            .setNegativeButton(R.string.action_dismiss, null)
            .show()
    }

    /**
     * Asks before deleting and shows the service title so the user can check the target.
     */
    private fun confirmDelete(service: ServiceDto) {
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.service_delete_confirm)
            .setMessage(service.title)
            .setPositiveButton(R.string.action_delete) { _, _ -> viewModel.delete(service.id) }
            .setNegativeButton(R.string.action_dismiss, null)
            .show()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching the adapter drops the RecyclerView's link to it. With adapter reset to null,
        // the next view gets a fresh one from render.
        binding.recycler.adapter = null
        adapter = null
        _binding = null
    }
}
