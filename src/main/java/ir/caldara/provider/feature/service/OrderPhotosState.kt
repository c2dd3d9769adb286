package ir.caldara.provider.feature.service

import ir.caldara.provider.data.remote.dto.ServiceOrderPhotoDto

/** تصاویر یک سفارش: قبل و بعد، + وضعیت آپلود/بارگذاری. */
data class OrderPhotosState(
    val before: List<ServiceOrderPhotoDto> = emptyList(),
    val after: List<ServiceOrderPhotoDto> = emptyList(),
    val uploading: Boolean = false,
    val loaded: Boolean = false
)
