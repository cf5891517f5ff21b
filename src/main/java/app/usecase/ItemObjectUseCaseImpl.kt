/*
 * Keeps a FinanceRepository in a private field and offers no operations.
 */
package app.usecase

import app.api.FinanceRepository

class ItemObjectUseCaseImpl(itemObjectRepositery: FinanceRepository) : UseCaseMarker {

    private val itemObjectRepository = itemObjectRepositery


}
