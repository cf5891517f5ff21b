package app.usecase

/**
 * Customer use case; it declares no members yet.
 */
interface GetCustomerUseCase
