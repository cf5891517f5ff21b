/*
 * Mutable data holder pairing a page's content text with its title.
 */
package com.prirevel.consumerapp.domain.model

data class OContentPageObject( var pageContent: String, var pageTitle: String)
