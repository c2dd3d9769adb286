/*
 * Shows a store profile screen with a form (name, description, phone, city, address) and a logo,
 * redrawn from the view model's state stream. Tapping the logo box opens the system photo picker.
 * A picked image is read into bytes off the main thread and passed to the view model for upload.
 * The save button sends the current field text to the view model. State and one-off message events
 * are collected only while the view is at least STARTED, and the binding is valid only between
 * onViewCreated and onDestroyView.
 */
package ir.caldara.provider.feature.settings

import android.content.res.ColorStateList
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.view.setPadding
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import coil.load
import com.google.android.material.color.MaterialColors
import dagger.hilt.android.AndroidEntryPoint
import ir.caldara.provider.R
import ir.caldara.provider.core.util.Files
import ir.caldara.provider.databinding.FragmentProviderProfileBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * پروفایل فروشگاه: مشخصات نمایشی + لوگو.
 *
 * لوگو از طریق انتخابگر عکس گوشی ([PickVisualMedia]) و پیش‌نمایش Coil انتخاب/به‌روز می‌شود.
 */
@AndroidEntryPoint
class ProviderProfileFragment : Hilt_ProviderProfileFragment(R.layout.fragment_provider_profile) {

    /**
     * Nulled in onDestroyView so the destroyed view hierarchy is not kept alive; the binding
     * getter throws if it is used outside that window.
     */
    private var _binding: FragmentProviderProfileBinding? = null
    private val binding get() = _binding!!

    internal val viewModel: ProviderProfileViewModel by viewModels()

    /** انتخابگر عکس گوشی؛ فقط تصویر. با انتخاب، فوراً ارسال می‌شود ([ProviderProfileViewModel.uploadLogo]). */
    private val pickLogo = registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
        if (uri != null) onImagePicked(uri)
    }

    @Suppress("LongMethod") // شنوندهٔ کلیکِ انتخابگر، بایندِ فرم، و حلقهٔ جمع‌آوری حالت/رویداد
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound before the listeners and collectors below, since they all read binding.
        _binding = FragmentProviderProfileBinding.bind(view)

        binding.logoBox.setOnClickListener {
            pickLogo.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
        }
        binding.btnSave.setOnClickListener {
            // Name is always a non-null string, empty when the field has no text; the other fields
            // may pass null to the view model.
            viewModel.save(
                name = binding.etName.text?.toString().orEmpty(),
                description = binding.etDescription.text?.toString(),
                phone = binding.etPhone.text?.toString(),
                city = binding.etCity.text?.toString(),
                address = binding.etAddress.text?.toString(),
            )
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Both collectors are cancelled when the view drops below STARTED and restarted when
            // it returns, so render and toasts never run on a stopped view.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { viewModel.state.collect { render(it) } }
                launch { viewModel.events.collect { Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show() } }
            }
        }
    }

    /** خواندن بایت‌های تصویر از URI و ارسال برای آپلود. */
    private fun onImagePicked(uri: Uri) {
        // The application context is taken before the IO switch so the background block does not
        // touch the fragment.
        val appContext = requireContext().applicationContext
        viewLifecycleOwner.lifecycleScope.launch {
            val payload = withContext(Dispatchers.IO) {
                // Any exception while reading the URI turns the payload into null, which leads to
                // the failure toast instead of a crash.
                runCatching {
                    val mime = appContext.contentResolver.getType(uri)
                    // openInputStream can return null; use closes the stream only when one was
                    // opened, and a null stream yields null bytes.
                    val bytes = appContext.contentResolver.openInputStream(uri).use { it?.readBytes() }
                    // The MIME type may be null even when bytes were read; it is passed on as is.
                    if (bytes == null) null else bytes to mime
                }.getOrNull()
            }
            if (payload == null) {
                Toast.makeText(requireContext(), "خواندن تصویر ناموفق بود", Toast.LENGTH_SHORT).show()
            } else {
                viewModel.uploadLogo(payload.first, payload.second)
            }
        }
    }

    /** نمایش/جایگزینی لوگو با Coil؛ بدون لوگو، آیکن پیش‌فرض. */
    private fun renderLogo(logo: String?) {
        // A null URL means there is no usable logo, so the default store icon is shown.
        val url = Files.absoluteUrl(logo)
        if (url == null) {
            // Because the same ImageView is reused across renders, each branch resets padding,
            // scale type and tint. For example, dp(26) at density 2.0 gives 52 px of padding
            // around the icon.
            binding.ivLogo.setPadding(dp(26))
            binding.ivLogo.scaleType = ImageView.ScaleType.CENTER_INSIDE
            binding.ivLogo.imageTintList = ColorStateList.valueOf(
                MaterialColors.getColor(binding.ivLogo, com.google.android.material.R.attr.colorPrimary),
            )
            binding.ivLogo.setImageResource(R.drawable.ic_store)
        } else {
            binding.ivLogo.setPadding(0)
            binding.ivLogo.scaleType = ImageView.ScaleType.CENTER_CROP
            // Clears the primary-color tint left by the fallback branch so the real logo keeps its
            // own colors.
            binding.ivLogo.imageTintList = null
            binding.ivLogo.load(url) {
                placeholder(R.drawable.ic_store)
                error(R.drawable.ic_store)
            }
        }
    }

    /**
     * Truncates toward zero; for example, 26 dp at density 1.5 gives 39 px.
     */
    private fun dp(value: Int): Int = (value * resources.displayMetrics.density).toInt()

    @Suppress("CyclomaticComplexMethod") // when جامع حالت‌های صفحه
    internal fun render(state: ProfileUiState) {
        // Keeps the spinner showing over visible content during a save or an upload, not only
        // during the initial load.
        val busy = state is ProfileUiState.Content && (state.saving || state.uploading)
        binding.progress.isVisible = state is ProfileUiState.Loading || busy
        when (state) {
            ProfileUiState.Loading -> binding.content.isInvisible = true
            is ProfileUiState.Error -> {
                binding.content.isInvisible = true
                Toast.makeText(requireContext(), state.message, Toast.LENGTH_LONG).show()
            }
            is ProfileUiState.Content -> {
                binding.content.isVisible = true
                renderLogo(state.provider.logo)
                // فقط بار اول فرم را پر کن تا حین ذخیره/آپلود تایپ بازنویسی نشود
                if (binding.etName.text.isNullOrEmpty() && !state.saving) {
                    val p = state.provider
                    binding.etName.setText(p.name)
                    binding.etDescription.setText(p.description)
                    binding.etPhone.setText(p.phone)
                    binding.etCity.setText(p.city)
                    binding.etAddress.setText(p.address)
                }
                // Text fields and save are locked while saving. The logo box is gated only by
                // uploading, so the user can keep typing during an upload.
                val editable = state.canManage && !state.saving
                binding.etName.isEnabled = editable
                binding.etDescription.isEnabled = editable
                binding.etPhone.isEnabled = editable
                binding.etCity.isEnabled = editable
                binding.etAddress.isEnabled = editable
                binding.logoBox.isEnabled = state.canManage && !state.uploading
                binding.logoBadge.isVisible = state.canManage
                binding.btnSave.isVisible = state.canManage
                binding.btnSave.isEnabled = editable
                binding.btnSave.setText(if (state.saving) R.string.state_saving else R.string.profile_save)
                binding.tvReadOnly.isVisible = !state.canManage
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Matches the binding lifetime to the view lifecycle, which outlives neither the fragment
        // nor its scope.
        _binding = null
    }
}
