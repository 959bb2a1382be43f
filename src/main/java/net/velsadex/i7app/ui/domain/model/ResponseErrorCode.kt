/*
 * Named error cases, such as no user, location, company or local data.
 */
package net.velsadex.i7app.ui.domain.model

enum class ResponseErrorCode {
    UNAUTHORIZED,
    NO_USER_LOCATION,
    NO_COMPANY_SELECTED,
    ERROR_CREATING_PUT_DOCUMENT_REQUEST,
    NO_LOCAL_DATA,
    NO_USER
}
