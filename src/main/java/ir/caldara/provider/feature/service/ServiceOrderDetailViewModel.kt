/*
 * Drives a service order detail screen by loading one order and its photos when created, exposing
 * both as state flows, and running user actions against the same order id. Actions that change the
 * order pass through one guard: they only run while content is shown and no other action is in
 * flight, and on success they replace the content with the order the server returns. Photo upload
 * and delete use a separate busy flag inside the photo state and reload the photo list when they
 * succeed. Short messages and the new invoice id go out on buffered shared flows, not in state.
 */
package ir.caldara.provider.feature.service

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import ir.caldara.provider.core.network.ApiResult
import ir.caldara.provider.core.util.Roles
import ir.caldara.provider.core.util.Statuses
import ir.caldara.provider.data.remote.dto.ServiceOrderDto
import ir.caldara.provider.data.remote.dto.ServiceOrderPhotoDto
import ir.caldara.provider.data.repository.InvoiceRepository
import ir.caldara.provider.data.repository.ProviderRepository
import ir.caldara.provider.data.repository.ServiceOrderRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class ServiceOrderDetailViewModel @Inject constructor(
    private val repository: ServiceOrderRepository,
    private val invoices: InvoiceRepository,
    providers: ProviderRepository,
    savedState: SavedStateHandle,
) : ViewModel() {
    /**
     * If "orderId" is missing from the saved state, the id falls back to 0L and every repository
     * call in this class uses that value.
     */
    private val id: Long = savedState["orderId"] ?: 0L
    /**
     * Both permissions are read once, at construction, and are then reused for every Content this
     * class builds.
     */
    private val canManage = Roles.canOperate(providers.currentRole())
    private val canFinance = Roles.canFinance(providers.currentRole())

    private val _state = MutableStateFlow<OrderDetailUiState>(OrderDetailUiState.Loading)
    val state: StateFlow<OrderDetailUiState> = _state.asStateFlow()
    /**
     * With no replay, a message emitted while nothing collects is dropped; the one-slot buffer
     * only lets a single message wait for a slow collector.
     */
    private val _events = MutableSharedFlow<String>(extraBufferCapacity = 1)
    val events: SharedFlow<String> = _events.asSharedFlow()
    private val _invoiceCreated = MutableSharedFlow<Long>(extraBufferCapacity = 1)
    val invoiceCreated: SharedFlow<Long> = _invoiceCreated.asSharedFlow()

    private val _photos = MutableStateFlow(OrderPhotosState())
    val photos: StateFlow<OrderPhotosState> = _photos.asStateFlow()
    val canManagePhotos: Boolean get() = canManage

    /**
     * The two loads run in separate coroutines, so the order and photos can arrive in either
     * order.
     */
    init {
        load()
        loadPhotos()
    }

    fun loadPhotos() {
        viewModelScope.launch {
            // On failure the current photo lists are kept and loaded is set, so the screen stops
            // waiting even without data.
            when (val r = repository.photos(id)) {
                is ApiResult.Success -> _photos.value = split(r.data)
                is ApiResult.Failure -> _photos.value = _photos.value.copy(uploading = false, loaded = true)
            }
        }
    }

    /** Groups the photos by their "before" / "after" stage. */
    private fun split(all: List<ServiceOrderPhotoDto>): OrderPhotosState = OrderPhotosState(
        all.filter { p -> p.stage == PhotoStage.BEFORE },
        all.filter { p -> p.stage == PhotoStage.AFTER },
        false,
        true,
    )

    fun uploadPhoto(stage: String, bytes: ByteArray, mime: String?) {
        // The check runs before the coroutine starts, so a second call made before the flag is set
        // in the coroutine can still get through.
        if (!canManage || _photos.value.uploading) return
        viewModelScope.launch {
            _photos.value = _photos.value.copy(uploading = true)
            when (val r = repository.uploadPhoto(id, bytes, mime, stage)) {
                is ApiResult.Success -> { _events.emit("عکس اضافه شد"); loadPhotos() }
                is ApiResult.Failure -> {
                    // Only the failure path clears the flag here. On success, loadPhotos()
                    // replaces the whole photo state, or clears the flag if that load fails.
                    _photos.value = _photos.value.copy(uploading = false)
                    _events.emit(r.error.userMessage)
                }
            }
        }
    }

    fun deletePhoto(photoId: Long) {
        // Delete shares the uploading flag with upload, so while either is running, both are
        // blocked.
        if (!canManage || _photos.value.uploading) return
        viewModelScope.launch {
            _photos.value = _photos.value.copy(uploading = true)
            when (val r = repository.deletePhoto(id, photoId)) {
                is ApiResult.Success -> { _events.emit("عکس حذف شد"); loadPhotos() }
                is ApiResult.Failure -> {
                    _photos.value = _photos.value.copy(uploading = false)
                    _events.emit(r.error.userMessage)
                }
            }
        }
    }

    fun load() {
        viewModelScope.launch {
            // Resetting to Loading drops any Content, so order actions called during a reload
            // return early.
            _state.value = OrderDetailUiState.Loading
            _state.value = when (val r = repository.get(id)) {
                is ApiResult.Success -> OrderDetailUiState.Content(r.data, canManage, canFinance, false)
                is ApiResult.Failure -> OrderDetailUiState.Error(r.error.userMessage)
            }
        }
    }

    fun advance(note: String?) {
        // When no content is shown, current is null; if Statuses.nextOrderStatus returns null for
        // the current value, nothing is sent.
        val current = (_state.value as? OrderDetailUiState.Content)?.order?.status
        val next = Statuses.nextOrderStatus(current) ?: return
        doAction { repository.setStatus(id, next, note) }
    }

    fun cancel(note: String?) = doAction { repository.setStatus(id, "cancelled", note) }

    fun addItem(type: String, title: String, quantity: Int?, unitPrice: Long?) =
        doAction { repository.addItem(id, type, title, null, quantity, unitPrice) }

    fun deleteItem(itemId: Long) = doAction { repository.deleteItem(id, itemId) }

    fun saveNotes(technicianNote: String?, recommendations: String?, warranty: String?, odometerIn: Long?) =
        doAction { repository.patch(id, technicianNote, recommendations, warranty, odometerIn) }

    /** Issues an invoice for this order and emits its id on [invoiceCreated]. */
    fun issueInvoice() {
        // This uses the same guard as doAction, but it cannot reuse doAction because the call
        // returns an invoice, not the order.
        val s = _state.value as? OrderDetailUiState.Content ?: return
        if (s.actionInProgress) return
        viewModelScope.launch {
            // On success the new invoice id is emitted and the order is reloaded, which also clears
            // the busy flag.
            _state.value = s.copy(actionInProgress = true)
            // The three nulls leave the optional invoice fields unset.
            when (val r = invoices.issueFromOrder(id, null, null, null)) {
                is ApiResult.Success -> { _invoiceCreated.emit(r.data.id); load() }
                is ApiResult.Failure -> {
                    _state.value = s.copy(actionInProgress = false)
                    _events.emit(r.error.userMessage)
                }
            }
        }
    }

    private fun doAction(block: suspend () -> ApiResult<ServiceOrderDto>) {
        // The snapshot s is taken before launch; on failure it is restored with the flag cleared,
        // replacing any state written in between.
        val s = _state.value as? OrderDetailUiState.Content ?: return
        if (s.actionInProgress) return
        viewModelScope.launch {
            _state.value = s.copy(actionInProgress = true)
            // For example, advance from Content(busy=false) goes to Content(busy=true), then on
            // success to Content(newOrder, busy=false) plus a fixed message.
            when (val r = block()) {
                is ApiResult.Success -> {
                    // This builds fresh Content from the returned order instead of copying s, so
                    // the server's version replaces the shown order.
                    _state.value = OrderDetailUiState.Content(r.data, canManage, canFinance, false)
                    _events.emit("انجام شد")
                }
                is ApiResult.Failure -> {
                    _state.value = s.copy(actionInProgress = false)
                    _events.emit(r.error.userMessage)
                }
            }
        }
    }
}
