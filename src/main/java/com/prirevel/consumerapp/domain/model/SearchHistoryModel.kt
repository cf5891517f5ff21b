/*
 * Plain class, not a data class, so two instances compare equal only when they are the same
 * object.
 */
package com.prirevel.consumerapp.domain.model

import java.util.ArrayList

class SearchHistoryModel {
    /**
     * Starts as an empty list, never null.
     */
    var listItemsSearch: ArrayList<LstKeyword> = arrayListOf()
}
