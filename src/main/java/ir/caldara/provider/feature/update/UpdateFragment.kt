/*
 * Shows the installed version and lets the user check for a newer release, download it and pass it
 * to the system installer. The buttons call UpdateViewModel.check() and download(). The fragment
 * collects the view model's state into render() and its downloaded files into install(), both only
 * while the view is started. render() sets the views from each state, while install() writes its
 * own failure to the status line, which the next render replaces.
 */
package ir.caldara.provider.feature.update

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.FileProvider
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import dagger.hilt.android.AndroidEntryPoint
import ir.caldara.provider.R
import ir.caldara.provider.core.util.PersianDigits
import ir.caldara.provider.data.repository.UpdateStatus
import ir.caldara.provider.databinding.FragmentUpdateBinding
import java.io.File
import java.util.Locale
import kotlinx.coroutines.launch

@AndroidEntryPoint
class UpdateFragment : Hilt_UpdateFragment(R.layout.fragment_update) {

    private val viewModel: UpdateViewModel by viewModels()
    private var _binding: FragmentUpdateBinding? = null
    /**
     * Valid only between onViewCreated and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentUpdateBinding.bind(view)
        // A missing package entry or versionName shows "—".
        val current = runCatching {
            requireContext().packageManager.getPackageInfo(requireContext().packageName, 0).versionName
        }.getOrNull() ?: "—"
        binding.tvCurrentVersion.text = getString(R.string.update_current_version, PersianDigits.toPersian(current))
        binding.btnCheck.setOnClickListener { viewModel.check() }
        // The view model receives the directory instead of a Context and writes the package under
        // an updates folder inside it.
        binding.btnDownload.setOnClickListener { viewModel.download(requireContext().filesDir) }
        viewLifecycleOwner.lifecycleScope.launch {
            // Collects only while the view is at least STARTED, so render() never runs after the
            // binding is nulled.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { viewModel.state.collect { render(it) } }
                launch { viewModel.downloaded.collect { install(it) } }
            }
        }
    }

    private fun render(state: UpdateUiState) {
        binding.progress.isVisible = state.checking
        // Checking is also blocked during a download, because a new check replaces the whole
        // state, download flags included.
        binding.btnCheck.isEnabled = !state.checking && !state.downloading
        val available = state.status as? UpdateStatus.Available
        binding.cardUpdate.isVisible = available != null
        // When no update is available the card is hidden, and its texts keep whatever they last
        // showed.
        available?.manifest?.let { m ->
            binding.tvNewVersion.text =
                getString(R.string.update_new_version, PersianDigits.toPersian(m.versionName ?: m.versionCode.toString()))
            binding.tvSize.isVisible = m.size != null
            m.size?.let { binding.tvSize.text = getString(R.string.update_size, formatSize(it)) }
            binding.tvNotes.isVisible = !m.notes.isNullOrBlank()
            binding.tvNotes.text = m.notes.orEmpty()
        }
        binding.btnDownload.isEnabled = !state.downloading
        binding.tvDownloading.isVisible = state.downloading
        binding.tvDownloading.text = getString(R.string.update_downloading)
        // The status line carries the up-to-date text, a check error or a failed download.
        val status = when {
            state.downloadFailed -> getString(R.string.update_download_failed)
            state.status is UpdateStatus.UpToDate -> getString(R.string.update_up_to_date)
            state.status is UpdateStatus.Error -> state.status.message
            else -> null
        }
        binding.tvStatus.isVisible = status != null
        binding.tvStatus.text = status.orEmpty()
    }

    /** Hands the package to the system installer through the app's FileProvider. */
    private fun install(file: File) {
        try {
            // getUriForFile throws when the file lies outside the provider's configured paths, and
            // startActivity throws when no installer answers; the catch turns either into a status
            // message.
            val uri = FileProvider.getUriForFile(requireContext(), "ir.caldara.provider.fileprovider", file)
            // The read grant lets the installer open the content URI, which it could not read
            // otherwise.
            startActivity(
                Intent(Intent.ACTION_VIEW)
                    .setDataAndType(uri, "application/vnd.android.package-archive")
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION),
            )
        } catch (e: Exception) {
            // render() sets tvStatus on every call, so the next state replaces this message.
            binding.tvStatus.isVisible = true
            binding.tvStatus.text = getString(R.string.update_install_failed)
        }
    }

    /** Bytes as megabytes with one decimal, in Persian digits, e.g. "۱۲.۳ مگابایت". */
    private fun formatSize(bytes: Long): String =
        PersianDigits.toPersian(String.format(Locale.US, "%.1f", bytes / 1_048_576.0)) + " مگابایت"

    override fun onDestroyView() {
        super.onDestroyView()
        // Nulling the binding here pairs with the collectors stopping below STARTED, so no render
        // touches a destroyed view.
        _binding = null
    }
}
