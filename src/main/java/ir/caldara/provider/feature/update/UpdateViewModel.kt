/*
 * Holds the update screen's state. check() asks UpdateRepository for the latest status, and
 * download() fetches the available package over HTTP into the app's files and emits the file for
 * installing. State goes out as a StateFlow that the fragment renders; each file goes out once
 * through a SharedFlow without replay.
 */
package ir.caldara.provider.feature.update

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import ir.caldara.provider.data.repository.UpdateRepository
import ir.caldara.provider.data.repository.UpdateStatus
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

@HiltViewModel
class UpdateViewModel @Inject constructor(
    private val repo: UpdateRepository,
) : ViewModel() {

    private val client = OkHttpClient()

    private val _state = MutableStateFlow(UpdateUiState())
    val state: StateFlow<UpdateUiState> = _state.asStateFlow()

    /** Emits the downloaded package, ready to hand to the installer. */
    private val _downloaded = MutableSharedFlow<File>(extraBufferCapacity = 1)
    val downloaded: SharedFlow<File> = _downloaded.asSharedFlow()

    fun check() {
        if (_state.value.checking) return
        viewModelScope.launch {
            // A fresh state clears the previous status and any failed-download flag while the
            // check runs.
            _state.value = UpdateUiState(checking = true)
            _state.value = UpdateUiState(status = repo.check())
        }
    }

    /** Downloads the available package into [filesDir]/updates/. */
    fun download(filesDir: File) {
        // Does nothing unless the last check found an update; the manifest is captured now, before
        // the coroutine starts.
        val manifest = (_state.value.status as? UpdateStatus.Available)?.manifest ?: return
        if (_state.value.downloading) return
        viewModelScope.launch {
            _state.value = _state.value.copy(downloading = true, downloadFailed = false)
            // Any failure (bad url, non-2xx, IO) yields null.
            val file = withContext(Dispatchers.IO) {
                runCatching {
                    // Named by version code, so versionCode 9 gives updates/update-9.apk, and a
                    // repeat download overwrites the earlier file.
                    val target = File(filesDir, "updates/update-${manifest.versionCode}.apk")
                    target.parentFile?.mkdirs()
                    // A missing url becomes an empty string, which the request builder rejects, so
                    // that case also ends as a null file.
                    client.newCall(Request.Builder().url(manifest.url.orEmpty()).build()).execute().use { resp ->
                        if (!resp.isSuccessful) error("HTTP ${resp.code}")
                        resp.body!!.byteStream().use { input -> target.outputStream().use { input.copyTo(it) } }
                    }
                    target
                }.getOrNull()
            }
            // The flags are updated before the emit, so the fragment renders the finished state
            // alongside the installer hand-off.
            _state.value = _state.value.copy(downloading = false, downloadFailed = file == null)
            file?.let { _downloaded.emit(it) }
        }
    }
}
