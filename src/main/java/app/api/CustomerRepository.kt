package app.api

/**
 * Has no members: CustomerRepositoryImpl overrides nothing and GetCustomerUseCaseImpl only stores it.
 */
interface CustomerRepository
