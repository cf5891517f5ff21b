package app.usecase

/**
 * Marker interface without members.
 */
interface UseCaseMarker2 {

}
