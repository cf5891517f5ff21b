/*
 * Binds GetCustomerUseCase to a CustomerRepository and declares no members of its own.
 */
package app.usecase

import app.api.CustomerRepository

class GetCustomerUseCaseImpl(private val itemGetCustomerRepositery: CustomerRepository)  :GetCustomerUseCase{

}
