package app.usecase

/**
 * Marker interface for use cases.
 */
interface UseCaseMarker
