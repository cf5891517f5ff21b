package com.prirevel.consumerapp.domain.model

data class LstAdvancedSetupOption(
    var ButtonText: Any,
    var ChoiceID: Int,
    var Icon: String,
    var SetupDescription: Any,
    var SetupOption: String,
    var SetupOptionID: Int,
)
