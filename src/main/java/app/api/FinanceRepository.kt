package app.api

/**
 * Has no members: FinanceRepositoryImpl overrides nothing and ItemObjectUseCaseImpl only stores it.
 */
interface FinanceRepository
