package com.prirevel.consumerapp.domain.model

/**
 * ButtonText is typed Any, so callers must check its runtime type.
 */
data class LstWhyPrirevel(
    var ButtonText: Any,
    var Icon: String,
    var SetupDescription: String,
    var SetupOption: String,
    var SetupOptionID: Int,

)
