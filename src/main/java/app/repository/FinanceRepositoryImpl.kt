/*
 * Implements FinanceRepository with no members; the injected service is stored but never called.
 */
package app.repository

import app.api.FinanceRepository
import app.remote.api.ConsumerApiService

class FinanceRepositoryImpl(
    private val api: ConsumerApiService
) : FinanceRepository {
}
