/*
 * Shows the user's profile from a view model's state flow and sends name edits, avatar uploads and
 * logout requests back to it. onViewCreated binds the view, wires the clicks, collects state,
 * message and logout flows while the view is started, and then calls load. A picked image is read
 * off the main thread into bytes and a MIME type before uploadAvatar is called. render maps the
 * Loading, Error and Content states onto the views, and renderAvatar switches between a tinted
 * icon and a loaded photo.
 */
package ir.caldara.provider.feature.account

import android.content.res.ColorStateList
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.findNavController
import coil.load
import com.google.android.material.color.MaterialColors
import dagger.hilt.android.AndroidEntryPoint
import ir.caldara.provider.R
import ir.caldara.provider.core.ui.RoleBadge
import ir.caldara.provider.core.ui.navigateAsRoot
import ir.caldara.provider.core.util.Files
import ir.caldara.provider.databinding.FragmentUserProfileBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * User profile: name editing, an avatar picked via the system photo picker and
 * uploaded, and logout.
 */
@AndroidEntryPoint
class UserProfileFragment : Hilt_UserProfileFragment(R.layout.fragment_user_profile) {

    private var _binding: FragmentUserProfileBinding? = null
    /**
     * Throws if used before onViewCreated or after onDestroyView, so view work runs in coroutines
     * scoped to viewLifecycleOwner.
     */
    private val binding get() = _binding!!
    private val viewModel: UserProfileViewModel by viewModels()

    /**
     * Limits filling the name fields to the first Content render, so later renders after a save or
     * an upload don't overwrite what the user has typed.
     */
    private var prefilled = false

    /**
     * A null uri means the picker was closed without a choice and is ignored.
     */
    private val pickAvatar = registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
        uri?.let(::onImagePicked)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentUserProfileBinding.bind(view)

        binding.avatarBox.setOnClickListener {
            pickAvatar.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
        }
        binding.btnSave.setOnClickListener {
            viewModel.save(binding.etFirstName.text?.toString().orEmpty(), binding.etLastName.text?.toString().orEmpty())
        }
        binding.btnLogout.setOnClickListener { viewModel.logout() }

        viewLifecycleOwner.lifecycleScope.launch {
            // Collectors are cancelled when the view drops below STARTED and restarted when it
            // returns, so no toast or render targets a stopped view.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { viewModel.state.collect { render(it) } }
                launch { viewModel.events.collect { Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show() } }
                launch { viewModel.loggedOut.collect { onLoggedOut() } }
            }
        }
        // Runs on every view creation, including a return to this screen.
        viewModel.load()
    }

    private fun onImagePicked(uri: Uri) {
        // The application context is used inside the IO block so the read does not hold the
        // fragment's context.
        val appContext = requireContext().applicationContext
        viewLifecycleOwner.lifecycleScope.launch {
            val payload = withContext(Dispatchers.IO) {
                // A resolver exception becomes null, like a missing stream, so both end in the
                // failure toast; a null MIME type is passed through unchanged.
                runCatching {
                    val mime = appContext.contentResolver.getType(uri)
                    val bytes = appContext.contentResolver.openInputStream(uri)?.use { it.readBytes() }
                    bytes?.let { it to mime }
                }.getOrNull()
            }
            if (payload == null) {
                Toast.makeText(requireContext(), "خواندن تصویر ناموفق بود", Toast.LENGTH_SHORT).show()
            } else {
                viewModel.uploadAvatar(payload.first, payload.second)
            }
        }
    }

    private fun render(state: UserProfileUiState) {
        // Only Content carries uploading, so the spinner shows for Loading or for Content with an
        // upload in progress.
        val uploading = state is UserProfileUiState.Content && state.uploading
        binding.progress.visibility = if (state is UserProfileUiState.Loading || uploading) View.VISIBLE else View.GONE
        when (state) {
            is UserProfileUiState.Loading -> Unit
            is UserProfileUiState.Error -> {
                // The Error state reuses the name and mobile views for a generic label and the
                // state's message.
                binding.tvName.text = getString(R.string.error_unknown)
                binding.tvMobile.text = state.message
            }
            is UserProfileUiState.Content -> {
                val u = state.user
                binding.tvName.text = u.displayName
                binding.tvMobile.text = u.mobile
                binding.tvProviderRole.text = getString(R.string.more_current_provider, state.providerName)
                RoleBadge.apply(binding.tvRole, state.roleLabel)
                renderAvatar(u.avatar)
                // The avatar can't be tapped again while an upload is in progress.
                binding.avatarBox.isEnabled = !state.uploading
                if (!prefilled) {
                    binding.etFirstName.setText(u.firstName.orEmpty())
                    binding.etLastName.setText(u.lastName.orEmpty())
                    prefilled = true
                }
                binding.btnSave.isEnabled = !state.saving
                binding.btnSave.setText(if (state.saving) R.string.state_saving else R.string.action_save)
            }
        }
    }

    private fun renderAvatar(avatar: String?) {
        val url = Files.absoluteUrl(avatar)
        if (url == null) {
            // On a screen with density 2.0, dp(18) gives 36 px, because dp() multiplies by density
            // and truncates toward zero.
            binding.ivAvatar.setPadding(dp(18), dp(18), dp(18), dp(18))      // icon has breathing room
            binding.ivAvatar.scaleType = ImageView.ScaleType.CENTER_INSIDE
            binding.ivAvatar.imageTintList = ColorStateList.valueOf(
                MaterialColors.getColor(binding.ivAvatar, com.google.android.material.R.attr.colorPrimary),
            )
            binding.ivAvatar.setImageResource(R.drawable.ic_person)
        } else {
            binding.ivAvatar.setPadding(0, 0, 0, 0)                          // photo fills the view
            binding.ivAvatar.scaleType = ImageView.ScaleType.CENTER_CROP
            // Clears the tint set in the icon branch, which would otherwise tint the photo.
            binding.ivAvatar.imageTintList = null
            binding.ivAvatar.load(url) {
                placeholder(R.drawable.ic_person)
                error(R.drawable.ic_person)
            }
        }
    }

    private fun dp(dp: Int): Int = (dp * resources.displayMetrics.density).toInt()

    private fun onLoggedOut() {
        // Uses the activity's nav host controller rather than this fragment's own.
        requireActivity().findNavController(R.id.nav_host_fragment).navigateAsRoot(R.id.gateFragment)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references once the view is destroyed; binding throws from here on.
        _binding = null
    }
}
