/*
 * Implements CustomerRepository with no members; the injected service is stored but never called.
 */
package app.repository

import app.api.CustomerRepository
import app.remote.api.ConsumerApiService

class CustomerRepositoryImpl(
    private val api: ConsumerApiService
) : CustomerRepository {
}
