/*
 * The requests presenter takes all its behavior from BaseCoroutinePresenter, running on the UI
 * context it is given.
 */
package sa.fenrano.screens.requests

import kotlin.coroutines.CoroutineContext
import sa.fenrano.arch.BaseCoroutinePresenter

internal class RequestsPresenter(uiContext: CoroutineContext) :
    BaseCoroutinePresenter<RequestsMvp.View>(uiContext), RequestsMvp.Presenter
