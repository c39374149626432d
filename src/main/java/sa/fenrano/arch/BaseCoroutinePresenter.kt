/*
 * Presenter base that is its own CoroutineScope, running its coroutines on the injected context as
 * children of job; detaching the view cancels them.
 */
package sa.fenrano.arch

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

abstract class BaseCoroutinePresenter<PV>(
    private val baseContext: CoroutineContext
) : BasePresenter<PV>(), CoroutineScope {

    protected val job: Job by lazy { Job() }

    override fun onDetachView() {
        super.onDetachView()
        job.cancel()
    }

    override val coroutineContext: CoroutineContext
        get() = baseContext + job
}
