package net.velsadex.i7app.ui.framework.model

import net.velsadex.i7app.ui.domain.model.ResponseErrorCode

/**
 * UIState that can be used by any view.
 */
sealed interface UIState {
    /**
     * Idle and Loading are objects, so they compare by identity and carry no data.
     */
    object Idle : UIState
    object Loading : UIState
    /**
     * The callback is optional and null when the view has nothing to run after showing the
     * message.
     */
    class Info(val infoTitle: String?, val infoMsg: String, val callback: (() -> Unit)?) : UIState
    /**
     * Carries an error code rather than text so the view can choose the message.
     */
    class InfoRes(val infoRes: ResponseErrorCode, val callback: (() -> Unit)?) : UIState
}
