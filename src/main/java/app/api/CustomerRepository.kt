package app.api

/**
 * Has no members: SupportRepositoryImpl overrides nothing and GetCustomerUseCaseImpl only stores it.
 */
interface CustomerRepository
