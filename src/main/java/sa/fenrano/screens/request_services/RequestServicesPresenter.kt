/*
 * Builds the read-only summary of one service request for its view. On start it loads the cached
 * configs, groups the request's option groups by device code, and looks up each device and option
 * in the configs. It then passes the grouped cost models, the customer description and the images
 * to the view. The configs field must be set before getDevice or getOption run, so both are only
 * reached from inside onStart's coroutine.
 */
package sa.fenrano.screens.request_services

import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import sa.fenrano.arch.BaseCoroutinePresenter
import sa.fenrano.data.configs.ConfigsRepository
import sa.fenrano.data.entities.ConfigResponse
import sa.fenrano.data.entities.Device
import sa.fenrano.data.entities.Option
import sa.fenrano.data.entities.Request
import sa.fenrano.utils.OptionGroupCostView

internal class RequestServicesPresenter(
    uiContext: CoroutineContext,
    private val configsRepository: ConfigsRepository
) : BaseCoroutinePresenter<RequestServicesMvp.View>(uiContext), RequestServicesMvp.Presenter {

    private lateinit var configs: ConfigResponse

    override fun onStart(request: Request) {
        launch {
            // requireNotNull throws IllegalArgumentException when there are no cached configs, so
            // the lookups below never see an unset field.
            configs = requireNotNull(configsRepository.getCachedConfigs())

            // A request whose optionGroups is null gives the view an empty list.
            val optionGroupCostModels = request.optionGroups?.let { options ->
                val groupedBy = options.groupBy { it.deviceCode }
                // For example, entries with device codes A, A and B give two view models, and the
                // one for A has deviceCount 2.
                groupedBy.map { (deviceCode, options) ->
                    OptionGroupCostView.ViewModel(
                        device = getDevice(request.field, deviceCode),
                        deviceCount = options.size,
                        options = options.map {
                            // The map is keyed by the Option it finds, so two entries that find
                            // the same option keep only the later amount.
                            getOption(request.field, it.deviceCode, it.optionCode) to it.amount
                        }.associate { it }
                    )
                }
            } ?: listOf()

            presenterView?.setData(
                optionGroups = optionGroupCostModels,
                problemDetails = request.customerDescription,
                attachments = request.images
            )
        }
    }

    override fun onBackClicked() {
        presenterView?.exit()
    }

    /**
     * Finds the service whose field code matches, then that service's option group for the device;
     * a null at any step throws NullPointerException.
     */
    private fun getDevice(field: String?, deviceCode: String): Device = configs
        .enums
        ?.services
        ?.find { it.field.code == field }
        ?.optionGroups
        ?.find { it.device?.code == deviceCode }
        ?.device!!

    private fun getOption(field: String?, deviceCode: String, optionCode: String): Option = configs
        .enums
        ?.services
        ?.find { it.field.code == field }
        ?.optionGroups
        ?.find { it.device?.code == deviceCode }
        ?.options
        ?.find { it.code == optionCode }!!
}
