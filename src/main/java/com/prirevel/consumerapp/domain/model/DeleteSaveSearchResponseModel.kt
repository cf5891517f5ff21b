/*
 * Data holder for the reply to deleting a saved search: message and status.
 */
package com.prirevel.consumerapp.domain.model

data class DeleteSaveSearchResponseModel(
    var aPIMessage: String,
    var aPIStatus:Int
)
