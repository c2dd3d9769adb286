/*
 * Shows the member list and lets an owner add or remove members through dialogs, passing each
 * action to MembersViewModel. onViewCreated binds the view and collects the view model's state and
 * one-off messages while the view is at least started. Each state goes through render, which
 * creates the adapter once and afterwards only submits new lists. The binding and adapter exist
 * only between onViewCreated and onDestroyView.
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
import ir.caldara.provider.core.util.Roles
import ir.caldara.provider.data.remote.dto.MemberDto
import ir.caldara.provider.databinding.DialogAddMemberBinding
import ir.caldara.provider.databinding.FragmentMembersBinding
import kotlinx.coroutines.launch

@AndroidEntryPoint
class MembersFragment : Hilt_MembersFragment(R.layout.fragment_members) {

    private val viewModel: MembersViewModel by viewModels()
    private var _binding: FragmentMembersBinding? = null
    /**
     * Throws if read before onViewCreated or after onDestroyView.
     */
    private val binding get() = _binding!!
    private var adapter: MemberAdapter? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentMembersBinding.bind(view)

        binding.recycler.layoutManager = LinearLayoutManager(requireContext())

        binding.btnAdd.setOnClickListener { showAddDialog() }

        viewLifecycleOwner.lifecycleScope.launch {
            // Both collectors are cancelled when the view drops below STARTED and relaunched when
            // it returns, so no render or toast runs against a stopped view.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { viewModel.state.collect { render(it) } }
                launch {
                    viewModel.events.collect { message ->
                        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }

    private fun render(state: MembersUiState) {
        if (adapter == null) {
            // isOwner is read only when the adapter is created, so a later change to state.isOwner
            // does not reach the adapter until the view is recreated.
            adapter = MemberAdapter(state.isOwner, ::confirmRemove)
            binding.recycler.adapter = adapter
        }
        adapter?.submitList(state.items)

        // The skeleton shows only while a load or action runs with nothing listed yet; once items
        // exist, the list stays visible instead.
        Skeleton.show(binding.skeleton.root, (state.loading || state.actionInProgress) && state.items.isEmpty())

        binding.btnAdd.visibility = if (state.isOwner) View.VISIBLE else View.GONE

        // While loading, the empty text stays hidden; afterwards an error takes precedence, so a
        // failed load with no items shows the error rather than member_empty.
        val showEmpty = !state.loading && state.items.isEmpty()
        binding.tvEmpty.visibility = if (showEmpty) View.VISIBLE else View.GONE
        if (showEmpty) binding.tvEmpty.text = state.error ?: getString(R.string.member_empty)
    }

    private fun showAddDialog() {
        val dialogBinding = DialogAddMemberBinding.inflate(layoutInflater)
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.member_add)
            .setView(dialogBinding.root)
            .setPositiveButton(R.string.date_picker_confirm) { _, _ ->
                val role = when {
                    // The buttons are checked in this order, and if none is checked the role falls
                    // back to MANAGER.
                    dialogBinding.rbOperator.isChecked -> Roles.OPERATOR
                    dialogBinding.rbAccountant.isChecked -> Roles.ACCOUNTANT
                    dialogBinding.rbViewer.isChecked -> Roles.VIEWER
                    else -> Roles.MANAGER
                }
                // A null text becomes an empty string before it reaches add.
                viewModel.add(dialogBinding.etMobile.text?.toString().orEmpty(), role)
            }
            .setNegativeButton(R.string.action_dismiss, null)
            .show()
    }

    private fun confirmRemove(member: MemberDto) {
        // A member without an effective user id gets no dialog, so the tap does nothing.
        val id = member.effectiveUserId ?: return
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.member_remove_confirm)
            .setMessage(member.displayName)
            .setPositiveButton(R.string.action_delete) { _, _ -> viewModel.remove(id) }
            .setNegativeButton(R.string.action_dismiss, null)
            .show()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching the adapter releases the RecyclerView's reference to it, and resetting adapter
        // to null makes render build a fresh one for the next view.
        binding.recycler.adapter = null
        adapter = null
        _binding = null
    }
}
