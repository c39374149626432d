/*
 * Names used as Koin qualifiers to pick the UI, IO or CPU coroutine context.
 */
package sa.fenrano.arch

object Coroutines {
    const val CONTEXT_UI = "UI"
    const val CONTEXT_ASYNC_IO = "IO"
    const val CONTEXT_ASYNC_CPU = "CPU"
}
