package com.prirevel.consumerapp.domain.model.parameters

/**
 * Built positionally by SellCarViewModel.bookService. BookServiceFragment passes the service's
 * fees and its id, which goes into lstServiceId as a one-item list.
 */
data class BookServiceRequest(
    val brandID: Int,
    val modelID: Int,
    val trimID: Int,
    val year: Int,
    val email: String,
    val mobileNumber: String,
    val fees: Int,
    val lstServiceId: List<Int>
) : BaseRequest()
