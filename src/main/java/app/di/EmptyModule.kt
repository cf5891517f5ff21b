/*
 * Declares a Koin module holding no definitions at all.
 */
package app.di

import org.koin.dsl.module

object EmptyModule {
    val module = module {}
}
